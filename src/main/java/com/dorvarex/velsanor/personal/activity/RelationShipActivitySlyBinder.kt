/*
 * Routes bridge messages to a RelationShipActivity: messages() registers the one message type it
 * handles, BlockResultEvent, and handlerMessage forwards each such event to onBlockResultEvent.
 * The activity is held weakly, so messages are dropped once it has been collected.
 */
package com.dorvarex.velsanor.personal.activity

import android.os.Message
import com.dorvarex.velsanor.profile.been.BlockResultEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

open class `RelationShipActivity$$SlyBinder` internal constructor(activity: RelationShipActivity, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * The weak reference keeps the binder from holding the activity in memory after it is gone.
     */
    private val target = WeakReference(activity)


    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messages = ArrayList<SlyBridge.MessageOption>()

        val mobilityBinderMessageBlockResultEventMessageOption =
            SlyBridge.MessageOption(BlockResultEvent::class.java, true, false, 0)
        messages.add(mobilityBinderMessageBlockResultEventMessageOption)



        return messages;
    }

    override fun handlerMessage(msg: Message) {
        val activity = target.get() ?: return
        // Messages with no object, or with an object of another type, are ignored.
        val messageObj = msg.obj ?: return

        if (messageObj is BlockResultEvent) {
            activity.onBlockResultEvent(messageObj)
        }

    }
}
