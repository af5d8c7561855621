// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.channel

import com.syroren.im.HMR
import com.syroren.im.model.id.ChatRoom
import java.util.UUID
import tv.athena.live.api.channel.ChatRoomCallback

/**
 * The chat-room side of the room server: joining and leaving succeed at once, and a message sent
 * to the joined room is delivered back to this member's receiver, as the room delivers it to every
 * member. Nothing else arrives.
 */
object ChannelSDKManager {
    private var joinedSid: Long = 0L
    private var receiver: IMessageBroadReceiver? = null
    private var leaveListener: HMR.Completion? = null

    @JvmStatic
    fun toJoinChatRoom(myUid: Long, topSid: Long, callback: ChatRoomCallback?) {
        joinedSid = topSid
        callback?.onSuccess(0, topSid)
    }

    @JvmStatic
    fun leaveChatRoom(room: ChatRoom, callback: ChatRoomCallback?) {
        if (joinedSid == room.id) joinedSid = 0L
        callback?.onSuccess(0, room.id)
        leaveListener?.onSuccess()
    }

    @JvmStatic
    fun setLeaveListener(listener: HMR.Completion?) {
        leaveListener = listener
    }

    @JvmStatic
    fun registerMessageBroadReceiver(r: IMessageBroadReceiver) {
        receiver = r
    }

    @JvmStatic
    fun unRegisterMessageBroadReciever() {
        receiver = null
    }

    @JvmStatic
    fun unRegisterMemberLisener() {}

    @JvmStatic
    fun unRegisterMessageLisener() {}

    @JvmStatic
    fun sendMessage(uid: Long, room: ChatRoom, message: String, extras: String?, callback: ChatRoomCallback?) {
        callback?.onSuccess(0, room.id)
        if (room.id == joinedSid) {
            receiver?.onReceiveChatMessage(System.currentTimeMillis(), uid, room.id, UUID.randomUUID().toString(), message, extras)
        }
    }
}
