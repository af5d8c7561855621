// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.report

import android.content.Context
import tv.athena.live.base.arch.IComponentApi

interface ReportApi : IComponentApi {

    /**
     * Reports uid in the current room; contentType 2 sends no audio, any other type first uploads
     * the user's last seconds of audio.
     */
    fun report(context: Context, uid: Long, type: Int, contentType: Int, listener: OnReportListener?, reason: String?)

    interface OnReportListener {
        fun onSuccess(data: String?)

        fun onFailed(code: Int, msg: String?)
    }
}
