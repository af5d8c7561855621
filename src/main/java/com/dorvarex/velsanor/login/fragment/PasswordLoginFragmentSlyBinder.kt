/*
 * Routes SlyBus messages to PasswordLoginFragment. messages() declares FindPasswordEvent as the
 * only handled type, and handlerMessage forwards a matching message object to findPasswordEvent.
 * The fragment is held weakly, so the binder never keeps it alive.
 */
package com.dorvarex.velsanor.login.fragment

import android.os.Message

import com.dorvarex.velsanor.login.been.FindPasswordEvent

import java.lang.ref.WeakReference
import java.util.ArrayList

import tv.athena.core.sly.SlyBridge

class `PasswordLoginFragment$$SlyBinder` internal constructor(fragment: PasswordLoginFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private var target: WeakReference<PasswordLoginFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val msgs: ArrayList<SlyBridge.MessageOption> = arrayListOf()
        msgs.add(SlyBridge.MessageOption(FindPasswordEvent::class.java, true, false, 0L))
        return msgs
    }

    override fun handlerMessage(message: Message) {
        // Once the fragment has been collected, messages are dropped.
        val fragment = target.get() ?: return

        // findPasswordEvent
        if (message.obj is FindPasswordEvent) {
            fragment.findPasswordEvent(message.obj as FindPasswordEvent)
        }
    }
}
