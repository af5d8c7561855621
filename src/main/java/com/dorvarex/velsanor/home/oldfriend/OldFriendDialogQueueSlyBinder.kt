/*
 * Bridges SlyBus to OldFriendDialogQueue. messages() lists the three event types this binder
 * accepts. handlerMessage routes each incoming message to the matching queue handler according to
 * the type of message.obj.
 */
package com.dorvarex.velsanor.home.oldfriend

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `OldFriendDialogQueue$$SlyBinder`(target: OldFriendDialogQueue, private val messageDispatcher: SlyBridge): SlyBridge.IMessageHandler {

    /**
     * Held weakly; once the target is collected, handlerMessage drops every message.
     */
    private val target = WeakReference<OldFriendDialogQueue>(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = arrayListOf<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L))

        return options
    }

    override fun handlerMessage(message: Message) {
        val paramObj: Any = target.get() ?: return
        val any = message.obj
        // Each type is checked on its own, and an obj matching none of the three is ignored.
        if (any is UnicastMessage) {
            (paramObj as OldFriendDialogQueue).onOldFriendLoginUniCast(any)
        }
        if (any is KickOutEvent) {
            (paramObj as OldFriendDialogQueue).onKickOut(any)
        }
        if (any is LogoutEvent) {
            (paramObj as OldFriendDialogQueue).onLogout(any)
        }
    }
}
