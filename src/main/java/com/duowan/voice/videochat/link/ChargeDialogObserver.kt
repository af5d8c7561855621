/*
 * Opens the charge dialog through the IPayUIService found via Axis when an observed Boolean turns
 * true, and ends the link if the payment fails or the user cancels the dialog. onChanged hands the
 * value to showChargeDialog, which builds an IPayCallback and a cancel lambda. Both branch on
 * isCall() in the same way, so failing to pay and closing the dialog end the link alike.
 */
package com.duowan.voice.videochat.link

import androidx.lifecycle.Observer
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * Observer that opens the charge dialog only when the value is true. The activity is taken from
 * the component.
 */
private class ChargeDialogObserver<T>(val component: LinkComponent) : Observer<Boolean> {
        override fun onChanged(t: Boolean) {
            showChargeDialog(t)
        }

        /**
         * Takes a nullable Boolean so it can also be called directly with a LiveData value; null
         * is treated like false and shows nothing.
         */
        fun showChargeDialog(b: Boolean?) {
            if (b == true) {
                KLog.i(TAG, "showChargeDialog")
                // When no IPayUIService is registered, the ?. call skips the dialog entirely and
                // the link stays as it is.
                Axis.getService(IPayUIService::class.java)?.showChargeDialog(
                    LinkComponent.getActivityOf(component),
                    object : IPayCallback<String> {
                        // A successful payment, pay status updates and pay start all leave the
                        // link untouched.
                        override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                        }

                        override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                        }

                        // The caller cancels its invite using cancelInvite's default arguments,
                        // while the other side stops the chat with stopChat(true).
                        override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                            KLog.i(TAG, "showMoneyNotEnoughDialog code${code} failReason$failReason")
                            if (component.isCall()) {
                                component.cancelInvite()
                            } else {
                                component.stopChat(true)
                            }
                        }

                        override fun onPayStart() {
                        }

                    },
                    null,
                    {
                        KLog.i(TAG, "showMoneyNotEnoughDialog cancel")
                        if (component.isCall()) {
                            component.cancelInvite()
                        } else {
                            component.stopChat(true)
                        }
                    }, null, if (component.getChatType() == ChatType.VIDEO) {
                        IPaySource.ANSWERORCALLVIDEOFAIL
                    } else {
                        IPaySource.ANSWERORCALLAUDIOFAIL
                    }
                )
            }
        }

    }
