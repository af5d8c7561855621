/*
 * Sends surprise gifts one after another through the singleton from getInstance.
 * batchSurpriseGiftCombo queues a param with its callback, and only the caller that finds no send
 * running starts sendNext. Each answer from the gift service calls sendNext again, so the queue
 * drains in order, and the sending flag is cleared only once the queue is empty.
 * batchSendSurpriseGift2SingleUser bypasses the queue: it sends one gift and recurses from the
 * success callback with count minus one.
 */
package com.dorvarex.velsanor.revenue.gift

import android.content.Context
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService

/**
 * Sends surprise gifts one at a time: several surprise gifts to one user go out as that many
 * single sends, each after the previous one succeeded; combos sent while the previous one is
 * still on its way wait and go out when that one is answered.
 */
class BatchGiftSender private constructor() {

    /**
     * Guarded by its own monitor together with sending; entries are removed oldest first.
     */
    private val pending = ArrayDeque<Pair<SendGiftParam, IGiftRequestCallback<SendGiftResult>>>()
    private var sending = false

    fun batchSurpriseGiftCombo(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>) {
        // Adding the entry and checking the flag in one lock means a combo added while the last
        // send ends is either picked up by that sendNext or starts a new chain, never both.
        synchronized(pending) {
            pending.addLast(param to callback)
            if (sending) return
            sending = true
        }
        sendNext()
    }

    /**
     * Sends giftInfo to toUser count times, one gift per send; each result goes to
     * sendResultCallback, and a failed send stops the rest.
     */
    fun batchSendSurpriseGift2SingleUser(
        context: Context, channelId: Int, toUser: VelsanorUser.UserInfo?, giftInfo: GiftInfo, count: Int,
        autoBuy: Boolean = true, showGiftDialogCallback: Runnable? = null,
        sendResultCallback: IDataCallback<SendGiftResult>? = null
    ) {
        // Ends the recursion; for example, count 3 gives sends at counts 3, 2 and 1 and stops at
        // 0.
        if (count <= 0) return
        KLog.i(TAG, "batchSendSurpriseGift2SingleUser gift=${giftInfo.propsId} count=$count")
        // Each send passes a quantity of 1; without an IGiftUIService nothing is sent and no
        // callback runs.
        Axis.getService(IGiftUIService::class.java)?.sendGift(
            context, channelId, giftInfo, toUser, 1, autoBuy = autoBuy,
            showGiftDialogCallback = showGiftDialogCallback,
            sendResultCallback = object : IDataCallback<SendGiftResult> {
                override fun onDataLoaded(result: SendGiftResult) {
                    sendResultCallback?.onDataLoaded(result)
                    batchSendSurpriseGift2SingleUser(
                        context, channelId, toUser, giftInfo, count - 1, autoBuy, showGiftDialogCallback, sendResultCallback
                    )
                }

                override fun onDataNotAvailable(errorCode: Int, desc: String) {
                    sendResultCallback?.onDataNotAvailable(errorCode, desc)
                }
            })
    }

    private fun sendNext() {
        val next = synchronized(pending) {
            // An empty queue clears the flag inside the lock, so the next combo starts the chain
            // again.
            pending.removeFirstOrNull().also { if (it == null) sending = false }
        } ?: return
        val (param, callback) = next
        val giftService = Axis.getService(IRevenueService::class.java)?.getMiddleRevenue()?.getGiftService()
        if (giftService == null) {
            KLog.i(TAG, "no gift service, drop $param")
            // Without the gift service, each queued entry fails with -1 in turn until the queue is
            // empty.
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
        private val sInstance by lazy { BatchGiftSender() }

        @JvmStatic
        fun getInstance(): BatchGiftSender = sInstance
    }
}
