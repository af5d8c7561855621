/*
 * Routes SlyBus messages to a BatchHelloDialog. messages declares a single TopicRefreshEvent
 * subscription, and handlerMessage forwards each matching message object to the dialog's
 * onTopicRefreshEvent.
 */
package com.dorvarex.velsanor.home.batchhello

import android.os.Message
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `BatchHelloDialog$$SlyBinder` internal constructor(dialog: BatchHelloDialog, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * A weak reference lets the dialog be collected; messages that arrive afterward are dropped.
     */
    private val target = WeakReference(dialog)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            //消息订阅配置
            this.add(SlyBridge.MessageOption(TopicRefreshEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        target.get()?.run {
            when (message.obj) {
                is TopicRefreshEvent -> onTopicRefreshEvent((message.obj as TopicRefreshEvent))
            }
        }
    }
}
