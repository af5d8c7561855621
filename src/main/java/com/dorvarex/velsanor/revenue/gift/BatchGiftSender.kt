package com.dorvarex.velsanor.revenue.gift

import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService

/**
 * Sends the surprise gift combos one after another: a combo sent while the previous one is still
 * on its way waits, and goes out when that one is answered.
 */
class BatchGiftSender private constructor() {

    private val pending = ArrayDeque<Pair<SendGiftParam, IGiftRequestCallback<SendGiftResult>>>()
    private var sending = false

    fun batchSurpriseGiftCombo(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>) {
        synchronized(pending) {
            pending.addLast(param to callback)
            if (sending) return
            sending = true
        }
        sendNext()
    }

    private fun sendNext() {
        val next = synchronized(pending) {
            pending.removeFirstOrNull().also { if (it == null) sending = false }
        } ?: return
        val (param, callback) = next
        val giftService = Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()
        if (giftService == null) {
            KLog.i(TAG, "no gift service, drop $param")
            callback.onFail(-1, "no gift service")
            sendNext()
            return
        }
        giftService.sendGiftToUser(param, object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(result: SendGiftResult?) {
                callback.onSuccess(result)
                sendNext()
            }

            override fun onFail(code: Int, failReason: String?) {
                callback.onFail(code, failReason)
                sendNext()
            }
        })
    }

    companion object {
        private const val TAG = "BatchGiftSender"
        private val instance by lazy { BatchGiftSender() }

        @JvmStatic
        fun getInstance(): BatchGiftSender = instance
    }
}
