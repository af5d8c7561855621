/*
 * Forwards broadcast messages for GiftBroadcastEvent to a StreamLightManager's giftBroadcastInfo.
 * messages() registers the one event type, and handlerMessage passes on each matching message.
 */
package com.dorvarex.velsanor.revenue.streamlight

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.event.GiftBroadcastEvent

public class `StreamLightManager$$SlyBinder` internal constructor(manager: StreamLightManager, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    public override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(
            SlyBridge.MessageOption(
                GiftBroadcastEvent::class.java, true,
                false, 0
            )
        )
        return options
    }

    public override fun handlerMessage(message: Message) {
        // The manager is held only weakly, so the binder does not keep it alive; once it is
        // collected, messages are dropped here.
        val target = target.get()?: return
        val objectArgument = message.obj
        if (objectArgument is GiftBroadcastEvent) {
            target.giftBroadcastInfo(objectArgument )
        }
    }

    private val target: WeakReference<StreamLightManager> = WeakReference(manager)
}
