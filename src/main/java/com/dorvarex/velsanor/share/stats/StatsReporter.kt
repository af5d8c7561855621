/*
 * Sends one statistics event whose only payload is the given number as a string.
 */
package com.dorvarex.velsanor.share.stats

import com.dorvarex.velsanor.hiido.api.IHiido
import tv.athena.core.axis.Axis

object StatsReporter {
    fun reportStat(statNum: Int) {
        Axis.getService(IHiido::class.java)?.sendEvent("30301", "0004", "$statNum")
    }
}
