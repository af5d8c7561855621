/*
 * Mutable property reference to mAccompanyTrack, bound to one TxMusicPlayer. Its get and set go
 * through TxMusicPlayer's static accompany-track accessors, so callers can read or replace that
 * track through the reference.
 */
package com.dorvarex.velsanor.ktv

import com.tencent.txcopyrightedmedia.ITXCMMusicTrack
import kotlin.jvm.internal.MutablePropertyReference0Impl

internal class TxMusicPlayApiImplStopPlayingMusic2(player: TxMusicPlayer) : MutablePropertyReference0Impl(
    player, TxMusicPlayer::class.java, "mAccompanyTrack", "getMAccompanyTrack()Lcom/tencent/txcopyrightedmedia/ITXCMMusicTrack;", 0) {
    override fun get(): Any? {
        return TxMusicPlayer.getAccompanyTrack(receiver as TxMusicPlayer)
    }

    override fun set(value: Any?) {
        TxMusicPlayer.setAccompanyTrack(receiver as TxMusicPlayer, value as ITXCMMusicTrack?)
    }
}
