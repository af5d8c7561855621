/*
 * Receives messages from the SlyBridge dispatcher and hands them to a TaskCenterServer. messages()
 * lists the four message classes this handler subscribes to. handlerMessage checks the object
 * carried by each Android Message against those classes and calls the matching server method.
 */
package com.dorvarex.velsanor.taskcenter.impl

import android.os.Message
import com.dorvarex.velsanor.event.LocalLogoutMessage
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.KickOutMessage
import tv.athena.auth.api.event.LogoutMessage
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

open class `TaskCenterServer$$SlyBinder` internal constructor(actual: TaskCenterServer, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * Held weakly so the binder never keeps the server alive; once the server is collected,
     * handlerMessage returns at once and the message is dropped.
     */
    private var target: WeakReference<TaskCenterServer> = WeakReference(actual)
    private var messageDispatcher: SlyBridge = messageDispatcher
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(LocalLogoutMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(LogoutMessage::class.java, true, false, 0L))
            add(SlyBridge.MessageOption(KickOutMessage::class.java, true, false, 0L))
        }
    }


    override fun handlerMessage(message: Message) {
        val actual = this.target.get() ?: return

        // These checks are separate ifs, not else-if, and each matching class gets its own call;
        // an object of none of the four classes is ignored.
        if (message.obj is UnicastMessage) {
            actual.registerUnicast(message.obj as UnicastMessage)
        }
        if (message.obj is LocalLogoutMessage) {
            actual.onLogoutEvent(message.obj as LocalLogoutMessage)
        }
        if (message.obj is LogoutMessage) {
            actual.onLogoutEvent(message.obj as LogoutMessage)
        }
        if (message.obj is KickOutMessage) {
            actual.onKickOutEvent(message.obj as KickOutMessage)
        }
    }

}
