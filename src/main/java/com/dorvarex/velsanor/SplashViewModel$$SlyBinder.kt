/*
 * Routes LoginModuleInitializedEvent messages from SlyBridge to
 * SplashViewModel.loginModuleInitializedEvent. The view model is held only weakly, so events that
 * arrive after it has been garbage collected are dropped.
 */
package com.dorvarex.velsanor

import android.os.Message
import com.dorvarex.velsanor.login.been.LoginModuleInitializedEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

class `SplashViewModel$$SlyBinder` internal constructor(model: SplashViewModel, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    /**
     * A weak reference keeps the bus from holding the view model alive.
     */
    private var target : WeakReference<SplashViewModel> = WeakReference<SplashViewModel>(model)

    /**
     * Declares the single event type this binder wants to receive.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption>? {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(LoginModuleInitializedEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(message : Message) {
        // If the view model is gone, the message is ignored.
        val bindingObject = target.get() ?: return
        when(val event = message.obj) {

            is LoginModuleInitializedEvent -> bindingObject.loginModuleInitializedEvent(event)
        }
    }

}
