/*
 * Bridges SlyBridge to FaceIdentifyService. messages declares a single UnicastMessage option, and
 * handlerMessage forwards matching message objects to onFaceIdentifyUnicast. The service is held
 * weakly, so messages arriving after it has been collected are dropped.
 */
package com.dorvarex.velsanor.faceidentify

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference

class `FaceIdentifyService$$SlyBinder` internal constructor(service: FaceIdentifyService,
                            private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<FaceIdentifyService> = WeakReference(service)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
                SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val srv = target.get() ?: return
        val message = msg.obj
        // Any msg.obj that is not a UnicastMessage is ignored.
        if (message is UnicastMessage) {
            srv.onFaceIdentifyUnicast(message)
        }
    }
}
