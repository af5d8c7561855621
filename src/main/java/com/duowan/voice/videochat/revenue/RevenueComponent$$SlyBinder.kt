/*
 * Adapter between the SlyBridge dispatcher and a RevenueComponent. messages() lists the single
 * event class it subscribes to, and handlerMessage type-checks each delivered Message.obj before
 * calling the component's handler with the cast event.
 */
package com.duowan.voice.videochat.revenue

import android.os.Message
import tv.athena.revenue.api.pay.PayConsumeConfirmEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to RevenueComponent's @MessageBinding handlers; holds it weakly.
 */
class `RevenueComponent$$SlyBinder` internal constructor(target: RevenueComponent, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<RevenueComponent> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(PayConsumeConfirmEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // If the component has already been garbage-collected, the message is dropped without
        // error.
        val realTarget: RevenueComponent = target.get() ?: return
        if (msg.obj is PayConsumeConfirmEvent) {
            realTarget.onPayConsumeConfirmEvent(msg.obj as PayConsumeConfirmEvent)
        }
    }
}
