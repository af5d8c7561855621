/*
 * Routes SlyBus messages to a KtvPlayerViewModel without keeping it alive. messages() declares the
 * three message types this handler accepts. handlerMessage checks the payload's type and calls the
 * matching annotated method on the view model.
 */
package com.dorvarex.velsanor.ktv.components.player

import android.os.Message
import com.dorvarex.velsanor.ktv.components.events.UsedFreeOrderChangeEvent
import com.dorvarex.velsanor.ktv.components.song.event.NumberMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage

class KtvPlayerViewModelSlyBinder(model: KtvPlayerViewModel, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference lets a cleared view model be collected even if the binder is still
     * registered.
     */
    private val target = WeakReference(model)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messageOptions = ArrayList<SlyBridge.MessageOption>()
        messageOptions.add(SlyBridge.MessageOption(NumberMessage::class.java, true, false, 0L))
        messageOptions.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0L))
        messageOptions.add(SlyBridge.MessageOption(UsedFreeOrderChangeEvent::class.java, true, false, 0L))
        return messageOptions
    }

    override fun handlerMessage(message: Message) {
        // Once the view model is gone, messages are dropped silently.
        val model = target.get()?:return
        val obj = message.obj
        // Each check is independent, so a payload runs only the handler for its own type.
        if(obj is NumberMessage) {
            model.onDemandMusicNum(obj)
        }
        if(obj is BroadcastMessage) {
            model.refreshOnDemandMusicList(obj)
        }
        if(obj is UsedFreeOrderChangeEvent) {
            model.handleUsedFreeOrderEvent(obj)
        }
    }

}
