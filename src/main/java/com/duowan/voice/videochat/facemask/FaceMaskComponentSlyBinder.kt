/*
 * Routes FaceMaskDropDownEvent messages from SlyBridge to a FaceMaskComponent. messages() declares
 * the one event type handled, and handlerMessage takes the Message's obj and calls
 * handleDropDownFaceMaskEvent.
 */
package com.duowan.voice.videochat.facemask

import android.os.Message
import com.duowan.voice.videochat.event.FaceMaskDropDownEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference
import java.util.ArrayList

class `FaceMaskComponent$$SlyBinder` internal constructor(
    component: FaceMaskComponent,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * Held weakly, so the binder does not keep the component alive.
     */
    private val target = WeakReference(component)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val ret = ArrayList<SlyBridge.MessageOption>()
        ret.add(
            SlyBridge.MessageOption(
                FaceMaskDropDownEvent::class.java, true, false, 0
            )
        )
        return ret
    }

    override fun handlerMessage(message: Message) {
        // Messages arriving after the component is collected, or with no obj, are dropped
        // silently; objects of other types are ignored.
        val instance = target.get() ?: return

        val obj = message.obj ?: return

        if (obj is FaceMaskDropDownEvent) {
            instance.handleDropDownFaceMaskEvent(obj)
        }
    }

}
