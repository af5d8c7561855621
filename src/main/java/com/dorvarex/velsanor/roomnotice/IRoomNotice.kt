package com.dorvarex.velsanor.roomnotice

import com.dorvarex.velsanor.core.IBaseApi
import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.live.api.IDataCallback

/**
 * The room's notice api, created and destroyed with its room: reads and edits the room notice.
 */
interface IRoomNotice : IBaseApi {
    fun onCreate()

    fun onDestroy()

    fun setNotice(content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>)

    fun getNotice(callback: IDataCallback<LpfChannel.GetNoticeResp>?)
}
