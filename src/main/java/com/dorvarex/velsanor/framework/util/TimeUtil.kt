package com.dorvarex.velsanor.framework.util

object TimeUtil {

    /**
     * Cached data counts as fresh for this long after it was fetched.
     */
    private const val VALID_PERIOD_MS = 5 * 60 * 1000L

    /**
     * True when requestTime is set and no more than the valid period lies between it and now.
     */
    @JvmStatic
    fun isWithinValidPeriod(now: Long, requestTime: Long): Boolean {
        return requestTime > 0 && now - requestTime in 0..VALID_PERIOD_MS
    }
}
