/*
 * Subscribes only to ServiceUnicastEvent and hands each one to PermissionImpl.registerUnicast. The
 * target is held weakly, so once PermissionImpl has been collected, handlerMessage drops messages
 * instead of keeping it alive.
 */
package com.dorvarex.velsanor.permission

import android.os.Message
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to PermissionImpl's @MessageBinding handlers; holds it weakly.
 */
class `PermissionImpl$$SlyBinder` internal constructor(target: PermissionImpl, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<PermissionImpl> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(ServiceUnicastEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: PermissionImpl = target.get() ?: return
        if (msg.obj is ServiceUnicastEvent) {
            realTarget.registerUnicast(msg.obj as ServiceUnicastEvent)
        }
    }
}
