/*
 * Registers InvisibleChangeEvent and IMOpenStatusEvent with the SlyBridge dispatcher. It forwards
 * each received message to the matching handler on IntimateSessionFragment.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.os.Message
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import com.dorvarex.velsanor.im.event.InvisibleChangeEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to IntimateSessionFragment's @MessageBinding handlers; holds it weakly.
 */
class `IntimateSessionFragment$$SlyBinder` internal constructor(target: IntimateSessionFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<IntimateSessionFragment> = WeakReference(target)

    /**
     * Each option names one event class. The other three arguments are the same for both events.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(InvisibleChangeEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(IMOpenStatusEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the fragment has been collected, messages are ignored.
        val realTarget: IntimateSessionFragment = target.get() ?: return
        // Each type is checked on its own. An obj that matches neither type is ignored.
        if (msg.obj is InvisibleChangeEvent) {
            realTarget.onInvisibleChangeEvent(msg.obj as InvisibleChangeEvent)
        }
        if (msg.obj is IMOpenStatusEvent) {
            realTarget.onIMOpenEvent(msg.obj as IMOpenStatusEvent)
        }
    }
}
