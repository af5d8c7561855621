/*
 * Hosts the room's KTV feature inside a container view. It attaches the KTV player component, and
 * it gives the KTV service a room proxy plus a media player proxy that plays PCM through the
 * broadcast component. It also turns room link state into KTV actions. initViews must run before
 * initData and before attachViewModelProvider, because it creates the ViewModelProvider and
 * registers for bus events that destroyView unregisters. Mic and music volumes are read lazily
 * from AudioManager into fields that use -1 as "not read yet", and the voice setters overwrite
 * those caches. Play progress travels between users as media extra info frames that carry a play
 * process message.
 */
package com.duowan.voice.commoncomponent.music

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.duowan.voice.room.exitminimize.IExitMinimizeDS
import com.duowan.voice.videochat.VideoChatCodes
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.ktv.IKtvEventHandler
import com.dorvarex.velsanor.ktv.IKtvRoomProxy
import com.dorvarex.velsanor.ktv.IKtvService
import com.dorvarex.velsanor.ktv.IMediaPlayerProxy
import com.dorvarex.velsanor.ktv.KtvPlayerState
import com.dorvarex.velsanor.ktv.KtvRoomConfig
import com.dorvarex.velsanor.ktv.LyricsDownloadState
import com.dorvarex.velsanor.ktv.PcmData
import com.dorvarex.velsanor.ktv.components.player.IKtvPlayerComponent
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader
import com.dorvarex.velsanor.ktv.components.song.IKtvChoseSongComponent
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.thunder.livesdk.IThunderMediaExtraInfoCallback
import com.thunder.livesdk.ThunderEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.filetransfer.api.DownloadInfo
import tv.athena.filetransfer.api.IFileTransferCallback
import tv.athena.filetransfer.api.IFileTransferService
import tv.athena.klog.api.KLog
import tv.athena.live.api.broadcast.bean.AthAudioPcmData
import tv.athena.live.api.broadcast.bean.PcmProperty
import tv.athena.live.api.broadcast.bean.VolumeIndicatorProperty
import tv.athena.util.FileUtil
import java.io.File
import java.nio.ByteBuffer
import java.util.ArrayList

