/*
 * Delivers NetworkConnectEvent messages from a SlyBridge to a FaceIdentifyReviewingFragment.
 * messages() declares the single event type it accepts, and handlerMessage unwraps Message.obj and
 * forwards it to the fragment's netWorkChanged.
 */
package com.dorvarex.velsanor.faceidentify.fragment

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `FaceIdentifyReviewingFragment$$SlyBinder` internal constructor(fragment: FaceIdentifyReviewingFragment, messageManager: SlyBridge) : SlyBridge.IMessageHandler {
   private var messageDispatcher: SlyBridge? = null
   /**
    * Held weakly, so this binder does not keep the fragment alive.
    */
   private val target: WeakReference<FaceIdentifyReviewingFragment>

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messages = ArrayList<SlyBridge.MessageOption>()
        messages.add(SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0L))
        return messages
    }

   override fun handlerMessage(msg: Message) {
        // Once the fragment has been collected, incoming messages are dropped.
        val instance = target.get() ?: return
        val obj = msg.obj
            // Messages carrying any other object type are ignored.
            if (obj is NetworkConnectEvent)
            {
            instance.netWorkChanged(obj)
            }
    }

    init {
        this.messageDispatcher = messageManager
        this.target = WeakReference(fragment)
    }
}
