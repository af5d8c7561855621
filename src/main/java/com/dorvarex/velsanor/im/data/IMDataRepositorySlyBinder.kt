/*
 * Routes messages delivered by SlyBridge to an IMDataRepository: messages() names UidMessage and
 * LoginEvent as the wanted payload classes, and handlerMessage passes each matching payload to the
 * repository's handler for that type.
 */
package com.dorvarex.velsanor.im.data

import android.os.Message
import com.dorvarex.velsanor.profile.api.UidMessage
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginEvent
import tv.athena.core.sly.SlyBridge

class `IMDataRepository$$SlyBinder` internal constructor(repository: IMDataRepository,
                                private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly so this binder does not keep the repository alive; once it is collected,
     * handlerMessage drops every message.
     */
    private val target: WeakReference<IMDataRepository> = WeakReference(repository)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            this.add(SlyBridge.MessageOption(UidMessage::class.java, true, false, 0L))
            this.add(SlyBridge.MessageOption(LoginEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        val repository = target.get() ?: return
        // Payloads of any other class fail both checks and are ignored.
        if (message.obj is UidMessage) {
            repository.onUserInfoUpdateEvent(message.obj as UidMessage)
        }
        if (message.obj is LoginEvent) {
            repository.onLoginEvent(message.obj as LoginEvent)
        }
    }

}
