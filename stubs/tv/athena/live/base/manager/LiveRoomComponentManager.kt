// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.base.manager

import tv.athena.live.api.IDataCallback
import tv.athena.live.base.LiveRoomBzMode
import tv.athena.live.basesdk.channel.ChannelSDKManager

/**
 * The component manager of one live room. Joining succeeds at once: the room's sid and own uid are
 * set (the chat room follows the sid) and the media room counts as joined.
 */
class LiveRoomComponentManager(sid: String?, components: List<String>?, bzMode: LiveRoomBzMode) :
    ComponentManager(sid, components, bzMode) {

    private var joined = false

    fun joinRoom(uid: Long, sid: Long, callback: IDataCallback<Boolean>? = null) {
        commonViewModel.setMyUid(uid)
        commonViewModel.setSid(sid)
        ChannelSDKManager.toJoinChatRoom(uid, sid, null)
        joined = true
        callback?.onDataLoaded(true)
    }

    fun leaveRoom(uid: Long, sid: Long) {
        joined = false
    }

    fun hasJoinRoom(): Boolean = joined

    fun hasJoinMediaRoom(): Boolean = joined
}
