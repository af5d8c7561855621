/*
 * Supplies an IGiftReporter whose callbacks all ignore the CReportResponse they get, so code that
 * needs a gift reporter can be given one that records nothing.
 */
package tv.athena.revenue.hide.report

import com.yy.mobile.framework.revenuesdk.baseapi.reporter.HiidoReport
import com.yy.mobile.framework.revenuesdk.gift.reporter.IGiftReporter

/**
 * Internal, so it can only be handed out from within this module; every override has an empty
 * body, so calls in any order and any number have no effect.
 */
internal class EmptyGiftReporter : IGiftReporter {

    override fun onLoadAllGiftResault(response: HiidoReport.CReportResponse) {
    }

    override fun onLoadPackageGiftResault(response: HiidoReport.CReportResponse) {
    }

    override fun onSendGiftToMultiUserResault(response: HiidoReport.CReportResponse) {
    }

    override fun onSendGiftToUserResault(response: HiidoReport.CReportResponse) {
    }

    override fun onSendMutilSummaryResult(response: HiidoReport.CReportResponse) {
    }

    override fun onSendSingleSummaryResult(response: HiidoReport.CReportResponse) {
    }
}
