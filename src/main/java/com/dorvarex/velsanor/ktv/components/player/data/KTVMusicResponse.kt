/*
 * Groups a track's base info, its available definitions, lyrics URL, play token and request id.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import androidx.annotation.Keep

@Keep
 data class KTVMusicResponse(
    val DefinitionInfoSet: List<DefinitionInfoSet>,
    val KTVMusicBaseInfo: KTVMusicBaseInfo,
    val LyricsUrl: String,
    val PlayToken: String,
    val RequestId: String
)
