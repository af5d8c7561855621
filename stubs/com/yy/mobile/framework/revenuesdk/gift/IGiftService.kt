// Stand-in for the YY revenue SDK's gift service (not served). The revenue backend is the
// backend stand-in: every request is answered at once with success and an empty payload (no gift,
// no package item, no balance), and each request is logged and kept as the last one sent. A test may
// set nextGiftList to answer its own next gift list query.
package com.yy.mobile.framework.revenuesdk.gift

import android.util.Log
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.GetUserAccountResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadAllGiftResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadPackageGiftResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.LoadReceiveGiftAmountResult
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.GetUserAccountParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadAllGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadPackageGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.LoadReceiveGiftAmountParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2

interface IGiftService {
    fun loadAllGift(param: LoadAllGiftParam, callback: IGiftRequestCallback<LoadAllGiftResult>, forceUpdate: Boolean = false)

    fun loadPackageGift(param: LoadPackageGiftParam, callback: IGiftRequestCallback<LoadPackageGiftResult>)

    fun loadReceiveGiftAmount(param: LoadReceiveGiftAmountParam, callback: IGiftRequestCallback<LoadReceiveGiftAmountResult>)

    fun getUserAccount(param: GetUserAccountParam, callback: IGiftRequestCallback<GetUserAccountResult>)

    fun sendGiftToUser(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>)

    fun sendGiftToMultiUser(param: SendGiftParamV2, callback: IGiftRequestCallback<SendGiftResult>)

    fun getAllGift(channelId: Int): List<GiftInfo>?

    fun findGiftById(propsId: Int, channelId: Int): GiftInfo?
}

class GiftServiceStandIn : IGiftService {
    /** The gift lists answered so far, by channel. */
    private val giftLists = HashMap<Int, List<GiftInfo>>()

    /** The last request sent, for whoever checks what reached the revenue layer. */
    @Volatile
    var lastRequest: Any? = null
        private set

    private fun sent(name: String, param: Any) {
        lastRequest = param
        Log.i(TAG, "$name $param")
    }

    override fun loadAllGift(param: LoadAllGiftParam, callback: IGiftRequestCallback<LoadAllGiftResult>, forceUpdate: Boolean) {
        val cached = giftLists[param.channelId]
        if (!forceUpdate && cached != null) {
            callback.onSuccess(LoadAllGiftResult().apply { giftList = cached }, null)
            return
        }
        sent("loadAllGift", param)
        val result = LoadAllGiftResult()
        nextGiftList?.let { result.giftList = it }
        nextGiftList = null
        giftLists[param.channelId] = result.giftList
        callback.onSuccess(result, null)
    }

    override fun loadPackageGift(param: LoadPackageGiftParam, callback: IGiftRequestCallback<LoadPackageGiftResult>) {
        sent("loadPackageGift", param)
        callback.onSuccess(LoadPackageGiftResult(), null)
    }

    override fun loadReceiveGiftAmount(param: LoadReceiveGiftAmountParam, callback: IGiftRequestCallback<LoadReceiveGiftAmountResult>) {
        sent("loadReceiveGiftAmount", param)
        callback.onSuccess(LoadReceiveGiftAmountResult(), null)
    }

    override fun getUserAccount(param: GetUserAccountParam, callback: IGiftRequestCallback<GetUserAccountResult>) {
        sent("getUserAccount", param)
        callback.onSuccess(GetUserAccountResult(), null)
    }

    override fun sendGiftToUser(param: SendGiftParam, callback: IGiftRequestCallback<SendGiftResult>) {
        sent("sendGiftToUser", param)
        callback.onSuccess(SendGiftResult(), null)
    }

    override fun sendGiftToMultiUser(param: SendGiftParamV2, callback: IGiftRequestCallback<SendGiftResult>) {
        sent("sendGiftToMultiUser", param)
        callback.onSuccess(SendGiftResult(), null)
    }

    override fun getAllGift(channelId: Int): List<GiftInfo>? = giftLists[channelId]

    override fun findGiftById(propsId: Int, channelId: Int): GiftInfo? =
        giftLists[channelId]?.firstOrNull { it.propsId == propsId }

    companion object {
        private const val TAG = "GiftService"

        /** Set only by a test: the gifts its next gift list query is answered with. */
        @JvmStatic
        @Volatile
        var nextGiftList: List<GiftInfo>? = null
    }
}
