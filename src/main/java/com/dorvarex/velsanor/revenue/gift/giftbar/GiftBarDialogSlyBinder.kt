/*
 * Registers for CloseGiftDialogEvent through SlyBridge and passes each matching message object to
 * the dialog's onEvent. The dialog is held only through a WeakReference, so the binder does not
 * keep it alive.
 */
package com.dorvarex.velsanor.revenue.gift.giftbar

import android.os.Message
import com.dorvarex.velsanor.revenue.api.gift.CloseGiftDialogEvent
import java.lang.ref.WeakReference
import java.util.ArrayList
import tv.athena.core.sly.SlyBridge

/**
 * Routes [CloseGiftDialogEvent] messages to a weakly held [GiftBarDialog].
 */
class GiftBarDialogSlyBinder(dialog: GiftBarDialog, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler{
    private val target = WeakReference(dialog)
    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return ArrayList<SlyBridge.MessageOption>().apply {
            add(SlyBridge.MessageOption(CloseGiftDialogEvent::class.java, true, false, 0L))
        }
    }

    override fun handlerMessage(msg: Message) {
        // Once the dialog has been collected, incoming messages are dropped.
        val dialog = target.get() ?: return
        msg.obj.let {
            // Objects of any other type in msg.obj are ignored.
            when(it){
                is CloseGiftDialogEvent -> {
                    dialog.onEvent(it)
                }
            }
        }
    }

}
