package com.dorvarex.velsanor.music.playlist

import com.dorvarex.velsanor.blinddate.music.data.MusicSource

/**
 * A song in my list: its info, when it was added (the list is newest first), where it came from,
 * and whether its file is missing.
 */
data class MusicItem(
    val info: MusicItemInfo,
    val createTime: Long,
    val source: MusicSource,
    var missing: Boolean = false
)
