package com.dorvarex.velsanor.blinddate.music.api

import tv.athena.core.sly.SlyMessage

/**
 * Download Event.
 * @param url Download url.
 * @param localPath Save the path which be download.
 * @param tag Business information.
 * @param percent Download progress.
 */
class DownloadProgressEvent(
        val url: String,
        val localPath: String?,
        val tag: String,
        val percent: Float
) : SlyMessage
