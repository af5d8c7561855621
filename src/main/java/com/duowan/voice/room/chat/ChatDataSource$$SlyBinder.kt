/*
 * Subscribes ChatDataSource to ServiceBroadcastEvent and passes each such message to two of its
 * handlers.
 */
package com.duowan.voice.room.chat

import android.os.Message
import tv.athena.service.api.event.ServiceBroadcastEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to ChatDataSource's @MessageBinding handlers; holds it weakly.
 */
class `ChatDataSource$$SlyBinder` internal constructor(target: ChatDataSource, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly, so the binder does not keep the data source alive.
     */
    private val target: WeakReference<ChatDataSource> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(ServiceBroadcastEvent::class.java, true, false, 0L)
        )
    }

    /**
     * The same broadcast event goes to both handlers, first onSendFollowStatusMessage and then
     * commonBroadcastEvent. Nothing is delivered once the target has been collected.
     */
    override fun handlerMessage(msg: Message) {
        val realTarget: ChatDataSource = target.get() ?: return
        if (msg.obj is ServiceBroadcastEvent) {
            realTarget.onSendFollowStatusMessage(msg.obj as ServiceBroadcastEvent)
        }
        if (msg.obj is ServiceBroadcastEvent) {
            realTarget.commonBroadcastEvent(msg.obj as ServiceBroadcastEvent)
        }
    }
}
