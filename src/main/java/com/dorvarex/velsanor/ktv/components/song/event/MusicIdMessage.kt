package com.dorvarex.velsanor.ktv.components.song.event

import tv.athena.core.sly.SlyMessage

/** The song musicId left the queue (switched to the next song). */
data class MusicIdMessage(val musicId: String?) : SlyMessage
