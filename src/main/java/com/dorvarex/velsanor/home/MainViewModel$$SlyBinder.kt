/*
 * Connects a MainViewModel to SlyBridge. messages() lists the three event classes to subscribe to,
 * and handlerMessage routes each delivered Message by the runtime type of its obj to the matching
 * view model method. The view model is held weakly, so messages that arrive after it has been
 * collected are dropped.
 */
package com.dorvarex.velsanor.home

import android.os.Message
import com.dorvarex.velsanor.revenue.api.pay.PayUpEvent
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `MainViewModel$$SlyBinder`(model: MainViewModel, private var messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private var target: WeakReference<MainViewModel> = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val result = arrayListOf<SlyBridge.MessageOption>()
        result.add(SlyBridge.MessageOption(PayUpEvent::class.java, true, false, 0L))//支付升级
        result.add(SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L))
        result.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        return result
    }

    override fun handlerMessage(message: Message) {
        // A collected view model ends handling silently.
        val t = target.get() ?: return
        // Each type check is independent, and an obj matching none of the three is ignored.
        if (message.obj is PayUpEvent) {
            t.parsePayUpGradeEvent(message.obj as PayUpEvent)
        }
        if (message.obj is LoginSuccessEvent) {
            t.onLoginSuccessEvent(message.obj as LoginSuccessEvent)
        }
        if (message.obj is UnicastMessage) {
            t.onUserGenderChangeUnicast(message.obj as UnicastMessage)
        }
    }

}
