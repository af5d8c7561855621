/*
 * Routes SlyBus messages to a PlayerComponentService held through a weak reference: it subscribes
 * to BroadcastMessage and hands each one to nextSongPlayBroadcast.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage
import java.lang.ref.WeakReference
import java.util.ArrayList

class `PlayerComponentService$$SlyBinder` internal constructor(
    service: PlayerComponentService,
    private val messageDispatcher: SlyBridge
): SlyBridge.IMessageHandler {
    private val target = WeakReference(service)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // Returns without doing anything if the service has already been garbage collected.
        val service = target.get()?:return
        when (message.obj) {
            is BroadcastMessage -> {
                service.nextSongPlayBroadcast(message.obj as BroadcastMessage)
            }
        }
    }

}
