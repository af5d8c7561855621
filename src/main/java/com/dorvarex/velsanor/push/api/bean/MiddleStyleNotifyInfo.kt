/*
 * Describes a push notification payload as nested data classes. The top level holds the
 * description, push id, title, custom type and skip link, and Yycustompushdata holds the nested
 * key maps. Every property is a required, non-null constructor value.
 */
package com.dorvarex.velsanor.push.api.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class MiddleStyleNotifyInfo(
    val desc: String,
    val pushId: Long,
    val title: String,
    val yycustompushdata: Yycustompushdata,
    val yycustompushtype: Int,
    val yypushskiplink: String
) {
    /**
     * Groups the class-key and skip-link maps, and both must be given to build an instance.
     */
    @DontProguardClass
    data class Yycustompushdata(
        val classmap: Classmap,
        val skiplinkmap: Skiplinkmap
    ) {
        @DontProguardClass
        data class Classmap(
            val classkey1: String
        )

        @DontProguardClass
        data class Skiplinkmap(
            val skiplinkkey1: String
        )

        /**
         * Holds four colour keys as separate required string properties rather than as a map.
         */
        @DontProguardClass
        data class Colormap(
            val colorkey1: String,
            val colorkey2: String,
            val colorkey3: String,
            val colorkey4: String
        )

        @DontProguardClass
        data class Imagemap(
            val imagekey1: String
        )

        @DontProguardClass
        data class Textmap(
            val textkey1: String,
            val textkey2: String
        )
    }
}
