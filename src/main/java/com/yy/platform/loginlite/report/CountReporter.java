/*
 * Wraps a counter event in a ReportData and forwards it to the HiidoReport singleton, silently
 * dropping it when the count name or interface name is empty.
 */
package com.yy.platform.loginlite.report;

import android.text.TextUtils;

import com.yy.platform.loginlite.HiidoReport;

public class CountReporter {

    public static void reportCount(final String countName, final String interFuncName, final String desc, final int code) {

        if (TextUtils.isEmpty(countName) || TextUtils.isEmpty(interFuncName)) {
            return;
        }

        ReportData reportData = new ReportData(countName, interFuncName, desc, code);

        HiidoReport.getInstance().reportCount2Metric(reportData);
    }
}
