// Stand-in for the YY revenue SDK (not served): the statistics reporter the host gives the SDK.
package com.yy.mobile.framework.revenuesdk.baseapi.reporter

import android.content.Context

interface IReporter {
    fun reportCount(scode: Int, uri: String?, countName: String?, count: Long)

    fun reportCount(scode: Int, uri: String?, countName: String?, count: Long, times: Int)

    fun reportReturnCode(scode: Int, uri: String?, timeConsumption: Long, code: String?)

    fun reportStatisticContent(act: String, map: Map<String, String>)

    fun getHidoDeviceId(context: Context): String?
}
