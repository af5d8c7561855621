/*
 * Receives Sly messages for a PayUIService and sends each one to the matching service method.
 * messages() lists the six event types to subscribe to. handlerMessage then checks the message
 * object against each type and calls the service method for that type.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.os.Message
import com.dorvarex.velsanor.framework.messages.ActivityEvent
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.AccountDelayRequest
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

/**
 * 将订阅的 Sly 消息分发到 PayUIService 对应的处理方法
 */
class `PayUIService$$SlyBinder` internal constructor(service: PayUIService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * This is held weakly so that the binder does not keep the service alive; once the service is
     * collected, incoming messages are dropped.
     */
    private val target: WeakReference<PayUIService> = WeakReference(service)

    /**
     * Each option is built with the same flags, and only the event class differs, so adding a type
     * here also needs a matching branch in handlerMessage.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(AccountDelayRequest::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(ActivityEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(CurrencyChargeRequest::class.java, true, false, 0))
        return list
    }



    override fun handlerMessage(msg: Message) {
        // If the service is gone, the method returns before any message is looked at.
        val s = target.get() ?: return
        val msgObj = msg.obj

        // These checks are separate ifs, not an else chain, so each branch is tested on its own
        // for the same object.
        if (msgObj is LogoutEvent) {
            s.onLogoutEvent(msgObj)
        }
        if (msgObj is UnicastMessage) {
            // Every UnicastMessage is passed on here with no filtering by content.
            s.onFirstChargeAwardUnicast(msgObj)
        }

        if (msgObj is AccountDelayRequest){
            s.onAccountDelayUnicast(msgObj)
        }

        if (msgObj is KickOutEvent) {
            s.onKickOutEvent(msgObj)
        }

        if (msgObj is ActivityEvent) {
            // Every ActivityEvent reaches onActivityResume, whatever its contents.
            s.onActivityResume(msgObj)
        }

        if (msgObj is CurrencyChargeRequest) {
            s.onPayConsumeConfirmEvent(msgObj)
        }
    }
}
