package tv.athena.live.component.business.chatroom.core.controller

import java.util.LinkedList
import tv.athena.live.api.chatroom.IChatInfo

/**
 * What the chat data manager hands its listeners on each poll: the channel's user count and the
 * current message queue.
 */
interface IChannelDataListener {

    fun setChatUserCount(userCount: Long)

    fun setChatMessageList(chatInfos: LinkedList<IChatInfo>?)
}
