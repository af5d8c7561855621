/*
 * Carries a track's buffered bytes with its ITXCMMusicTrack and TXCMMusicInfo, plus mutable flags
 * for whether it is prepared and whether the stream has finished.
 */
package com.dorvarex.velsanor.ktv.components.player.data

import com.tencent.txcopyrightedmedia.ITXCMMusicTrack
import com.tencent.txcopyrightedmedia.TXCMMusicInfo

import java.util.LinkedList

data class MusicStreamData(
    val bytes: LinkedList<Byte>,
    val musicTrack: ITXCMMusicTrack,
    private val musicInfo: TXCMMusicInfo,
    var isPrepared: Boolean = false,
    var isStreamFinished: Boolean = false,
) {
    /**
     * Prints the byte count instead of the bytes, so logging a large buffer stays short.
     */
    override fun toString(): String {
        return "MusicStreamData(bytes size = ${bytes.size}, musicTrack duration=${musicTrack.duration}, musicInfo=$musicInfo, isPrepared=$isPrepared), isStreamFinish=$isStreamFinished)"
    }
}
