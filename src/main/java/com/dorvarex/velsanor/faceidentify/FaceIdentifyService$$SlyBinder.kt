package com.dorvarex.velsanor.faceidentify

import android.os.Message
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to FaceIdentifyService's @MessageBinding handlers; holds it weakly.
 */
class `FaceIdentifyService$$SlyBinder` internal constructor(target: FaceIdentifyService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<FaceIdentifyService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: FaceIdentifyService = target.get() ?: return
        if (msg.obj is UnicastMessage) {
            realTarget.onFaceIdentifyUnicast(msg.obj as UnicastMessage)
        }
    }
}
