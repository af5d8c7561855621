/*
 * Forwards ServiceUnicastEvent messages from SlyBridge to OrderPunishImpl.registerUnicast, holding
 * the target only through a WeakReference so this binder does not keep it alive.
 */
package com.dorvarex.velsanor.orderreview

import android.os.Message

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceUnicastEvent

class `OrderPunishImpl$$SlyBinder`(impl: OrderPunishImpl, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    private val target = WeakReference<OrderPunishImpl>(impl)

    override fun messages(): ArrayList<SlyBridge.MessageConfig> {
        return ArrayList<SlyBridge.MessageConfig>().also {
            it.add(SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // Once the target has been collected, the message is dropped silently.
        val impl = target.get() ?: return
        when (message.obj) {
            is ServiceUnicastEvent -> { impl.registerUnicast(message.obj as ServiceUnicastEvent) }
        }
    }
}
