package com.dorvarex.velsanor.ktv

/** Where a song's lyrics download stands. */
enum class LyricsDownloadState {
    DOWNLOADING,
    SUCCESS,
    FAILURE
}
