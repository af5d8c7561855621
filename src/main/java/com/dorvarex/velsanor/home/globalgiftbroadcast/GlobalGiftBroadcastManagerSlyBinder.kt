/*
 * Routes bus messages to GlobalGiftBroadcastManager.commonBroadcastEvent. messages() subscribes to
 * BroadcastMessage, and handlerMessage forwards each message whose obj is a BroadcastMessage. The
 * manager is held only weakly, and messages are silently dropped once it has been collected.
 */
package com.dorvarex.velsanor.home.globalgiftbroadcast

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage
import java.lang.ref.WeakReference
import java.util.ArrayList

class GlobalGiftBroadcastManagerSlyBinder internal constructor(broadcastManager: GlobalGiftBroadcastManager, private val messageDispatcher: SlyBridge) :
        SlyBridge.IMessageHandler {
    private val target = WeakReference(broadcastManager)

    override fun handlerMessage(message: Message) {
        val target = this.target.get() ?: return
        message.obj.takeIf { it is BroadcastMessage }?.also {
            target.commonBroadcastEvent(it as BroadcastMessage)
        }
    }

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
        }
    }
}
