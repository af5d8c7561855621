/*
 * Bridges SlyBridge messages to InnerDialogTask. messages() declares the three auth event types
 * this handler accepts, and handlerMessage checks msg.obj against each type and calls the matching
 * handler method on the task.
 */
package com.dorvarex.velsanor.launchtasks

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge

class `InnerDialogTask$$SlyBinder` internal constructor(
    task: InnerDialogTask,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {

    /**
     * Held weakly so the binder does not keep the task alive; once the task is collected,
     * handlerMessage returns early and drops every message.
     */
    private val target = WeakReference(task)

    override fun messages(): ArrayList<SlyBridge.MessageEntry> {
        val list = arrayListOf<SlyBridge.MessageEntry>()
        list.add(SlyBridge.MessageEntry(KickOutEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageEntry(LoginSuccessEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageEntry(LogoutEvent::class.java, true, false, 0))
        return list
    }

    override fun handlerMessage(msg: Message) {
        val target = target.get() ?: return

        if (msg.obj is KickOutEvent) {
            target.onKickOut(msg.obj as KickOutEvent)
        }
        if (msg.obj is LoginSuccessEvent) {
            target.login(msg.obj as LoginSuccessEvent)
        }
        if (msg.obj is LogoutEvent) {
            target.logout(msg.obj as LogoutEvent)
        }
    }

}
