/*
 * Forwards SlyBus messages to AlreadyChoseFragment: messages() registers for BroadcastMessage, and
 * handlerMessage unwraps the Android Message's obj and passes broadcasts to
 * refreshOnDemandMusicList. The fragment is held weakly, so once it is collected, messages are
 * ignored.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.BroadcastMessage

class `AlreadyChoseFragment$$SlyBinder` internal constructor(f: AlreadyChoseFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<AlreadyChoseFragment>

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val messages = ArrayList<SlyBridge.MessageOption>()
        messages.add(SlyBridge.MessageOption(BroadcastMessage::class.java, true, false, 0))
        return messages
    }

    override fun handlerMessage(message: Message?) {
        val t = target.get() ?: return
        // A null message throws here.
        val msg = message!!.obj
        if (msg is BroadcastMessage) t.refreshOnDemandMusicList(
            msg
        )
    }

    init {
        target = WeakReference(f)
    }
}
