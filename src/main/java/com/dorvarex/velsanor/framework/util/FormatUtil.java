/*
 * Static string and date helpers for image resize query suffixes, elapsed whole years, and
 * "yyyy/MM/dd" formatting and parsing in the default time zone.
 */
package com.dorvarex.velsanor.framework.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.athena.klog.api.KLog;

public class FormatUtil {

    private FormatUtil() {
        throw new UnsupportedOperationException("cannot instantiate!!");
    }

    /**
     * Null gives null, empty gives "", and a zero width or height returns the URL unchanged;
     * otherwise "a.jpg", 100, 200 becomes "a.jpg?x-oss-process=image/resize,w_100,h_200".
     */
    public static String appendResizeParams(final String url, final int width
            , final int height) {
        if (null == url) {
            return null;
        }

        if (TextUtils.isEmpty(url)) {
            return "";
        }

        if (width == 0 || height == 0) {
            return url;
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append(url);
            builder.append("?x-oss-process=image/resize,w_");
            builder.append(width);
            builder.append(",h_");
            builder.append(height);
            KLog.i("formatUrl", "url:" + builder.toString());
            return builder.toString();
        }
    }


    public static long getYearsSince(long timeMillis) {
        // The 365L forces long arithmetic: 86,400,000 ms per day times 365 is 31,536,000,000,
        // beyond int range; leap days are ignored and the quotient truncates.
        long milisInYear = 1000 * 60 * 60 * 24 * 365L;
        return (System.currentTimeMillis() - timeMillis) / milisInYear;
    }

    /**
     * 将UNIX时间戳转换成"YYYY/MM/DD"格式
     */
    public static String formatDate(long time) {
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd");
        return fmt.format(new Date(time));
    }

    /**
     * 将"YYYY/MM/DD"转换成UNIX时间戳
     */
    public static long parseDateToMillis(String dateString) {
        // Starting from now means an unparseable string yields the current time instead of
        // throwing.
        Date date = new Date();
        try {
            SimpleDateFormat fmt = new SimpleDateFormat("yyyy/MM/dd");
            date = fmt.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }
}
