/*
 * Keeps the karaoke player's UI state in LiveData and keeps it in step with the player service,
 * repository responses and bus messages. At creation it registers itself as the service's event
 * handler and as a SlyBus subscriber, and onCleared undoes both. Song changes, lyrics, play state,
 * duration and countdown arrive through the service callbacks. Remote progress packets drive the
 * same state for users who are not the current singer. Whether the local user is the singer, which
 * compares the song's singer uid with clockProvider, decides most branches.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.LyricsDownloadState
import com.dorvarex.velsanor.ktv.base.AbsKtvViewModel
import com.dorvarex.velsanor.ktv.components.events.UsedFreeOrderChangeEvent
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.player.listeners.PlayerServiceEventHandler
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader
import com.dorvarex.velsanor.ktv.components.song.event.NumberMessage
import com.dorvarex.velsanor.ktv.unbox.Unbox
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage

/**
 * Main-thread work is assumed for the setValue calls; only playDuration uses postValue, and player
 * state changes hop to the main thread themselves.
 */
class KtvPlayerViewModel : AbsKtvViewModel<PlayerComponentService>(), PlayerServiceEventHandler {
    companion object {
        val TAG = "KtvPlayerViewModel"
    }

    /**
     * The service is looked up once, on first access, and may be null, so every use goes through a
     * safe call.
     */
    protected val componentService: PlayerComponentService? by lazy(LazyThreadSafetyMode.NONE) {
        getService(PlayerComponentService::class.java)
    }

