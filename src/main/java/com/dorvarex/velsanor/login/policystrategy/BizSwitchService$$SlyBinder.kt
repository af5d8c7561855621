/*
 * Delivers LogoutEvent messages from the SlyBridge bus to a BizSwitchService. messages() declares
 * the one event type this handler takes, and handlerMessage takes the event out of msg.obj and
 * calls onLogoutEvent on the service, if it is still alive.
 */
package com.dorvarex.velsanor.login.policystrategy

import android.os.Message
import tv.athena.auth.api.event.LogoutEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to BizSwitchService's @MessageBinding handlers; holds it weakly.
 */
class `BizSwitchService$$SlyBinder` internal constructor(target: BizSwitchService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference, so registering this handler does not keep the service reachable; once it
     * is collected, its messages are dropped.
     */
    private val target: WeakReference<BizSwitchService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // With the target gone there is nothing to deliver, and the message is ignored without any
        // error.
        val realTarget: BizSwitchService = target.get() ?: return
        if (msg.obj is LogoutEvent) {
            realTarget.onLogoutEvent(msg.obj as LogoutEvent)
        }
    }
}
