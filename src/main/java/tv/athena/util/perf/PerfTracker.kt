/*
 * Forwards request start and end events to an IPerfApi; while api is null, both calls do nothing.
 */
package tv.athena.util.perf

import kotlin.jvm.JvmStatic

object PerfTracker {
    private var api: IPerfApi? = null

    @JvmStatic
    fun startRequest(type: Int, uri: String, reqContext: String) {
        this.api?.yypStart(type, uri, reqContext)
    }

    @JvmStatic
    fun endRequest(type: Int, reqContext: String, respCode: String) {
        this.api?.yypEnd(type, reqContext, respCode)
    }
}
