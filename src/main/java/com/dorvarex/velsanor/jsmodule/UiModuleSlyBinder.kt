/*
 * Routes SlyBridge messages to UiModule. It declares three payload types it listens for, and for
 * each message it calls the module handler that matches the payload's type. The module is held
 * through a WeakReference, so this binder does not keep it alive.
 */
package com.dorvarex.velsanor.jsmodule

import android.os.Message
import com.dorvarex.velsanor.login.been.LoginResultEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.ConsumeConfirmRequest
import tv.athena.revenue.api.data.CurrencyChargeRequest

class `UiModule$$SlyBinder`(instance: UiModule, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val target = WeakReference(instance)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        // Each class registered here needs a matching type check in handlerMessage, or its
        // messages arrive and are ignored.
        options.add(SlyBridge.MessageOption(ConsumeConfirmRequest::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(CurrencyChargeRequest::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(LoginResultEvent::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(message: Message) {
        // Once the module has been garbage collected, incoming messages are dropped silently.
        val module = target.get() ?: return
        message.obj.let { obj ->
            if (obj is ConsumeConfirmRequest) {
                module.onPayConsumeConfirmEvent(obj)
            }
            if (obj is CurrencyChargeRequest) {
                module.onPayCurrencyChargeEvent(obj)
            }
            if (obj is LoginResultEvent) {
                module.onLoginFromEvent(obj)
            }
        }
    }

}
