/*
 * Connects SlyBus delivery to a DiamondFragment. messages() declares the two message classes it
 * accepts, and handlerMessage forwards each delivered Message object to the matching handler
 * method.
 */
package com.dorvarex.velsanor.revenue.pay.wallet

import android.os.Message
import tv.athena.core.sly.SlyBridge
import tv.athena.revenue.api.data.CurrencyChargeRequest
import tv.athena.revenue.api.data.PackageWalletUpdateRequest
import java.lang.ref.WeakReference

class `DiamondFragment$$SlyBinder` internal constructor(fragment: DiamondFragment, private val messageDispatcher: SlyBridge) : SlyBridge.IMessageHandler {

    /**
     * A weak reference, so the binder does not keep a destroyed fragment alive; once the fragment
     * is collected, messages are dropped.
     */
    private val target: WeakReference<DiamondFragment> = WeakReference(fragment)

    override fun messages(): ArrayList<SlyBridge.MessageOption> {
        return arrayListOf<SlyBridge.MessageOption>().apply {
            add(
                SlyBridge.MessageOption(
                    CurrencyChargeRequest::class.java,
                    true,
                    false,
                    0L))
            add(
                SlyBridge.MessageOption(
                    PackageWalletUpdateRequest::class.java,
                    true,
                    false,
                    0L))
        }
    }

    override fun handlerMessage(msg: Message) {
        val fragment = target.get() ?: return
        msg.obj.let {
            // Objects of any other type, and a null obj, match neither branch and are ignored.
            when (it) {
                is CurrencyChargeRequest -> {
                    fragment.onPayConsumeConfirmEvent(it)
                }
                is PackageWalletUpdateRequest -> {
                    fragment.onPackageWalletUpdateEvent(it)
                }
            }
        }
    }
}
