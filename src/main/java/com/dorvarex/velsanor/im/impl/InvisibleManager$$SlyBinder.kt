/*
 * Forwards bus messages to InvisibleManager. messages() declares the four event classes it
 * accepts. handlerMessage checks the type of each Message's obj and calls the matching handler on
 * the weakly held manager.
 */
package com.dorvarex.velsanor.im.impl

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `InvisibleManager$$SlyBinder` internal constructor(service: InvisibleManager, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * The manager is held weakly, so this binder does not keep it alive; once the reference is
     * cleared, handlerMessage returns at once and the message is dropped.
     */
    private val target = WeakReference(service)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messages = ArrayList<SlyBridge.MessageOption>()
        messages.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L))
        messages.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        return messages
    }

    override fun handlerMessage(message: Message) {
        val temp = target.get() ?: return
        val tempMsg = message.obj
        // These checks are independent ifs rather than else-branches, and an obj of any other type
        // matches none of them and is ignored.
        if (tempMsg is LogoutEvent) {
            temp.onLogout(tempMsg)
        }

        if (tempMsg is KickOutEvent) {
            temp.onKickOut(tempMsg)
        }

        if (tempMsg is LoginSuccessEvent) {
            temp.onLoginSuccess(tempMsg)
        }
        if (tempMsg is UnicastMessage) {
            temp.onInvisibleUnicast(tempMsg)
        }
    }
}
