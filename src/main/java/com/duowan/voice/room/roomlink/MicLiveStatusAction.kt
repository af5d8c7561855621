/*
 * Opens or closes a seat's video from its mic live status. It then notifies the room user info
 * data source and refreshes seat ranks.
 */
package com.duowan.voice.room.roomlink

import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.room.roomuserinfo.IRoomUserInfoDS
import tv.athena.klog.api.KLog
import tv.athena.live.api.wath.LiveStatus

internal class MicLiveStatusAction(callbacks: MicInfoCallbacks) : Function4<Int, Long, LiveStatus, Int, Unit> {
    private val callbacks: MicInfoCallbacks = callbacks

    override fun invoke(position: Int, uid: Long, liveStatus: LiveStatus, mediaType: Int) {
        KLog.i(RoomLinkComponentImpl.TAG, "onMicLiveStatusChange position = ${position}, uid = ${uid}, liveStatus = ${liveStatus}, mediaType = ${mediaType}")
        // Only LIVING opens video and passes the uid on. Any other status closes the video and
        // passes -1 to the rank update.
        val liveUid: Long = if (liveStatus == LiveStatus.LIVING) {
            RoomLinkComponentImpl.openVideo(callbacks.roomLink, position, uid, mediaType)
            uid
        } else {
            callbacks.roomLink.closeVideo(position, uid, mediaType)
            -1L
        }
        DataSourceManager.getDataSource(IRoomUserInfoDS::class.java)?.onMicLiveStatusChange()
        RoomLinkComponentImpl.updateSeatRankInfo(callbacks.roomLink, liveUid)
    }
}
