/*
 * Bridges Sly dispatch to GameService by registering for UnicastMessage only and forwarding each
 * such message to gameUnicastEvent.
 */
package com.dorvarex.velsanor.game

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

/**
 * 将 Sly 消息分发给 GameService
 */
class `GameService$$SlyBinder`(
    target: GameService,
    private val messageDispatcher: SlyBridge
): SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the service alive; once the service is collected,
     * messages are dropped.
     */
    private val target: WeakReference<GameService?> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(msg: Message?) {
        val target = target.get() ?: return
        // A null message throws here; objects that are not a UnicastMessage fall through
        // unhandled.
        when(msg!!.obj) {
            is UnicastMessage -> {
                target.gameUnicastEvent(msg.obj as UnicastMessage)
            }
        }
    }
}
