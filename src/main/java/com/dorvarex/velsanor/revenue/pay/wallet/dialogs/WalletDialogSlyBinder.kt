/*
 * Bridges SlyBridge messages to a WalletDialog. messages() declares two types,
 * CloseGiftDialogEvent and CurrencyChargeRequest, and handlerMessage passes a message whose obj is
 * one of them to onEvent or onPayConsumeConfirmEvent.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.dialogs

import android.os.Message
import com.dorvarex.velsanor.revenue.api.gift.CloseGiftDialogEvent
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.CurrencyChargeRequest
import java.lang.ref.WeakReference

class WalletDialogSlyBinder(dialog: WalletDialog,
                            private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {
    private val target = WeakReference(dialog)


    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        val options = ArrayList<SlyBridge.MessageOption>()
        options.add(SlyBridge.MessageOption(CloseGiftDialogEvent::class.java, true, false, 0L))
        options.add(SlyBridge.MessageOption(CurrencyChargeRequest::class.java, true, false, 0L))
        return options
    }

    override fun handlerMessage(msg: Message) {
        // The dialog is held only through a WeakReference, so once it has been collected, messages
        // are dropped.
        val dialog = target.get() ?: return
        if (msg.obj is CloseGiftDialogEvent) {
            dialog.onEvent(msg.obj as CloseGiftDialogEvent)
        }

        if (msg.obj is CurrencyChargeRequest) {
            dialog.onPayConsumeConfirmEvent(msg.obj as CurrencyChargeRequest)
        }

    }
}
