/*
 * Routes SlyBus messages to LocalVideoInviteDialog. The binder declares interest in KickOutEvent
 * and forwards each matching message to the dialog's onKickOutEvent. It holds the dialog only
 * weakly, so it does not keep the dialog alive.
 */
package com.dorvarex.velsanor.home.dialogs

import android.os.Message

import java.lang.ref.WeakReference

import tv.athena.auth.api.event.KickOutEvent
import tv.athena.core.sly.SlyBridge

/**
 * 把踢下线消息分发给对话框
 */
class LocalVideoInviteDialogSlyBinder internal constructor(
    target: LocalVideoInviteDialog,
    private val messageDispatcher: SlyBridge
) : SlyBridge.IMessageHandler {
    private val target = WeakReference<LocalVideoInviteDialog>(target)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val list = arrayListOf<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(KickOutEvent::class.java, true, false, 0L))
        return list
    }

    override fun handlerMessage(message: Message) {
        // If the dialog has already been collected, the message is dropped.
        val it = target.get() ?: return
        when (message.obj) {
            is KickOutEvent -> {
                val event = message.obj as KickOutEvent
                it.onKickOutEvent(event)
            }
        }
    }
}
