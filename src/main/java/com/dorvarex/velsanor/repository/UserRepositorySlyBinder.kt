/*
 * Connects UserRepository to a SlyBridge message dispatcher: it declares which event classes it
 * wants and routes each incoming Message to the repository handler for that event's type. The
 * repository is held only through a weak reference, so this binder does not keep it alive. Once
 * the repository has been collected, incoming messages are dropped.
 */
package com.dorvarex.velsanor.repository

import android.os.Message
import com.dorvarex.velsanor.login.been.BindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.LoginBindPhoneSuccessEvent
import com.dorvarex.velsanor.login.been.OneKeyBindEvent
import com.dorvarex.velsanor.login.been.UnBindThirdPartSuccessEvent
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `UserRepository$$SlyBinder`(repository: UserRepository,
                              private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    /**
     * Cleared by the garbage collector once nothing else holds the repository; handlerMessage
     * checks for that on every message.
     */
    private val target = WeakReference<UserRepository>(repository)

    /**
     * Six event types are registered here, and each has a matching branch in handlerMessage, so
     * adding an event needs both. UnicastMessage is the only entry whose second flag is false.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
                SlyBridge.MessageOption(LoginBindPhoneSuccessEvent::class.java, true, false, 0L),
                SlyBridge.MessageOption(UnicastMessage::class.java, false, false, 0L),
                SlyBridge.MessageOption(UnBindThirdPartSuccessEvent::class.java, true, false, 0L),
                SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L),
                SlyBridge.MessageOption(BindPhoneSuccessEvent::class.java, true, false, 0L),
                SlyBridge.MessageOption(OneKeyBindEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(message: Message) {
        val repository = target.get() ?: return
        // Each check is independent rather than an else chain, so the message object is tested
        // against every type in turn.
        if (message.obj is LoginBindPhoneSuccessEvent) {
            repository.onLoginBindPhoneSuccessEvent(message.obj as LoginBindPhoneSuccessEvent)
        }
        if (message.obj is UnicastMessage) {
            repository.onUpdateUserInfoEvent(message.obj as UnicastMessage)
        }
        if (message.obj is UnBindThirdPartSuccessEvent) {
            repository.onUnBindThirdPartSuccessEvent(message.obj as UnBindThirdPartSuccessEvent)
        }
        if (message.obj is LoginSuccessEvent) {
            repository.onLoginSuccessEvent(message.obj as LoginSuccessEvent)
        }
        if (message.obj is BindPhoneSuccessEvent) {
            repository.onBindPhoneSuccessEvent(message.obj as BindPhoneSuccessEvent)
        }
        if (message.obj is OneKeyBindEvent) {
            repository.onOneKeyBindEvent(message.obj as OneKeyBindEvent)
        }
    }
}
