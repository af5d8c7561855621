package com.dorvarex.velsanor.ktv.event

import tv.athena.core.sly.SlyMessage

/** The KTV queue moved to its next song. */
class KtvNextSongEvent : SlyMessage
