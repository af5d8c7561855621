package tv.athena.share.api.model

import android.net.Uri

/**
 * 分享照片相關資訊
 *
 *  @property photos Uri photos 要分享的照片，實作上面允許多個照片
 * Photos shared Photos are allowed for multiple photos
 *
 */
class SharePhotoContent(photos: ArrayList<Uri>) : ShareMedia {

     /**
      * The caller's list is stored as is, so later changes to it show up in the intent; it is an
      * ArrayList because putParcelableArrayListExtra takes one.
      */
     val photos: ArrayList<Uri> = photos
}
