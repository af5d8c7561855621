/*
 * Connects SlyBus to TopicActivity. messages() declares interest in TopicRefreshEvent, and
 * handlerMessage forwards each matching message to the activity's onTopicRefreshEvent.
 */
package com.dorvarex.velsanor.im.ui.chat.keyboard.topic

import android.os.Message
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to TopicActivity's @MessageBinding handlers; holds it weakly.
 */
class `TopicActivity$$SlyBinder` internal constructor(target: TopicActivity, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference keeps the binder from holding a destroyed activity in memory.
     */
    private val target: WeakReference<TopicActivity> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(TopicRefreshEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the activity has been collected, messages are dropped.
        val realTarget: TopicActivity = target.get() ?: return
        // The type check comes before the cast, so other message objects are ignored.
        if (msg.obj is TopicRefreshEvent) {
            realTarget.onTopicRefreshEvent(msg.obj as TopicRefreshEvent)
        }
    }
}
