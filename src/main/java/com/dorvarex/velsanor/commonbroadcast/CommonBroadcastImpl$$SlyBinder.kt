/*
 * Routes BroadcastMessage events from the SlyBridge dispatcher to a CommonBroadcastImpl:
 * messages() declares the one event type it accepts, and handlerMessage forwards each matching
 * message to commonBroadcastEvent.
 */
package com.dorvarex.velsanor.commonbroadcast

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage

class `CommonBroadcastImpl$$SlyBinder` : SlyBridge.IMessageHandler {
    /**
     * Held weakly so this binder does not keep the target alive.
     */
    private var target : WeakReference<CommonBroadcastImpl>
    private var messageDispatcher : SlyBridge

    internal constructor(target: CommonBroadcastImpl, dispatcher: SlyBridge) {
        this.target = WeakReference<CommonBroadcastImpl>(target)
        messageDispatcher = dispatcher
    }

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(
            SlyBridge.MessageOption(
                BroadcastMessage::class.java,
                true,
                false,
                0L
            )
        )
        return options
    }

    override fun handlerMessage(msg: Message) {
        // Once the target has been collected, messages are dropped silently.
        val context = target.get() ?: return
        if (msg.obj is BroadcastMessage) context.commonBroadcastEvent(msg.obj as BroadcastMessage)
    }
}
