package com.dorvarex.velsanor.ktv.components.song.event

import tv.athena.core.sly.SlyMessage

/** The number of songs on demand in the room. */
data class NumberMessage(val number: Int?) : SlyMessage
