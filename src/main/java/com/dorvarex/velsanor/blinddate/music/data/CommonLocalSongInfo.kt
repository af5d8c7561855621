package com.dorvarex.velsanor.blinddate.music.data

/**
 * 本地歌曲信息
 *
 */
data class CommonLocalSongInfo(
    val songId: String, // 歌曲id
    val songName: String, // 歌曲名
    val uploadNick: String, // 上传人名称
    val sizeInByte: Long, // 歌曲大小
    val path: String, // 歌曲路径
)
