// Stand-in for the Athena time utilities (not served): hour, minute and a date of a time in millis.
package tv.athena.util

import java.util.Calendar

object TimeUtils {
    private fun calendar(millis: Long) = Calendar.getInstance().apply { timeInMillis = millis }

    /** The hour of day (0-23). */
    @JvmStatic fun getHour(millis: Long): Int = calendar(millis).get(Calendar.HOUR_OF_DAY)

    /** The minute of the hour. */
    @JvmStatic fun getMinute(millis: Long): Int = calendar(millis).get(Calendar.MINUTE)

    /** The pattern with "year", "mon" and "day" replaced by the date's year, two-digit month and day. */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String {
        val c = calendar(millis)
        return pattern.replace("year", c.get(Calendar.YEAR).toString())
            .replace("mon", "%02d".format(c.get(Calendar.MONTH) + 1))
            .replace("day", "%02d".format(c.get(Calendar.DAY_OF_MONTH)))
    }
}
