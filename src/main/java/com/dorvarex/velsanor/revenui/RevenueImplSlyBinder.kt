/*
 * Bridges the SlyBridge message bus to a RevenueImpl. messages() declares the five event classes
 * this handler subscribes to, and handlerMessage routes each delivered payload to the matching
 * RevenueImpl method by its runtime type.
 */
package com.dorvarex.velsanor.revenui

import android.os.Message
import com.dorvarex.velsanor.revenue.api.gift.ComboHitEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.event.GiftBroadcastEvent
import tv.athena.revenue.api.event.GiftComboFinishEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastEvent
import tv.athena.service.api.event.BroadcastMessage
import java.lang.ref.WeakReference

class RevenueImplSlyBinder(impl: RevenueImpl, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly so this handler does not keep RevenueImpl alive; once it has been collected,
     * incoming messages are dropped.
     */
    private val target: WeakReference<RevenueImpl> = WeakReference(impl)

    /**
     * Builds a new list on each call, and every event class is registered with the same option
     * flags.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = arrayListOf<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(ComboHitEvent::class.java, true, false, 0))

        // 连送结束消息
        list.add(SlyBridge.MessageOption(GiftComboFinishEvent::class.java, true, false, 0))

        list.add(SlyBridge.MessageOption(MultiGiftBroadcastEvent::class.java, true, false, 0))

        list.add(SlyBridge.MessageOption(GiftBroadcastEvent::class.java, true, false, 0))

        list.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0))

        return list
    }

    /**
     * The type checks are separate ifs, not else-if, so a payload that is an instance of more than
     * one listed class reaches each matching method.
     */
    override fun handlerMessage(message: Message) {
        target.get()?.let {
            if (message.obj is ComboHitEvent) {
                it.giftSendSuccess(message.obj as ComboHitEvent)
            }
            // 连送结束消息
            if (message.obj is GiftComboFinishEvent) {
                it.giftComboFinishInfoEvent(message.obj as GiftComboFinishEvent)
            }
            if (message.obj is MultiGiftBroadcastEvent) {
                it.multiGiftBroadcastInfo(message.obj as MultiGiftBroadcastEvent)
            }
            if (message.obj is GiftBroadcastEvent) {
                it.giftBroadcastInfo(message.obj as GiftBroadcastEvent)
            }
            if (message.obj is BroadcastMessage) {
                it.receivedRevennueBroadcast(message.obj as BroadcastMessage)
            }
        }
    }
}
