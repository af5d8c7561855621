/*
 * Connects SlyBridge to a VQuickMatchBase. messages() lists the four event types it subscribes to,
 * and handlerMessage routes each message payload to the handler for its type.
 */
package com.dorvarex.velsanor.home.quick.repo

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.event.CurrencyChargeMessage

class `VQuickMatchBase$$SlyBinder`(base: VQuickMatchBase, private var messageDispatcher: SlyBridge) :SlyBridge.IMessageHandler{
    private var target              : WeakReference<VQuickMatchBase>

    init {
        target = WeakReference(base)
    }

    override fun messages(): ArrayList<SlyBridge.MessageInfo>? {
        return ArrayList<SlyBridge.MessageInfo>().also {
            it.add(SlyBridge.MessageInfo(LogoutEvent::class.java, true, false, 0L))
            it.add(SlyBridge.MessageInfo(LoginSuccessEvent::class.java, true, false, 0L))
            it.add(SlyBridge.MessageInfo(KickOutEvent::class.java, true, false, 0L))
            it.add(SlyBridge.MessageInfo(CurrencyChargeMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        val t = target.get() ?: return
        val obj = message.obj
        if ((obj is LogoutEvent)) {
            t.logout(obj)
        }
        if ((obj is LoginSuccessEvent)) {
            t.login(obj)
        }
        if ((obj is KickOutEvent)) {
            t.onKickOut(obj)
        }
        // A null or unrelated payload matches no branch, so onPayConsumeConfirmEvent never gets a
        // null from here.
        if ((obj is CurrencyChargeMessage)) {
            t.onPayConsumeConfirmEvent(obj)
        }
    }
}
