/*
 * Tracks the songs the current user has ordered in a KTV room, along with the download progress of
 * songs being preloaded. downloadMusic asks TXCopyrightedMedia to preload a track. Its callbacks
 * are posted to the main thread, where preloadProgress is written and every registered
 * IMusicPreloadCallback is notified. A successful preload while seated on the mic calls
 * addToOnDemandMusicList, and a server reply with code 0 records the song through
 * addAlreadyChoseMusic. Ordered songs are kept twice: choseMusicList holds every add, and
 * choseMusicSet drives the count sent as UnreadNumMessage. SlyBus registration happens in
 * onOwnerCreate and is undone in onOwnerDestroy.
 */
package com.dorvarex.velsanor.ktv.components.song

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.LyricsDownloadState
import com.dorvarex.velsanor.ktv.R
import com.dorvarex.velsanor.ktv.adapter.ChoseSongDetailBinder
import com.dorvarex.velsanor.ktv.base.RequestManager2
import com.dorvarex.velsanor.ktv.components.events.UsedFreeOrderChangeEvent
import com.dorvarex.velsanor.ktv.components.player.data.SongInfo
import com.dorvarex.velsanor.ktv.components.player.lrc.LrcReader
import com.dorvarex.velsanor.ktv.components.song.event.MusicIdMessage
import com.dorvarex.velsanor.ktv.components.song.event.UnreadNumMessage
import com.dorvarex.velsanor.ktv.dialog.KtvCommonDialog
import com.dorvarex.velsanor.ktv.services.AbsKtvComponentService
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import java.io.File

class KtvChoseSongService : AbsKtvComponentService() {

    var currentSong: KtvPlayCenter.MusicClassListResponse? = null

    /**
     * 当前房间sid
     */
    var curRoomSid: Long = 0
        /**
         * Written only through setCurRoomSid and stays 0 until then; addToOnDemandMusicList sends
         * it as the request sid.
         */
        private set

    /**
     * 是否使用了免费点歌次数
     */
    var usedFreeOrder: Boolean = false
        set(value) {
            // Every assignment sends UsedFreeOrderChangeEvent, even when the new value equals the
            // old one.
            field = value
            SlyBus.send(UsedFreeOrderChangeEvent(value))
        }

    /**
     * 已经点的歌曲列表
     */
    val choseMusicList = mutableListOf<String?>()

    /**
    当前房间正在预下载的音乐  string 音乐id   float 进度
     */
    private val preloadProgress = mutableMapOf<String?, Float>()

    /**
     * 预下载回调
     */
    private val preloadCallbacks = mutableListOf<IMusicPreloadCallback?>()

    /**
     * Unread ordered songs: a set, so repeated adds of one id count once in getChoseMusicCount and
     * UnreadNumMessage; recoverChoseMusicState removes entries, and clearChoseMusicSet or
     * clearAlreadyChoseMusic empties it.
     */
    private val choseMusicSet = mutableSetOf<String?>()
    /**
     * 需要移除的音乐
     */
    private val pendingMusicIds = mutableSetOf<String?>()

    /**
     * When true, addAlreadyChoseMusic still appends to choseMusicList but leaves choseMusicSet and
     * the unread count untouched.
     */
    private var alreadyChoseDisabled = false

    override fun getLogTag(): String {
        return "KtvChoseSongService"
    }

    /**
     * 设置当前房间号
     */
    fun setCurRoomSid(roomSid: Long) {
        KLog.info(getLogTag(), "setCurRoomSid $roomSid")
        curRoomSid = roomSid
    }

    fun addPendingMusicId(musicId: String?) {
        pendingMusicIds.add(musicId)
    }

    /**
     * Returns true only when no pending ids existed, and clears them either way, so a second call
     * in a row returns true.
     */
    fun unloadFromManager(): Boolean {
        val ret = pendingMusicIds.isEmpty()
        pendingMusicIds.clear()
        return ret
    }

    fun removePendingMusicId(musicId: String?) {
        pendingMusicIds.remove(musicId)
    }

