/*
 * Turns the user's own gift broadcasts into a stored gift request that can be resent as a combo.
 * Bus events arrive through giftBroadcastInfo or multiGiftBroadcastInfo. Each one parses the
 * expend JSON, rejects surprise batches, stores either a single-receiver or a multi-receiver
 * parameter object, sets the mode flag and calls onComboStart. combo() then resends whichever
 * parameter the flag selects through the revenue gift service and reports the result to the
 * listener. Call init before broadcasts arrive, and call destroy to leave the bus.
 */
package com.dorvarex.velsanor.revenue.combo

import android.text.TextUtils
import com.dorvarex.velsanor.revenue.gift.BatchGiftSender
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParam
import com.yy.mobile.framework.revenuesdk.gift.requestparam.SendGiftParamV2
import org.json.JSONException
import org.json.JSONObject
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.IRevenueService
import tv.athena.revenue.api.event.GiftBroadcastInfoEvent
import tv.athena.revenue.api.event.MultiGiftBroadcastInfoEvent

class ComboManager {

    /**
     * Stays 0 until init, and because a sender uid of 0 is rejected, no broadcast is accepted
     * before init.
     */
    private var mMyUid: Long = 0
    /**
     * Used as both sid and ssid in every stored request.
     */
    private var mSid: Long = 0
    private var isSendAllMicComboTime: Boolean = false  // 是否是在全麦送礼定制中    true：是，false：否（单麦）

    /**
     * The request from the latest accepted single-receiver broadcast, kept until the next one
     * replaces it.
     */
    private var sendGiftParam: SendGiftParam? = null
    private var sendAllMicGiftParam: SendGiftParamV2? = null
    private var mComboListener: ComboListener? = null
    /**
     * Updated by every own broadcast of either kind, even one that is later rejected as a surprise
     * batch, so it can describe a newer broadcast than sendGiftParam.
     */
    private var curSendGiftType = 0

    /**
     * Registers with SlyBus, so the bound handlers start receiving broadcasts from this call
     * onward.
     */
    fun init(myUid: Long) {
        mMyUid = myUid
        SlyBus.register(this)
    }

    fun setComboListener(listener: ComboListener) {
        mComboListener = listener
    }

    fun setSid(sid: Long) {
        this.mSid = sid
    }

    @MessageBinding
    fun giftBroadcastInfo(event: GiftBroadcastInfoEvent) {
        KLog.i(TAG, "ComboViewModel receiver GiftBroadcastInfoEvent")
        // The listener may veto a broadcast before its info is read, and a vetoed broadcast leaves
        // all stored state unchanged.
        if (mComboListener?.interceptGiftInfo(event) == true) {// 拦截一次连击信息
            KLog.d(TAG, "gift combo show has been intercepted.")
            return
        }
        event.info?.apply {
            // Only gifts sent by this user lead to a combo, and a zero uid never matches.
            if (senderuid == mMyUid && senderuid != 0L) {
                KLog.i(TAG, "nickname $realRecvernickname,$recvernickname, count = $count")
                // expend that is not JSON object text is read as an empty object.
                val jsonObject = parseExpend(expend)
                // The type defaults to 1 when it is missing, so a plain gift is never treated as a
                // surprise gift.
                curSendGiftType = jsonObject.optInt("sendGiftType", 1)
                // 15 为惊喜礼物
                val isSurpriseGift = curSendGiftType == 15
                var combCount: Int = count
                // For surprise gifts the combo count comes from surprisePropCount rather than
                // count. For example, {"sendGiftType":15,"surprisePropCount":3} gives 3, so the
                // method returns and the previous request and mode stay in place.
                if (isSurpriseGift) {
                    combCount = jsonObject.optInt("surprisePropCount", 1)
                    KLog.d(TAG, "surprisePropCount = $combCount")
                    if (combCount > 1) {
                        KLog.d(TAG, "惊喜礼物批量不支持连送")
                        return
                    }
                }
                // isAutoBuy is true when msgSource is 0, which also covers an expend without
                // msgSource.
                sendGiftParam = SendGiftParam.SendGiftParamBuilder.aSendGiftParam()
                        .setPropsId(propsId)
                        .setCount(combCount)
                        .setSenderuid(senderuid)
                        .setSendernickname(sendernickname)
                        .setRecveruid(recveruid)
                        .setRecvernickname(recvernickname)
                        .setRealRecveruid(realRecveruid)
                        .setRealRecvernickname(realRecvernickname)
                        .setSid(mSid)
                        .setSsid(mSid)
                        .setExpand( event.info.expend)
                        .setIsAutoBuy(getMsgSource(expend) == 0)
                        .setChannelId(usedChannel)
                        .setRetry(ArrayList())
                        .build()
                KLog.d(TAG, "giftBroadcastInfo,type:${event.info.giftInfo.type},Expand:${sendGiftParam?.expand}")
                mComboListener?.onComboStart()
                // The latest accepted broadcast decides the mode, so a single-receiver broadcast
                // switches combo() away from the multi-receiver request.
                isSendAllMicComboTime = false
                KLog.d(TAG, "start show combo,this:$this")
            }
        }
    }

