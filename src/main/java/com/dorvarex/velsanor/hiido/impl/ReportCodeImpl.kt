/*
 * Sends IReportCode reports through HiidoReporter under the fixed APPID. A return code goes out
 * with the ReportCodeURI label prefixed by "Android_", along with the time and the code string. A
 * count keeps its uri as given and prefixes the countName instead.
 */
package com.dorvarex.velsanor.hiido.impl

import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import tv.athena.annotation.ServiceRegister
import tv.athena.klog.api.KLog
import tv.athena.util.hiido.HiidoReporter

@ServiceRegister(serviceInterface = IReportCode::class)
class ReportCodeImpl: IReportCode {

    companion object {
        private const val TAG = "ReportCodeImpl"
        private const val APPID = 50332
        private const val PREFIX = "Android_"
    }

    override fun reportReturnCode(
        reportCodeURI: ReportCodeURI,
        reportCode: String,
        timeConsumption: Long
    ) {
        KLog.i(TAG, "reportReturnCode() reportCodeURI: ${reportCodeURI.uri}, reportCode: $reportCode")
        // For example, PAY with "1000" through an alias reports the URI "Android_普通充值", time 0 and
        // code "1000".
        HiidoReporter.report(APPID, PREFIX + reportCodeURI.uri, timeConsumption, reportCode)
    }

    override fun reportMatrixCount(uri: String, countName: String, count: Long) {
        KLog.i(TAG, "reportMatrixCount() uri: $uri, countName: $countName, count: $count")
        HiidoReporter.report(APPID, uri, PREFIX + countName, count)
    }
}
