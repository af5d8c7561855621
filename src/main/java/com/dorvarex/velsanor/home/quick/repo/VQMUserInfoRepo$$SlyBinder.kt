/*
 * Subscribes to four SlyBus message types. Login, kick-out and logout events each go to one
 * VQMUserInfoRepo handler. A ServiceUnicastEvent goes to two handlers: onServiceUnicastEvent
 * first, then registerUnicast.
 */
package com.dorvarex.velsanor.home.quick.repo

import android.os.Message
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.service.api.event.ServiceUnicastEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to VQMUserInfoRepo's @MessageBinding handlers; holds it weakly.
 */
class `VQMUserInfoRepo$$SlyBinder` internal constructor(target: VQMUserInfoRepo, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<VQMUserInfoRepo> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(ServiceUnicastEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // Once the repository has been collected, the message is dropped.
        val realTarget: VQMUserInfoRepo = target.get() ?: return
        // Each check is an independent if rather than an else branch, so a message reaches every
        // handler whose type it matches.
        if (msg.obj is LoginSuccessEvent) {
            realTarget.loginSuccess(msg.obj as LoginSuccessEvent)
        }
        if (msg.obj is KickOutEvent) {
            realTarget.onKickOut(msg.obj as KickOutEvent)
        }
        if (msg.obj is LogoutEvent) {
            realTarget.logout(msg.obj as LogoutEvent)
        }
        if (msg.obj is ServiceUnicastEvent) {
            realTarget.onServiceUnicastEvent(msg.obj as ServiceUnicastEvent)
        }
        // This second ServiceUnicastEvent check sends the same event object to registerUnicast,
        // after onServiceUnicastEvent has already run.
        if (msg.obj is ServiceUnicastEvent) {
            realTarget.registerUnicast(msg.obj as ServiceUnicastEvent)
        }
    }
}
