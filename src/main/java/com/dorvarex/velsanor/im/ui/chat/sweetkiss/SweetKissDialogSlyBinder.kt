/*
 * Bridges SlyBus delivery to a SweetKissDialog. It subscribes to UnicastMessage and hands each
 * message object to onServiceUnicastEvent. The dialog is held weakly, so the binder never keeps it
 * alive; once it is collected, messages are silently dropped.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.os.Message
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge
import tv.athena.service.api.event.UnicastMessage

class SweetKissDialogSlyBinder(dialog: SweetKissDialog, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private var target: WeakReference<SweetKissDialog> = WeakReference<SweetKissDialog>(dialog)
    private var messageDispatcher: SlyBridge? = messageDispatcher

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(UnicastMessage::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(msg: Message) {
        val dialog = target.get() ?: return
        if (msg.obj is UnicastMessage) {
            dialog.onServiceUnicastEvent(msg.obj as UnicastMessage)
        }
    }
}
