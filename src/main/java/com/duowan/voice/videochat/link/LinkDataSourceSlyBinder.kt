/*
 * Routes SlyBridge bus messages to a LinkDataSource. messages() lists the three event types this
 * handler takes, and handlerMessage passes each matching message object to the matching
 * LinkDataSource method.
 */
package com.duowan.voice.videochat.link

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.service.api.event.UnicastMessage

class LinkDataSourceSlyBinder internal constructor(source: LinkDataSource, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so this handler does not keep the data source alive. Once the data source is
     * collected, handlerMessage drops every message.
     */
    private val target = WeakReference(source)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().also {
            it.add(SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0))
            it.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0))
            it.add(SlyBridge.MessageOption(CurrencyChargeRequest::class.java, true, false, 0))
        }
    }

    override fun handlerMessage(message: Message) {
        val _target = target.get() ?: return
        // These are three separate checks, not else-if, each testing message.obj. Objects of any
        // other type are ignored.
        if (message.obj is NetworkConnectEvent) {
            _target.networkConnect(message.obj as NetworkConnectEvent)
        }

        if (message.obj is UnicastMessage) {
            _target.onIncomeUnicast(message.obj as UnicastMessage)
        }

        if (message.obj is CurrencyChargeRequest) {
            _target.onPayConsumeConfirmEvent(message.obj as CurrencyChargeRequest)
        }
    }

}
