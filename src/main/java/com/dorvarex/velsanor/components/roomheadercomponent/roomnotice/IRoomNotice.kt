/*
 * Room notice read and write calls; each response comes back through an IDataCallback.
 */
package com.dorvarex.velsanor.components.roomheadercomponent.roomnotice

import com.yy.liveplatform.proto.nano.LpfChannel
import tv.athena.live.api.IDataCallback

/**
 * Reads and edits the room notice.
 */
interface IRoomNotice {

    fun setNotice(content: String, callback: IDataCallback<LpfChannel.SetNoticeResp>)

    /**
     * The callback parameter is nullable here, unlike in setNotice.
     */
    fun getNotice(callback: IDataCallback<LpfChannel.GetNoticeResp>?)
}
