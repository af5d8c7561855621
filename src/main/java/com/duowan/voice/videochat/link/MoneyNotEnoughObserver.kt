/*
 * Observes a Boolean LiveData and, on every change, opens the charge dialog from the pay UI
 * service over the given activity. The observed value is only logged, so true and false both show
 * the dialog. A payment failure and a cancel end the link the same way: cancelInvite(false) when
 * component.isCall() is true, otherwise stopChat(true). The pay source passed with the dialog is
 * chosen by component.isVideoChat2.
 */
package com.duowan.voice.videochat.link

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.dorvarex.velsanor.revenue.api.charge.IPaySource
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

private class MoneyNotEnoughObserver<T>(val activity: FragmentActivity, val component: LinkComponent) :
    Observer<Boolean> {
    override fun onChanged(t: Boolean) {
        showMoneyNotEnoughDialog(t)
    }

    fun showMoneyNotEnoughDialog(b: Boolean?) {
        KLog.i(TAG, "showMoneyNotEnoughDialog $b")
        // If Axis returns no pay UI service, ?. skips the whole call, so neither the fail path nor
        // the cancel path runs and the link is left as it is.
        Axis.getService(IPayUIService::class.java)?.showChargeDialog(activity,
            object : IPayCallback<String> {
                override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
                }

                override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
                }

                // Only failures end the link here; onSuccess, onPayStatus and onPayStart take no
                // action.
                override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                    KLog.i(TAG, "showMoneyNotEnoughDialog code${code} failReason$failReason")
                    if (component.isCall()) {
                        component.cancelInvite(false)
                    } else {
                        component.stopChat(true)
                    }
                }

                override fun onPayStart() {
                }

            },
            null,
            {
                // Same teardown as onFail, so closing the dialog without paying ends the link the
                // same way as a failed payment.
                KLog.i(TAG, "showMoneyNotEnoughDialog cancel")
                if (component.isCall()) {
                    component.cancelInvite(false)
                } else {
                    component.stopChat(true)
                }
            },
            null,
            if (component.isVideoChat2) {
                IPaySource.ANSWERORCALLVIDEOFAIL
            } else {
                IPaySource.ANSWERORCALLAUDIOFAIL
            }
        )
    }
}
