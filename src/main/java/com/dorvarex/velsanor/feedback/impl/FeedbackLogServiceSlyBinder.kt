/*
 * Relays SlyBus messages to FeedbackLogService. messages() registers interest in UnicastMessage,
 * and handlerMessage forwards each such message to registerUnicast.
 */
package com.dorvarex.velsanor.feedback.impl

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `FeedbackLogService$$SlyBinder` : SlyBridge.IMessageHandler {
    /**
     * A weak reference, so this handler does not keep the service alive; once the service is
     * collected, messages are dropped.
     */
    private var target: WeakReference<FeedbackLogService>
    private var messageDispatcher: SlyBridge
    internal constructor(service: FeedbackLogService, messageDispatcher: SlyBridge) {
        target = WeakReference(service)
        this.messageDispatcher = messageDispatcher
    }
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(msg: Message) {
        val service = target.get() ?: return
        // Payloads of any other type are ignored.
        if (msg.obj is UnicastMessage) {
            service.registerUnicast(msg.obj as UnicastMessage)
        }
    }


}
