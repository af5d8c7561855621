package com.dorvarex.velsanor.pcureport

import com.dorvarex.velsanor.FlowSource
import tv.athena.annotation.ServiceRegister

/**
 * Hands the engine's video play events to the per-stream statistics of MediaVideoPcuCoreImpl,
 * with the sid of the room or call joined now.
 */
@ServiceRegister(serviceInterface = IPcuReport::class)
class PcuReportImpl : IPcuReport {

    override fun onVideoPlaying(uid: Long, width: Int, height: Int) {
        MediaVideoPcuCoreImpl.getInstance().onVideoPlaying(uid, FlowSource.currentRoomId(), width, height)
    }

    override fun onVideoStop(uid: Long) {
        // onVideoPlaying keys each stream with the play info's default uid (-1).
        MediaVideoPcuCoreImpl.getInstance().onVideoStop(uid, VideoPlayInfo().uid)
    }
}