    /**
     * 判断是否显示下麦弹窗提示
     */
    fun shouldShowForceDownMicrophone(): Boolean {

        var isShow = false

        // A null anchor flag, such as when roomConfig is missing, is treated as not being the
        // anchor.
        val isAnchor = KtvModule.roomConfig?.roomProxy?.isAnchor

        // 主持不显示弹窗
        if (isAnchor != true) {
            val isOnMicrophone = KtvModule.roomConfig?.roomProxy?.isMicrophoneSeated

            // 匹配麦序规则
            if (isOnMicrophone == true && choseMusicList.size <= 0 && preloadProgress.isEmpty() && unloadFromManager()) {
                isShow = true
            }
        }

        KLog.info(getLogTag(), "isShowForceDownMicrophone $isShow")

        return isShow
    }

    fun isMusicPreloaded(musicId: String, bitrateDefinition: String): Boolean {

        return TXCopyrightedMedia.instance().isMusicPreloaded(musicId, bitrateDefinition)
    }

    /**
     * Returns the service's own mutable map, so changes made by callers change this state.
     */
    fun getPreloadProgressList() = preloadProgress

    /**
     * 下载服务需要的回调接口
     */
    fun addPreloadCallback(callback: IMusicPreloadCallback) {
        preloadCallbacks.add(callback)
    }

    fun removePreloadCallback(callback: IMusicPreloadCallback) {
        preloadCallbacks.remove(callback)
    }

    /**
     * Hands out the backing list itself; callers see later add and remove calls.
     */
    fun getPreloadCallbackList(): List<IMusicPreloadCallback?> {
        return preloadCallbacks
    }


    fun clearChoseMusicSet() {
        choseMusicSet.clear()
    }

    fun setAlreadyChoseDisabled(disabled: Boolean) {
        alreadyChoseDisabled = disabled
    }

    /**
     * SDK preload callbacks post here, so preloadProgress and listener calls from downloadMusic
     * happen on the main thread in posting order.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * 歌曲是否正在预下载
     */
    fun isPreloadingMusic(musicId: String) = preloadProgress.containsKey(musicId)

    /**
     * Counts the unread set, not choseMusicList, so ids added while alreadyChoseDisabled is true
     * are not counted.
     */
    fun getChoseMusicCount() = choseMusicSet.size

    /**
     * 清除所有已经点歌
     */
    fun clearAlreadyChoseMusic() {
        choseMusicList.clear()
        choseMusicSet.clear()
    }

    /**
     * 添加已以点歌曲
     */
    fun addAlreadyChoseMusic(musicId: String?) {
        KLog.info(getLogTag(), "addAlreadyChoseMusic $musicId")
        // The list receives every call, duplicates included; only the set and the unread message
        // depend on the disabled flag.
        if (!alreadyChoseDisabled) {
            choseMusicSet.add(musicId)
            SlyBus.send(UnreadNumMessage(choseMusicSet.size))
        }

        choseMusicList.add(musicId)
    }

    /**
     * 恢复已点歌状态
     */
    fun recoverChoseMusicState(songInfo: SongInfo?) {
        KLog.info(getLogTag(), "recoverChoseMusicState ${songInfo?.musicId}")
        if (songInfo == null) {
            return
        }
        val singerInfo = songInfo.singerInfo ?: return
        // Acts only when the singer uid equals the value from globalConfig's clockProvider, with
        // 0L when that is unavailable. It then broadcasts MusicIdMessage, which
        // switchNextMusicBroadCast handles by dropping the id from choseMusicList. A changed count
        // is sent only if the id was still unread.
        if (singerInfo.uid == (KtvModule.globalConfig?.clockProvider?.invoke() ?: 0L)) {
            SlyBus.send(MusicIdMessage(songInfo.musicId))
            if (choseMusicSet.contains(songInfo.musicId)) {
                choseMusicSet.remove(songInfo.musicId)
                SlyBus.send(UnreadNumMessage(choseMusicSet.size))
            }
        }
    }

