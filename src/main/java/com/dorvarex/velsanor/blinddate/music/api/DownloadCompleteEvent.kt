package com.dorvarex.velsanor.blinddate.music.api

import tv.athena.core.sly.SlyMessage

/**
 *
 * @param url Download url.
 * @param localPath Save the path which be download.
 * @param tag Business information.
 */
class DownloadCompleteEvent(
        val url: String,
        val localPath: String?,
        val tag: String
) : SlyMessage
