/*
 * Base carrier for one gift 流光 display. It keeps the slot position, level, delay, repeat count and
 * effect URL, and reads sender, receiver, gift and avatar data from the wrapped GiftBroInfo.
 * Subclasses supply only the send-gift text.
 */
package com.dorvarex.velsanor.revenue.streamlight.bean

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo
import org.json.JSONObject

/**
 * 礼物流光数据载体
 */
abstract class StreamLightEntry(
        pos: Int,
        lv: Int,
        delayTime: Long,
        times: Int,
        info: GiftBroInfo?,
        effectUrl: String
) {

    var effectUrl: String = ""
        private set

    var pos: Int = pos
        private set

    var level: Int = lv
        private set

    var delayTime: Long = delayTime
        private set

    private var info: GiftBroInfo? = info

    private var animationTimes: Int = times

    init {
        this.effectUrl = effectUrl
    }

    abstract fun getSendGiftText(): String

    fun getBcInfo() = info

    /**
     * Each accessor that reads info with !! throws if the entry was built with a null info; only
     * getBcInfo tolerates null.
     */
    fun getHeadUrl(): String = getHeadUrl(info!!.expend)

    /**
     * The icon address is urlPrefix followed directly by staticIcon, with no separator added.
     */
    fun getGiftUrl(): String = String.format("%s%s", info!!.giftInfo.urlPrefix, info!!.giftInfo.staticIcon)

    fun getSenderNick(): String = info!!.sendernickname

    fun getGiftNick(): String = info!!.giftInfo.name

    fun getReceiverName(): String = info!!.recvernickname

    fun getGiftNumber(): Int = info!!.count

    fun getComboNunber(): Int = animationTimes

    /**
     * 礼物总价值是否达到高价值流光的门槛
     */
    fun isHightValueStreamLight(): Boolean {
        // Example: a first price of 50 and a count of 7 gives 350, which reaches the threshold; a
        // total of 349 would not.
        return calculationGiftValue() >= 350
    }

    private fun calculationGiftValue(): Long {
        // Only the first pricing entry counts. A null or empty list gives price 0, so the total is
        // 0 and never high value.
        val price = if (info!!.giftInfo.pricingList != null && info!!.giftInfo.pricingList.size > 0) {
            info!!.giftInfo.pricingList?.firstOrNull()?.currencyAmount ?: 0L
        } else 0L
        return price * getGiftNumber()
    }

    /**
     * An empty expend returns "" without parsing. Otherwise the text must be a JSON object or the
     * JSONObject constructor throws, and a missing senderAvatar key gives "" through optString.
     */
    private fun getHeadUrl(expandJson: String): String {
        var expandJsonT = expandJson
        if (expandJsonT.isNullOrEmpty())
            return ""

        val jsonObject = JSONObject(expandJsonT)
        return if (jsonObject.optString("senderAvatar") != null) {
            jsonObject.optString("senderAvatar")
        } else ""
    }

    override fun toString(): String {
        return "StreamLightEntry(pos=$pos, level=$level, delayTime=$delayTime, info=$info, animationTimes=$animationTimes, effectUrl='$effectUrl')"
    }
}
