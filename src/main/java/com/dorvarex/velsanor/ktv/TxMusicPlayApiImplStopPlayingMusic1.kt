/*
 * Mutable property reference to mOriginalSingTrack, bound to one TxMusicPlayer. Its get and set go
 * through TxMusicPlayer's static original-sing-track accessors, so callers can read or replace
 * that track through the reference.
 */
package com.dorvarex.velsanor.ktv

import com.tencent.txcopyrightedmedia.ITXCMMusicTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TxMusicPlayApiImplStopPlayingMusic1(player: TxMusicPlayer) : MutablePropertyReference0Impl(
    player, TxMusicPlayer::class.java, "mOriginalSingTrack", "getMOriginalSingTrack()Lcom/tencent/txcopyrightedmedia/ITXCMMusicTrack;", 0) {
    override fun get(): Any? {
        return TxMusicPlayer.getOriginalSingTrack(receiver as TxMusicPlayer)
    }

    override fun set(value: Any?) {
        TxMusicPlayer.setOriginalSingTrack(receiver as TxMusicPlayer, value as ITXCMMusicTrack?)
    }
}
