/*
 * Routes SlyBridge messages to a PersonalViewModel. messages() declares the three event classes
 * this handler accepts. handlerMessage checks the type of message.obj and calls the matching
 * handler method on the model. The model is held only through a WeakReference, so messages that
 * arrive after it has been collected are dropped.
 */
package com.dorvarex.velsanor.personal.viewmodel

import android.os.Message
import tv.athena.auth.api.event.LoginEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.CurrencyChargeRequest
import java.lang.ref.WeakReference
import java.util.ArrayList

class PersonalViewModelSlyBinder(
    model: PersonalViewModel,
    private var messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    private var target: WeakReference<PersonalViewModel> = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption>? {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            // One option per accepted event class; the login, logout and charge entries use
            // identical settings.
            add(SlyBridge.MessageOption(LoginEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(CurrencyChargeRequest::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        val model = target.get() ?: return
        // Objects of any other type match no branch of the when and are ignored.
        val msgObj = message.obj as? Any
        when (msgObj) {
            is LoginEvent -> {
                model.onLoginEvent(msgObj)
            }
            is LogoutEvent -> {
                model.onLogoutEvent(msgObj)
            }
            is CurrencyChargeRequest -> {
                model.onPayConsumeConfirmEvent(msgObj)
            }
        }
    }
}
