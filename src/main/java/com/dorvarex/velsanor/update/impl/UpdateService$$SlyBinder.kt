/*
 * Declares one subscription, to LoginSuccessEvent, and passes each such message on to
 * UpdateService.onLoginSuccess. Once the service has been collected, the weak reference yields
 * null and the message is dropped without effect.
 */
package com.dorvarex.velsanor.update.impl

import android.os.Message
import tv.athena.auth.api.event.LoginSuccessEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to UpdateService's @MessageBinding handlers; holds it weakly.
 */
class `UpdateService$$SlyBinder` internal constructor(target: UpdateService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<UpdateService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: UpdateService = target.get() ?: return
        // The check is by runtime type, so messages carrying any other object are ignored.
        if (msg.obj is LoginSuccessEvent) {
            realTarget.onLoginSuccess(msg.obj as LoginSuccessEvent)
        }
    }
}
