package tv.athena.share.api.model

import android.net.Uri

/**
 * 分享檔案(文檔...)相關的資訊
 * Share files (documents...) Related information
 * @property file Uri
 */
class ShareFileContent : ShareMedia   {

    lateinit var file: Uri
        private set

    lateinit var mimeType: String
        private set

}
