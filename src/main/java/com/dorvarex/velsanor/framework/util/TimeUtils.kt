package com.dorvarex.velsanor.framework.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {

    @JvmStatic
    val instance: TimeUtils
        get() = this

    /**
     * Seconds as mm:ss, e.g. 90 gives 01:30.
     */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatSecondsLong(seconds.toLong())

    /**
     * Seconds as mm:ss, or HH:mm:ss from one hour on.
     */
    @JvmStatic
    fun formatSecondsLong(seconds: Long): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val secs = s % 60
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, secs)
        } else {
            String.format(Locale.US, "%02d:%02d", minutes, secs)
        }
    }

    /**
     * Seconds as a Chinese duration, e.g. 3700 gives 1小时1分钟.
     */
    @JvmStatic
    fun formatDurationCn(seconds: Int): String {
        val s = if (seconds < 0) 0 else seconds
        val hours = s / 3600
        val minutes = s % 3600 / 60
        val secs = s % 60
        val builder = StringBuilder()
        if (hours > 0) builder.append(hours).append("小时")
        if (minutes > 0) builder.append(minutes).append("分钟")
        if (hours == 0 && (secs > 0 || builder.isEmpty())) builder.append(secs).append("秒")
        return builder.toString()
    }

    /**
     * A time (ms, or s when below 10^12) relative to now: 刚刚, N分钟前, N小时前, 昨天 HH:mm,
     * MM-dd in this year, else yyyy-MM-dd.
     */
    @JvmStatic
    fun formatTimeAgo(time: Long): String {
        val millis = if (time < 1_000_000_000_000L) time * 1000 else time
        val now = System.currentTimeMillis()
        val diff = now - millis
        return when {
            diff < 60_000L -> "刚刚"
            diff < 3_600_000L -> "${diff / 60_000L}分钟前"
            isSameDay(millis, now) -> "${diff / 3_600_000L}小时前"
            isSameDay(millis, now - 86_400_000L) ->
                "昨天 " + SimpleDateFormat("HH:mm", Locale.getDefault()).format(Date(millis))
            isSameYear(millis, now) -> SimpleDateFormat("MM-dd", Locale.getDefault()).format(Date(millis))
            else -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date(millis))
        }
    }

    @JvmStatic
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR) &&
            c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR)
    }

    private fun isSameYear(time1: Long, time2: Long): Boolean {
        val c1 = Calendar.getInstance().apply { timeInMillis = time1 }
        val c2 = Calendar.getInstance().apply { timeInMillis = time2 }
        return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
    }
}
