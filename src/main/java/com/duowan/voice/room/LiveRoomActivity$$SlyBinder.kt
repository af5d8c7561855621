/*
 * Subscribes LiveRoomActivity to one SlyBridge event type, VCCancelInviteEvent. handlerMessage
 * forwards each such message to the activity's cancelInviteEvent.
 */
package com.duowan.voice.room

import android.os.Message
import com.duowan.voice.videochat.event.VCCancelInviteEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to LiveRoomActivity's @MessageBinding handlers; holds it weakly.
 */
class `LiveRoomActivity$$SlyBinder` internal constructor(target: LiveRoomActivity, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference, so the binder does not keep a finished activity in memory.
     */
    private val target: WeakReference<LiveRoomActivity> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(VCCancelInviteEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the activity has been collected, incoming messages are dropped.
        val realTarget: LiveRoomActivity = target.get() ?: return
        if (msg.obj is VCCancelInviteEvent) {
            realTarget.cancelInviteEvent(msg.obj as VCCancelInviteEvent)
        }
    }
}
