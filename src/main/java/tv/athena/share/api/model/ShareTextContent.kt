package tv.athena.share.api.model

/**
 * 分享文字相關資訊
 *
 * @property text String
 */
class ShareTextContent(content: String) : ShareMedia {

     /**
      * Sent as EXTRA_TEXT, with the title as EXTRA_SUBJECT.
      */
     val text: String = content

}
