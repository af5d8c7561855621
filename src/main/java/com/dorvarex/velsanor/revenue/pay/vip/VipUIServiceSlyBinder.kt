/*
 * Bridges SlyBus messages to VipUIService. It declares interest in UnicastMessage and forwards
 * each such message to onVipChangeUnicast. The service is held only weakly, so this binder does
 * not keep it alive.
 */
package com.dorvarex.velsanor.revenue.pay.vip

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

class VipUIServiceSlyBinder(service: VipUIService, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {


    private var target: WeakReference<VipUIService> = WeakReference(service)

    private var messageDispatcher: SlyBridge? = null

    init {
        this.messageDispatcher = messageDispatcher
    }

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        // UnicastMessage is the only message type this binder subscribes to.
        options.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))

        return options
    }


    override fun handlerMessage(message: Message) {
        // If the service has already been garbage-collected, the message is dropped silently.
        val service = target.get() ?: return
        if (message.obj is UnicastMessage) {
            service.onVipChangeUnicast(message.obj as UnicastMessage)
        }
    }


}
