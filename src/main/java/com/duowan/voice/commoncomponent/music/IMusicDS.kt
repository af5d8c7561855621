/*
 * Defines the music data-source contract: whether mic and music volumes were set, the observable
 * current singer and own-round state, and hooks for leaving the mic, closing links and kicking
 * users, two taking optional Boolean result callbacks.
 */
package com.duowan.voice.commoncomponent.music

import androidx.lifecycle.MutableLiveData
import com.duowan.voice.videochat.base.IDataSource

interface IMusicDS : IDataSource {
    fun hasSetMicVolume(): Boolean

    fun hasSetMusicVolume(): Boolean

    // 当前唱歌者的id
    fun currentSingerUid(): MutableLiveData<Long>

    fun isSelfMusicRoundData(): MutableLiveData<Boolean>

    /**
     * 主播下麦
     * @param callback 取消歌单回调
     */
    fun downMicrophoneCancelSong(callback: ((Boolean) -> Unit)?)

    fun closeRoomLinCancelSong()

    fun drivingCloseLink(uid: Long)

    /**
     * 踢人二次删除歌单
     * @param uid 删除uid
     * @param ktvTwiceKickUserCallback 踢人结果回调
     */
    fun twiceKickUser(uid: Long, ktvTwiceKickUserCallback: ((Boolean) -> Unit)?)
}
