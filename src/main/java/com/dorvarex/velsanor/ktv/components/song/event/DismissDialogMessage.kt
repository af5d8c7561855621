package com.dorvarex.velsanor.ktv.components.song.event

import tv.athena.core.sly.SlyMessage

/** Closes the song-choosing dialog. */
class DismissDialogMessage : SlyMessage
