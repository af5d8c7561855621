/*
 * Holds a voice clip's url, duration and played flag under audio-prefixed Room column names.
 */
package com.dorvarex.velsanor.im.data.entity

import androidx.room.ColumnInfo

data class AudioInfo (
    @ColumnInfo(name = "audioUrl")
    var url: String, //语音的url
    @ColumnInfo(name = "audioDuration")
    var duration: Int, //语音的时长
    @ColumnInfo(name = "audioHasPlay")
    var hasPlay: Boolean
) {
    override fun toString(): String {
        return "AudioInfo(url='$url', duration=$duration, hasPlay=$hasPlay)"
    }
}
