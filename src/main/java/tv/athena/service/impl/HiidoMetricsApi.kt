/*
 * Receives metrics from the channel and forwards each to HiidoReporter. When
 * ServiceImpl.serviceCode is positive a second report follows; for counts and return codes that
 * report uses serviceCode in place of the incoming code. ServiceImpl installs one instance during
 * start.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.util.hiido.HiidoReporter

/**
 * description：数据上报 Hiido
 */
class HiidoMetricsApi : IChannelListener.IServiceHiidoMetricsStatisApi {

    override fun reportCount(scode: Int, uri: String, countName: String, count: Long) {
        HiidoReporter.reportCount(scode, uri, countName, count)
        // With the default serviceCode of 50230 the second report is sent; a value of 0 or below,
        // passed to start, suppresses it.
        if (ServiceImpl.serviceCode > 0) {
            HiidoReporter.reportCount(ServiceImpl.serviceCode, uri, countName, count)
        }

    }

    override fun reportCount(scode: Int, uri: String, countName: String, count: Long, times: Int) {
        HiidoReporter.reportCount(scode, uri, countName, count, times)
        if (ServiceImpl.serviceCode > 0) {
            HiidoReporter.reportCount(ServiceImpl.serviceCode, uri, countName, count, times)
        }
    }

    override fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) {
        HiidoReporter.reportReturnCode(scode, uri, timeConsumption, code)
        if (ServiceImpl.serviceCode > 0) {
            HiidoReporter.reportReturnCode(ServiceImpl.serviceCode, uri, timeConsumption, code)
        }
    }

    override fun reportStatisticContentTemporary(
        act: String?,
        intFields: MutableMap<String, Int>?,
        longFields: Map<String, Long>?,
        stringFields: Map<String, String>?
    ) {
        // Copies the incoming entries into a fresh LinkedHashMap in iteration order; a null map
        // yields an empty one.
        val c = linkedMapOf<String, Int>()
        intFields?.forEach {
            c[it.key] = it.value
        }
        // A null act becomes an empty string and null maps become empty maps.
        HiidoReporter.reportStatisticContentTemporary(
            act ?: "",
            c,
            longFields ?: emptyMap(),
            stringFields ?: emptyMap()
        )
        if (ServiceImpl.serviceCode > 0) {
            HiidoReporter.reportStatisticContentTemporary(
                act ?: "",
                c,
                longFields ?: emptyMap(),
                stringFields ?: emptyMap()
            )
        }
    }
}
