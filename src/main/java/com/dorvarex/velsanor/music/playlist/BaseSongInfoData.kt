/*
 * Holds a song's identity, download URL, byte size, uploader and mutable local path.
 */
package com.dorvarex.velsanor.music.playlist

data class BaseSongInfoData(
    val songId:String,
    val songName:String,
    val audioUrl:String,
    val audioSizeInByte:Long,
    var uploadNick:String,
    var filePath:String
)