    /**
     * 删除已经点歌
     */
    fun removeAlreadyChoseMusic(musicId: String?) {
        KLog.info(getLogTag(), "removeAlreadyChoseMusic $musicId")
        // List remove drops only the first match, so an id added twice stays once.
        choseMusicList.remove(musicId)
    }

    /**
     * 添加服务器点歌逻辑
     */
    fun addToOnDemandMusicList(musicId: String?) {
        val req = KtvPlayCenter.AddToOnDemandMusicListReq()
        // Reads curRoomSid through the service manager rather than this instance, and sends -1
        // when that lookup yields nothing.
        req.sid = (KtvModule.getServiceManager()?.getService<KtvChoseSongService>(KtvChoseSongService::class.java) as? KtvChoseSongService)?.curRoomSid
                ?: -1
        req.musicId = musicId

        RequestManager2.request(
            req, "addToOnDemandMusicList",
            "ktvPlayCenter", KtvPlayCenter.AddToOnDemandMusicListResp::class.java, { response ->

            KLog.info(getLogTag(), "code = ${response?.code}  message = ${response?.message}")
            // Any other code, or a null response, is only logged and the song is not recorded
            // locally.
            if (response?.code == 0) {
                this@KtvChoseSongService.addAlreadyChoseMusic(musicId)
            }
        })
    }

    /**
     * 构建已点歌曲对应的UI
     */
    fun buildChoseSongDetails(songs: Array<KtvPlayCenter.SongInfo>?): List<ChoseSongDetailBinder.SongItem>? {
        // Returns null when songs is null. Progress is 1 for ids in choseMusicList, but a live
        // preload entry overrides it: an ordered id still at 0.4 in preloadProgress yields 0.4.
        return songs?.map {

            var progress = 0f

            choseMusicList.forEach { musicId ->

                if (musicId == it.meta.musicId) {
                    progress = 1f
                }
            }

            if (preloadProgress.containsKey(it.meta.musicId)) {
                progress = preloadProgress[it.meta.musicId]!!
            }

            ChoseSongDetailBinder.SongItem(it, progress)
        }
    }

    override fun onOwnerCreate(lifecycleOwner: LifecycleOwner) {
        KLog.info(getLogTag(), "onCreate")
        // Registration lets SlyBus deliver MusicIdMessage to switchNextMusicBroadCast until
        // onOwnerDestroy unregisters.
        SlyBus.register(this)
    }

    override fun onOwnerDestroy(lifecycleOwner: LifecycleOwner) {

        KLog.info(getLogTag(), "onDestroy")
        SlyBus.unregister(this)
    }

    @MessageBinding
    fun switchNextMusicBroadCast(event: MusicIdMessage) {
        removeAlreadyChoseMusic(event.musicId)
    }

    fun getLyricsReader(musicId: String, lrcPath: String, bitrateDefinition: String, function: ((LyricsDownloadState, LrcReader?) -> Unit)?) {

        // 是否已经下载该音乐
        val isMusicPreloaded = TXCopyrightedMedia.instance().isMusicPreloaded(musicId, bitrateDefinition)

        KLog.info(getLogTag(), "getLyricsReader musicId $musicId, bitrate = $bitrateDefinition" +
                " musicPreloaded $isMusicPreloaded.")

        // A preloaded track is parsed locally; otherwise roomProxy downloads the lyrics, and
        // nothing is invoked when roomConfig is null.
        if (isMusicPreloaded) {

            val musicUrl = TXCopyrightedMedia.genMusicURI(musicId, 2,
                    bitrateDefinition)

            val lrcReader = LrcReader()
            // When the URI is null or the file is missing, FAILURE is reported at once on the
            // caller's thread.
            if (musicUrl != null && File(musicUrl).exists()) {
                // The file is read on the IO dispatcher, and the result is delivered on Main only
                // while roomConfig is still set; otherwise the callback is silently skipped.
                GlobalScope.launch(Dispatchers.IO) {
                    lrcReader.setFile(File(musicUrl))
                    GlobalScope.launch(Dispatchers.Main) {
                        if (KtvModule.roomConfig == null) {
                            return@launch
                        }
                        function?.invoke(LyricsDownloadState.SUCCESS, lrcReader)
                    }
                }
            } else {
                function?.invoke(LyricsDownloadState.FAILURE, null)
            }
        } else {
            KtvModule.roomConfig?.roomProxy?.downloadLyrics(musicId, lrcPath, function)
        }
    }

