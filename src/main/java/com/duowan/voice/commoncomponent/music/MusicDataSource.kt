/*
 * Holds the music volume flags and the observable singer and own-round state, and leaves the mic,
 * link and kick hooks empty in this open class. clearData runs the room-exit step, which closes
 * the accompaniment PCM player and then notifies the KTV service.
 */
package com.duowan.voice.commoncomponent.music

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.VideoChatParamsAccessor
import com.dorvarex.velsanor.ktv.IKtvService
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

open class MusicDataSource: VideoChatParamsAccessor(), IMusicDS {
    private var musicVolumeSet = false
    private var micVolumeSet = false
    /**
     * Subclasses can read and post to it but cannot replace it; it holds no value until something
     * posts one.
     */
    protected var singerUid = MutableLiveData<Long>()
        private set
    /**
     * Starts at false, so observers get a defined value before any round is known.
     */
    private var selfMusicRoundData = MutableLiveData(false)

    /**
     * 设置伴奏的player名字
     */
    protected val playerName = "playerOne"

    fun getSelfMusicRoundData() = selfMusicRoundData

    fun setMusicVolumeSet(set: Boolean) {
        musicVolumeSet = set
    }

    fun setMicVolumeSet(set: Boolean) {
        micVolumeSet = set
    }

    override fun currentSingerUid() = singerUid
    override fun isSelfMusicRoundData() = selfMusicRoundData
    override fun hasSetMusicVolume() = musicVolumeSet
    override fun hasSetMicVolume() = micVolumeSet
    override fun loadData() {
    }

    override fun clearData() {
        handleRoomChannelExit()
    }

    override fun downMicrophoneCancelSong(callback: ((Boolean) -> Unit)?) {}

    override fun closeRoomLinCancelSong() {}

    override fun drivingCloseLink(uid: Long) {}

    override fun twiceKickUser(uid: Long, ktvTwiceKickUserCallback: ((Boolean) -> Unit)?) {}

    /**
     * Closes the player first, then notifies the KTV service; either step is skipped if its
     * component or service is absent.
     */
    protected fun handleRoomChannelExit() {
        KLog.i(tag, "handleRoomChannelExit")

        getBroadcastComponentApi()?.audioPcmPlayer?.close(playerName)
        Axis.getService(IKtvService::class.java)?.onRoomChannelExit()
    }

    private val tag = "MusicDataSource"
}
