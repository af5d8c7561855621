/*
 * Contract for a room user-info data source: open a user card, react to mic live-status changes.
 */
package com.duowan.voice.room.roomuserinfo

import com.duowan.voice.videochat.base.IDataSource

interface IRoomUserInfoDS : IDataSource{
    /**
     * 显示用户卡片
     */
    fun showUserCard(targetUid: Long, hiidoType : Int = 0)

    /**
     * 麦克风直播状态变化
     */
    fun onMicLiveStatusChange()
}
