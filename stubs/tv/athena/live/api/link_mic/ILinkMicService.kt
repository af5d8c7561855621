// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.link_mic

import com.yy.liveplatform.proto.nano.LpfLiveinterconnect
import tv.athena.live.api.IDataCallback

/** Link-mic unicasts and replies outside a room. No unicast arrives from the stand-in's server. */
interface ILinkMicService {

    interface LinkMicUnicastListener {
        fun onInviteLiveInterconnect(info: LpfLiveinterconnect.InviteLiveInterconnectUnicast) {}
        fun onInviteLiveInterconnectResult(info: LpfLiveinterconnect.InviteLiveInterconnectResultUnicast) {}
        fun onApplyConnectListUpdated(info: LpfLiveinterconnect.ApplyConnectUpdateUnicast) {}
        fun onLiveInterconnectEnd(info: LpfLiveinterconnect.LiveInterconnectEndUnicast) {}
    }

    fun addLinkMicUnicastListener(listener: LinkMicUnicastListener)

    fun removeLinkMicUnicastListener(listener: LinkMicUnicastListener)

    fun refuseInviteLiveInterconnectReq(
        sid: Long, inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int,
        positions: IntArray, extend: String = "",
        callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>? = null
    )
}

/** The link-mic service: keeps its listeners; a refusal is accepted at once with an empty reply. */
class LinkMicServiceStandIn : ILinkMicService {
    val listeners = java.util.concurrent.CopyOnWriteArrayList<ILinkMicService.LinkMicUnicastListener>()

    override fun addLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    override fun removeLinkMicUnicastListener(listener: ILinkMicService.LinkMicUnicastListener) {
        listeners.remove(listener)
    }

    override fun refuseInviteLiveInterconnectReq(
        sid: Long, inviteUserInfo: LpfLiveinterconnect.LiveInterconnectInfo?, liveBzType: Int,
        positions: IntArray, extend: String,
        callback: IDataCallback<LpfLiveinterconnect.ReplyInviteLiveInterconnectResp>?
    ) {
        callback?.onDataLoaded(LpfLiveinterconnect.ReplyInviteLiveInterconnectResp())
    }
}
