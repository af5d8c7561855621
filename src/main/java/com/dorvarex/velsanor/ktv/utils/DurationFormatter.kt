/*
 * Turns a duration in whole seconds into a clock string. Under an hour it is minutes:seconds, and
 * above that it is hours:minutes:seconds, capped at 99:59:59. twoDigits pads each field.
 */
package com.dorvarex.velsanor.ktv.utils

/**
 * 将时间 转换为 分：秒显示
 */
class DurationFormatter {
    companion object {
        /**
         * Only values 0..9 gain a leading zero, e.g. 7 gives "07", while 12 and -3 print
         * unchanged.
         */
        fun twoDigits(n: Int): String {
            return if (n in 0..9) "0$n" else "$n"
        }

        fun formatDuration(duration: Long): String {
            // Zero and negative durations both print as 00:00.
            if (duration <= 0) {
                return "00:00"
            }
            var mins = duration / 60
            var hour: Long

            // within 1 hour
            if(mins < 60){
                // e.g. 125 seconds gives mins 2 and secs 5, so "02:05".
                var secs = duration % 60
                return "${twoDigits(mins.toInt())}:${twoDigits(secs.toInt())}"
            }else{
                // 99:59:59
                if(mins / 60 > 99) return "99:59:59"

                hour = mins / 60
                mins %= 60
                // Past one hour the result is hours:minutes:seconds, e.g. 3725 gives "01:02:05".
                return "${twoDigits(hour.toInt())}:${twoDigits(mins.toInt())}:${twoDigits((duration % 60).toInt())}"
            }
        }
    }
}
