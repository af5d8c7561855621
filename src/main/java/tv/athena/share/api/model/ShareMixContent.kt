package tv.athena.share.api.model

import android.net.Uri

/**
 * 聚合相關資訊
 * Aggregate related information
 * @property text String  文字内容
 * @property contentUrl Uri 連結檔案
 * @property image Uri 圖片 Path
 * @property mixMode MixMode 模式
 */
class ShareMixContent(val text: String, val contentUrl: Uri, val image: Uri) :
    ShareMedia {



    /**
     * Only Uri mode keeps the image off the intent; Automatic and Image both attach it when it is
     * non-blank.
     */
    var mixMode  = ShareMixContent.MixMode.Automatic

    /**
     * 模式
     * Mode
     */
    enum class MixMode {
        Automatic,//Auto
        Image,   //分享模式使用Image
        Uri   //分享模式使用Uri
    }
}
