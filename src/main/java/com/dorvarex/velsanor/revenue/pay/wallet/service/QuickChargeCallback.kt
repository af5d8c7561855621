/*
 * Wraps a quick-charge pay callback. Each event goes first to the optional inner callback, and the
 * UI on the given activity is updated afterwards. Success shows a fixed string-resource toast and
 * dismisses the loading dialog. Failure shows the reason as a toast when it has text, then
 * dismisses the dialog.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import android.text.TextUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogUtils
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback

class QuickChargeCallback internal constructor(
    private val callback: IPayCallback<String>?,
    private val activity: Activity
) : IPayCallback<String> {

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onSuccess(result, payCallBackBean)
        // The toast and the dismissal are both skipped once the activity is finishing or
        // destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            ToastUtil.showToastRes(2131691123)
            LoadingDialogUtils.dismiss(activity)
        }
    }

    override fun onPayStatus(status: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
        callback?.onPayStatus(status, payCallBackBean)
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        callback?.onFail(code, failReason, payCallBackBean)
        // TextUtils.isEmpty is also true for null, so the !! below only runs on a non-empty
        // reason.
        if (!TextUtils.isEmpty(failReason)) {
            ToastUtil.showToast(failReason!!)
        }
        // Unlike on success, the failure toast does not depend on the activity's state; only the
        // dismissal does.
        if (!activity.isFinishing && !activity.isDestroyed) {
            LoadingDialogUtils.dismiss(activity)
        }
    }

    override fun onPayStart() {
        callback?.onPayStart()
    }
}
