package com.dorvarex.velsanor.login.util

import java.util.Calendar

object BirthdayCalendarHelper {

    // 计算分为：
    // 1. 现在年份 - 选择年份 < 18：
    // 年份 = 现在年份 - 18
    // 月份 = 选择月份
    // 日期 = 选择日期
    // 2. 现在年份 - 选择年份 = 18：
    // 2.1. 选择生日月份 > 现在月份：
    // 年份 = 现在年份 -18
    // 月份 = 现在月份
    // 日期 = 现在日期与生日选择日期中较小者
    // 2.2 选择生日月份 = 现在月份
    // 年份 = 现在年份 -18
    // 月份 = 现在月份
    // 日期 = 现在日期与生日选择日期中较小者
    // 2.3 选择生日月份 < 现在月份
    // 年份 = 现在年份 - 18
    // 月份 = 选择月份
    // 日期 = 选择日期
    // 3. 其他情况保持选择的生日；生日长度不为10时取18年前的1月1日
    fun getBirthdayCalendar(birthday: String): Calendar {
        val calendar = Calendar.getInstance()
        val currentYear = calendar[Calendar.YEAR]
        // Calendar months are zero-based, hence +1 here and -1 when setting.
        val currentMonth = calendar[Calendar.MONTH] + 1
        val currentDay = calendar[Calendar.DAY_OF_MONTH]

        // Only the length is checked: digits are read at 0-4, 5-7 and 8-10, and non-numeric parts
        // throw NumberFormatException.
        if (birthday.length == 10) {
            var selectYear = Integer.valueOf(birthday.substring(0, 4))
            var selectMonth = Integer.valueOf(birthday.substring(5, 7))
            var selectDay = Integer.valueOf(birthday.substring(8))

            if (currentYear - selectYear < 18) { // 1. 现在年份 - 选择年份 < 18
                selectYear = currentYear - 18
            } else if (currentYear - selectYear == 18) {
                // Example: today is month 3 day 10, year exactly 18 back, birthday 05-20 gives
                // 03-10.
                if (selectMonth > currentMonth) { // 2.1 选择生日月份 > 现在月份：
                    selectMonth = currentMonth
                    if (selectDay > currentDay) selectDay = currentDay
                } else if (selectMonth == currentMonth) { // 2.2 选择生日月份 = 现在月份
                    if (selectDay > currentDay) {
                        selectDay = currentDay
                    }
                }
            }
            // Sets year, month and day; time of day stays as now.
            calendar[selectYear, selectMonth - 1] = selectDay
        } else {
            calendar[calendar[Calendar.YEAR] - 18, Calendar.JANUARY] = 1
        }

        return calendar
    }
}
