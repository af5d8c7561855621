/*
 * Routes SlyBridge messages to an IMRemoteDataSource that is held only through a WeakReference, so
 * the binder does not keep it alive. messages() registers LogoutEvent as the only message type.
 * handlerMessage forwards a LogoutEvent payload to onLogoutEvent and ignores other payloads, and
 * it does nothing once the target has been collected.
 */
package com.dorvarex.velsanor.im.data.remote

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge

/**
 * SlyBridge handler for class IMRemoteDataSource.
 */
class `IMRemoteDataSource$$SlyBinder` internal constructor(instance: IMRemoteDataSource, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<IMRemoteDataSource> = WeakReference(instance)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val arrayListOfRet = ArrayList<SlyBridge.MessageOption>()
        arrayListOfRet.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L))
        return arrayListOfRet
    }

    override fun handlerMessage(message: Message) {
        val targetInstance = target.get() ?: return

        when (message.obj) {
            is LogoutEvent -> targetInstance.onLogoutEvent(message.obj as LogoutEvent)
        }
    }
}
