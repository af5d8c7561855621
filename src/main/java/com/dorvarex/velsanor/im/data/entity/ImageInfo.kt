/*
 * Maps an image's original URL, thumbnail URL, width and height to Room columns. mimeType is
 * marked @Ignore, so Room neither stores nor reads it, and it only exists in memory.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo
import androidx.room.Ignore

data class ImageInfo(
    @ColumnInfo(name = "imageOriginUrl")
    var originUrl: String = "",
    @ColumnInfo(name = "imagethumbUrl")
    var thumbUrl: String = "",
    @ColumnInfo(name = "imageWidth")
    var width: Int = 0,
    @ColumnInfo(name = "imageHeight")
    var height: Int = 0,
    @Ignore
    var mimeType: String = ""
) {

    /**
     * mimeType is left out of this text, even though equals and hashCode both depend on it.
     */
    override fun toString(): String {
        return "ImageInfo(originUrl='$originUrl', thumbUrl='$thumbUrl', width=$width, height=$height)"
    }

    /**
     * Uses the same five fields as equals, chained by 31. An instance that Room builds keeps the
     * default mimeType, so it can compare and hash differently from one whose mimeType was set.
     */
    override fun hashCode(): Int {
        return (((originUrl.hashCode() * 31 + thumbUrl.hashCode()) * 31 + width) * 31 + height) * 31 + mimeType.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ImageInfo) {
            if (originUrl == other.originUrl && thumbUrl == other.thumbUrl && width == other.width && height == other.height && mimeType == other.mimeType) {
                return true;
            }
        }
        return false
    }

}
