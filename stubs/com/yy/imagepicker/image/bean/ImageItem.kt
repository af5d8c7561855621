// Stand-in for the YY image picker (com.yy.imagepicker, not served): a picked image or video.
package com.yy.imagepicker.image.bean

import java.io.Serializable

class ImageItem : Serializable {
    var name: String = ""
    var path: String = ""
    var mimeType: String = ""
    var width: Int = 0
    var height: Int = 0
    /** Video length in ms. */
    var duration: Long = 0L

    override fun toString(): String = "ImageItem(path=$path, mimeType=$mimeType, ${width}x$height, duration=$duration)"
}
