/*
 * Forwards bus messages of four event types to a fragment. messages() lists the subscriptions,
 * each built with the same option values. handlerMessage unwraps message.obj and calls the
 * fragment's matching handler. The fragment is held only through a weak reference, so messages
 * that arrive after it is collected are dropped.
 */
package com.dorvarex.velsanor.video.living

import android.os.Message
import com.dorvarex.velsanor.blinddate.FirstFrameRenderEvent
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.revenue.api.gift.ComboVisibleEvent
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `BlinddateLivingFragment$$SlyBinder` internal constructor(fragment: BlinddateLivingFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * The weak reference keeps the binder from holding the fragment reachable.
     */
    private val target = WeakReference(fragment)

    /**
     * A new list is built on each call, one option per event class, in the order the handlers
     * check them.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = arrayListOf<SlyBridge.MessageOption>()
        list.add(
            SlyBridge.MessageOption(
                AppBackgroundForegroundEvent::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                FirstFrameRenderEvent::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                NetworkConnectEvent::class.java,
                true,
                false,
                0L
            )
        )
        list.add(
            SlyBridge.MessageOption(
                ComboVisibleEvent::class.java,
                true,
                false,
                0L
            )
        )
        return list
    }

    @Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
    override fun handlerMessage(message: Message) {
        // Returns without handling anything once the fragment has been collected.
        val fragment = target.get() ?: return
        // Each cast is tried on its own. An object of none of the four types is ignored, and an
        // object matching several types reaches each matching handler.
        message.obj.let { msg ->
            (msg as? AppBackgroundForegroundEvent)?.let { event ->
                fragment.onAppBackgroundForegroundEvent(event)
            }
            (msg as? FirstFrameRenderEvent)?.let { event ->
                fragment.onFirstFrameRender(event)
            }
            (msg as? NetworkConnectEvent)?.let { event ->
                fragment.onNetworkConnectEvent(event)
            }
            (msg as? ComboVisibleEvent)?.let { event ->
                fragment.onComboVisibleChange(event)
            }
        }
    }
}
