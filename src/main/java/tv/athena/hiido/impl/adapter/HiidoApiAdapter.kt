/*
 * Implements IHiidoReportApi by forwarding each metric to IHiidoService. Counts and return codes
 * pass through unchanged, while the typed maps of a statistic event are first packed into one
 * StatisContent.
 */
package tv.athena.hiido.impl.adapter

import com.yy.hiidostatis.api.StatisContent
import tv.athena.hiido.api.IHiidoService
import tv.athena.util.hiido.IHiidoReportApi

/**
 * Hands HiidoReporter's metrics to the hiido service.
 */
internal class HiidoApiAdapter(private val service: IHiidoService) : IHiidoReportApi {

    override fun reportCount(scode: Int, uri: String, countName: String, count: Long) {
        service.reportMatrixCount(scode, uri, countName, count)
    }

    override fun reportCount(scode: Int, uri: String, countName: String, count: Long, times: Int) {
        service.reportMatrixCount(scode, uri, countName, count, times)
    }

    override fun reportReturnCode(scode: Int, uri: String, timeConsumption: Long, code: String) {
        service.reportReturnCode(scode, uri, timeConsumption, code)
    }

    override fun reportStatisticContentTemporary(
        act: String,
        intFields: Map<String, Int>,
        longFields: Map<String, Long>,
        stringFields: Map<String, String>
    ) {
        // The int, long and string maps are copied in that order into one content object, which is
        // then sent under act.
        val content = StatisContent()
        intFields.forEach { (k, v) -> content.put(k, v) }
        longFields.forEach { (k, v) -> content.put(k, v) }
        stringFields.forEach { (k, v) -> content.put(k, v) }
        service.reportStatisticContent(act, content)
    }
}
