// Stand-in for the YY revenue SDK (not served): the report record a revenue request hands to its
// reporters.
package com.yy.mobile.framework.revenuesdk.baseapi.reporter

class HiidoReport {
    class CReportResponse {
        var mEventId: String = ""
        var mEventaliae: String = ""
        var mErrCode: String = ""
        var mErrMsg: String = ""
        var mTimeCost: Long = 0L
    }
}
