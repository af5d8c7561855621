/*
 * Holds one share's title, description and ShareMedia payload; the runtime type of the payload
 * decides which Intent ShareIntents builds.
 */
package tv.athena.share.api.model

import android.graphics.Bitmap

open class ShareMediaContent @JvmOverloads constructor(
    val title: String,//標題 Title
    val descprition: String,//描述 Description ,
    val media: ShareMedia
) {


    /**
     * SystemShareChannel uses this as the chooser title, with null treated as empty.
     */
    var extra: String? = ""
        private set

    var bitmap: Bitmap? = null
    private var subject: String = ""
    private var tag: String = ""

    private var mode: ShareMediaContent.Mode = ShareMediaContent.Mode.Automatic



    /**
     * 自行定義顯示或使用方式
     */
    enum class Mode {
        Automatic,//自动使用默認方式
        Native,//Native模式
        Web//使用web模式
    }

}
