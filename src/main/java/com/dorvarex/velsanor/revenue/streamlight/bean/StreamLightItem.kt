/*
 * Mutable state of one 流光 display slot: who occupies it and at what level, whether it is idle, and
 * a Handler bound to the Looper of the thread that creates the item.
 */
package com.dorvarex.velsanor.revenue.streamlight.bean

import android.os.Handler
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftBroInfo

class StreamLightItem {
    var pos = 1
    var uid: Long = 0
    var level = 1
    var idle = true
    var delayTime: Long = 0
    var effectUrl = ""
    var animationTimes = 1
    var slKey = ""
    var info: GiftBroInfo? = null
    private var handler: Handler = Handler()
    private var TAG = "StreamLightItem"

    /**
     * A null token removes every pending callback and message on this handler before the slot
     * returns to idle.
     */
    fun onDisponse() {
        handler.removeCallbacksAndMessages(null)
        reset()
    }

    /**
     * Only true resets the slot; false leaves it unchanged.
     */
    fun runningState(state: Boolean) {
        if (state) reset()
    }

    private fun reset() {
        idle = true
        resetData()
    }

    /**
     * Clears occupant data but leaves pos, effectUrl, info and idle as they are; reset also sets
     * idle.
     */
    fun resetData() {
        level = 1
        uid = 0
        delayTime = 0
        animationTimes = 1
        slKey = ""
    }

    override fun toString(): String {
        return "StreamLightItem(pos=$pos, uid=$uid, level=$level, idle=$idle, delayTime=$delayTime, animationTimes=$animationTimes, slKey='$slKey', info=$info, handler=$handler"
    }
}
