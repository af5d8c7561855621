/*
 * Forwards messages from SlyBridge to a RevenueConfigServiceImpl: messages() registers interest in
 * UnicastMessage, and handlerMessage passes each such message to dailyConsumePopupUnicast.
 */
package com.dorvarex.velsanor.revenue.gift

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `RevenueConfigServiceImpl$$SlyBinder`(impl: RevenueConfigServiceImpl, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    private var target : WeakReference<RevenueConfigServiceImpl> = WeakReference(impl)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // The service is held weakly, so this binder does not keep it alive; once it has been
        // collected, incoming messages are dropped.
        val instance = target.get() ?: return
        if (message.obj is UnicastMessage) {
            instance.dailyConsumePopupUnicast(message.obj as UnicastMessage)
        }
    }


}
