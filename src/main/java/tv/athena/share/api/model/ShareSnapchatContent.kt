package tv.athena.share.api.model

import java.io.File

/**
 * Snapchat payload; ShareIntents builds no intent for this type and returns null.
 */
class ShareSnapchatContent(text: String, url: String) : ShareMedia {



    private val text: String

    /**
     * 要分享的網址
     */
    private val url: String

    /**
     * 檔案
     */
    private var file: File? = null

    /**
     * Passing null clears any file set before.
     */
    fun setFile(file: File?) {
        this.file = file
    }


    private var mode: ShareSnapchatContent.Mode = Mode.Automatic




    /**
     * 顯示模式
     */
    enum class Mode {
        Automatic,//自动使用默認方式
        SHARE_URL_TO_FREIND
    }

    /**
     * @property text String  文本內容   Text content
     * @property url String 文件連結
     * @property file File? 文件物件
     * @property mode Mode 模式
     */
    init {
        // Both fields are declared without initializers, so they must be assigned here.
        this.text = text
        this.url = url
    }


}
