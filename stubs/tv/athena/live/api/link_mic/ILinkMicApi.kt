// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.link_mic

import android.view.ViewGroup
import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.live.api.IDataCallback
import tv.athena.live.base.arch.IComponentApi

interface ILinkMicApi : IComponentApi {
    fun sendInviteReq(
        targetUid: Long, sid: Long, positions: IntArray, liveBzType: Int, mediaType: Int,
        connectId: Long, extend: String,
        callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?
    )

    fun cancelInviteReq(
        targetUid: Long, sid: Long, liveBzType: Int,
        callback: IDataCallback<LpfLiveinterconnect.InviteLiveInterconnectResp>?
    )

    fun getInviteLiveInterconnectReq(
        targetUid: Long, liveBzTypes: IntArray,
        callback: IDataCallback<LpfLiveinterconnect.GetInviteLiveInterconnectResp>?
    )

    fun acceptInviteLiveInterconnectReq(
        inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int, positions: IntArray,
        mediaType: Int = 0, extend: String = "",
        callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>? = null
    )

    fun refuseInviteLiveInterconnectReq(
        inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int, positions: IntArray,
        extend: String = "",
        callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>? = null
    )

    fun closeLiveInterconnectReq(
        uid: Long, sid: Long?,
        callback: IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp>?
    )

    // The 1:1 call's stop passes the live business type here.
    fun closeLiveInterconnectReq(
        uid: Long, liveBzType: Int,
        callback: IDataCallback<LpfLiveinterconnect.CloseLiveInterconnectResp>?
    )

    fun takeMic(uid: String, open: Boolean, liveBzType: Int, mediaType: Int, callback: IDataCallback<Boolean>?)

    fun switchVideoContainer(sid: String, uid: String, container: ViewGroup, position: Int)
}
