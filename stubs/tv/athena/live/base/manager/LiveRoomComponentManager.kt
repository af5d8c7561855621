// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
// Only a test sets nextRoomPassword, to lock the next room joined.
package tv.athena.live.base.manager

import tv.athena.live.api.IDataCallback
import tv.athena.live.api.wath.WatchComponentApi
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.basesdk.channel.ChannelSDKManager
import tv.athena.live.component.business.chatroom.core.controller.LiveRoomConstants

/**
 * The component manager of one live room. Joining succeeds at once: the room's sid and own uid are
 * set (the chat room follows the sid), the media room counts as joined and the room server is asked
 * for the room's info.
 */
class LiveRoomComponentManager(sid: String?, components: List<String>?, bzMode: LiveRoomBzMode) :
    ComponentManager(sid, components, bzMode) {

    private var joined = false

    fun joinRoom(uid: Long, sid: Long, password: String? = null, callback: IDataCallback<Boolean>? = null) {
        val lock = nextRoomPassword
        if (lock != null && password != lock) {
            callback?.onDataNotAvailable(if (password.isNullOrEmpty()) LiveRoomConstants.OPERATOR_JOIN_NEED_PASSWD else LiveRoomConstants.OPERATOR_JOIN_PASSWD_ERROR, "")
            return
        }
        nextRoomPassword = null
        commonViewModel.setMyUid(uid)
        commonViewModel.setSid(sid)
        ChannelSDKManager.toJoinChatRoom(uid, sid, null)
        joined = true
        callback?.onDataLoaded(true)
        (getComponentApi(WatchComponentApi::class.java) as? WatchStandIn)?.roomJoined(sid)
    }

    fun leaveRoom(uid: Long, sid: Long) {
        joined = false
    }

    fun hasJoinRoom(): Boolean = joined

    fun hasJoinMediaRoom(): Boolean = joined

    companion object {
        /** The next room joined is locked with this password: a join without it fails with 11, a wrong one with 30, the right one joins and clears it. */
        @JvmStatic
        @Volatile
        var nextRoomPassword: String? = null
    }
}
