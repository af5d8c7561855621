/*
 * Routes LoginSuccessEvent messages from the Sly bridge to VipGuideRepository.onLoginSuccess. It
 * holds the repository only through a WeakReference, so the call is skipped once the repository is
 * gone.
 */
package com.dorvarex.velsanor.im.impl

import android.os.Message
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `VipGuideRepository$$SlyBinder` internal constructor(target:  VipGuideRepository, messageDispatcher : SlyBridge) : SlyBridge.IMessageHandler{
    private val target = WeakReference(target)
    private val messageDispatcher = messageDispatcher
    override fun messages(): ArrayList<SlyBridge.MessageConfig>? {
        val messages =  java.util.ArrayList<SlyBridge.MessageConfig>()
        messages.add(SlyBridge.MessageConfig(LoginSuccessEvent::class.java, true, false, 0))

        return messages
    }

    override fun handlerMessage(handlerMessage: Message) {
        // Nothing is dispatched if the weak reference has been cleared.
        val repository = target.get()?: return
        // The type check guards the cast, and any other obj type is ignored.
        if( handlerMessage.obj is LoginSuccessEvent){
             repository.onLoginSuccess(handlerMessage.obj as LoginSuccessEvent)
        }
    }
}
