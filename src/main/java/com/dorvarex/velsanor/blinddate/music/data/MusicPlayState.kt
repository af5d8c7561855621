package com.dorvarex.velsanor.blinddate.music.data

/**
 * Play state of a song in the room.
 */
enum class MusicPlayState {
    DOWNLOADING,
    PLAYING,
    PAUSE,
    FINISH
}
