/*
 * Wraps one KTVMusicResponse as the top-level Response property.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import androidx.annotation.Keep

@Keep
 data class KTVMusicDetail(
     val Response: KTVMusicResponse
)