class MusicComponent(var containerView: ViewGroup?) : MusicDataSource(), IMusicComponent, IKtvEventHandler,
    IKtvRoomProxy, IThunderMediaExtraInfoCallback {

    /**
     * Set asynchronously when the KTV service hands back the player component in initViews. It
     * stays null until then, so calls through it are skipped before that.
     */
    private var playerComponent: IKtvPlayerComponent? = null
    /**
     * Created in initViews from the activity; attachViewModelProvider throws if it is read before
     * then.
     */
    private var viewModelProvider: ViewModelProvider? = null
    /**
     * Publishes whether the local user is the one singing. The value is true only when the state
     * is SINGER_PREPARING or PLAYING and the current singer uid equals the logged-in uid; it is
     * false for every other state, including null.
     */
    private val playerStateObserver = Observer<KtvPlayerState?> {
        val isMySong = it in arrayOf(
            KtvPlayerState.SINGER_PREPARING,
            KtvPlayerState.PLAYING
        ) && musicDS?.currentSingerUid()?.value == AuthModelHolder.uid
        getSelfMusicRoundData().value = isMySong
    }

    private val tag2 = "MusicComponent"
    /**
     * The four volume fields use -1 to mean "not read from AudioManager yet". The getters below
     * fill them on first use and return the cached value afterwards, and the voice setters
     * overwrite them.
     */
    private var micVolume = -1
    private var maxMicVolume = -1
    private var musicVolume = -1
    private var maxMusicVolume = -1
    /**
     * Set by changeContainerViewGroup and passed to the player through setRestoreFlag when the
     * player is attached.
     */
    private var restored = false

    override fun changeContainerViewGroup(viewGroup: ViewGroup?) {
        containerView = viewGroup
        restored = true
    }

    /**
     * Reads STREAM_VOICE_CALL once and caches it. The low-volume check sits inside the -1 branch,
     * so the prompt can only appear on the read that fills the cache, not on later reads.
     */
    private fun getMicVolume(): Int {
        if (micVolume == -1) {
            getActivity()?.let {
                val s = it.getSystemService(Context.AUDIO_SERVICE)
                if (s != null) {
                    if (s is AudioManager) {
                        micVolume = s.getStreamVolume(AudioManager.STREAM_VOICE_CALL)
                    }
                    // A volume of 0 or 1 triggers a toast, plus a dialog with the same text whose
                    // confirm button opens the sound console.
                    if (micVolume < 2) {
                        getActivity()?.let {
                            it.supportFragmentManager?.let {
                                // A dialog cannot be shown after the fragment manager has saved
                                // its state, so the dialog is skipped then while the toast still
                                // shows.
                                if (it.isStateSaved.not()) {
                                    CommonDialog.Builder()
                                        .setContent(ResourceValues.getString(R.string.room_ktv_low_music_volume))
                                        .setConfirmText(ResourceValues.getString(R.string.confirm))
                                        .hideCancel(true)
                                        .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                                            override fun onConfirm() {
                                                containerView?.let {
                                                    // The console popup takes its width and height as
                                                    // fractions of the real screen width.
                                                    Axis.getService(IKtvService::class.java)?.showSoundConsolePopupWindow(
                                                        it,
                                                        ScreenUtil2.percentOfRealWidth(0.6166667f),
                                                        ScreenUtil2.percentOfRealWidth(0.8333333f)
                                                    )
                                                }
                                            }
                                        }).build().show(getActivity())
                                }
                            }
                        }
                        ToastUtil.showToastRes(R.string.room_ktv_low_music_volume)
                    }
                }
            }
        }
        return micVolume
    }

    /**
     * Works like getMicVolume but reads the stream maximum. While no live activity exists the
     * value stays -1, and a later call tries again.
     */
    private fun getMaxMicVolume(): Int {
        if (maxMicVolume == -1) {
            getActivity()?.let {
                val s = it.getSystemService(Context.AUDIO_SERVICE)
                if (s != null && s is AudioManager) {
                    maxMicVolume = s.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
                }
            }
        }
        return maxMicVolume
    }

    /**
     * The same lazy read for STREAM_MUSIC; the musicVoice setter replaces this cache with the
     * user's value.
     */
    private fun getMusicVolume(): Int {
        if (musicVolume == -1) {
            getActivity()?.let {
                val s = it.getSystemService(Context.AUDIO_SERVICE)
                if (s != null && s is AudioManager) {
                    musicVolume = s.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
            }
        }
        return musicVolume
    }

    private fun getMaxMusicVolume(): Int {
        if (maxMusicVolume == -1) {
            getActivity()?.let {
                val s = it.getSystemService(Context.AUDIO_SERVICE)
                if (s != null && s is AudioManager) {
                    maxMusicVolume = s.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                }
            }
        }
        return maxMusicVolume
    }

    /**
     * Registers on SlyBus (undone in destroyView), configures the KTV room and creates the
     * ViewModelProvider. It needs a live activity, because the status bar lookup dereferences it
     * with !!.
     */
    override fun initViews() {
        SlyBus.register(this)
        configureKtvRoom()
        val activity = getActivity()
        // Top padding is 15.28% of the real screen width plus the status bar height. For example,
        // a 1080 px width and a 66 px status bar give 165 + 66 = 231 px.
        val topSzie = ScreenUtil2.percentOfRealWidth(0.15277778f)
        val topPadding = topSzie + ScreenUtil2.getStatusBarHeight(activity!!)
        containerView?.setPadding(0, topPadding, 0, 0)
        KLog.i(tag2, "$this initViews activity $activity restore:$restored")
        viewModelProvider = ViewModelProvider(activity)
        // The component arrives in a callback, possibly later. The container is made visible only
        // for LIVE_ROOM_KTV rooms, and the player is attached with this class as its event
        // handler.
        Axis.getService(IKtvService::class.java)?.getComponent(IKtvPlayerComponent::class.java) {
            playerComponent = it
            KLog.i(tag2, "getComponent $playerComponent.  restore:$restored")
            containerView?.let { containerView ->
                KLog.i(tag2, "chatType $chatType")
                if (chatType == ChatType.LIVE_ROOM_KTV) {
                    containerView.visibility = View.VISIBLE
                } else {
                    containerView.visibility = View.GONE
                }
                it.setKtvEventHandler(this)
                it.setRestoreFlag(restored)
                // The widget fills the container's height and takes 72.22% of the real screen
                // width.
                it.attach(
                    container = containerView,
                    widgetHeight = ViewGroup.LayoutParams.MATCH_PARENT,
                    widgetWidth = ScreenUtil2.percentOfRealWidth(0.7222222f)
                )
            }
        }
    }

    /**
     * Every observer here is bound to the activity lifecycle; if no live activity exists, nothing
     * is observed.
     */
    override fun initData() {
        getActivity()?.let {
            // When the local user starts singing, the getters run, which fills the volume caches
            // and may raise the low mic volume prompt.
            getSelfMusicRoundData().observe(it, Observer {
                if (it) {
                    KLog.i(tag2, "currentMicVolume ${getMicVolume()} currentMusicVolume${getMusicVolume()}")
                }
            })
            roomLinkDS?.getLinkStatus()?.observe(it, Observer {
                it?.let {
                    when (it) {
                        // Going live in a KTV room initialises the KTV room and then re-subscribes
                        // the state observer. Removing the observer first stops repeated LIVING
                        // events from registering it twice.
                        LinkStatus.LIVING -> {
                            getActivity()?.let {
                                if (chatType == ChatType.LIVE_ROOM_KTV) {
                                    Axis.getService(IKtvService::class.java)?.let { ktvService ->
                                        ktvService.onRoomInit()
                                        playerComponent?.ktvPlayerStateLiveData()?.removeObserver(playerStateObserver)
                                        playerComponent?.ktvPlayerStateLiveData()?.observe(it, playerStateObserver)
                                    }
                                }
                            }
                        }
                        // Ending the link closes the PCM player and tells the KTV service that the
                        // room channel was left, whatever the chat type.
                        LinkStatus.END -> {
                            broadcastComponentApi?.getAudioPcmPlayer()?.close(playerName)
                            Axis.getService(IKtvService::class.java)?.onRoomChannelExit()
                        }
                        else -> {
                        }
                    }
                }
            })
            // Any seat type change applies the same visibility rule used in initViews again.
            roomLinkDS?.getChangeSeatTypeData()?.observe(it, Observer {
                if (chatType == ChatType.LIVE_ROOM_KTV) {
                    containerView?.visibility = View.VISIBLE
                } else {
                    containerView?.visibility = View.GONE
                }
            })
            roomLinkDS?.let { linkDS ->
                linkDS.getIsLinkingData()?.observe(it, Observer {
                    if (chatType == ChatType.LIVE_ROOM_KTV) {
                        if (it == true) {
                            KLog.i(tag2, "user link mic, music component set audio type.")
                            //用户连麦，音乐组件设置音频源
                            broadcastComponentApi?.setAudioSourceType(2)
                            broadcastComponentApi?.setAudioConfig(0, 2, 0)

                            // After the audio setup, the song chooser may show its interactive
                            // dialog to non-anchors, and then it delivers the pending song at
                            // once.
                            Axis.getService(IKtvService::class.java)?.getComponent(IKtvChoseSongComponent::class.java) {
                                if (it.isShowMusicInteractiveDialog() && roomLinkDS?.isAnchor() != true) {
                                    it.showChoseMusicInteractiveDialog()
                                }
                                // 上麦立即递送歌曲
                                it.immediateBuySong()
                            }
                        } else if (it == false) {
                            KLog.i(tag2, "user unlink mic.")
                            //用户下麦，清除已点歌曲记录，停止自己正在唱的歌
                            Axis.getService(IKtvService::class.java)?.let { ktvService ->
                                ktvService.getComponent(IKtvChoseSongComponent::class.java) {
                                    it.clearAlreadyChoseMusicRecord()
                                }
                                ktvService.getComponent(IKtvPlayerComponent::class.java) {
                                    if (it.singerUid() == AuthModelHolder.uid) {
                                        it.stopMusic()
                                    }
                                }
                            }
                        }
                    }
                })
            }
            (DataSourceManager.getDataSource(ILinkDS::class.java))?.networkStatusLiveData()?.observe(it, Observer {
                if (it.isWeak) {
                    ToastUtil.showToastRes(R.string.ktv_microphone_network_tip)
                }
            })
        }
    }

    /**
     * Clears the container first, so getActivity returns null from here on. It also detaches the
     * media extra info callback set in configureKtvRoom and unregisters from SlyBus.
     */
    override fun destroyView() {
        KLog.i(tag2, "destroyView")
        containerView = null
        broadcastComponentApi?.setMediaExtraInfoCallback(null)
        Axis.getService(IKtvService::class.java)?.onRoomDestroy()
        SlyBus.unregister(this)
    }

    /**
     * Requires the container's context to be a FragmentActivity. It returns null when there is no
     * container or the activity is finishing or destroyed, and in that case most UI actions in
     * this class do nothing.
     */
    private fun getActivity(): FragmentActivity? {
        return containerView?.context?.let {
            (it as FragmentActivity).takeIf { !it.isFinishing && !it.isDestroyed }
        }
    }

    /**
     * KTV 播放通道
     */
    private fun getBroadcastChannel(): Long {
        // PRODUCT uses one channel code, and DEV and TEST share another.
        return when (EnvSetting.env) {
            Env.PRODUCT -> VideoChatCodes.CODE_8000009E
            Env.DEV, Env.TEST -> VideoChatCodes.CODE_8000009B
        }
    }

    /**
     * 配置与 KTV 主模块交互相关信息，比如媒体播放回调等
     */
    private fun configureKtvRoom() {
        // If the KTV service is missing, nothing is configured and no extra info callback is set.
        Axis.getService(IKtvService::class.java)?.let {
            val channel = getBroadcastChannel()
            KLog.i(tag2, "getKtvBroadcastChannel channel $channel.")
            it.roomConfig(
                KtvRoomConfig().apply {
                    roomProxy = this@MusicComponent
                    roomId = channel
                    mediaPlayerProxy = object : IMediaPlayerProxy {

                        override fun play(
                            pcmData: PcmData,
                            pcmStreamOffer: (size: Int) -> ByteArray?,
                            playProcess: (Long) -> Unit
                        ) {
                            // Adapts the KTV pull callback to the PCM player. For a requested size
                            // it returns a supplier that wraps the bytes from pcmStreamOffer
                            // together with that size.
                            val offer: ((Int) -> () -> AthAudioPcmData?) =
                                { size ->
                                    {
                                        AthAudioPcmData(pcmStreamOffer(size), size)
                                    }
                                }
                            // The player reports two longs; only the second one, the time in ms,
                            // is passed on.
                            val process: ((Long, Long) -> Unit) =
                                { _, timeMs -> playProcess.invoke(timeMs) }

                            broadcastComponentApi?.getAudioPcmPlayer()?.let {
                                // Volumes go to the player as percentages of the stream maximum.
                                // For example, music 9 of 15 gives 9*100/15.0 = 60, and mic 3 of 7
                                // gives 42 after truncation.
                                it.setPlayVolume(playerName,
                                    (getMusicVolume() * 100 / (getMaxMusicVolume() * 1.0f)).toInt()
                                )
                                broadcastComponentApi?.setMicVolume((getMicVolume() * 100 / (getMaxMicVolume() * 1.0f)).toInt())
                                KLog.i(tag2, "play setVolume currentMicVolume${getMicVolume()} currentMusicVolume${getMusicVolume()}")
                                // Playback starts only after both volumes are set, so it begins at
                                // the current levels.
                                it.play(
                                    playerName, true,
                                    PcmProperty(pcmData.sampleRate, pcmData.channels, offer),
                                    VolumeIndicatorProperty(true, 80, process)
                                )
                            }
                        }

                        override fun stop() {
                            broadcastComponentApi?.getAudioPcmPlayer()?.stop("playerOne")
                        }

                        override fun pause() {
                            broadcastComponentApi?.getAudioPcmPlayer()?.pause("playerOne")
                        }
                    }
                })
            broadcastComponentApi?.setMediaExtraInfoCallback(this)
        }
    }

    /**
     * Throws if initViews has not created the provider yet.
     */
    override fun attachViewModelProvider(): ViewModelProvider {
        return viewModelProvider!!
    }

    /**
     * Throws when no live activity is available.
     */
    override fun attachLifecycleOwner(): Lifecycle {
        return getActivity()?.lifecycle!!
    }

    /**
     * 下载本地歌曲的歌词路径，并加载。
     * 有的歌曲本地没有缓存，因此需要先走一次下载流程
     *
     * @param musicId 歌曲 id。
     * @param lyricsPath 歌词文件 url。
     * @param callback 歌词下载结果回调。
     */
    override fun <READER : Any> downloadLyrics(
        musicId: String,
        lyricsPath: String,
        callback: ((LyricsDownloadState, READER?) -> Unit)?
    ) {
        // An empty path fails at once, on the caller's thread.
        if (TextUtils.isEmpty(lyricsPath)) {
            callback?.invoke(LyricsDownloadState.FAILURE, null)
            return
        }
        // Lyrics are cached in the external "lyric" directory with the music id as the file name,
        // so later calls for the same id reuse the file.
        val lyricsDir = FileUtil.getDir(context = ContextHolder.getContext()!!, isExt = true, childName = "lyric")
        val lyricsFile = File(
            lyricsDir.absolutePath,
            musicId
        )
        val lyricsReader = LrcReader()
        // When cached, the file is loaded on IO and SUCCESS is reported on the main thread; no
        // DOWNLOADING state is sent.
        if (lyricsFile.exists()) {
            GlobalScope.launch(Dispatchers.IO) {
                lyricsReader.load(lyricsFile)
                GlobalScope.launch(Dispatchers.Main) {
                    callback?.invoke(
                        LyricsDownloadState.SUCCESS,
                        lyricsReader as READER
                    )
                }
            }
        } else {
            // When not cached, DOWNLOADING is reported synchronously and a later SUCCESS or
            // FAILURE follows on the main thread, so the callback can run twice.
            callback?.invoke(LyricsDownloadState.DOWNLOADING, null)
            GlobalScope.launch(Dispatchers.IO) {
                val downloadInfo = DownloadInfo(
                    url = lyricsPath,
                    filePath = lyricsDir.absolutePath,
                    fileName = musicId,
                    isContinuing = false
                )
                Axis.getService(IFileTransferService::class.java)?.downloadFile(downloadInfo, object : IFileTransferCallback {
                    override fun onPaused() {
                    }

                    override fun onProgressChange(progress: Int) {
                    }

                    override fun onComplete(url: String) {
                        // The file is loaded on whatever thread the transfer service calls back
                        // on; only the callback moves to the main thread.
                        lyricsReader.load(File(downloadInfo.filePath, downloadInfo.fileName))
                        GlobalScope.launch(Dispatchers.Main) {
                            callback?.invoke(
                                LyricsDownloadState.SUCCESS,
                                lyricsReader as READER
                            )
                        }
                    }

                    // Failure and cancellation both report FAILURE with no reader.
                    override fun onFailure(errorCode: Int, errorInfo: String) {
                        GlobalScope.launch(Dispatchers.Main) {
                            callback?.invoke(LyricsDownloadState.FAILURE, null)
                        }
                    }

                    override fun onCanceled() {
                        GlobalScope.launch(Dispatchers.Main) {
                            callback?.invoke(LyricsDownloadState.FAILURE, null)
                        }
                    }
                })
            }
        }
    }

    /**
     * Sends only when the backing array has bytes. The length sent is the size of the whole
     * backing array, not the buffer's remaining bytes.
     */
    override fun sendFrameExtraInfo(extraBuffer: ByteBuffer) {
        if (extraBuffer.array().isNotEmpty()) {
            broadcastComponentApi?.sendMediaExtraInfo(extraBuffer, extraBuffer.array().size)
        }
    }

    override fun curRoomSid(): Long = sid

    override fun feedbackCustomerService() {
        getActivity()?.let {
            Axis.getService(IFeedbackLogService::class.java)?.toKefu(it)
        }
    }

    /**
     * Null when no link data source exists.
     */
    override val isAnchor: Boolean? get() {
        return roomLinkDS?.isAnchor()
    }

    /**
     * Reflects the current value of the linking LiveData, which is null until it has a value.
     */
    override val isMicrophoneSeated: Boolean? get() {
        return roomLinkDS?.getIsLinkingData()?.value
    }

    override fun existEmptyMicrophone(): Boolean? {
        return roomLinkDS?.hasEmptyMicSeat()
    }

    override fun downMicrophone(isFinishActivity: Boolean) {
        roomLinkDS?.downMicrophone(AuthModelHolder.uid, isFinishActivity)
    }

    override fun orderMicrophone() {
        roomLinkDS?.orderMicrophone()
    }

    override fun isRoomMinimize(): Boolean? {
        return DataSourceManager.getDataSource(IExitMinimizeDS::class.java)?.isMinimize()
    }

    override fun showChargeDialog() {
        getActivity()?.let {
            Axis.getService(IPayUIService::class.java)?.showChargeDialog(
                activity = it,
                source = IPaySource.ROOMKTVPICKSONG
            )
        }
    }

    override fun closeLink(uid: Long) {
        roomLinkDS?.closeLink(uid)
    }

    /**
     * Setting marks the mic volume as user-set and overrides the cache. Later reads return this
     * value instead of the system volume.
     */
    override var micVoice: Int
        get() {
            KLog.i(tag2, "volume getMicVoice ${getMicVolume()}")
            return getMicVolume()
        }
        set(micVoice) {
            KLog.i(tag2, "volume setMicVoice $micVoice")
            // Marks the mic volume as user-set before caching it, so later reads skip the system
            // read and the low-volume prompt. The broadcast mic volume gets a percentage; for
            // example, 4 of a maximum of 8 gives 50.
            setMicVolumeSet(true)
            micVolume = micVoice
            broadcastComponentApi?.setMicVolume((micVoice * 100 / (getMaxMicVolume() * 1.0f)).toInt())
        }

    override val micMaxVoice: Int get() {
        KLog.i(tag2, "volume getMicMaxVoice ${getMaxMicVolume()}")
        return getMaxMicVolume()
    }

    /**
     * Setting writes the system STREAM_MUSIC volume with no flags, so no system UI is shown. The
     * player gets the same value as a percentage.
     */
    override var musicVoice: Int
        get() {
            KLog.i(tag2, "volume getMusicVoice ${getMusicVolume()}")
            return getMusicVolume()
        }
        set(musicVoice) {
            setMusicVolumeSet(true)
            // This log prints the old cached value, because the cache is replaced on the next
            // line.
            KLog.i(tag2, "setMusicVoice ${getMusicVolume()}")
            musicVolume = musicVoice
            // Requires a live activity. Without one, the system volume is not written.
            val audioManager = getActivity()?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager
            audioManager?.setStreamVolume(AudioManager.STREAM_MUSIC, musicVoice, 0)
            // The player takes a percentage; for example, 6 of a maximum of 15 gives 6*100/15.0 =
            // 40.
            broadcastComponentApi?.getAudioPcmPlayer()?.setPlayVolume(
                playerName,
                (musicVoice * 100 / (getMaxMusicVolume() * 1.0f)).toInt()
            )
        }

    override val musicMaxVoice: Int get() {
        KLog.i(tag2, "volume getMusicMaxVoice ${getMaxMusicVolume()}")
        return getMaxMusicVolume()
    }

    /**
     * Returns false with a toast when the local user's mic entry has audioControlStatus 1, or when
     * their mic is closed. With no link data source it returns true.
     */
    override val isShowSoundConsole: Boolean get() {
        val isLinkScreen = roomLinkDS?.getLinkWatchApi()?.let {
            it.getMicInfos()?.filterValues {
                it.user?.uid == AuthModelHolder.uid && 1 == it.audioControlStatus
            }?.isNotEmpty()
        }
        if (isLinkScreen == true) {
            ToastUtil.showToastRes(R.string.open_mic_retip_content)
            return false
        }
        roomLinkDS?.let {
            if (!it.getIsMicOpen(AuthModelHolder.uid)) {
                ToastUtil.showToastRes(R.string.can_not_open_mic)
                return false
            }
        }
        return true
    }

    override val roomProxyContext: Context? get() {
        return getActivity()
    }

    override fun onSendMediaExtraInfoFailedStatus(status: Int) {
        KLog.i(tag2, "onSendMediaExtraInfoFailedStatus status $status.")
    }

    /**
     * Parses the whole backing array as a play process message and passes it to the player to sync
     * with the remote singer. Null data is ignored.
     */
    override fun onRecvMediaExtraInfo(uid: String?, data: ByteBuffer?, dataLen: Int) {
        data?.let {
            val processSync = KtvPlayCenter.PlayProcess.parseFrom(it.array())
            playerComponent?.handleRemotePlayProcess(processSync)
        }
    }

    /**
     * Mix audio and mix video info are received but not used.
     */
    override fun onRecvMixAudioInfo(uid: String?, infos: ArrayList<ThunderEventHandler.MixAudioInfo>?) {
    }

    override fun onRecvMixVideoInfo(uid: String?, infos: ArrayList<ThunderEventHandler.MixVideoInfo>?) {
    }

    /**
     * 回调是否不展示下麦取消点歌弹窗
     */
    override fun downMicrophoneCancelSong(callback: ((Boolean) -> Unit)?) {
        // The callback receives true when the cancel-song dialog should not be shown. If no KTV
        // service exists, the callback is never called.
        Axis.getService(IKtvService::class.java)?.getComponent(IKtvChoseSongComponent::class.java) {
            callback?.invoke(!it.isShowDownMicrophoneCancelSongDialog())
        }
    }

    override fun closeRoomLinCancelSong() {
        // Leaves the mic and finishes the activity directly, unless the song chooser wants to show
        // its own dialog first. When the chain yields null, for example when there is no KTV
        // service, it leaves at once.
        Axis.getService(IKtvService::class.java)?.getComponent(IKtvChoseSongComponent::class.java) {
            if (!it.isShowCloseRoomCancelSongDialog()) {
                downMicrophone(isFinishActivity = true)
            }
        }?:run{
            downMicrophone(isFinishActivity = true)
        }
    }

    override fun drivingCloseLink(uid: Long) {
        // Lets the song chooser handle the close together with the room sid; when the chain yields
        // null it falls back to closeLink.
        Axis.getService(IKtvService::class.java)?.getComponent(IKtvChoseSongComponent::class.java) {
            it.drivingCloseLink(uid, curRoomSid())
        }?:run{
            closeLink(uid)
        }
    }

    override fun twiceKickUser(uid: Long, ktvTwiceKickUserCallback: ((Boolean) -> Unit)?) {
        Axis.getService(IKtvService::class.java)?.getComponent(IKtvChoseSongComponent::class.java) {
            it.twiceKickUser(uid, sid, ktvTwiceKickUserCallback)
        }
    }

    /**
     * Updates the singer uid LiveData inherited from the parent data source.
     */
    override fun onSingerChange(newSingerUid: Long) {
        singerUid.value = newSingerUid
    }

    /**
     * Dispatched by MusicComponentSlyBinder once this object is registered on SlyBus in initViews;
     * only disconnects produce a toast.
     */
    @MessageBinding
    fun onNetworkChange(event: NetworkConnectEvent) {
        if (event.isConnected.not()) {
            ToastUtil.showToastRes(R.string.item_check_net)
        }
    }
}
