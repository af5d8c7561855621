/*
 * Describes a track by id, name and duration, with lists of composers, lyricists, singers and
 * tags.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import androidx.annotation.Keep

@Keep
data class KTVMusicBaseInfo(
    val ComposerSet: List<String>,
    val Duration: Int,
    val LyricistSet: List<String>,
    val MusicId: String,
    val Name: String,
    val SingerSet: List<String>,
    val TagSet: List<String>
)
