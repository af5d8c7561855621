/*
 * Passes DismissDialogMessage from the SlyBus to a ChoseMusicInteractiveDialog that it holds only
 * weakly, so the subscription alone does not keep a dismissed dialog alive.
 */
package com.dorvarex.velsanor.ktv.dialog

import android.os.Message
import com.dorvarex.velsanor.ktv.components.song.event.DismissDialogMessage
import java.lang.ref.WeakReference
import tv.athena.core.sly.SlyBridge

class ChoseMusicInteractiveDialogSlyBinder(target: ChoseMusicInteractiveDialog, messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    private val target: WeakReference<ChoseMusicInteractiveDialog> = WeakReference(target)
    private var messageDispatcher: SlyBridge? = messageDispatcher

    override fun messages(): java.util.ArrayList<SlyBridge.MessageOption> {
        val list = ArrayList<SlyBridge.MessageOption>()
        list.add(SlyBridge.MessageOption(DismissDialogMessage::class.java, true, false, 0))
        return list
    }

    override fun handlerMessage(message: Message) {
        // Nothing happens once the dialog has been collected, and other message types fall through
        // the when.
        val t = target.get() ?: return
        when (val obj = message.obj) {
            is DismissDialogMessage -> t.onDismissDialog(obj)
        }
    }
}
