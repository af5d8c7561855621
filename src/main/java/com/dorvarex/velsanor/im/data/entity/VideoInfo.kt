/*
 * Holds a video URL plus its cover details. ColumnInfo gives the cover fields video-prefixed Room
 * column names while videoUrl keeps its own, and the defaults let callers pass only the URL and
 * cover.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

data class VideoInfo(var videoUrl: String,
                     @ColumnInfo(name = "videoCoverUrl") var coverUrl: String,
                     @ColumnInfo(name = "videoCoverThumbUrl") var coverThumbUrl: String = "",
                     @ColumnInfo(name = "videoCoverWidth") var coverWidth: Int = 0,
                     @ColumnInfo(name = "videoCoverHeight") var coverHeight: Int = 0) {

    override fun toString(): String {
        return "VideoInfo(videoUrl='$videoUrl', coverUrl='$coverUrl', coverThumbUrl='$coverThumbUrl', coverWidth=$coverWidth, coverHeight=$coverHeight)"
    }
}
