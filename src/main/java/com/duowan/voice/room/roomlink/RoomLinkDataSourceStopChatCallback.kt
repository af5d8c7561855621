package com.duowan.voice.room.roomlink

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

/**
 * Result of closing the interconnect when a room link stops; only logged.
 */
class RoomLinkDataSourceStopChatCallback : IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp> {
    override fun onDataLoaded(result: LpfLiveinterconnect.CloseLiveInterconnectResp) {
        KLog.info("LinkDataSource", "closeLiveInterconnectReq onDataLoaded $result")
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        KLog.info("LinkDataSource", "closeLiveInterconnectReq errorCode:$errorCode desc:$desc")
    }
}

/**
 * Logs a failure of stopLive so leaving the room still goes on.
 */
class RoomLinkDataSourceStopChatErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        KLog.info("LinkDataSource", "stopLive error ${throwable.message}")
    }
}
