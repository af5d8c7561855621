/*
 * Plays background music into a live room through the broadcast SDK's audio file player, which is
 * looked up lazily and reused. The class is both the service and the SDK's event callback: it
 * passes itself to play, forwards progress callbacks to SlyBus and calls the stored finish
 * callback when a song ends. Current path, playing flag and volume are kept here, and every player
 * call is keyed by currentPath. startMusic therefore stops the previous song before it records the
 * new path.
 */
package com.dorvarex.velsanor.music.provider

import android.util.Log
import com.dorvarex.velsanor.ServiceLocator
import com.dorvarex.velsanor.blinddate.music.api.IRoomMusicPlayApi
import com.dorvarex.velsanor.blinddate.music.callback.IRoomMusicPlayFinishCallback
import com.dorvarex.velsanor.blinddate.music.callback.MusicEvent
import com.dorvarex.velsanor.blinddate.music.data.PlayingSongInfo
import com.dorvarex.velsanor.framework.kt.LongPair
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.video.living.link.ILink
import com.thunder.livesdk.IThunderAudioFilePlayerEventCallback
import net.renvetro.SLoggerFactory
import tv.athena.annotation.ServiceRegister
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.api.broadcast.IAudioFilePlayer

@ServiceRegister(serviceInterface = IRoomMusicPlayApi::class)
class RoomMusicPlayApiImpl : IThunderAudioFilePlayerEventCallback(), IRoomMusicPlayApi {

    /**
     * Holds the local volume read just before muting; 0 means there is nothing to restore.
     */
    private var savedVolume = 0

    private val logger = SLoggerFactory.getLogger("RoomMusicPlayApiImpl")

    private var playing = false

    /**
     * Volumes are stored as 0 to 1 and scaled by this for the SDK, so 0.6 becomes 60.
     */
    private val maxVolume = 100f

    private var finishCallback: IRoomMusicPlayFinishCallback? = null

    /**
     * Applied to each new song right after play starts.
     */
    private var volume = 0.6f

    /**
     * Empty means no song is loaded, and stopPlayingMusic then skips the SDK stop call.
     */
    private var currentPath = ""

    /**
     * PUBLICATION may run the initializer on several threads at once and keeps the first result;
     * if broadcastApi is null at first access, that null is cached for the life of this object.
     */
    private val playerLazy: Lazy<IAudioFilePlayer?> = lazy(LazyThreadSafetyMode.PUBLICATION) {
        ServiceLocator.instance.broadcastApi?.audioFilePlayer
    }

    init {
        initialize()
    }

    override fun startMusic(song: PlayingSongInfo, finishCallback: IRoomMusicPlayFinishCallback) {
        // Stopping first clears the old finish callback before the new one is stored.
        stopPlayingMusic()
        this.finishCallback = finishCallback
        currentPath = song.path
        playing = true
        resetAudioSourceType2(false)
        // Passes this object as the event callback, so this song's events arrive in
        // onAudioFileVolume and onAudioFileStateChange.
        getPlayer()?.play(song.path, 500, this, true)
        // The volume is set after play because setPlayVolume is keyed by the path that play just
        // loaded.
        setMusicVolume(volume)
    }

    override fun getCurrentVolume(): Float {
        return volume
    }

    override fun setMusicVolume(volume: Float) {
        this.volume = volume
        // toInt truncates: 0.555 gives 55. The new volume is stored even if no player is
        // available.
        getPlayer()?.setPlayVolume(currentPath, (volume * maxVolume).toInt())
    }

    override fun getSongPlayProgress(): Long {
        return getPlayer()?.getCurrentPlayTimeMS(currentPath) ?: 0L
    }

    override fun getSongDuration(): LongPair<Long, Long> {
        return LongPair(0L, 0L)
    }

    override fun pausePlayingSong() {
        // Pausing leaves the audio source type untouched; resumePlayingSong sets it again from the
        // current mic state.
        getPlayer()?.pause(currentPath)
        playing = false
    }

    override fun resumePlayingSong() {
        resetAudioSourceType2(true)
        getPlayer()?.resume(currentPath)
        playing = true
    }

    override fun stopPlayingMusic() {
        logger.info("[stopPlayingMusic] path: $currentPath")
        if (currentPath.isNotEmpty()) {
            getPlayer()?.stop(currentPath)
        }
        currentPath = ""
        playing = false
        // Clearing the callback means a late end event for the stopped song notifies no one.
        this.finishCallback = null
    }

    override fun isMusicPlaying(): Boolean {
        // Reports the local flag set by start, pause, resume and stop, not a state read from the
        // SDK.
        return playing
    }

    override fun mutePlayerLocalVolumeToZero() {
        // With no player, 0 is saved, so a later resumePlayerLocalVolume does nothing.
        savedVolume = getPlayer()?.getPlayerLocalVolume(currentPath) ?: 0
        getPlayer()?.setPlayerLocalVolume(currentPath, 0)
    }

    override fun resumePlayerLocalVolume() {
        if (savedVolume == 0) {
            return
        }
        getPlayer()?.setPlayerLocalVolume(currentPath, savedVolume)
    }

    override fun onAudioFileVolume(volume: Long, currentMs: Long, totalMs: Long) {
        Log.i(TAG, "onAudioFileVolume() volume: $volume, currentMs: $currentMs, totalMs: $totalMs")
        // Each SDK progress report is rebroadcast unchanged as MusicEvent.Progress.
        SlyBus.sendMessage(MusicEvent.Progress(volume, currentMs, totalMs))
    }

    override fun onAudioFileStateChange(event: Int, errorCode: Int) {
        Log.i(TAG, "onAudioFileStateChange() event: $event, errorCode: $errorCode")
        // 事件 6：歌曲播放结束
        if (event == 6) {
            finishCallback?.onSongPlayFinish()
        }
    }

    private fun initialize() {
    }

    private fun getPlayer(): IAudioFilePlayer? {
        return playerLazy.value
    }

    /**
     * 根据当前麦位是否开麦重置音频源类型
     */
    private fun resetAudioSourceType2(isResume: Boolean) {
        // Reads whether the current user's mic is open, through ILink.
        val openMic = ViewUtils.isTrue(ServiceLocator.instance.getService(ILink::class.java)?.getIsMicOpen(AuthModelHolder.getUid()))
        // 开麦时音频源类型设为 2，否则设为 1
        if (openMic)
            ServiceLocator.instance.broadcastApi?.setAudioSourceType(2)
        else {
            ServiceLocator.instance.broadcastApi?.setAudioSourceType(1)
            // The stopLocalAudioStream(false) call is made only in the mic-closed branch.
            ServiceLocator.instance.broadcastApi?.stopLocalAudioStream(false)
        }
        KLog.info(TAG, "resetAudioSourceType() openMic: $openMic, isResume: $isResume")
    }

    companion object {
        private const val TAG = "RoomMusicPlayApiImpl"
    }

}
