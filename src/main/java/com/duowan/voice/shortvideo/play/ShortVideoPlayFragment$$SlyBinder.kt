/*
 * Subscribes ShortVideoPlayFragment to network connect and logout events. messages lists the two
 * event classes, and handlerMessage passes each arriving event to the fragment's matching handler.
 * The fragment is held through a WeakReference, so the binder does not keep it alive. Once the
 * fragment is collected, events are dropped.
 */
package com.duowan.voice.shortvideo.play

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import tv.athena.auth.api.event.LogoutEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to ShortVideoPlayFragment's @MessageBinding handlers; holds it weakly.
 */
class `ShortVideoPlayFragment$$SlyBinder` internal constructor(target: ShortVideoPlayFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<ShortVideoPlayFragment> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Returns when the fragment has already been garbage-collected.
        val realTarget: ShortVideoPlayFragment = target.get() ?: return
        // The two checks are separate ifs, not else-ifs. Each event type reaches only its own
        // handler.
        if (msg.obj is NetworkConnectEvent) {
            realTarget.onNetworkChange(msg.obj as NetworkConnectEvent)
        }
        if (msg.obj is LogoutEvent) {
            realTarget.onLogoutEvent(msg.obj as LogoutEvent)
        }
    }
}