    /**
     * 预下载歌曲
     */
    fun downloadMusic(musicId: String?, definition: String?, playToken: String?) {

        KLog.info(getLogTag(), "downloadMusic musicId $musicId definition $definition")
        TXCopyrightedMedia.instance().preloadMusic(musicId, definition, playToken, object : ITXMusicPreloadCallback {
            override fun onPreloadStart(musicId: String?, bitrate: String?) {
                KLog.info("downloadMusic", "onPreloadStart $musicId  $bitrate ${Thread.currentThread()}")
                mainHandler.post {
                    // Listeners are notified and this map is written on the main thread.
                    preloadProgress[musicId] = 0f
                    preloadCallbacks.forEach {
                        it?.onPreloadStart(musicId, bitrate)
                    }
                }
            }

            override fun onPreloadProgress(musicId: String?, bitrate: String?, progress: Float) {
                KLog.info("downloadMusic", "onPreloadProgress $musicId  $bitrate  $progress  ${Looper.getMainLooper().thread == Thread.currentThread()}")
                mainHandler.post {
                    preloadProgress[musicId] = progress
                    preloadCallbacks.forEach {
                        it?.onPreloadProgress(musicId, bitrate, progress)
                    }
                }
            }

            override fun onPreloadComplete(musicId: String?, bitrate: String?, errorCode: Int, errMsg: String?) {

                // Posted before the listener posts below, so on the same handler the entry is gone
                // before listeners hear the result, whether it succeeded or failed.
                mainHandler.post { preloadProgress.remove(musicId) }

                // 如果没有在麦上 , 那么直接跳过该音乐回调
                if (KtvModule.roomConfig?.roomProxy?.isMicrophoneSeated == true) {

                    if (errorCode == 0) {
                        KLog.warn("downloadMusic", "onPreloadComplete $musicId  ${Looper.getMainLooper().thread == Thread.currentThread()}")
                        mainHandler.post {
                            preloadCallbacks.forEach {
                                it?.onPreloadComplete(musicId, bitrate, errorCode, errMsg)
                            }
                        }

                        // Called directly from the SDK thread; the local record happens later, in
                        // the request's response callback.
                        addToOnDemandMusicList(musicId)
                    } else {
                        KLog.warn("downloadMusic", "onPreloadComplete $musicId  $bitrate  $errMsg  $errorCode")
                        mainHandler.post {
                            preloadCallbacks.forEach {
                                it?.onPreloadError(musicId, bitrate, errorCode, errMsg)
                            }
                            // Right button retries downloadMusic with the bitrate reported by the
                            // failed callback and the original playToken; left button opens
                            // customer service feedback.
                            KtvCommonDialog().apply {

                                firstDes = AppContext.getString(R.string.ktv_song_download_error_tip)
                                leftBtnText = AppContext.getString(R.string.ktv_song_download_error_feedback)
                                rightBtnText = AppContext.getString(R.string.ktv_song_download_error_retry_tip)

                                leftCallback = {
                                    KtvModule.roomConfig?.roomProxy?.feedbackCustomerService()
                                }

                                rightCallback = {
                                    downloadMusic(musicId, bitrate, playToken)
                                }
                            }.show(KtvModule.roomConfig?.roomProxy?.roomProxyContext)
                        }
                    }
                } else {

                    // Off the mic, listeners get progress 0 instead of complete or error, and the
                    // song is not sent to the server.
                    mainHandler.post {
                        preloadCallbacks.forEach {
                            it?.onPreloadProgress(musicId, bitrate, 0f)
                        }
                    }
                }
            }
        })
    }
}
