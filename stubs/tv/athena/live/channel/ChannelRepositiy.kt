// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.channel

import com.yy.liveplatform.proto.nano.LpfChannel
import com.yy.liveplatform.proto.nano.LpfIm
import tv.athena.live.utils.ServiceUtils

/** Channel requests of the live SDK (notice, chat history). */
object ChannelRepositiy {
    private const val CHANNEL_SERVICE = "lpfChannel"
    private const val IM_SERVICE = "lpfIm"

    @JvmStatic
    fun getRoomNotice(uid: Long, sid: Long, callback: ServiceUtils.SvcResultCusRetryCallBack<LpfChannel.GetNoticeResp>) {
        val req = LpfChannel.GetNoticeReq()
        req.sid = sid
        ServiceUtils.send(ServiceUtils.ServiceReq().apply {
            mServerName = CHANNEL_SERVICE; mFunctionName = "getNotice"; mReqParam = req
        }, callback)
    }

    @JvmStatic
    fun setRoomNotice(uid: Long, sid: Long, content: String, callback: ServiceUtils.SvcResultCusRetryCallBack<LpfChannel.SetNoticeResp>) {
        val req = LpfChannel.SetNoticeReq()
        req.sid = sid
        req.notice = content
        ServiceUtils.send(ServiceUtils.ServiceReq().apply {
            mServerName = CHANNEL_SERVICE; mFunctionName = "setNotice"; mReqParam = req
        }, callback)
    }

    @JvmStatic
    fun getChatHistory(
        chatType: String, sid: Long, fromTime: Long, toTime: Long, limit: Int,
        callback: ServiceUtils.SvcResultCusRetryCallBack<LpfIm.GetChatHistoryResp>
    ) {
        val req = LpfIm.GetChatHistoryReq()
        req.toIdType = chatType
        req.toId = sid
        req.beginTimestamp = fromTime
        req.endTimestamp = toTime
        req.limit = limit
        ServiceUtils.send(ServiceUtils.ServiceReq().apply {
            mServerName = IM_SERVICE; mFunctionName = "getChatHistory"; mReqParam = req
        }, callback)
    }
}
