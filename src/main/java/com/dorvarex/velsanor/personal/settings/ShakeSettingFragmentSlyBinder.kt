/*
 * Subscribes a ShakeSettingFragment to OneKeyBindEvent messages on SlyBridge and forwards each one
 * to the fragment's onOneKeyBindEvent.
 */
package com.dorvarex.velsanor.personal.settings

import android.os.Message
import com.dorvarex.velsanor.login.been.OneKeyBindEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `ShakeSettingFragment$$SlyBinder`(
    fragment: ShakeSettingFragment,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * A weak reference, so this binder does not keep the fragment alive after it is gone.
     */
    private val target: WeakReference<ShakeSettingFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messages = arrayListOf<SlyBridge.MessageOption>()
        // The single option registered here is the only message type this handler declares.
        messages.add(
            SlyBridge.MessageOption(
                OneKeyBindEvent::class.java, true,
                false, 0L
            )
        )
        return messages
    }

    override fun handlerMessage(msg: Message?) {
        // Messages are dropped if the fragment has been collected, or if the message or its obj is
        // null.
        val act = target.get() ?: return
        val data: Any = msg?.obj ?: return

        // Payloads of any other type are ignored.
        if (data is OneKeyBindEvent) {
            act.onOneKeyBindEvent(data)
        }
    }
}
