/*
 * Registers GuardWebViewFragment for UnicastMessage on SlyBridge and forwards each such message to
 * onH5PassThroughUnicast.
 */
package com.dorvarex.velsanor.revenue.gift.guard

import android.os.Message
import tv.athena.service.api.event.UnicastMessage
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to GuardWebViewFragment's @MessageBinding handlers; holds it weakly.
 */
class `GuardWebViewFragment$$SlyBinder` internal constructor(target: GuardWebViewFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * The weak reference keeps the binder from holding a destroyed fragment; once it is collected,
     * messages are ignored.
     */
    private val target: WeakReference<GuardWebViewFragment> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: GuardWebViewFragment = target.get() ?: return
        // Any other object in the message is ignored.
        if (msg.obj is UnicastMessage) {
            realTarget.onH5PassThroughUnicast(msg.obj as UnicastMessage)
        }
    }
}
