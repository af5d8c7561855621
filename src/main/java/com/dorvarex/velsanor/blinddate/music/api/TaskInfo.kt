package com.dorvarex.velsanor.blinddate.music.api

import java.io.File

/**
 * Task Info Class.
 */
data class TaskInfo(
        val url: String,
        val localPath: File?,
        val tag: String,
        val percent: Float?,
        val status: DownloadStatus
)
