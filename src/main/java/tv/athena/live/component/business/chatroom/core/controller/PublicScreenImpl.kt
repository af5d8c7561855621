/*
 * Connects a public screen to the SlyBus event bus and the channel data source. onCreate runs the
 * base setup, registers for bus events, attaches a channel-data listener and requests room info.
 * The @MessageBinding methods take bus events, which the generated binder delivers by type, and
 * pass each one to the matching base-class process method. onDestroy unregisters, so no further
 * events arrive.
 */
package tv.athena.live.component.business.chatroom.core.controller

import java.util.LinkedList
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.live.api.chatroom.IChatInfo
import tv.athena.live.component.business.channel.repository.ChannelModelHepler
import tv.athena.live.component.business.chatroom.core.event.ChatExtendInfoEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.live.utils.ALog
import tv.athena.service.api.event.BroadcastMessage

class PublicScreenImpl : AbsPublicScreenImpl() {

    private var TAG = "PublicScreenImpl"

    override fun onCreate(myUid: Long, topSid: Long, streamerId: Long) {
        // The base setup runs before registering, so bus events that arrive right away find the
        // ids set.
        super.onCreate(myUid, topSid, streamerId)

        SlyBus.instance.register(this@PublicScreenImpl)

        // A new listener is added on every onCreate, and ChatRoomViewModel calls onCreate again on
        // each sid change.
        addChannelDataListener(object : IChannelDataListener {
            override fun setChatUserCount(userCount: Long) {
                ALog.i(TAG, "setChatUserCount")
                // A pushed user count is written to chatUserCount.
                chatUserCount = userCount
            }

            override fun setChatMessageList(chatInfos: LinkedList<IChatInfo>?) {
                ALog.i(TAG, "chatInfo")
                // A null list is ignored and leaves the current messages as they are.
                if (chatInfos != null) {
                    this@PublicScreenImpl.setChatMessageList(chatInfos)
                }
            }
        })

        //请求更新房间信息
        ChannelModelHepler.requestCommonInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the binder from calling the handlers below after teardown.
        SlyBus.instance.unregister(this@PublicScreenImpl)

    }

    /**
     * Each handler accepts a nullable event and passes it unchanged to the base class, which
     * decides how to treat null.
     */
    @MessageBinding
    fun onChatExtendEvent(extendInfoEvent: ChatExtendInfoEvent?) {
        super.processOnChatExtendEvent(extendInfoEvent)
    }

    @MessageBinding
    fun setChatMessageEvent(chatMessageEvent: ChatMessageEvent?) {
        super.processSetChatMessageEvent(chatMessageEvent)
    }

    @MessageBinding
    fun setChatSystemMessageEvent(chatSystemMessageEvent: ChatSystemMessageEvent?) {
        super.processSetChatSystemMessageEvent(chatSystemMessageEvent)
    }

    @MessageBinding
    fun setChatUserCountEvent(chatUserCountEvent: ChatUserCountEvent?) {
        super.processSetChatUserCountEvent(chatUserCountEvent)
    }

    @MessageBinding
    fun onEntranceChannelWater(entranceChannelWaterEvent: EntranceChannelWaterEvent?) {
        super.processOnEntranceChannelWater(entranceChannelWaterEvent)
    }

    @MessageBinding
    fun onSvcBroadcastEvent(svcBroadcastEvent: BroadcastMessage?) {
        super.processOnSvcBroadcastEvent(svcBroadcastEvent)
    }
}
