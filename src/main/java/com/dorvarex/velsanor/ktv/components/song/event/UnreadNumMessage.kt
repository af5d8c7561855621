package com.dorvarex.velsanor.ktv.components.song.event

import tv.athena.core.sly.SlyMessage

/** The number of songs I chose that are not yet seen in the queue tab. */
data class UnreadNumMessage(val num: Int) : SlyMessage
