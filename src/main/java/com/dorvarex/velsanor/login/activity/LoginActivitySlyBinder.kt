/*
 * Connects SlyBus messages to a LoginActivity. It declares interest in EmptyLoginEvent only and
 * forwards each matching message to onPrivacyConfirmAndHdidChangeEvent. It holds the activity
 * weakly, so the activity can be collected, and messages that arrive after that are dropped.
 */
package com.dorvarex.velsanor.login.activity

import android.os.Message
import com.dorvarex.velsanor.login.been.EmptyLoginEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class LoginActivitySlyBinder(activity: LoginActivity, private val messageDispatcher: SlyBridge?) :
        SlyBridge.IMessageHandler {

    private var target: WeakReference<LoginActivity>

    init {
        target = WeakReference<LoginActivity>(activity)
    }

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list  =  ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(EmptyLoginEvent::class.java, true, false, 0L))
        return list;
    }

    override fun handlerMessage(message: Message) {
        val realTarget = target.get() ?: return
        // Messages whose obj is not an EmptyLoginEvent are ignored.
        if(message.obj is EmptyLoginEvent) {
            realTarget.onPrivacyConfirmAndHdidChangeEvent(message.obj as EmptyLoginEvent)
        }
    }
}
