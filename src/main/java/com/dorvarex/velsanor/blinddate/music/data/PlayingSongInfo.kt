package com.dorvarex.velsanor.blinddate.music.data

/**
 * 正在播放的歌曲信息
 *
 */
data class PlayingSongInfo @JvmOverloads constructor(
    val songId: String, // 歌曲id
    val songName: String, // 歌曲名
    val sizeInByte: Long, // 大小
    var path: String, // 路径
    var playState: MusicPlayState = MusicPlayState.PLAYING, // 播放状态
    val url: String = "", // 歌曲链接
    val addSource: MusicSource = MusicSource.LOCAL,
)
