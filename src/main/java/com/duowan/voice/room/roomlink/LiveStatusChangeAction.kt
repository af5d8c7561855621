/*
 * Handles the anchor's live status, and only status 0 has an effect. With status 0 it reads the
 * watch API's room info. Channel type 0 stops early, and channel type 2 clears the host seat in
 * the seat list view. Any other status or channel type only logs.
 */
package com.duowan.voice.room.roomlink

import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.yy.liveplatform.proto.nano.LpfLiveinfo
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import tv.athena.klog.api.KLog

internal class LiveStatusChangeAction(callbacks: RoomInfoCallbacks) : Function1<Int, Unit> {
    private val callbacks: RoomInfoCallbacks = callbacks

    override fun invoke(anchorLiveStatus: Int) {
        KLog.i(RoomLinkComponentImpl.TAG, "onLiveStatusChange" + " anchorLiveStatus == ${anchorLiveStatus}")
        val zeroStatus: Boolean = anchorLiveStatus == 0
        val liveRoomInfo: LpfLiveroomtemplateV2.LiveRoomInfoV2? = if (zeroStatus) callbacks.roomLink.getWatchApi()?.getLiveRoomInfo() else null
        val skipUpdate: Boolean = zeroStatus && liveRoomInfo?.channelInfo?.channelType == 0
        if (skipUpdate) {
            KLog.i(RoomLinkComponentImpl.TAG, "anchorLiveStatus == ${anchorLiveStatus}")
            return
        }
        // Room info is fetched again here. A non-zero status leaves channelInfo null, so
        // clearHostSeat is false.
        val channelInfo: LpfLiveinfo.ChannelLiveInfo? = if (zeroStatus) callbacks.roomLink.getWatchApi()?.getLiveRoomInfo()?.channelInfo else null
        val clearHostSeat: Boolean = anchorLiveStatus == 0 && channelInfo?.channelType == 2
        if (clearHostSeat) {
            // Each step of this chain stops quietly if the root view, the seat list or its host
            // seat is missing.
            callbacks.roomLink.getRoomLinkView()?.let { seatListView ->
                seatListView.findViewById<SeatListView>(R.id.seatListView)
            }?.let { it.getHostSeatView() }?.let { view ->
                view.updateData(null)
            }
        }
    }
}
