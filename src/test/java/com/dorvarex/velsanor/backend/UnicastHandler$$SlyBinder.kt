/*
 * Adapts a UnicastHandler to SlyBridge. It declares one message option, for UnicastMessage, and
 * forwards each message whose obj is a UnicastMessage to the handler's onUnicast.
 */
package com.dorvarex.velsanor.backend

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `UnicastHandler$$SlyBinder`(private val target: UnicastHandler, bridge: SlyBridge) : SlyBridge.IMessageHandler {

    override fun messages(): ArrayList<SlyBridge.MessageOption> =
        arrayListOf(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))

    override fun handlerMessage(msg: Message) {
        val obj = msg.obj
        // A message whose obj is of any other type is dropped.
        if (obj is UnicastMessage) target.onUnicast(obj)
    }
}
