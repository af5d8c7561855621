/*
 * Carries SlyBus messages to LoginMainPageFragment's @MessageBinding handlers. messages() declares
 * the four message classes the fragment accepts, and handlerMessage matches message.obj against
 * each one and calls the matching handler. The fragment is held through a WeakReference, so the
 * binder does not keep it alive, and once it has been collected, incoming messages are dropped.
 */
package com.dorvarex.velsanor.login.fragment

import android.os.Message
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.login.activity.PrivacySelectEvent
import com.dorvarex.velsanor.login.been.PreLoginSucEvent
import com.dorvarex.velsanor.login.message.ActionSlyMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class `LoginMainPageFragment$$SlyBinder` internal constructor(target: LoginMainPageFragment, sly: SlyBridge) : SlyBridge.IMessageHandler {
    private val target: WeakReference<LoginMainPageFragment> = WeakReference(target)
    private val messageDispatcher: SlyBridge = sly
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options: ArrayList<SlyBridge.MessageOption> = ArrayList<SlyBridge.MessageOption>()
        // All four entries use the same option values and differ only in message class.
        options.add(SlyBridge.MessageOption(PrivacySelectEvent::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(PreLoginSucEvent::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(ActionSlyMessage::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(NetworkConnectEvent::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(message: Message) {
        val target = target.get() ?: return
        val data = message.obj
        // Each when is tested on its own, so an object matching more than one listed type would
        // reach every matching handler.
        when (data) {
            is com.dorvarex.velsanor.login.activity.PrivacySelectEvent -> {
                target.onUpdatePrivicySelectEvent(data)
            }
        }
        when (data) {
            is com.dorvarex.velsanor.login.been.PreLoginSucEvent -> {
                target.preLoginSucEvent(data)
            }
        }
        when (data) {
            is com.dorvarex.velsanor.login.message.ActionSlyMessage -> {
                target.channelEvent(data)
            }
        }
        when (data) {
            is com.dorvarex.velsanor.framework.messages.NetworkConnectEvent -> {
                target.networkConnect(data)
            }
        }
    }
}
