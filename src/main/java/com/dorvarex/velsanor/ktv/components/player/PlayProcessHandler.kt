/*
 * Sends KTV playback progress and the pre-play countdown both to a local listener and to the room
 * as frame extra info. One reused PlayProcess message carries either a countdown or a play
 * position, and the field not in use is set to -1 so that receivers can tell which kind was sent.
 * Nothing goes to the room when KtvModule.roomConfig or its roomProxy is null.
 */
package com.dorvarex.velsanor.ktv.components.player

import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.google.protobuf.nano.MessageNano
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import tv.athena.klog.api.KLog
import java.nio.ByteBuffer

class PlayProcessHandler {

    companion object {
        private val TAG = "PlayProcessHandler"

        interface PlayProcessListener {
            fun onPrepareCountDownTick(curProcess: Int)
            fun onPlayProcessChange(curProcess: Long)
        }
    }

    /**
     * Reused for every message, and each send overwrites all three fields before it serializes
     * them.
     */
    private val playProcessInfo = KtvPlayCenter.PlayProcess()
    var listener: PlayProcessListener? = null

    /**
     * Calls the listener on the caller's thread, unlike notifyPrepareCountDown, which posts its
     * listener call to the main thread.
     */
    fun notifyPlayProgress(musicId: String, curPlayProcess: Long) {
        listener?.onPlayProcessChange(curPlayProcess)
        sendPlayProgress(musicId, curPlayProcess)
    }

    fun notifyPrepareCountDown(musicId: String, count: Int) {
        // A fresh MainScope for each tick runs the listener on the main thread, while the
        // broadcast below runs at once on the caller's thread without waiting for it.
        MainScope().launch {
            listener?.onPrepareCountDownTick(count)
        }
        broadcastPrepareCountDown(musicId, count)
    }

    fun broadcastPrepareCountDown(musicId: String, count: Int) {
        // Logs the fields left by the previous message before they are overwritten.
        KLog.info(TAG, "broadcastPrepareCountDown " +
                "prepare count down ${playProcessInfo.prepareCountDown} music process ${playProcessInfo.playProcess}" +
                "room proxy ${KtvModule.roomConfig?.roomProxy}."
        )
        KtvModule.roomConfig?.roomProxy?.let { roomProxy ->
            playProcessInfo.playProcess = -1
            playProcessInfo.musicId = musicId
            playProcessInfo.prepareCountDown = count
            val requestByteBuffer = ByteBuffer.wrap(MessageNano.toByteArray(playProcessInfo))
            roomProxy.sendFrameExtraInfo(requestByteBuffer)
        }
    }

    private fun sendPlayProgress(musicId: String, curPlayProcess: Long) {
        playProcessInfo.playProcess = curPlayProcess
        playProcessInfo.musicId = musicId
        playProcessInfo.prepareCountDown = -1
        val buffer = MessageNano.toByteArray(playProcessInfo)
        KtvModule.roomConfig?.roomProxy?.let {
            it.sendFrameExtraInfo(ByteBuffer.wrap(buffer))
        }
    }

    fun clearListener() {
        listener = null
    }
}
