/*
 * Implements IRoomUserInfoDS and the data-source load and clear hooks, all with empty bodies; the
 * class is open, so subclasses may override them.
 */
package com.duowan.voice.room.roomuserinfo

import com.duowan.voice.videochat.base.VideoChatParamsAccessor

open class RoomUserInfoDataSource: VideoChatParamsAccessor(), IRoomUserInfoDS{
    override fun showUserCard(targetUid: Long, hiidoType : Int) {

    }

    override fun clearData() {
        //清除数据
    }

    override fun onMicLiveStatusChange() {
    }

    override fun loadData(){
        //主动拉取数据
    }
}
