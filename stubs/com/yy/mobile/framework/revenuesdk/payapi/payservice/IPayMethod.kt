// Stand-in for the YY revenue SDK (not served): a pay channel and the status codes it reports
// (codes as the app's PayStatus reads them).
package com.yy.mobile.framework.revenuesdk.payapi.payservice

interface IPayMethod {
    enum class Status(val code: Int, val message: String) {
        PAY_CANCEL(1, "pay cancel"),
        NOT_SUPPORT(3, "not support"),
        PAY_FAIL(6, "pay fail")
    }
}
