/*
 * Supplies an IPayReporter whose callbacks all drop the CReportResponse they get, so a pay flow
 * can run with reporting switched off.
 */
package tv.athena.revenue.hide.report

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport
import com.yy.mobile.framework.revenuesdk.payapi.reporter.IPayReporter

/**
 * Internal to this module; each of the ten overrides has an empty body, so no order of calls and
 * no value of the response changes anything.
 */
internal class EmptyPayReporter : IPayReporter {

    override fun onRequestPay(response: HiidoReport.CReportResponse) {
    }


    override fun onQueryProductList(response: HiidoReport.CReportResponse) {
    }


    override fun onPayResult(response: HiidoReport.CReportResponse) {
    }

    override fun onPayEntrancePage(response: HiidoReport.CReportResponse) {
    }

    override fun onDoHangJob(response: HiidoReport.CReportResponse) {
    }

    override fun onDoHangJobByProductId(response: HiidoReport.CReportResponse) {
    }

    override fun onPayStart(response: HiidoReport.CReportResponse) {
    }

    override fun onOrderResult(response: HiidoReport.CReportResponse) {
    }

    override fun onPurchaseReportResult(response: HiidoReport.CReportResponse) {
    }

    override fun onPurchaseSummaryResult(response: HiidoReport.CReportResponse) {
    }
}
