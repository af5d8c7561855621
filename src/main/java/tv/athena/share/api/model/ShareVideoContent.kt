package tv.athena.share.api.model

import android.net.Uri

/**
 * 分享影片相關資訊
 * @property video Uri video 檔案
 */
class ShareVideoContent() : ShareMedia {
    /**
     * Reading it before assignment throws UninitializedPropertyAccessException; only this class
     * can assign it.
     */
    lateinit var video: Uri
        private set


}
