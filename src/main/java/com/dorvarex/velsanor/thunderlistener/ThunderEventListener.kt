/*
 * Receives Thunder SDK events and acts on a few of them. Local capture volume, remote speaker
 * volumes and per-user network quality go to the one IThunderListenerCallback set through
 * setCallback; every forward is a null-safe call, so with no callback these events are only
 * logged. Remote video playback and audio stop are reported to the IPcuReport service from Axis,
 * and the first remote video frame is posted on SlyBus. Remote audio playback records a timing
 * point, and the other overrides do nothing beyond logging.
 */
package com.dorvarex.velsanor.thunderlistener

import com.dorvarex.velsanor.BlinddateActivity
import com.dorvarex.velsanor.blinddate.FirstFrameRenderEvent
import com.dorvarex.velsanor.commonresource.util.TimeCatchType
import com.dorvarex.velsanor.commonresource.util.TimeCatchUtil
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.pcureport.IPcuReport
import com.thunder.livesdk.ThunderEventHandler
import com.thunder.livesdk.ThunderEventHandler.AudioVolumeInfo
import com.thunder.livesdk.ThunderNotification
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener

class ThunderEventListener : AbscThunderEventListener() {

    private val tag = "VelsaNorLiveThunderListener"

    /**
     * WeakNetworkPresenter sets this when it registers the listener and sets it back to null in
     * onDestroy.
     */
    private var callback: IThunderListenerCallback? = null

    /**
     * Created once, then changed on every capture report, so each callback receives the same
     * object with its uid and volume overwritten.
     */
    private var lastAudioVolumeInfo: ThunderEventHandler.AudioVolumeInfo? = null

    fun setCallback(callback: IThunderListenerCallback?) {
        this.callback = callback
    }

    override fun onCaptureVolumeIndication(totalVolume: Int, cpt: Int, micVolume: Int) {
        KLog.i(tag, "onCaptureVolumeIndication totalVolume = $totalVolume, cpt = $cpt, micVolume = $micVolume")

        if (lastAudioVolumeInfo == null) {
            lastAudioVolumeInfo = AudioVolumeInfo()
        }

        // The capture report has no uid, so the logged-in user's uid from AuthModelHolder is
        // written in. Only micVolume is kept; totalVolume and cpt are only logged.
        lastAudioVolumeInfo?.uid = AuthModelHolder.getUid().toString()
        lastAudioVolumeInfo?.volume = micVolume
        callback?.onCaptureAudioVolumeInfo(lastAudioVolumeInfo!!)
    }

    override fun onNetworkQuality(uid: String, txQuality: Int, rxQuality: Int) {
        KLog.i(tag, "onNetworkQuality [uid: $uid] [txQuality : $txQuality] [rxQuality : $rxQuality]")
        TryCatchUtils.tryCatch({
            // A uid of "0" becomes the logged-in user's uid. Any other string is parsed, and a
            // non-numeric one throws NumberFormatException, which tryCatch catches and logs
            // without calling back.
            val realUid = if (uid == "0") {
                AuthModelHolder.getUid()
            } else {
                uid.toLong()
            }
            callback?.micNetWorkQualityCallback(realUid, txQuality, rxQuality)
        }, {
            KLog.i(tag, "onNetworkQuality [uid: $uid]$it")
        })
    }

    override fun onConnectionStatus(streamErrorCode: Int) {
    }

    override fun onError(streamErrorCode: Int) {
    }

    override fun onJoinRoomSuccess(room: String, uid: String, elapsed: Int) {
    }

    override fun onLeaveRoom(rStats: ThunderEventHandler.RoomStats?) {
    }

    override fun onRoomStats(stats: ThunderNotification.RoomStats?) {
    }

    override fun onUserJoined(uid: String, elapsed: Int) {
    }

    override fun onUserOffline(uid: String, reason: Int) {
    }

    override fun onFirstLocalAudioFrameSent(elapsed: Int) {
    }

    override fun onFirstLocalVideoFrameSent(elapsed: Int) {
    }

    override fun onPlayVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) {
        speakers?.forEach {
            KLog.i(tag, "onPlayVolumeIndication uid = ${it.uid}, volume = ${it.volume}")
        }
        // The SDK array is passed on unchanged, even when null; the presenter's callback skips a
        // null array.
        callback?.onAudioVolumeInfo(speakers)
    }

    override fun onVideoSizeChanged(uid: String, width: Int, height: Int, rotation: Int) {
        KLog.i(tag, "onVideoSizeChanged uid = $uid")
    }

    override fun onRemoteAudioStopped(uid: String, stop: Boolean) {
        when (stop) {
            true -> {
                // Only a stop is reported, through onVideoStop with the uid parsed as a Long; a
                // resume does nothing.
                Axis.get(IPcuReport::class.java)?.onVideoStop(uid.toLong())
            }
            false -> {}
        }
    }

    override fun onRemoteVideoStopped(uid: String, stop: Boolean) {
    }

    override fun onNetworkTypeChanged(type: Int) {
    }

    override fun onRemoteAudioPlay(uid: String? , elapsed: Int) {
        KLog.i(tag, "onRemoteAudioPlay, uid = $uid, elapsed = $elapsed.")
        TimeCatchUtil.record(TimeCatchType.RoomShowTime, "key3")
    }

    override fun onRemoteVideoPlay(uid: String, width: Int, height: Int, elapsed: Int) {
        KLog.i(tag, "onremoteVideoPlay uid = $uid width = $width height = $height elapsed = $elapsed")
        KLog.i(tag, "first frame time spent = " +
            "${System.currentTimeMillis() - BlinddateActivity.getStartTime()}")
        Axis.get(IPcuReport::class.java)?.onVideoPlaying(uid.toLong(), width, height)
        TryCatchUtils.tryCatch({
            // The post is wrapped so that a failure is logged as an error and does not escape the
            // SDK callback.
            SlyBus.post(FirstFrameRenderEvent(uid.toLong()))
        }, {
            KLog.e(tag, " onRemoteVideoPlay e = $it")
        })
    }
}
