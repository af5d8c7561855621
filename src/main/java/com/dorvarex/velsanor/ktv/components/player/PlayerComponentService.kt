/*
 * Runs song playback for the room: a broadcast naming the next song sets currentSong, and if this
 * user is the singer the song is either prepared from the preload cache or downloaded first, with
 * onPreloadComplete calling playMusic again. Preparing opens two tracks, the accompaniment and the
 * original vocal, and starts a five-second countdown whose ticks go out as frame extra info. When
 * the countdown ends, or when both tracks finish preparing after it ended, realPlayMusic feeds PCM
 * from both track buffers to MediaPlayerManager, choosing the lead buffer by originalSing. Every
 * state change goes through updatePlayerState, which notifies eventHandler.
 */
package com.dorvarex.velsanor.ktv.components.player

import androidx.lifecycle.LifecycleOwner
import com.findyou.proto.nano.KtvPlayCenter
import com.google.protobuf.nano.MessageNano
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.PcmData
import com.dorvarex.velsanor.ktv.R
import com.dorvarex.velsanor.ktv.base.MediaPlayerManager
import com.dorvarex.velsanor.ktv.components.player.data.MusicStreamData
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.player.listeners.PlayerServiceEventHandler
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader
import com.dorvarex.velsanor.ktv.components.player.stream.StreamUtil
import com.dorvarex.velsanor.ktv.components.song.IMusicPreloadCallback
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.components.song.event.NumberMessage
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService
import com.dorvarex.velsanor.ktv.unbox.isTrue
import com.tencent.txcopyrightedmedia.TXCMMusicInfo
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.util.toast.ToastUtil
import java.nio.ByteBuffer
import java.util.LinkedList
import kotlin.math.max

/**
 * Registered on SlyBus between owner create and destroy so that nextSongPlayBroadcast receives
 * room broadcasts. It registers itself as a preload callback only while a download it started is
 * pending.
 */
class PlayerComponentService : AbsKtvComponentService(), IMusicPreloadCallback {
    override fun getLogTag(): String = "PlayerComponentService"

    /**
     * The setter only logs before storing. Null means no song is active, and in that case isSinger
     * returns false.
     */
    var currentSong: SongInfo? = null
        set(value) {
            KLog.info(getLogTag(), "setCurPlaySong name ${value?.musicName} id ${value?.musicId}.")
            field = value
        }

    /**
     * Volatile because switchOriginalSing can flip it while the data callback in realPlayMusic
     * reads it. When true, the original-vocal queue is passed to StreamUtil.readByteArray first.
     */
    @Volatile
    private var originalSing = false

    fun switchOriginalSing(isOriginal: Boolean) {
        originalSing = isOriginal
        KLog.info(getLogTag(), "switchOriginalSing $originalSing.")
    }

    /**
     * 伴奏音频流读取数据存储
     */
    private var accompanyTrackData: MusicStreamData? = null
    /**
     * 原唱伴奏音频流读取数据存储
     */
    private var originTrackData: MusicStreamData? = null
    /**
     * 歌词数据
     */
    var lrcData: LrcReader? = null

    /**
     * Set by playMusic and read again by handlePrepareTimesUp when the countdown ends, so it has
     * to hold the current song's bitrate.
     */
    private var bitrate: String = ""

    /**
     * Changed only through updatePlayerState and starts as IDLE.
     */
    private var playerState = KtvPlayerState.IDLE

    var eventHandler: PlayerServiceEventHandler? = null

    /**
     * All three of its fields are rewritten before each toByteArray call, so no value from one
     * kind of frame is carried into the other.
     */
    private val playInfo = KtvPlayCenter.PlayProcess()

    /**
     * Countdown length in milliseconds. With one-second steps the ticks are 5, 4, 3, 2, 1 and 0
     * seconds, which makes six broadcasts before time is up.
     */
    private val prepareCountDownDuration = 5000
    private var countDownMillis: Int = prepareCountDownDuration
    private var prepareCountDownJob: Job? = null

