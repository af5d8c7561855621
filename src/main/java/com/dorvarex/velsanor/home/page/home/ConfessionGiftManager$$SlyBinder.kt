/*
 * Routes messages that SlyBridge delivers to the ConfessionGiftManager singleton. messages()
 * declares the two message classes this binder subscribes to, and handlerMessage unwraps msg.obj
 * and passes it to the matching handler on the manager.
 */
package com.dorvarex.velsanor.home.page.home

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.message.BroadcastMessage
import tv.athena.service.api.message.UnicastMessage
import java.lang.ref.WeakReference

/**
 * 将SlyBridge分发的单播、广播消息转交给ConfessionGiftManager处理
 */
class `ConfessionGiftManager$$SlyBinder` internal constructor(target: ConfessionGiftManager, private var messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {

    /**
     * The target is held weakly, so once it has been collected every incoming message is dropped
     * without error.
     */
    private val target = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
           add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(msg: Message) {
        target.get()?.apply {
            val type = msg.obj

            // The two type checks are independent, and an obj of any other type is ignored.
            if (type is UnicastMessage) {
                handleConfessionGiftMessageUnicast(type)
            }

            if (type is BroadcastMessage) {
                handleConfessionGiftMessageBroadcast(type)
            }
        }
    }
}
