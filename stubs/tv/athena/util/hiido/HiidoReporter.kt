// Stand-in for the Athena Hiido metrics reporter (not served): passes metrics to the registered analytics adapter and logs them.
package tv.athena.util.hiido

import android.util.Log

/** What the analytics side takes from HiidoReporter (the hiido service registers one). */
interface IHiidoReportApi {
    fun reportCount(scode: Int, uri: String, countName: String, count: Long)
    fun reportCount(scode: Int, uri: String, countName: String, count: Long, times: Int)
    fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String)
    fun reportStatisticContentTemporary(
        act: String,
        intFields: Map<String, Int>,
        longFields: Map<String, Long>,
        stringFields: Map<String, String>
    )
}

/**
 * Each metric is logged and handed to the registered api; before one is registered it is only
 * logged. report(...) is a count report when given a count name and count, a return code report
 * when given a time and code.
 */
object HiidoReporter {
    private const val TAG = "HiidoReporter"

    @Volatile
    private var api: IHiidoReportApi? = null

    @JvmStatic
    fun register(api: IHiidoReportApi) {
        this.api = api
    }

    @JvmStatic
    fun reportCount(scode: Int, uri: String, countName: String, count: Long) {
        Log.i(TAG, "count scode=$scode uri=$uri name=$countName count=$count")
        api?.reportCount(scode, uri, countName, count)
    }

    @JvmStatic
    fun reportCount(scode: Int, uri: String, countName: String, count: Long, times: Int) {
        Log.i(TAG, "count scode=$scode uri=$uri name=$countName count=$count times=$times")
        api?.reportCount(scode, uri, countName, count, times)
    }

    @JvmStatic
    fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) {
        Log.i(TAG, "returnCode scode=$scode uri=$uri time=$timeConsumption code=$code")
        api?.reportReturnCode(scode, uri, timeConsumption, code)
    }

    @JvmStatic
    fun reportStatisticContentTemporary(
        act: String,
        intFields: Map<String, Int>,
        longFields: Map<String, Long>,
        stringFields: Map<String, String>
    ) {
        Log.i(TAG, "content act=$act int=$intFields long=$longFields string=$stringFields")
        api?.reportStatisticContentTemporary(act, intFields, longFields, stringFields)
    }

    @JvmStatic fun report(scode: Int, uri: String, countName: String, count: Long) = reportCount(scode, uri, countName, count)
    @JvmStatic fun report(scode: Int, uri: String, countName: String, count: Long, times: Int) = reportCount(scode, uri, countName, count, times)
    @JvmStatic fun report(scode: Int, uri: String, timeConsumption: Long, code: String) = reportReturnCode(scode, uri, timeConsumption, code)
    @JvmStatic
    fun report(act: String, intFields: Map<String, Int>, longFields: Map<String, Long>, stringFields: Map<String, String>) =
        reportStatisticContentTemporary(act, intFields, longFields, stringFields)
}
