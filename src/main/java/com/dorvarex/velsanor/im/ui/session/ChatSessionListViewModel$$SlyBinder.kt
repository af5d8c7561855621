/*
 * Routes messages from SlyBridge to the chat session list view model. messages() lists the event
 * classes this handler subscribes to, and handlerMessage checks the runtime type of message.obj to
 * call the matching view model method. The view model is held through a weak reference, so this
 * binder does not keep it alive.
 */
package com.dorvarex.velsanor.im.ui.session

import android.os.Message

import com.dorvarex.velsanor.event.LocalLogoutMessage

import java.lang.ref.WeakReference

import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class `ChatSessionListViewModel$$SlyBinder`(model: ChatSessionListViewModel, private val messageDispatcher: SlyBridge) :
    SlyBridge.IMessageHandler {
    // viewModel的弱引用
    private val target: WeakReference<ChatSessionListViewModel> = WeakReference(model)

    /**
     * All four subscriptions use the same option values (true, false, 0L) and differ only in the
     * event class.
     */
    override fun messages(): ArrayList<SlyBridge.MessageOption> = ArrayList<SlyBridge.MessageOption>().apply {
        // 监听服务端下发的单播消息
        add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        // 监听登录
        add(SlyBridge.MessageOption(LoginSuccessEvent::class.java, true, false, 0L))
        // 监听登出事件
        add(SlyBridge.MessageOption(LocalLogoutMessage::class.java, true, false, 0L))
        // 监听退出事件
        add(SlyBridge.MessageOption(tv.athena.auth.api.event.LogoutEvent::class.java, true, false, 0L))
    }

    override fun handlerMessage(message: Message) {
        // Once the view model has been garbage-collected, get() returns null and incoming messages
        // are dropped without any handler running.
        target.get()?.let { model ->
            message.obj.let { data ->

                if (data is UnicastMessage) {
                    model.onServiceUnicast(data)
                }

                if (data is LoginSuccessEvent) {
                    model.onLoginEvent(data)
                }

                if (data is LocalLogoutMessage) {
                    model.onLocalLogoutEvent(data)
                }

                // Each check is a separate if, so a message reaches only its own handler.
                if (data is tv.athena.auth.api.event.LogoutEvent) {
                    model.onLogoutEvent(data)
                }
            }
        }
    }
}
