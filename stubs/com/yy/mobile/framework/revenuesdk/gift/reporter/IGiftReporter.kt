// Stand-in for the YY revenue SDK (not served): the hooks the SDK reports gift requests through.
package com.yy.mobile.framework.revenuesdk.gift.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport

interface IGiftReporter {
    fun onLoadAllGiftResault(response: HiidoReport.CReportResponse)
    fun onLoadPackageGiftResault(response: HiidoReport.CReportResponse)
    fun onSendGiftToMultiUserResault(response: HiidoReport.CReportResponse)
    fun onSendGiftToUserResault(response: HiidoReport.CReportResponse)
    fun onSendMutilSummaryResult(response: HiidoReport.CReportResponse)
    fun onSendSingleSummaryResult(response: HiidoReport.CReportResponse)
}
