/*
 * Turns numbers into short display strings. Small values keep up to two decimals, and larger ones
 * drop decimals or are scaled into 万 (ten thousand) or 亿 (hundred million) units. The Int, Long
 * and Double overloads all lead into formatAmount(Double).
 */
package com.dorvarex.velsanor.commonresource.util

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

object NumberFormatter {

    @JvmStatic
    val instance: NumberFormatter
        get() = this

    /**
     * At most two decimals, ties rounded down, trailing zeros dropped: 20.0 gives "20", 1.125
     * gives "1.12".
     */
    fun formatDecimal(value: Float): String {
        return BigDecimal(DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).apply { roundingMode = RoundingMode.HALF_DOWN }.format(value.toDouble())).stripTrailingZeros().toPlainString()
    }
    /**
     * Thresholds are checked in ascending order, so the first match wins: 12.5 gives "12.5",
     * 2500.9 is truncated to "2500", 12345 gives "1.23万", 5000000 gives "500万" and 123456789 gives
     * "1.23亿". Every negative value falls into the first two-decimal branch.
     */
    fun formatAmount(value:Double):String{
        if(value == 0.0){
            return "0"
        }
        if(value < 100){
            return BigDecimal(DecimalFormat("0.00", DecimalFormatSymbols(Locale.ENGLISH)).apply { roundingMode = RoundingMode.HALF_DOWN }.format(value)).stripTrailingZeros().toPlainString()
        }
        if(value < 10000){
            return value.toLong().toString()
        }
        if(value < 1000000){
            return BigDecimal(DecimalFormat("0.00",DecimalFormatSymbols(Locale.ENGLISH)).apply { roundingMode = RoundingMode.HALF_DOWN } .format(value/10000)).stripTrailingZeros().toPlainString()+"万"
        }
        if(value < 100000000){
            return ((value.toLong()/10000).toString()+"万")
        }
        return BigDecimal(DecimalFormat("0.00",DecimalFormatSymbols(Locale.ENGLISH)).apply { roundingMode = RoundingMode.HALF_DOWN }.format(value/100000000)).stripTrailingZeros().toPlainString()+"亿"
    }

    fun formatAmount(value:Long) = formatAmount(value.toDouble())

    fun format(value: Int) = formatAmount(value.toLong())

    fun format(value: Long) = formatAmount(value)

    fun format(value: Double) = formatAmount(value)

    /**
     * l 的千分之一不小于 l1 时返回 true，l 为 0 时返回 false
     * @param l 被比较的数 l * 1.0/1000 >= l1
     * @param l1 比较数
     */
    fun isThousandsAtLeast(l: Long, l1: Long): Boolean {
        if (l == 0L) return false

        // The division is done in double, so l = 1999 with l1 = 2 compares 1.999 >= 2 and returns
        // false, while l = 2000 returns true.
        return l * 1.0 / 1000 >= l1
    }

}
