/*
 * Holds a server configuration as three nested data classes whose properties are all nullable and
 * default to null, so any field missing from the source stays null. The top level maps string keys
 * to country strings and to ServerBean entries, plus a defaultSet string. Each ServerBean may
 * carry a TestServerBean with the same fields except the nested test entry.
 */
package com.dorvarex.velsanor.commonresource.bean

import com.dorvarex.velsanor.framework.util.DontProguardClass

@DontProguardClass
data class ServerConfigBean(
    val countrySet: Map<String, String>? = null,
    val set: Map<String, ServerBean>? = null,
    val defaultSet: String? = null
) {
    /**
     * Prints all three properties; any absent map or string appears as null.
     */
    override fun toString(): String {
        return "ServerBean(countrySet=$countrySet, set=$set, defaultSet=$defaultSet)"
    }

    @DontProguardClass
    data class ServerBean(
        val s2sname: String? = null,
        val serviceName: String? = null,
        val functionName: String? = null,
        val broadcastGroupType: String? = null,
        val bucket: String? = null,
        val businessBucket: String? = null,
        val test: TestServerBean? = null
    ) {
        /**
         * The nested test value is printed through TestServerBean's own toString.
         */
        override fun toString(): String {
            return "ServerBean(s2sname=$s2sname, serviceName=$serviceName, functionName=$functionName, broadcastGroupType=$broadcastGroupType, bucket=$bucket, test=$test, businessBucket=$businessBucket)"
        }

        @DontProguardClass
        data class TestServerBean(
            val s2sname: String? = null,
            val serviceName: String? = null,
            val functionName: String? = null,
            val broadcastGroupType: String? = null,
            val bucket: String? = null,
            val businessBucket: String? = null,
        ) {
            /**
             * Prints all six fields; there is no deeper test entry below this level.
             */
            override fun toString(): String {
                return "TestServerBean(s2sname=$s2sname, serviceName=$serviceName, functionName=$functionName, broadcastGroupType=$broadcastGroupType, bucket=$bucket, businessBucket=$businessBucket)"
            }
        }
    }
}
