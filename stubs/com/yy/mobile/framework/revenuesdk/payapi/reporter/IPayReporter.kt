// Stand-in for the YY revenue SDK (not served): the hooks the SDK reports pay requests through.
package com.yy.mobile.framework.revenuesdk.payapi.reporter

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport

interface IPayReporter {
    fun onRequestPay(response: HiidoReport.CReportResponse)
    fun onQueryProductList(response: HiidoReport.CReportResponse)
    fun onPayResult(response: HiidoReport.CReportResponse)
    fun onPayEntrancePage(response: HiidoReport.CReportResponse)
    fun onDoHangJob(response: HiidoReport.CReportResponse)
    fun onDoHangJobByProductId(response: HiidoReport.CReportResponse)
    fun onPayStart(response: HiidoReport.CReportResponse)
    fun onOrderResult(response: HiidoReport.CReportResponse)
    fun onPurchaseReportResult(response: HiidoReport.CReportResponse)
    fun onPurchaseSummaryResult(response: HiidoReport.CReportResponse)
}
