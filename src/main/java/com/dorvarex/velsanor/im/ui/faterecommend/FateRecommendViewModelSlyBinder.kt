/*
 * Links FateRecommendViewModel to SlyBus: it declares TopicRefreshEvent as its only message and
 * passes each one to onTopicRefreshEvent.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.os.Message
import com.dorvarex.velsanor.im.event.TopicRefreshEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `FateRecommendViewModel$$SlyBinder`(model: FateRecommendViewModel, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val target = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ret = ArrayList<SlyBridge.MessageOption>()
        ret.add(SlyBridge.MessageOption(TopicRefreshEvent::class.java, true, false, 0L))
        return ret
    }

    override fun handlerMessage(message: Message) {
        // The model is held weakly, so messages are dropped once it has been collected.
        val target = this.target.get() ?: return
        if(message.obj is TopicRefreshEvent){
            target.onTopicRefreshEvent(message.obj as TopicRefreshEvent)
        }
    }

}
