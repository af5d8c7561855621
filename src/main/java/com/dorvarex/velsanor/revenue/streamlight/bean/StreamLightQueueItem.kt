/*
 * Waiting-queue entry that wraps a gift broadcast with its level and repeat count, and orders
 * entries by level.
 */
package com.dorvarex.velsanor.revenue.streamlight.bean

import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo

/**
 * 等待队列模型
 */
class StreamLightQueueItem(level: Int, giftBroInfoArg: GiftBroInfo) : Comparable<StreamLightQueueItem> {
    var level: Int
    var giftBroInfo: GiftBroInfo
    var animationTimes: Int = 1

    init {
        this.level = level
        this.giftBroInfo = giftBroInfoArg
    }

    /**
     * Sorts in descending order of level: level 3 compared with level 1 gives 1 - 3 = -2, so
     * higher levels come first.
     */
    override fun compareTo(other: StreamLightQueueItem): Int {
        return other.level - this.level
    }

    /**
     * Joins sender uid, props id and count with underscores, so equal gifts from one sender share
     * a key.
     */
    val key: String get() = "${giftBroInfo.senderuid}_${giftBroInfo.propsId}_${giftBroInfo.count}"

    override fun toString(): String {
        return "StreamLightQueueItem(level=$level, animationTimes=$animationTimes, giftBroInfo=$giftBroInfo)"
    }
}
