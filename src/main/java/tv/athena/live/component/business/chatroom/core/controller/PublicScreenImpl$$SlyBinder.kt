/*
 * Routes bus messages to a PublicScreenImpl. messages() lists the six event classes this handler
 * takes. handlerMessage checks the message object against each class and calls the matching
 * PublicScreenImpl method. The target is held weakly, so the binder never keeps the screen alive.
 */
package tv.athena.live.component.business.chatroom.core.controller

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge
import tv.athena.live.component.business.chatroom.core.event.ChatExtendInfoEvent
import tv.athena.live.component.business.chatroom.core.event.ChatMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatSystemMessageEvent
import tv.athena.live.component.business.chatroom.core.event.ChatUserCountEvent
import tv.athena.service.api.event.BroadcastMessage

class `PublicScreenImpl$$SlyBinder` internal constructor(publicScreenImpl: PublicScreenImpl, slyBus: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference lets the screen be collected even while this handler is still attached to
     * the bus.
     */
    private var target: WeakReference<PublicScreenImpl> = WeakReference(publicScreenImpl)
    private var messageDispatcher: SlyBridge = slyBus

    /**
     * Each option pairs an event class with the same flag set. The classes here must match the
     * type checks in handlerMessage, or events are either never delivered or delivered and
     * ignored.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L),
            SlyBridge.MessageOption(ChatSystemMessageEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(EntranceChannelWaterEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(ChatUserCountEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(ChatExtendInfoEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(ChatMessageEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the target is collected, messages are dropped without any notice.
        val realTarget: PublicScreenImpl = target.get() ?: return
        // These are separate ifs rather than else-if. An object that matches several checked types
        // would reach several methods.
        if (msg.obj is BroadcastMessage) {
            realTarget.onSvcBroadcastEvent(msg.obj as BroadcastMessage)
        }
        if (msg.obj is ChatSystemMessageEvent) {
            realTarget.setChatSystemMessageEvent(msg.obj as ChatSystemMessageEvent)
        }
        if (msg.obj is EntranceChannelWaterEvent) {
            realTarget.onEntranceChannelWater(msg.obj as EntranceChannelWaterEvent)
        }
        if (msg.obj is ChatUserCountEvent) {
            realTarget.setChatUserCountEvent(msg.obj as ChatUserCountEvent)
        }
        if (msg.obj is ChatExtendInfoEvent) {
            realTarget.onChatExtendEvent(msg.obj as ChatExtendInfoEvent)
        }
        if (msg.obj is ChatMessageEvent) {
            realTarget.setChatMessageEvent(msg.obj as ChatMessageEvent)
        }
    }
}
