/*
 * Connects UserHeartbeatUtil to SlyBridge: messages lists the two auth events it wants, and
 * handlerMessage forwards each delivered event to the matching method.
 */
package com.dorvarex.velsanor.profile.util

import android.os.Message
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to UserHeartbeatUtil's @MessageBinding handlers; holds it weakly.
 */
class `UserHeartbeatUtil$$SlyBinder` internal constructor(target: UserHeartbeatUtil, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * The weak reference keeps the binder from holding on to a dropped UserHeartbeatUtil; once it
     * is gone, messages are ignored.
     */
    private val target: WeakReference<UserHeartbeatUtil> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Each event type is checked on its own, so a message matching neither type is ignored.
        val realTarget: UserHeartbeatUtil = target.get() ?: return
        if (msg.obj is LoginSuccessEvent) {
            realTarget.onLoginSuccessEvent(msg.obj as LoginSuccessEvent)
        }
        if (msg.obj is LogoutEvent) {
            realTarget.onLogoutEvent(msg.obj as LogoutEvent)
        }
    }
}
