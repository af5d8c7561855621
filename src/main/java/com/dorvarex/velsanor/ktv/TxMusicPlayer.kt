/*
 * Plays a karaoke song as two TXCopyrightedMedia tracks: original vocal (track 0) and
 * accompaniment (track 1). startMusic goes straight to prepareTracks. downloadPlaySong first
 * preloads with the song's play token and calls prepareTracks only if the finished song is still
 * pendingSong. prepareTracks releases the old tracks, promotes pendingSong to playingSong, then
 * creates and prepares both tracks. Each track's onPrepared sets its flag and calls pumpBuffers,
 * which starts both tracks once both flags are true. Pause, resume and the vocal switch only
 * change flags and show toasts.
 */
package com.dorvarex.velsanor.ktv

import com.dorvarex.velsanor.ktv.components.player.data.KTVMusicDetail
import com.tencent.txcopyrightedmedia.ITXCMMusicTrack
import com.tencent.txcopyrightedmedia.ITXMusicPreloadCallback
import com.tencent.txcopyrightedmedia.TXCMMusicInfo
import com.tencent.txcopyrightedmedia.TXCopyrightedMedia
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.ToastUtils
import java.util.LinkedList

object TxMusicPlayer : ITxMusicPlayApi {

    private const val PLAYER_ID = "playerOne"
    /**
     * Cleared each time both tracks report prepared.
     */
    private val originalBuffer = LinkedList<Byte>()
    private val accompanyBuffer = LinkedList<Byte>()
    private const val TAG = "TxMusicPlayApiImpl"

    /**
     * Starts true and is flipped by switchOriginalMusic.
     */
    private var vocalEnabled = true

    /**
     * prepareTracks resets both flags to false, and each is set by its own track's onPrepared.
     * pumpBuffers acts only when both are true.
     */
    private var originalPrepared = false
    private var accompanyPrepared = false

    /**
     * Set true by every prepareTracks. setCurrentMusicPlayState chooses pause or resume from it.
     */
    private var isPlaying = true

    /**
     * Holds the most recently requested song. A preload that finishes is compared against it.
     */
    private var pendingSong: KTVMusicDetail? = null

    //正在播放的歌曲
    private var playingSong:KTVMusicDetail? = null

    /**
     * Runs once, on the first access of the object.
     */
    init {
        //register sly.
        SlyBus.register(this)
    }
    /**
     * Uses the first entry of DefinitionInfoSet, so an empty set throws IndexOutOfBoundsException.
     */
    override fun startMusic(song: KTVMusicDetail) {
        pendingSong = song
        prepareTracks(
            song.Response.KTVMusicBaseInfo.MusicId,
            song.Response.DefinitionInfoSet[0].Definition
        )
    }

    override fun getPlayingSong(): KTVMusicDetail? {
        return playingSong
    }

    /**
     * When playing, pauses; otherwise resumes.
     */
    override fun setCurrentMusicPlayState() {
        if (isPlaying) {
            pausePlayingSong()
        } else {
            resumePlayingSong()
        }
    }

    /**
     * 下载并播放
     */
    override fun downloadPlaySong(song: KTVMusicDetail) {
        pendingSong = song
        val musicId = song.Response.KTVMusicBaseInfo.MusicId
        val token = song.Response.PlayToken
        val definition =
            song.Response.DefinitionInfoSet[0].Definition// 各种音质的标识，列表id:用于获取音轨
        // The play token is needed only by this preload path; startMusic does not use it.
        TXCopyrightedMedia.instance().preloadMusic(
            musicId,
            definition,
            token,
            object : ITXMusicPreloadCallback {
                override fun onPreloadStart(musicId: String?, bitrateDefinition: String?) {
                    ToastUtils.Toaster.show("开始加载")
                    KLog.info("playMusic", "onPreloadStart $musicId  $bitrateDefinition")
                }

                override fun onPreloadProgress(
                    musicId: String?,
                    bitrateDefinition: String?,
                    progress: Float
                ) {
                    KLog.info(
                        "playMusic",
                        "onPreloadProgress $musicId  $bitrateDefinition " + " " + progress.toString()
                    )
                }

                override fun onPreloadComplete(
                    musicId: String?,
                    bitrateDefinition: String?,
                    errorCode: Int,
                    errMsg: String?
                ) {
                    // A non-zero errorCode is only logged, and the current tracks stay as they
                    // were.
                    if (errorCode == 0) {
                        KLog.warn("theradtherad", Thread.currentThread().toString())
                        ToastUtils.Toaster.show("加载完成")
                        // Example: song A is requested, then song B before A's preload ends. A's
                        // completion finds pendingSong is B and is dropped.
                        if (musicId == pendingSong?.Response?.KTVMusicBaseInfo?.MusicId) {
                            prepareTracks(musicId, bitrateDefinition)
                        }
                    } else {
                        KLog.warn(
                            "playMusic",
                            "onPreloadComplete $musicId  $bitrateDefinition  $errMsg  $errorCode"
                        )
                    }
                }
            })
    }

