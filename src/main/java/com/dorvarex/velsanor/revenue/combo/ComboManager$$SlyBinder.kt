/*
 * Routes bus messages to a ComboManager through a weak reference. It subscribes to
 * GiftBroadcastInfoEvent and MultiGiftBroadcastInfoEvent only.
 */
package com.dorvarex.velsanor.revenue.combo

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.event.GiftBroadcastInfoEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastInfoEvent

open class `ComboManager$$SlyBinder`(manager: ComboManager, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target = WeakReference<ComboManager>(manager)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().also {
            it.add(SlyBridge.MessageOption(GiftBroadcastInfoEvent::class.java, true, false, 0L))
            it.add(SlyBridge.MessageOption(MultiGiftBroadcastInfoEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(msg: Message) {
        // If the manager has already been garbage collected, the message is dropped silently.
        val manager = target.get() ?: return
        val message = msg.obj
        // Two separate type checks, so each event type reaches only its own handler.
        if (message is GiftBroadcastInfoEvent) {
            manager.giftBroadcastInfo(message)
        }
        if (message is MultiGiftBroadcastInfoEvent) {
            manager.multiGiftBroadcastInfo(message)
        }
    }
}
