package com.dorvarex.velsanor.ktv.components.player.stream

/** One audio stream handed to an IKtvPlayer: the song's play stream or its KTV (accompaniment) stream. */
class StreamInfo
