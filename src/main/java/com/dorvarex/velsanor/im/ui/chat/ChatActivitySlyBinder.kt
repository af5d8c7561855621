/*
 * Routes SlyBus messages to a ChatActivity. messages() declares the single event type it
 * subscribes to, and handlerMessage forwards matching messages to inBlinddateLivingDestroyEvent.
 */
package com.dorvarex.velsanor.im.ui.chat

import android.os.Message
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `ChatActivity$$SlyBinder`(activity: ChatActivity, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly, so a registered binder does not keep a destroyed activity in memory.
     */
    private var target :WeakReference<ChatActivity>
    private var messageDispatcher : SlyBridge
    init {
        this.target = WeakReference(activity)
        this.messageDispatcher = messageDispatcher
    }


    override fun messages() : ArrayList<SlyBridge.MessageOption> {
                val messageOptionList = ArrayList<SlyBridge.MessageOption>()
                        messageOptionList.add(
                                SlyBridge.MessageOption(
                                        com.dorvarex.velsanor.blinddate.OnBlinddateLivingDestroyEvent::class.java,
                        true, false, 0))

                        return messageOptionList
    }

    override fun handlerMessage(message: Message) {
        // Messages that arrive after the activity has been collected are dropped, and objects of
        // any other type fail the check below and are ignored.
        val activity = target.get() ?: return
                if (message.obj is com.dorvarex.velsanor.blinddate.OnBlinddateLivingDestroyEvent) {
                        activity.inBlinddateLivingDestroyEvent(message.obj as com.dorvarex.velsanor.blinddate.OnBlinddateLivingDestroyEvent)
                }
    }
}
