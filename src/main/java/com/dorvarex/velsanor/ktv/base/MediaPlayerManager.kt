/*
 * Hands play and stop calls to a media player proxy taken lazily from KtvModule.roomConfig and
 * cached until release.
 */
package com.dorvarex.velsanor.ktv.base

import com.dorvarex.velsanor.ktv.IMediaPlayerProxy
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.PcmData

/**
 * 媒体播放管理器
 */
object MediaPlayerManager {

    private var player: IMediaPlayerProxy? = null

    fun play(
        pcmData: PcmData,
        pcmStreamOffer: (Int) -> ByteArray?,
        playProcess: (Long) -> Unit
    ) {
        ensurePlayer()
        player?.play(pcmData, pcmStreamOffer, playProcess)
    }

    fun stop() {
        ensurePlayer()
        player?.stop()
    }

    private fun ensurePlayer(mustExist: Boolean = true) {
        // Once cached, the proxy is kept even if roomConfig later changes; release clears it so
        // the next call reads roomConfig again.
        if (player == null && KtvModule.roomConfig?.mediaPlayerProxy != null) {
            player = KtvModule.roomConfig?.mediaPlayerProxy
        }
        if (player == null && mustExist) {
            throw NullPointerException("ktv module need to config media player implementation.")
        }
    }

    fun release() {
        player = null
    }
}
