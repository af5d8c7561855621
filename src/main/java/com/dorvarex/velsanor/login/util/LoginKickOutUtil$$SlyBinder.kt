/*
 * Routes bus messages to LoginKickOutUtil. It declares the two message classes it wants and, on
 * delivery, hands each matching payload to the handler for that type.
 */
package com.dorvarex.velsanor.login.util

import android.os.Message

import java.lang.ref.WeakReference

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `LoginKickOutUtil$$SlyBinder` internal constructor(util: LoginKickOutUtil, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * The target is held weakly, so a message that arrives after the target has been collected is
     * dropped by handlerMessage.
     */
    private val target = WeakReference<LoginKickOutUtil>(util)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0))
        options.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0))
        return options
    }

    override fun handlerMessage(message: Message) {
        val targetClass = target.get() ?: return
        val msg = message.obj
        // The two type checks are independent, and a payload matching neither type is ignored.
        if (msg is KickOutEvent) {
            targetClass.onKickOut(msg)
        }
        if (msg is UnicastMessage) {
            targetClass.kickOutUnicast(msg)
        }
    }

}
