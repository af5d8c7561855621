package tv.athena.share.api.model

import android.net.Uri

/**
 * 分享连接相关资讯(文章, 图片....)
 * Shared connection related information (articles, pictures....)
 *
 * @property contentUrl Uri 连接地址 Connection address
 * @property quote String? quote 文字
 */
class ShareLinkContent(contentUrl: Uri) : ShareMedia {

     /**
      * Shared as contentUrl.toString() in EXTRA_TEXT.
      */
     val contentUrl: Uri = contentUrl

    private var quote: String? = ""

    /**
     * Null is accepted.
     */
    fun setQuote(quote: String?) {
        this.quote = quote
    }

}
