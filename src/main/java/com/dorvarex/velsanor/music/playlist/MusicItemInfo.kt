package com.dorvarex.velsanor.music.playlist

/** One song of my list: id, name, online url, size, the uploader's name and the local file. */
data class MusicItemInfo(
    val id: String,
    val name: String,
    val url: String,
    val size: Long,
    var ownerName: String,
    var localPath: String
)
