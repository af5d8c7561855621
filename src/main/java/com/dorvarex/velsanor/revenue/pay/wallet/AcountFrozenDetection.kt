package com.dorvarex.velsanor.revenue.pay.wallet

import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.GetUserAccountResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.GetUserAccountParam
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService

/**
 * Checks whether a user's revenue account is frozen: it reads the user's currency accounts and
 * tells the listener the currency type of the first frozen one, or that all are normal, or why the
 * check failed.
 */
object AcountFrozenDetection {
    private const val TAG = "AcountFrozenDetection"

    interface OnDetectionListener {
        fun onFrozen(type: Int)
        fun onNormal()
        fun onError(reason: String?)
    }

    private var listener: OnDetectionListener? = null

    @JvmStatic
    fun setOnDetectionListener(listener: OnDetectionListener?) {
        this.listener = listener
    }

    @JvmStatic
    fun detection(uid: Long) {
        val giftService = Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()
        if (giftService == null) {
            listener?.onError("no revenue service")
            return
        }
        giftService.getUserAccount(GetUserAccountParam(uid), object : IGiftRequestCallback<GetUserAccountResult> {
            override fun onSuccess(result: GetUserAccountResult?) {
                val frozen = result?.accountList?.firstOrNull { it.freezed > 0 }
                KLog.i(TAG, "detection uid=$uid frozen=${frozen?.currencyType}")
                if (frozen != null) listener?.onFrozen(frozen.currencyType) else listener?.onNormal()
            }

            override fun onFail(code: Int, failReason: String?) {
                listener?.onError(failReason)
            }
        })
    }
}
