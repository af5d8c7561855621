/*
 * Base listener whose single open callback does nothing unless overridden.
 */
package com.dorvarex.velsanor.live

abstract class LiveEventListener {

    /**
     * 播放起始时间变化
     */
    open fun onTimeChanged(time: Long) {

    }
}
