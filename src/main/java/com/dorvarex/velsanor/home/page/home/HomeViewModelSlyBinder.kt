/*
 * Bridges SlyBus messages to HomeViewModel. messages() declares the two event types it subscribes
 * to, and handlerMessage unwraps Message.obj and calls the matching handler on the model.
 */
package com.dorvarex.velsanor.home.page.home

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage

class `HomeViewModel$$SlyBinder`(model: HomeViewModel, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    /**
     * The WeakReference keeps this bridge from holding the model alive.
     */
    private val target = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(event: Message) {
        // Once the model has been collected, incoming messages are dropped.
        val model = target.get() ?: return
        val message = event.obj
        if (message is BroadcastMessage) {
            model.headLineShowBroadcastEvent(message)
        }
        if (message is LoginSuccessEvent) {
            model.onLoginSuccessEvent(message)
        }
    }
}