    @MessageBinding
    fun multiGiftBroadcastInfo(event: MultiGiftBroadcastInfoEvent) {
        KLog.i(TAG, "ComboViewModel receiver GiftBroadcastInfoEvent")
        // Here the null-info check comes before the listener veto, so a broadcast without info
        // never reaches interceptMultiGiftInfo.
        event.info?.apply {
            if (mComboListener?.interceptMultiGiftInfo(event) == true) {// 拦截一次连击信息
                KLog.d(TAG, "multi gift combo show has been intercepted.")
                return
            }
            if (senderUid == mMyUid && senderUid != 0L) {
                val jsonObject = parseExpend(expend)
                curSendGiftType = jsonObject.optInt("sendGiftType", 1)
                val isSurpriseGift: Boolean = curSendGiftType == 15
                var combCount: Int = count
                if (isSurpriseGift) {
                    combCount = jsonObject.optInt("surprisePropCount", 1)
                    KLog.d(TAG, "surprisePropCount = $combCount")
                    if (combCount > 1) {
                        KLog.d(TAG, "惊喜礼物批量不支持连送");
                        return
                    }
                }
                // The receivers come from targetUsers rather than from separate receiver fields.
                sendAllMicGiftParam = SendGiftParamV2.SendGiftParamV2Builder.aSendGiftParam()
                        .setPropsId(propsId)
                        .setCount(combCount)
                        .setSenderuid(event.info.senderUid)
                        .setSendernickname(event.info.sendernickname)
                        .setSid(mSid)
                        .setSsid(mSid)
                        .setCount(combCount)
                        .setExpand(event.info.expend)
                        .setIsAutoBuy(getMsgSource(event.info.expend) == 0)
                        .setChannelId(usedChannel)
                        .setTargetUsers(targetUsers)
                        .setRetry(ArrayList())
                        .build()
                KLog.d(TAG, "sendAllMicGiftParam,type:${event.info.giftInfo.type},giftParam:$sendAllMicGiftParam")
                mComboListener?.onComboStart()
                isSendAllMicComboTime = true
            }
        }
    }

