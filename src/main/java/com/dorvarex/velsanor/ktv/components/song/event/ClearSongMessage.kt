package com.dorvarex.velsanor.ktv.components.song.event

import tv.athena.core.sly.SlyMessage

/** The chosen songs are cleared: the song lists drop their chosen marks. */
class ClearSongMessage : SlyMessage
