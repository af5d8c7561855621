/*
 * Writes both debug and error messages through KLog.i under one fixed tag, with the caller's label
 * in brackets, as in "[FileSnapshotHelper]:text".
 */
package com.dorvarex.velsanor.videobeauty.utils;

import tv.athena.klog.api.KLog;

public class VideoBeautyLog {

    public static void logDebug(String str1, String str2) {
        KLog.i("VideoBeautyFile", "[" + str1 + "]:" + str2);
    }

    public static void logError(String str1, String str2) {
        KLog.i("VideoBeautyFile", "[" + str1 + "]:" + str2);
    }
}
