/*
 * Subscribes to KickOutEvent and LogoutEvent and hands both to WebViewService.onKickOut, so a
 * kick-out and an ordinary logout get the same handling. The two checks are separate ifs tested in
 * turn. When the service has been collected, the weak reference is empty and every message is
 * skipped before either check.
 */
package com.dorvarex.velsanor.webview

import android.os.Message
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to WebViewService's @MessageBinding handlers; holds it weakly.
 */
class `WebViewService$$SlyBinder` internal constructor(target: WebViewService, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<WebViewService> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // A collected target ends handling here, so nothing is delivered.
        val realTarget: WebViewService = target.get() ?: return
        if (msg.obj is KickOutEvent) {
            realTarget.onKickOut(msg.obj as KickOutEvent)
        }
        // A logout is passed to the same onKickOut method as a kick-out.
        if (msg.obj is LogoutEvent) {
            realTarget.onKickOut(msg.obj as LogoutEvent)
        }
    }
}
