/*
 * Refreshes a seat after a stream change. The seat view at position minus one receives user info
 * converted from the watch API's mic info for that position. The seat status is then updated with
 * the new audio control status and media type.
 */
package com.duowan.voice.room.roomlink

import com.aivacom.tcduiai.R
import com.duowan.voice.room.roomlink.seat.SeatListView
import com.dorvarex.velsanor.blinddate.UserInfoConverter
import com.yy.liveplatform.proto.nano.LpfLiveroomtemplateV2
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus
import tv.athena.live.api.wath.bean.LineStreamInfo

internal class StreamChangeAction(callbacks: MicInfoCallbacks) : Function5<Int, LiveStatus, Int, LineStreamInfo, Int, Unit> {
    private val callbacks: MicInfoCallbacks = callbacks

    override fun invoke(position: Int, liveStatus: LiveStatus, mediaType: Int, lineStreamInfo: LineStreamInfo, audioControlStatus: Int) {
        KLog.i(RoomLinkComponentImpl.TAG, "onStreamChange position: ${position}, mediaType" + "${mediaType}" + "liveStatus: ${liveStatus}, audioControlStatus: ${audioControlStatus}" + " lineStreamInfo" + "${lineStreamInfo}" + ".")
        callbacks.roomLink.getRoomLinkView()?.let { seatListView ->
            seatListView.findViewById<SeatListView>(R.id.seatListView)
        }?.let { it.seatViewList.getOrNull(position - 1) }?.let { view ->
            val lionMicInfo: LpfLiveroomtemplateV2.LiveInterconnectStreamInfo? = callbacks.roomLink.getWatchApi()?.getMicInfo(position)
            // When the watch API returns no mic info, the converter is given null.
            view.updateData(UserInfoConverter.toUserInfo(lionMicInfo?.user))
        }
        // This runs even when no seat view is found, so the seat status is updated regardless of
        // the view lookup.
        RoomLinkComponentImpl.updateSeatStatus(callbacks.roomLink, position, audioControlStatus, mediaType)
    }
}
