/*
 * Connects MainActivity's @MessageBinding methods to the SlyBridge message system. messages()
 * declares the eight event classes the activity listens for, and handlerMessage checks the runtime
 * type of msg.obj and calls the matching activity method. The activity is held weakly, so a
 * message that arrives after it has been collected is dropped.
 */
package com.dorvarex.velsanor.home

import android.os.Message
import com.dorvarex.velsanor.abtest.api.event.ABTestInitedEvent
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.home.event.MainTabSelectEvent
import com.dorvarex.velsanor.home.event.PunishNoticeEvent
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.sly.SlyBridge
import java.lang.ref.WeakReference

class `MainActivity$$SlyBinder`(activity: MainActivity, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target = WeakReference<MainActivity>(activity)
    /**
     * Builds a new list on every call, and every option pairs an event class with the same flag
     * values.
     */
    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        val list = java.util.ArrayList<SlyBridge.MessageOption>()

        list.add(SlyBridge.MessageOption(MainTabSelectEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(PunishNoticeEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(VipChangeEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(ABTestInitedEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(AppBackgroundForegroundEvent::class.java, true, false, 0))
        list.add(SlyBridge.MessageOption(LogoutEvent::class.java, true, false, 0))

        return list

    }

    override fun handlerMessage(msg: Message?) {
        // Returns without doing anything when the activity has already been collected.
        val thiz = target.get() ?: return
        var messageArg = msg?.obj
        // Each when is separate, and an event matches only its own type, so exactly one handler
        // runs. MainTabSelectEvent goes to the onABTestInitedEvent overload that takes that type.
        when (messageArg) {
            is MainTabSelectEvent -> thiz.onABTestInitedEvent(messageArg)
        }
        when (messageArg) {
            is LoginSuccessEvent -> thiz.onLoginSuccess(messageArg)
        }
        when (messageArg) {
            is PunishNoticeEvent -> thiz.showPunishNoticeDialog(messageArg)
        }
        when (messageArg) {
            is VipChangeEvent -> thiz.onVipChangeEvent(messageArg)
        }
        when (messageArg) {
            is ABTestInitedEvent -> thiz.onABTestInitedEvent(messageArg)
        }
        when (messageArg) {
            is KickOutEvent -> thiz.onKickOutEvent(messageArg)
        }
        when (messageArg) {
            is AppBackgroundForegroundEvent -> thiz.onAppBackgroundForeground(messageArg)
        }
        when (messageArg) {
            is LogoutEvent -> thiz.onLogoutEvent(messageArg)
        }

    }
}
