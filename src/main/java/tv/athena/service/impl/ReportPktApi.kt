/*
 * Reports each packet error to Hiido as a return code under ServiceImpl.serviceCode, with the
 * error code as text and the time fixed at 1.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.util.hiido.HiidoReporter

object ReportPktApi : IChannelListener.IReportPktApi {

    override fun reportPktError(errCode: Int, service: String?, uri: String) {
        HiidoReporter.reportReturnCode(ServiceImpl.serviceCode, uri, 1, errCode.toString())
    }
}
