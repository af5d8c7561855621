/*
 * Handles the reply to the close-interconnect request. A loaded response is only logged. A failure
 * clears isVolumeSynced on the LinkDataSource reached through stopChatAction, then logs the error
 * code and description.
 */
package com.duowan.voice.videochat.link

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect

import tv.athena.klog.api.KLog
import tv.athena.live.api.IDataCallback

/** Callback from [LinkDataSource.stopChat]. */
internal class CloseLiveInterconnectCallback(
    private val stopChatAction: StopChatAction,
) : IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp> {
    override fun onDataLoaded(result: LpfLiveinterconnect.CloseLiveInterconnectResp) {
        logCloseResult(result)
    }

    fun logCloseResult(result: LpfLiveinterconnect.CloseLiveInterconnectResp) {
        KLog.info("LinkDataSource", "closeLiveInterconnectReq onDataLoaded $result")
    }

    /**
     * No retry is made here, and the flag reset is the only state change on failure.
     */
    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        stopChatAction.linkDataSource.isVolumeSynced = false
        KLog.info("LinkDataSource", "closeLiveInterconnectReq errorCode $errorCode desc $desc")
    }

}
