package com.dorvarex.velsanor.framework.util

object AgeUtils {
    /**
     * Whole years since the birthday (milliseconds).
     */
    @JvmStatic
    fun getAge(birthday: Long): Long = FormatUtil.getYearsSince(birthday)
}
