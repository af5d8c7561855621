/*
 * Routes SlyBus messages to a FaceMaskDataSource: messages() registers interest in UnicastMessage,
 * and handlerMessage passes each one to onServiceUnicast.
 */
package com.duowan.voice.videochat.facemask

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

class `FaceMaskDataSource$$SlyBinder`(target: FaceMaskDataSource, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target = WeakReference(target)

    private val messageDispatcher: SlyBridge = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
    }

    override fun handlerMessage(message: Message) {
        // The target is held weakly, so messages arriving after it is collected are dropped.
        val target = this.target.get() ?: return
        when (message.obj) {
            is UnicastMessage -> target.onServiceUnicast(message.obj as UnicastMessage)
        }
    }
}