    /**
     * 暂停当前播放的歌曲
     */
    override fun pausePlayingSong() {
        isPlaying = false
    }

    /**
     * 恢复当前播放的歌曲
     */
    override fun resumePlayingSong() {
        isPlaying = true
    }

    /**
     * 关闭正在播放的歌曲
     */
    override fun stopPlayingMusic(clear: Boolean) {
        // The isInitialized guards stop reads of lateinit fields that are still unset before the
        // first prepareTracks. clear is not read.
        if (::mOriginalSingTrack.isInitialized) {
            releaseTrack(mOriginalSingTrack)
        }
        if (::mAccompanyTrack.isInitialized) {
            releaseTrack(mAccompanyTrack)
        }
    }

    /**
     * 切换原唱和伴唱
     */
    override fun switchOriginalMusic() {
        // The toast names the mode being switched to, then the flag flips.
        if (vocalEnabled) {
            ToastUtils.Toaster.show("播放伴奏")
        } else {
            ToastUtils.Toaster.show("播放原唱")
        }
        vocalEnabled = !vocalEnabled
    }

    private lateinit var mOriginalSingTrack: ITXCMMusicTrack
    private lateinit var mAccompanyTrack: ITXCMMusicTrack

    // Accessors through which the bound references to the two tracks read and write them.
    internal fun getOriginalSingTrack(player: TxMusicPlayer) = player.mOriginalSingTrack
    /**
     * A null track fails at !!, so these setters never store null in the lateinit fields.
     */
    internal fun setOriginalSingTrack(player: TxMusicPlayer, track: ITXCMMusicTrack?) { player.mOriginalSingTrack = track!! }
    internal fun getAccompanyTrack(player: TxMusicPlayer) = player.mAccompanyTrack
    internal fun setAccompanyTrack(player: TxMusicPlayer, track: ITXCMMusicTrack?) { player.mAccompanyTrack = track!! }

    /**
     * Flags are reset before the old tracks are released and the new ones are created, so playback
     * waits for both new tracks. playingSong changes only here, when the tracks are built.
     */
    fun prepareTracks(musicId: String?, definition: String?) {
        originalPrepared = false
        accompanyPrepared = false
        stopPlayingMusic(false)
        playingSong = pendingSong
        isPlaying = true
        val musicUri = TXCopyrightedMedia.genMusicURI(musicId, 2, definition)
        val txInstance = TXCopyrightedMedia.instance()
        mOriginalSingTrack = txInstance.createMusicTrack(
            TXCMMusicInfo(
                musicId,
                definition,
                0 // 原唱音轨
            )
        )
        mOriginalSingTrack.setOnPreparedListener(object : ITXCMMusicTrack.OnPreparedListener {
            override fun onPrepared() {
                originalPrepared = true
                pumpBuffers(musicUri)
            }
        })

        mOriginalSingTrack.prepare()

        mAccompanyTrack = txInstance.createMusicTrack(
            TXCMMusicInfo(
                musicId,
                definition,
                1 // 伴奏音轨
            )
        )
        mAccompanyTrack?.setOnPreparedListener(object : ITXCMMusicTrack.OnPreparedListener {
            override fun onPrepared() {
                accompanyPrepared = true
                pumpBuffers(musicUri)
            }
        })
        mAccompanyTrack?.prepare()

    }



    private fun pumpBuffers(url: String?) {
        if (originalPrepared && accompanyPrepared) {
            originalBuffer.clear()
            accompanyBuffer.clear()
            val accompanyMinSize = mAccompanyTrack.minBufferSize
            val originalMinSize = mOriginalSingTrack.minBufferSize
            // size is the larger minBufferSize. For example, 3528 and 7056 give 7056.
            val size = if (accompanyMinSize > originalMinSize) {
                accompanyMinSize
            } else {
                originalMinSize
            }
            val accompanyBytes = ByteArray(size)
            val originalSingBytes = ByteArray(size)
            // Both tracks are started back to back, and only on the call that finds both prepared.
            mOriginalSingTrack.start()
            mAccompanyTrack.start()
            KLog.info(
                TAG,
                "mOriginalSingTrack duration ${mOriginalSingTrack.duration} " + "mAccompanyTrack duration ${mAccompanyTrack.duration}"
            )
        }
    }

    /**
     * A null track is skipped. Otherwise stop runs before destroy.
     */
    private fun releaseTrack(track: ITXCMMusicTrack?) {
        track?.apply {
            this.stop()
            this.destroy()
        }
    }


}
