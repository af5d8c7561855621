/*
 * Bridges SlyBus to DailyCheckInUtil. messages declares the three event classes to receive.
 * handlerMessage checks the type of the message object and calls the matching handler: both logout
 * kinds go to onLogoutEvent and a kick-out goes to onKickOutEvent.
 */
package com.dorvarex.velsanor.home.checkin

import android.os.Message
import com.dorvarex.velsanor.event.LocalLogoutMessage
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LogoutEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to DailyCheckInUtil's @MessageBinding handlers; holds it weakly.
 */
class `DailyCheckInUtil$$SlyBinder` internal constructor(target: DailyCheckInUtil, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * The weak reference lets the util be collected while it is still registered. After that,
     * handlerMessage drops messages without a word.
     */
    private val target: WeakReference<DailyCheckInUtil> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(LocalLogoutMessage::class.java, true, false, 0L),
            SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0L),
            SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        val realTarget: DailyCheckInUtil = target.get() ?: return
        if (msg.obj is LocalLogoutMessage) {
            realTarget.onLogoutEvent(msg.obj as LocalLogoutMessage)
        }
        if (msg.obj is LogoutEvent) {
            realTarget.onLogoutEvent(msg.obj as LogoutEvent)
        }
        if (msg.obj is KickOutEvent) {
            realTarget.onKickOutEvent(msg.obj as KickOutEvent)
        }
    }
}
