/*
 * Holds one bitrate, definition label and size entry for a track.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import androidx.annotation.Keep

@Keep
data class DefinitionInfoSet(
    val Bitrate: Int,
    val Definition: String,
    val Size: Long
)
