package com.dorvarex.velsanor.ktv

import com.dorvarex.velsanor.ktv.components.player.data.KTVMusicDetail

/**
 * 腾讯在线伴奏播放api接口
 */
interface ITxMusicPlayApi {

    /**
     * 开始播放歌曲
     * @param song 歌曲
     */
    fun startMusic(song: KTVMusicDetail)

    /**
     * 获取正在演唱歌曲，必须先调用@startMusic
     */
    fun getPlayingSong(): KTVMusicDetail?

    /**
     * 播放歌曲
     * @param song 歌曲
     */
    fun downloadPlaySong(song: KTVMusicDetail)

    /**
     * 停止播放歌曲
     */
    fun stopPlayingMusic(clear: Boolean)

    /**
     * 恢复播放
     */
    fun resumePlayingSong()

    /**
     * 暂停播放
     */
    fun pausePlayingSong()

    /**
     * 切换原唱
     */
    fun switchOriginalMusic()

    /**
     * 设置当前播放状态，其实上传状态需要由用户侧主动触发，不要在播放器内部使用
     */
    fun setCurrentMusicPlayState()

    /**
     * Kept empty so that members can be added as extensions on ITxMusicPlayApi.Companion.
     */
    companion object {

    }
}