    /**
     * SupervisorJob keeps one failed launch from cancelling the scope's other coroutines.
     */
    private val mainScope by lazy {
        CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    val playerState = MutableLiveData<KtvPlayerState>()
    val playDuration = MutableLiveData<Long>()
    private val isOriginalSing = MutableLiveData<Boolean>()
    val currentSong = MutableLiveData<SongInfo>()
    val singerSong = MutableLiveData<SongInfo>()
    val lyricsReader = MutableLiveData<LrcReader>()
    var countDown = MutableLiveData<Int>()
        private set
    var usedFreeOrder = MutableLiveData<Boolean>()
        private set
    var onDemandCount = MutableLiveData<Int>()
        private set


    /**
     * Registering here means service callbacks can arrive as soon as the view model exists.
     */
    init {
        componentService?.eventHandler = this
        SlyBus.subscribe(this)
    }

    override fun onCleared() {
        super.onCleared()
        KLog.i(TAG, "onCleared")
        componentService?.eventHandler = null
        SlyBus.unSubscribe(this)
    }

    /**
     * Only the current song's singer may skip ahead: with no current song the owner is null and
     * the call returns, and otherwise the song's singer uid must equal the clockProvider uid.
     */
    fun requestNextSong() {
        KLog.i(TAG, "requestNextSong")
        val uid = KtvModule.globalConfig?.clockProvider?.invoke() ?:0L
        val owner = currentSong.value?.singerInfo?.uid
        if(owner == null || owner != uid) {
            KLog.i(TAG, "user ${uid} not song owner ${owner}.")
            return
        }
        componentService?.stopMusic()
        PlayerRepository.requestPlayNextSong(getCurRoomSid())
    }

    fun fetchCurrentSingInfo(roomSid: Long) {
        // A response code of 1005 only updates the free-order flag and leaves the current song
        // untouched.
        PlayerRepository.fetchCurrentSingInfo(roomSid) {
            KLog.i(TAG, "fetchCurrentSingInfo free ${it?.singInfo?.free} isAnchor:${KtvModule.roomConfig?.roomProxy?.isAnchor}")
            onDemandMusicNum(NumberMessage(it?.singInfo?.onDemandNum))
            val isFree = Unbox.isTrue(it?.singInfo?.free)
            if (it?.code == 1005) {
                SlyBus.postMessage(UsedFreeOrderChangeEvent(isFree))
                return@fetchCurrentSingInfo
            }
            SongInfo.fromPlayInfo(it?.singInfo)?.run {
                setCurrentSong(this)
                val service = componentService
                if (service != null) {
                    service.currentSong = this
                    SlyBus.postMessage(UsedFreeOrderChangeEvent(isFree))
                    // The singer takes the service's cached lyrics only when this view model has
                    // none yet, then forces PLAYING so the UI resumes; other users ask the service
                    // to sync lyrics instead.
                    if (isSinger()) {
                        val reader = lyricsReader.value
                        if (service.lrcData != null && reader == null) {
                            KLog.i(TAG, "restore play status from service. lyricsReader ${service.lrcData}")
                            lyricsReader.value = service.lrcData
                            onPlayerStateChange(KtvPlayerState.PLAYING)
                        }
                    } else {
                        service.syncLyricsReader()
                    }
                }

                if (isSinger()) {
                    singerSong.value = this
                }
            }
        }
    }

    override fun onNextSong(songInfo: SongInfo?) {
        setCurrentSong(songInfo)
    }

    @MainThread
    private fun setCurrentSong(songInfo: SongInfo?) {
        currentSong.value = songInfo

    }
    
    /**
     * postValue lets this be called from any thread.
     */
    override fun onPlayDurationChange(currentDuration: Long, postValue: Boolean?) {
        playDuration.postValue(currentDuration)
    }

    /**
     * 播放状态变化，可能在非主线程里
     */
    @MainThread
    override fun onPlayerStateChange(newPlayState: KtvPlayerState) {
        // Calls from other threads are re-posted to the main scope and return, so the rest always
        // runs on the main thread.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            mainScope.launch {
                onPlayerStateChange(newPlayState)
            }
            return
        }
        // Repeated states are dropped, so the FINISH handling below runs once per transition.
        if (playerState.value == newPlayState) {
            return
        }
        val oldState = playerState.value
        val isSinger = isSinger()
        KLog.i(TAG, "onMusicStateChange new $newPlayState old $oldState isSinger $isSinger.")
        // Song completion on the singer's device is what requests the next song.
        if (isSinger && newPlayState == KtvPlayerState.FINISH) {
            KLog.i(TAG, "music play finished.")
            requestNextSong()
        }
        if(Thread.currentThread() == Looper.getMainLooper().thread) {
            playerState.value = newPlayState
        } else {
            mainScope.launch {
                playerState.value = newPlayState
            }
        }
    }

    fun isSinger(): Boolean {
        if(currentSong.value == null) {
            return false
        }
        // The defaults differ on purpose in effect: a missing singer uid (-1) never matches a
        // missing clock uid (0).
        val uid = currentSong.value?.singerInfo?.uid ?: -1L
        val clockUid = KtvModule.globalConfig?.clockProvider?.invoke() ?:0L
        return uid == clockUid
    }

    override fun originalSingChange(isOriginalSing: Boolean) {
        this.isOriginalSing.value = isOriginalSing
    }

    override fun onLrcDownloadStateChange(state: LyricsDownloadState, reader: LrcReader?) {
        // States other than SUCCESS and DOWNLOADING are ignored.
        if (state == LyricsDownloadState.SUCCESS) {
            KLog.i(TAG, "onLrcDownloadStateChange with reader $reader.")
            lyricsReader.value = reader
            componentService?.changeState(KtvPlayerState.LRC_DOWNLOADED)
        } else if (state == LyricsDownloadState.DOWNLOADING) {
            componentService?.changeState(KtvPlayerState.LRC_DOWNLOADING)
        }
    }

    override fun onPrepareCountDownTick(countDown: Int) {
        // Late countdown ticks must not overwrite the UI once playback has started.
        if(playerState.value == KtvPlayerState.PLAYING) {
            KLog.i(TAG, "onPrepareCountDownTick on ${KtvPlayerState.PLAYING} state, ignored.")
            return
        }
        KLog.i(TAG, "onPrepareCountDownTick countDown $countDown.")
        this.countDown.value = countDown
    }

    fun setPaused(paused: Boolean) {
        componentService?.switchOriginalSing(paused)
    }

    /**
     * Progress packets only matter to listeners; the singer's own player drives its state locally.
     */
    fun onProcessUpdate(process: KtvPlayCenter.PlayProcess) {
        if(!isSinger()) {
            // Packets for another song, such as a stale one after a switch, are dropped.
            if(currentSong.value?.musicId != process.musicId) {
                return
           }
            if(process.playProcess > 0L) {
                if(!Unbox.isTrue(componentService?.isInState(KtvPlayerState.PLAYING))) {
                    componentService?.changeState(KtvPlayerState.PLAYING)
                }
                onPlayDurationChange(process.playProcess, true)
            }
            // A negative countdown means no countdown and is skipped; zero also forces PLAYING.
            if(process.prepareCountDown >= 0) {
                if(process.prepareCountDown == 0) {
                    componentService?.changeState(KtvPlayerState.PLAYING)
                }
                // countdown arrives in milliseconds, ticks are shown in seconds
                onPrepareCountDownTick(process.prepareCountDown/1000)
            }
        }
    }

    /**
     * These handlers are reached through the generated binder as well as by direct calls.
     */
    @MessageBinding(scheduler = 0)
    fun handleUsedFreeOrderEvent(event: UsedFreeOrderChangeEvent) {
        usedFreeOrder.value = event.usedFreeOrder
    }

    @MessageBinding(scheduler = 0)
    fun onDemandMusicNum(event: NumberMessage) {
        // A null count is shown as 0.
        onDemandCount.value = Unbox.orZero(event.number)
    }

    @MessageBinding
    fun refreshOnDemandMusicList(event: BroadcastMessage) {
        // Only this one server broadcast is handled; its payload is a protobuf message carrying
        // the new count.
        if ("ktvPlayCenter" == event.serverName && "refreshOnDemandMusicListBroadCast" == event.funcName) {
            val h5RefreshOnDemandMusicListInfo = KtvPlayCenter.RefreshOnDemandMusicListInfo.parseFrom(event.data)
            onDemandMusicNum(NumberMessage(h5RefreshOnDemandMusicListInfo.musicNum))
        }
    }

}
