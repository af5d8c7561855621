/*
 * Forwards Sly bridge messages to VipInfoRepository: LoginSuccessEvent goes to onLoginSuccess, and
 * ServiceUnicastEvent goes to onVipChangeUnicast, which does its own service and method filtering.
 * The repository is held through a WeakReference, so messages are dropped once it is gone.
 */
package com.dorvarex.velsanor.im.impl

import android.os.Message
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference

class `VipInfoRepository$$SlyBinder` internal constructor(target:  VipInfoRepository, messageDispatcher : SlyBridge) : SlyBridge.IMessageHandler{
    private val target = WeakReference(target)
    private val messageDispatcher = messageDispatcher
    override fun messages(): ArrayList<SlyBridge.MessageConfig>? {
        val messages =  java.util.ArrayList<SlyBridge.MessageConfig>()
        // Subscribes to both event classes that handlerMessage dispatches below.
        messages.add(SlyBridge.MessageConfig(LoginSuccessEvent::class.java, true, false, 0))
        messages.add(SlyBridge.MessageConfig(ServiceUnicastEvent::class.java, true, false, 0))

        return messages
    }

    override fun handlerMessage(handlerMessage: Message) {
        // Nothing runs if the repository has been collected.
        val repository = target.get()?: return
        if( handlerMessage.obj is LoginSuccessEvent){
             repository.onLoginSuccess(handlerMessage.obj as LoginSuccessEvent)
        }
        if( handlerMessage.obj is ServiceUnicastEvent){
            repository.onVipChangeUnicast(handlerMessage.obj as ServiceUnicastEvent)
        }
    }
}
