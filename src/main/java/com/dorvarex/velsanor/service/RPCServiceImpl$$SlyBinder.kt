/*
 * Links SlyBridge dispatch to RPCServiceImpl. It declares a single message type,
 * ConnectStatusMessage, and passes each matching message to the target's onServiceStatus.
 */
package com.dorvarex.velsanor.service

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.ConnectStatusMessage

/**
 * The bridge handler of the @MessageBinding methods of RPCServiceImpl.
 */
class `RPCServiceImpl$$SlyBinder` internal constructor(impl: RPCServiceImpl, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly, so the binder does not keep the service alive.
     */
    private var target: WeakReference<RPCServiceImpl> = WeakReference(impl)
    private var messageDispatcher: SlyBridge = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messageList = arrayListOf<SlyBridge.MessageOption>()

        messageList.add(SlyBridge.MessageOption(ConnectStatusMessage::class.java, true, false, 0L))

        return messageList
    }

    override fun handlerMessage(msg: Message) {
        // Once the service has been collected, incoming messages are silently dropped.
        val targetAccount = target.get() ?: return
        val msgObj = msg.obj

        // Objects of any other type are ignored.
        when (msgObj) {
            is ConnectStatusMessage -> {
                targetAccount.onServiceStatus(msgObj)
            }
        }
    }
}
