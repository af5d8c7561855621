/*
 * A SlyMessage event that reports a play's change from one cost type to another, with its free
 * time, price and expiry.
 */
package com.dorvarex.velsanor.blinddate

import tv.athena.core.sly.SlyMessage

data class CostTypeChangeEvent(
    val playType: Int, // 玩法类型
    val preCostType: Int, // 之前的付费类型
    val curCostType: Int, // 当前副费类型
    val freeTime: Int, // 付费免费时长
    val costAmount: Int, // 付费价格
    val expireTime: Int // 付费有效期
) : SlyMessage {
    /**
     * The log text leaves out costAmount and expireTime.
     */
    override fun toString(): String {
        return "CostTypeChangeEvent(playType=$playType, preCostType=$preCostType, curCostType=$curCostType, freeTime=$freeTime)"
    }
}
