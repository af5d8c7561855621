// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.report

import tv.athena.live.base.arch.IComponentApi

interface ReportApi : IComponentApi {

    interface OnReportListener {
        fun onSuccess(data: String?)

        fun onFailed(code: Int, msg: String?)
    }
}