    /**
     * Set when the countdown ends before both tracks are prepared, so playback starts once they
     * are.
     */
    @Volatile
    private var playOnPrepared = false

    /**
     * Registration lets SlyBus deliver BroadcastMessage to nextSongPlayBroadcast through the
     * binder.
     */
    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
        KLog.info(getLogTag(), "onCreate")
        SlyBus.register(this)
    }

    override fun onOwnerDestroy(lifecycleOwner: LifecycleOwner) {
        KLog.info(getLogTag(), "onDestroy")
        SlyBus.unregister(this)
        cleanUp()
    }

    /**
     * Releases the tracks and cancels the countdown for every user. stopMusic runs only for the
     * singer, while MediaPlayerManager.release runs for everyone.
     */
    private fun cleanUp() {
        KLog.info(getLogTag(), "clean")
        releaseMusicTracks()
        resetPrepareCountDown()
        if (isSinger()) {
            stopMusic()
        }
        findService<KtvChoseSongService>(KtvChoseSongService::class.java)?.removePreloadCallback(this)
        MediaPlayerManager.release()
    }

    /**
     * Listeners are detached before destroy. The MusicStreamData references stay assigned, so the
     * old isPrepared flags remain until prepareTracks replaces the data.
     */
    private fun releaseMusicTracks() {
        originTrackData?.musicTrack?.setOnPreparedListener(null)
        originTrackData?.musicTrack?.destroy()
        accompanyTrackData?.musicTrack?.setOnPreparedListener(null)
        accompanyTrackData?.musicTrack?.destroy()
    }

    /**
     * removeState goes through isTrue, so null counts as false. By default the player state is
     * left unchanged, for callers that set a new state themselves.
     */
    fun stopMusic(removeState: Boolean? = false) {
        KLog.info(getLogTag(), "stopMusic")
        releaseMusicTracks()
        resetPrepareCountDown()
        MediaPlayerManager.stop()
        if (removeState.isTrue()) {
            changeState(KtvPlayerState.IDLE)
        }
    }

    /**
     * Entry point for the singer. Preloaded music goes straight to prepareTracks; otherwise
     * downloadMusic starts a download whose onPreloadComplete calls playMusic again.
     */
    fun playMusic(musicId: String, bitrate: String, playToken: String) {
        this.bitrate = bitrate
        val isMusicPreloaded = checkMusicPreloaded(musicId, bitrate)
        KLog.info(getLogTag(), "attemptPlayMusic isPreloaded $isMusicPreloaded musicId = $musicId bitrate = $bitrate playToken = $playToken.")
        when {
            isMusicPreloaded -> {
                prepareTracks(musicId, bitrate)
            }
            else -> {
                downloadMusic(musicId, bitrate, playToken)
            }
        }
    }

    /**
     * Reached when the countdown ends. If either track exists and is not yet prepared, it sets
     * playOnPrepared and returns, and handleSongResourcePrepared comes back here through
     * handlePrepareTimesUp. A null track does not block playback, because null == false is false.
     */
    private fun realPlayMusic(musicId: String, bitrate: String) {
        if (accompanyTrackData?.isPrepared == false || originTrackData?.isPrepared == false) {
            KLog.info(getLogTag(), "music data not prepared. accompany data = $accompanyTrackData, origin data = $originTrackData")
            playOnPrepared = true
            return
        }
        KLog.info(getLogTag(), "realPlayMusic musicId $musicId.")
        changeState(KtvPlayerState.PLAYING)
        accompanyTrackData?.musicTrack?.let {
            // This value serves both as the read chunk size and as the fill threshold checked in
            // the loops below.
            val minBufferSize = accompanyTrackData?.musicTrack?.minBufferSize?:0
            val bufferSize = max(minBufferSize, it.minBufferSize)
            val tmpAccompanyBytes = ByteArray(bufferSize)
            val tmpOriginBytes = ByteArray(bufferSize)
            KLog.info(getLogTag(), "invoke media player.")
            // The first lambda is asked for size bytes of PCM and returns them. The second
            // receives play progress and forwards it to eventHandler and to the room.
            MediaPlayerManager.play(
                PcmData(it.sampleRate, it.channelCount),
                { size ->
                    accompanyTrackData?.let { data ->
                        while (!data.isStreamFinished && (data.bytes.size <= minBufferSize || data.bytes.size < size)) {
                            val readCount = data.musicTrack.read(tmpOriginBytes)
                            if (readCount > 0) {
                                data.bytes.addAll(tmpOriginBytes.take(readCount))
                            } else {
                                data.isStreamFinished = true
                            }
                        }
                    }
                    originTrackData?.let { data ->
                        while (!data.isStreamFinished && (data.bytes.size <= minBufferSize || data.bytes.size < size)) {
                            val readCount = data.musicTrack.read(tmpAccompanyBytes)
                            if (readCount > 0) {
                                data.bytes.addAll(tmpAccompanyBytes.take(readCount))
                            } else {
                                data.isStreamFinished = true
                            }
                        }
                    }
                    // Once either track runs out, the song counts as finished and an empty array
                    // is returned. Later calls repeat the FINISH request, but changeState drops a
                    // change to the same state.
                    if (originTrackData?.isStreamFinished == true || accompanyTrackData?.isStreamFinished == true) {
                        handleSongPlayFinish()
                        ByteArray(0)
                    } else {
                        // originalSing only decides which queue StreamUtil.readByteArray gets as
                        // its first argument; both queues are passed either way.
                        if (originalSing) {
                            StreamUtil.readByteArray(size, originTrackData?.bytes, accompanyTrackData?.bytes)
                        } else {
                            StreamUtil.readByteArray(size, accompanyTrackData?.bytes, originTrackData?.bytes)
                        }
                    }
                },
                {
                    eventHandler?.onPlayDurationChange(it)
                    sendPlayProgressToRoom(musicId, it)
                }
            )
        }
    }

    /**
     * Posted to Dispatchers.Main so the state change and the eventHandler callback run on the main
     * thread.
     */
    private fun handleSongPlayFinish() {
        GlobalScope.launch(Dispatchers.Main) {
            changeState(KtvPlayerState.FINISH)
        }
    }

    /**
     * Serializes playInfo and sends it with the room stream frame. Nothing is sent when roomConfig
     * or roomProxy is null.
     */
    private fun sendPlayProgressToRoom(musicId: String, progress: Long) {
        playInfo.playProcess = progress
        playInfo.musicId = musicId
        // prepareCountDown -1 marks a progress frame. Countdown frames use playProcess -1 instead.
        // playInfo is one shared message reused for both.
        playInfo.prepareCountDown = -1
        val bs = MessageNano.toByteArray(playInfo)
        KtvModule.roomConfig?.roomProxy?.sendFrameExtraInfo(ByteBuffer.wrap(bs))
    }

    /**
     * Returns false when KtvChoseSongService is not found or returns null.
     */
    private fun checkMusicPreloaded(musicId: String, bitrate: String): Boolean {
        val isMusicPreloaded = findService<KtvChoseSongService>(KtvChoseSongService::class.java)?.isMusicPreloaded(musicId, bitrate)?:false
        return isMusicPreloaded
    }

    /**
     * Forcing SINGER_PREPARING, even when already in that state, restarts the five-second
     * countdown. playOnPrepared is cleared first so that a flag left from an earlier song does not
     * start this one early.
     */
    private fun prepareTracks(musicId: String, bitrate: String) {
        playOnPrepared = false
        updatePlayerState(KtvPlayerState.SINGER_PREPARING, true)
        // part 1: accompaniment track
        TXCMMusicInfo(musicId, bitrate, 1).apply {
            val bytes = LinkedList<Byte>()
            val track = TXCopyrightedMedia.instance().createMusicTrack(this)
            val trackData = MusicStreamData(bytes, track, this)
            // Marks whatever accompanyTrackData holds when the listener fires, then starts the
            // track and checks whether both parts are ready.
            track.setOnPreparedListener {
                accompanyTrackData?.isPrepared = true
                track.start()
                handleSongResourcePrepared()
            }
            track.prepare()
            accompanyTrackData = trackData
        }
        // part 0: original vocal track
        TXCMMusicInfo(musicId, bitrate, 0).apply {
            val bytes = LinkedList<Byte>()
            val track = TXCopyrightedMedia.instance().createMusicTrack(this)
            val trackData = MusicStreamData(bytes, track, this)
            // Same steps as the accompaniment listener above, applied to originTrackData.
            track.setOnPreparedListener {
                originTrackData?.isPrepared = true
                track.start()
                handleSongResourcePrepared()
            }
            track.prepare()
            originTrackData = trackData
        }
    }

    /**
     * Both parts must report prepared. The second listener to fire loads the lyrics, sets
     * SONG_PREPARED and, if the countdown has already expired, starts playback on the main thread.
     */
    private fun handleSongResourcePrepared() {
        currentSong?.apply {
            KLog.info(getLogTag(), "handleSongResourcePrepared ${TXCopyrightedMedia.instance().isMusicPreloaded(musicId, bitrate)}, " +
                    "origin track ${originTrackData?.isPrepared}" +
                    "accompany track ${accompanyTrackData?.isPrepared}")
        }
        if (originTrackData?.isPrepared == true && accompanyTrackData?.isPrepared == true) {
            syncLyricsReader()
            changeState(KtvPlayerState.SONG_PREPARED)
            if (playOnPrepared) {
                playOnPrepared = false
                GlobalScope.launch(Dispatchers.Main) {
                    handlePrepareTimesUp(isSinger())
                }
            }
        }
    }

    /**
     * A download already in progress for this id is left alone and no callback is added. Otherwise
     * this service registers as a callback before the download starts.
     */
    private fun downloadMusic(musicId: String, bitrate: String, playToken: String) {
        KLog.info(getLogTag(), "downloadMusic musicId = $musicId.")
        findService<KtvChoseSongService>(KtvChoseSongService::class.java)?.let {
            when (it.isPreloadingMusic(musicId)) {
                true -> KLog.info(getLogTag(), "musicId $musicId is downloading...")
                else -> {
                    it.addPreloadCallback(this)
                    it.downloadMusic(musicId, bitrate, playToken)
                }
            }
        }
    }

    fun isInState(targetState: KtvPlayerState): Boolean {
        return playerState == targetState
    }

    fun changeState(newState: KtvPlayerState) {
        updatePlayerState(newState, false)
    }

    /**
     * forceUpdate lets the same state fire again. Only SINGER_PREPARING starts the countdown, and
     * eventHandler is told after playerState has been set.
     */
    private fun updatePlayerState(newState: KtvPlayerState, forceUpdate: Boolean) {
        if (!forceUpdate && newState == playerState) {
            KLog.info(getLogTag(), "same play state change, ignored. current = $playerState, new = $newState")
            return
        }
        KLog.info(getLogTag(), "playerStateChange newState $newState curState  $playerState forceUpdate $forceUpdate eventHandler $eventHandler.")
        playerState = newState
        if (newState == KtvPlayerState.SINGER_PREPARING) {
            startPrepareCountDown()
        }
        eventHandler?.onPlayerStateChange(playerState)
    }

    /**
     * Cancels any earlier countdown first, so only one job ticks at a time. Each pass posts a tick
     * in whole seconds to the main thread, broadcasts the remaining milliseconds, then waits one
     * second; at 0 it posts handlePrepareTimesUp and leaves the loop.
     */
    private fun startPrepareCountDown() {
        resetPrepareCountDown()
        countDownMillis = prepareCountDownDuration
        prepareCountDownJob = GlobalScope.launch(Dispatchers.Default) {
            while (true) {
                GlobalScope.launch(Dispatchers.Main) {
                    eventHandler?.onPrepareCountDownTick(countDownMillis / 1000)
                }
                broadcastCountDown()
                if (countDownMillis == 0) {
                    GlobalScope.launch(Dispatchers.Main) {
                        handlePrepareTimesUp(isSinger())
                        resetPrepareCountDown()
                    }
                    break
                } else {
                    delay(1000)
                    // max keeps the value at 0 instead of letting it go negative, so the equality
                    // check above is met.
                    countDownMillis = max(countDownMillis - 1000, 0)
                }
                KLog.info(getLogTag(), "startPrepareCountDown $countDownMillis.")
            }
        }
    }

    /**
     * The singer starts local playback, which may still wait for preparation; other users only
     * switch to PLAYING. Nothing happens when no current song is set.
     */
    fun handlePrepareTimesUp(amISinger: Boolean) {
        KLog.info(getLogTag(), "handlePrepareTimesUp")
        currentSong?.let {
            if (amISinger) {
                realPlayMusic(it.musicId, bitrate)
            } else {
                changeState(KtvPlayerState.PLAYING)
            }
        }
    }

    /**
     * Cancels the job without touching countDownMillis; startPrepareCountDown resets that value.
     */
    private fun resetPrepareCountDown() {
        KLog.info(getLogTag(), "resetPrepareCountDown")
        prepareCountDownJob?.cancel()
        prepareCountDownJob = null
    }

    /**
     * Sent on every tick, for example 4000 after the first second. The log line prints the
     * playInfo values left from the previous frame, because it runs before they are overwritten.
     */
    private fun broadcastCountDown() {
        KLog.info(
            getLogTag(),
            "broadcastPrepareCountDown prepare " +
                    "count down ${playInfo.prepareCountDown} music process ${playInfo.playProcess}" +
                    "room proxy ${KtvModule.roomConfig?.roomProxy}."
        )
        val musicId = currentSong?.musicId ?: ""
        KtvModule.roomConfig?.roomProxy?.apply {
            playInfo.playProcess = -1
            playInfo.musicId = musicId
            playInfo.prepareCountDown = countDownMillis
            val byteArray = MessageNano.toByteArray(playInfo)
            sendFrameExtraInfo(ByteBuffer.wrap(byteArray))
        }
    }

    /**
     * Handles only the switchNextMusicBroadCast call of ktvPlayCenter. It restores
     * KtvChoseSongService state for the previous currentSong and posts the queue number before
     * handling the new song.
     */
    @MessageBinding(scheduler = 0)
    fun nextSongPlayBroadcast(event: BroadcastMessage) {
        if (event.serviceName != "ktvPlayCenter") {
            return
        }
        if (event.funcName != "switchNextMusicBroadCast") {
            return
        }
        KtvModule.getKtvChoseSongService()?.let {
            it.recoverChoseMusicState(currentSong)
        }
        val broadcast = KtvPlayCenter.SongDetail.parseFrom(event.data)
        SlyBus.post(NumberMessage(broadcast.number))
        // The clockProvider value is compared with singer uids as the current user's id, and is 0
        // when unavailable.
        val currentUid = KtvModule.globalConfig?.clockProvider?.invoke() ?: 0L
        // With no song, it stops playback if this user was singing, clears currentSong and forces
        // IDLE so that listeners are told even when already idle.
        if (broadcast.curMusic == null) {
            KLog.info(getLogTag(), "current no song playing.")
            if (isSinger()) {
                stopMusic()
            }
            eventHandler?.onNextSong(null)
            currentSong = null
            updatePlayerState(KtvPlayerState.IDLE, true)
            return
        }
        val newSong = SongInfo.fromSongDetail(broadcast)
        val newSinger = newSong?.singerInfo
        // Local playback stops only if this user was singing and the music id changed or the new
        // song is missing or sung by someone else.
        if (isSinger() && (newSong == null || newSinger == null || newSinger.uid != currentUid || newSong?.musicId != currentSong?.musicId)) {
            // if current is singing and song changed or singer changed, stop singing.
            KLog.info(getLogTag(), "stop my singing song.")
            stopMusic()
        }
        // Replaced before playMusic runs, so isSinger and onPreloadComplete check against the new
        // song and singer.
        currentSong = newSong
        eventHandler?.onNextSong(newSong)
        val singerUid = broadcast.curMusicSinger.singerUid
        val amISinger = currentUid == singerUid
        KLog.info(getLogTag(), "$this nextSongPlayBroadcast amISinger = $amISinger cur uid = $currentUid brocast = $broadcast.")
        // The singer plays curMusic's id with the first definitionInfo bitrate, or an empty
        // bitrate when that list is empty. Other users only load lyrics here; the singer's lyrics
        // load in handleSongResourcePrepared.
        if (amISinger) {
            // 如果轮到我唱，不管我有没有下载歌曲，都弹loading框。
            showLoadingToast()
            val musicId = broadcast.curMusic.musicInfo.musicId
            val bitrate = if (broadcast.definitionInfo.isNotEmpty()) {
                broadcast.definitionInfo.first().bitrate
            } else {
                ""
            }
            val playToken = broadcast.playToken
            playMusic(musicId, bitrate, playToken)
        } else {
            syncLyricsReader()
        }
    }

    /**
     * Asks KtvChoseSongService for a reader of the current song's lyrics; the callback stores it
     * in lrcData and reports the state to eventHandler. Does nothing without a current song.
     */
    fun syncLyricsReader() {
        KLog.info(getLogTag(), "syncLyricsReader")
        currentSong?.let {
            findService<KtvChoseSongService>(KtvChoseSongService::class.java)?.apply {
                getLyricsReader(it.musicId, it.lyricsUrl, it.bitrate?:"") { state, reader ->
                    lrcData = reader
                    eventHandler?.onLrcDownloadStateChange(state, reader)
                }
            }
        }
    }

    private fun showLoadingToast() {
        ToastUtil.show(R.string.loading_to_sing_your_song)
    }

    /**
     * Start and progress events are not used; only completion can resume playback.
     */
    override fun onPreloadStart(musicId: String?, bitrateDefinition: String?) {

    }

    override fun onPreloadProgress(musicId: String?, bitrateDefinition: String?, progress: Float) {

    }

    /**
     * Unregisters first, so any finished download ends this callback, whether it matches or not.
     * Playback then resumes only for the current song's id, when not already PLAYING, and when
     * this user sings it.
     */
    override fun onPreloadComplete(musicId: String?, bitrateDefinition: String?, errorCode: Int, msg: String?) {
        findService<KtvChoseSongService>(KtvChoseSongService::class.java)?.removePreloadCallback(this)
        val curMusicId = currentSong?.musicId ?: ""
        if (musicId != curMusicId) {
            KLog.info(getLogTag(), "onPreloadComplete $musicId not current play song $curMusicId, ignored.")
            return
        }
        if (playerState == KtvPlayerState.PLAYING) {
            KLog.info(getLogTag(), "onPreloadComplete curMusicId $curMusicId is playing, ignored.")
            return
        }
        if (!isSinger()) {
            KLog.info(getLogTag(), "onPreloadComplete current user ${KtvModule.globalConfig?.clockProvider?.invoke()?:0L} is not singer, ignored.")
            return
        }
        playMusic(musicId ?: "", bitrateDefinition ?: "", currentSong?.playToken ?: "")
    }

    override fun onPreloadError(
        musicId: String?,
        bitrateDefinition: String?,
        errorCode: Int,
        msg: String?
    ) {

    }

    /**
     * True when the current song's singer uid equals the clockProvider value, or 0 if that value
     * is null. A null current song gives false.
     */
    private fun isSinger(): Boolean {
        return currentSong?.singerInfo?.uid == KtvModule.globalConfig?.clockProvider?.invoke() ?: 0L
    }
}