    /**
     * Resends the stored request for the current mode. It returns without calling the listener
     * when there is no request, or when the revenue service or its gift service is unavailable.
     */
    fun combo() {
        if (isSendAllMicComboTime) {
            sendAllMicGiftParam?.let { giftParam ->
                val revenueService = Axis.getService(IRevenueService::class.java) ?: return
                var giftService = revenueService.middleRevenue?.giftService ?: return
                giftService.sendGiftToMultiUser(giftParam,object : IGiftRequestCallback<SendGiftResult> {
                    override fun onSuccess(result: SendGiftResult?) {
                        KLog.d(TAG, "combo sendGiftToUser success,result:$result")
                        mComboListener?.onComboSuccess()
                    }
                    override fun onFail(code: Int, failReason: String?) {
                        KLog.d(TAG, "combo sendGiftToUser fail,code:$code,failReason:$failReason")
                        mComboListener?.onComboFail(code)
                    }
                })
            }
        } else {
            var boxPropId = 0
            // When the type is 15 and expand has a non-zero boxPropId, that id replaces propsId.
            // For example, {"boxPropId":2001} sets propsId to 2001. The change is written into the
            // stored request, so it carries over to later combos and to getCurrentGift.
            if (curSendGiftType == 15 && !TextUtils.isEmpty(sendGiftParam?.expand)) {
                val jsonObject = JSONObject(sendGiftParam?.expand)
                if (jsonObject.has("boxPropId")) { // 先检测是宝箱礼物，如果是，替换propsId
                    boxPropId = jsonObject.optInt("boxPropId")
                }
                if (boxPropId != 0) {
                    sendGiftParam?.propsId = boxPropId
                }
            }
            sendGiftParam?.apply {
                // This return exits combo itself, so neither onComboSuccess nor onComboFail is
                // called.
                val revenueService = Axis.getService(IRevenueService::class.java) ?: return
                var giftService = revenueService.middleRevenue?.giftService ?: return
                giftService.sendGiftToUser(this,object : IGiftRequestCallback<SendGiftResult> {
                    override fun onSuccess(result: SendGiftResult?) {
                        KLog.d(TAG, "combo sendGiftToUser success,result:$result")
                        mComboListener?.onComboSuccess()
                    }
                    override fun onFail(code: Int, failReason: String?) {
                        KLog.d(TAG, "combo sendGiftToUser fail,code:$code,failReason:$failReason")
                        mComboListener?.onComboFail(code)
                    }
                })
            }
        }
    }

    private fun batchSendSurpriseGift2User(sendGiftParam: SendGiftParam) {
        val callback = object : IGiftRequestCallback<SendGiftResult> {
            override fun onSuccess(result: SendGiftResult?) {
                KLog.d(TAG, "combo sendGiftToUser success. result:$result")
                mComboListener?.onComboSuccess()
            }

            override fun onFail(code: Int, failReason: String?) {
                KLog.d(TAG, "combo sendGiftToUser fail. code:$code,failReason:$failReason")
                mComboListener?.onComboFail(code)
            }
        }
        BatchGiftSender.getInstance().batchSurpriseGiftCombo(sendGiftParam, callback)
    }

    /**
     * Looks up the gift for the stored single-receiver request's propsId on the given channel. It
     * returns null if no such request exists or the service is missing, and it ignores the
     * multi-receiver request.
     */
    fun getCurrentGift(useChannel: Int): GiftInfo? {
        return sendGiftParam?.let {
            val revenueService = Axis.getService(IRevenueService::class.java) ?: return null
            val giftService = revenueService.middleRevenue?.giftService ?: return null
            giftService.findGiftById(it.propsId, useChannel)
        }
    }


    /**
     * 获取自定义expand中的消息来源
     */
    private fun getMsgSource(expand: String): Int {
        KLog.d(TAG,"getMsgSource,expand:$expand")
        // A missing msgSource, or non-JSON input, gives 0.
        return parseExpend(expand).optInt("msgSource")
    }

    /**
     * Any JSONException gives a new empty object, so the optInt defaults used by the callers
     * apply.
     */
    private fun parseExpend(expend: String?): JSONObject {
        return try {
            JSONObject(expend)
        } catch (e: JSONException) {
            JSONObject()
        }
    }

    /**
     * Call this to stop receiving broadcasts. The stored requests and the listener are not
     * cleared.
     */
    fun destroy() {
        SlyBus.unregister(this)
    }

    companion object {
        private const val TAG = "ComboManager"
    }

    /**
     * The intercept methods are consulted before a broadcast is stored, onComboStart follows each
     * stored broadcast, and each combo send ends in onComboSuccess or onComboFail, with the
     * failure passing its code.
     */
    interface ComboListener {
        fun interceptGiftInfo(notify: GiftBroadcastInfoEvent): Boolean
        fun interceptMultiGiftInfo(notify: MultiGiftBroadcastInfoEvent): Boolean
        fun onComboStart()
        fun onComboFail(errorCode: Int)
        fun onComboSuccess()
    }
}
