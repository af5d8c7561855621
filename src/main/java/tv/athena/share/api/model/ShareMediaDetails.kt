package tv.athena.share.api.model

import android.net.Uri

/**
 * 媒體相关资讯
 *
 * @property label
 * @property uri
 * @property index
 * @property name
 */
class ShareMediaDetails : ShareMedia {
    /**
     * These lateinit fields throw if read before assignment; index starts at 0.
     */
    lateinit var label: String
        private set    //名称

    lateinit var uri: Uri
        private set     // 地址

    var index: Int = 0        //顺序
        private set

    lateinit var name: String
        private set       //显示名字

    /**
     * Empty companion so extension functions can be declared on ShareMediaDetails.Companion.
     */
    companion object
}
