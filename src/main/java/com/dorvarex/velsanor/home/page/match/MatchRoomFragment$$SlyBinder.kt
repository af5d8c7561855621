/*
 * Subscribes to two SlyBus message types and forwards each to one MatchRoomFragment method:
 * BindMobileEventSuc to requestLivePermission and LoginSuccessEvent to onLoginSuccess. Routing
 * goes by the runtime type of msg.obj.
 */
package com.dorvarex.velsanor.home.page.match

import android.os.Message
import com.dorvarex.velsanor.home.page.match.bean.BindMobileEventSuc
import tv.athena.auth.api.event.LoginSuccessEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes SlyBus messages to MatchRoomFragment's @MessageBinding handlers; holds it weakly.
 */
class `MatchRoomFragment$$SlyBinder` internal constructor(target: MatchRoomFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<MatchRoomFragment> = WeakReference(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf(
            SlyBridge.MessageOption(BindMobileEventSuc::class.java, true, false, 0L),
            SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L)
        )
    }

    override fun handlerMessage(msg: Message) {
        // If the fragment has already been collected, the message is dropped instead of keeping
        // the fragment alive.
        val realTarget: MatchRoomFragment = target.get() ?: return
        if (msg.obj is BindMobileEventSuc) {
            realTarget.requestLivePermission(msg.obj as BindMobileEventSuc)
        }
        if (msg.obj is LoginSuccessEvent) {
            realTarget.onLoginSuccess(msg.obj as LoginSuccessEvent)
        }
    }
}
