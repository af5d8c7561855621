/*
 * Connects LinkComponent to SlyBridge message dispatch by subscribing to FaceMaskDropDownEvent and
 * forwarding each such event to handleDropDownFaceMaskEvent.
 */
package com.duowan.voice.videochat.link

import android.os.Message
import com.duowan.voice.videochat.event.FaceMaskDropDownEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `LinkComponent$$SlyBinder` internal constructor(
    linkComponent: LinkComponent,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * A weak reference keeps the binder from holding the component alive.
     */
    private val target = WeakReference<LinkComponent>(linkComponent)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(FaceMaskDropDownEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message: Message) {
        // A message that arrives after the component has been collected is dropped, and messages
        // of any other type fall through the when untouched.
        val linkComponent = target.get() ?: return
        when (message.obj) {
            is FaceMaskDropDownEvent -> {
                linkComponent.handleDropDownFaceMaskEvent(message.obj as FaceMaskDropDownEvent)
            }
        }
    }
}
