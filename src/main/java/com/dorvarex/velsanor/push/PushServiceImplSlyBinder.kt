/*
 * Passes SlyBus LoginEvent and LogoutEvent messages to a PushServiceImpl without keeping it alive.
 * messages() declares the two event types, and handlerMessage casts each message to its type and
 * calls loginSuccess or logout.
 */
package com.dorvarex.velsanor.push

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge

class PushServiceImplSlyBinder internal constructor(impl: PushServiceImpl, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    /**
     * A weak reference, so a collected target makes handlerMessage drop messages silently.
     */
    private val target: WeakReference<PushServiceImpl> = WeakReference(impl)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(LoginEvent::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(message: Message) {

        val tar: PushServiceImpl = target.get() ?: return
        // Each type is checked on its own, so a message that is neither event is ignored.
        if (message.obj is LogoutEvent) {
            tar.logout(message.obj as LogoutEvent)
        }

        if (message.obj is LoginEvent) {
            tar.loginSuccess(message.obj as LoginEvent)
        }

    }

}
