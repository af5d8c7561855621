// Stand-in for the YY revenue SDK (not served): the revenue trace reporter. No statistics server
// is here: each event is written to the log and kept in the last-reported list.
package com.yy.mobile.framework.revenuesdk.baseapi.reporter.trace

import android.util.Log
import java.util.UUID

class TraceReport {
    private val reported = ArrayList<TraceInfo>()

    fun generateTraceId(): String = UUID.randomUUID().toString().replace("-", "")

    fun doReport(traceInfo: TraceInfo) {
        Log.i("TraceReport", "doReport $traceInfo")
        synchronized(reported) { reported.add(traceInfo) }
    }

    fun reportedEvents(): List<TraceInfo> = synchronized(reported) { ArrayList(reported) }
}
