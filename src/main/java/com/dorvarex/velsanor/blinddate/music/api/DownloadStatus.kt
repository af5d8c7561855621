package com.dorvarex.velsanor.blinddate.music.api

/**
 * State of a song's download task.
 */
enum class DownloadStatus {
    Idle,
    Downloading,
    Completed,
    NotFound
}
