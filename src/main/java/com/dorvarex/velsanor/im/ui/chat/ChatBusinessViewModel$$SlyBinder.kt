/*
 * Routes event messages to a ChatBusinessViewModel. messages() declares the four event classes
 * this handler takes from SlyBridge. handlerMessage() matches the Message's obj against those same
 * classes and calls the matching view-model method. The view model is held only weakly, so
 * messages that arrive after it is collected are dropped.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.os.Message
import com.dorvarex.velsanor.im.data.event.RelationShipEvent
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import com.dorvarex.velsanor.profile.api.UidMessage
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

class `ChatBusinessViewModel$$SlyBinder`(
        model: ChatBusinessViewModel,
        private val messageDispatcher: SlyBridge
)
    : SlyBridge.IMessageHandler {
    private val target: WeakReference<ChatBusinessViewModel> = WeakReference(model)

    /**
     * All four options carry the same flags. A new branch in handlerMessage also needs a matching
     * entry here, or its event type is not listed.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = arrayListOf<SlyBridge.MessageOption>()
        list.add(
            SlyBridge.MessageOption(
                TopicRefreshEvent::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                UnicastMessage::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                UidMessage::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                RelationShipEvent::class.java,
                true,
                false,
                0L
            )
        )
        return list
    }

    override fun handlerMessage(message: Message) {
        // Returns without effect once the view model has been garbage-collected; nothing in this
        // class unregisters the handler.
        val m = target.get() ?: return
        var event = message.obj
        // These are separate ifs, not else-ifs, so an object matching several types gets every
        // matching call. Objects of unlisted types are ignored.
        if (event is TopicRefreshEvent) {
            m.onTopicRefreshEvent(event)
        }
        if (event is UnicastMessage) {
            m.openFlippedChatNotice(event)
        }
        if (event is UidMessage) {
            m.onUserInfoUpdateEvent(event)
        }
        if (event is RelationShipEvent) {
            m.handlerRelationShip(event)
        }
    }
}
