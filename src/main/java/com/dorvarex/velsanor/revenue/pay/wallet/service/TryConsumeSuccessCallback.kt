/*
 * Handles the outcome of the hang job started by TryConsumePurchaseCallback. A failure time stored
 * in prefs throttles a prompt. Success resets that time to -1. Failure shows the service's
 * unconsumed-order prompt on the top activity, unless the stored time is positive and less than
 * seven days old.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import android.app.Activity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.yy.mobile.framework.revenuesdk.baseapi.IResult
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.payapi.bean.PurchaseInfo
import java.util.Calendar
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager

class TryConsumeSuccessCallback internal constructor(
    private val owner: TryConsumePurchaseCallback,
    private val purchaseInfo: PurchaseInfo?
) : IResult<String> {

    override fun onSuccess(result: String?, payCallBackBean: PayCallBackBean?) {
        KLog.info(owner.service.TAG, "处理成功")
        // The prefs are asserted non-null, so a null from getPrefs throws here.
        val prefs = PrefManager.getPrefs()!!
        // -1 means no recorded failure, so a later failure goes straight to the prompt.
        prefs.putLong(owner.service.PAY_FAILED_TIME, -1)
    }

    override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
        KLog.info(owner.service.TAG, "处理失败=code=$code，failReason=$failReason")
        val prefs = PrefManager.getPrefs()!!
        val lastTime = prefs.getLong(owner.service.PAY_FAILED_TIME, -1)
        // Only a positive stored time throttles; -1 or 0 falls through to the prompt.
        if (lastTime > 0) {
            val cal = Calendar.getInstance()
            cal.timeInMillis = lastTime
            // Seven days are added through the day of month. Calendar is lenient by default, so
            // for example the 28th plus 7 rolls into the next month.
            cal.set(Calendar.DAY_OF_MONTH, cal[Calendar.DAY_OF_MONTH] + 7)
            val next = Calendar.getInstance()
            // If now is still before that point, the prompt is suppressed. For example, a failure
            // stored 3 days ago returns here, while one stored 8 days ago continues.
            if (next.before(cal)) {
                KLog.info(owner.service.TAG, "7天内不显示未消耗弹框")
                return
            }
        }
        BasicConfig.getTopActivity()?.let { act ->
            if (act is Activity) {
                // Passes the owner's pay type and runnable, and an empty PurchaseInfo when no
                // purchase was captured.
                owner.service.showHasUnConsumePurchaseOrder(
                    act,
                    owner.payType,
                    purchaseInfo ?: PurchaseInfo(),
                    owner.runnable
                )
            }
        }
    }

}
