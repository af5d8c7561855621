/*
 * Receives unicast messages from the channel, counts each for Hiido under ServiceImpl.perfCode and
 * republishes it on SlyBus as a UnicastMessage.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.klog.api.KLog
import tv.athena.service.api.event.UnicastMessage
import tv.athena.util.hiido.HiidoReporter
import tv.athena.core.sly.SlyBus

/**
 * description：发布单播消息事件
 */
object UnicastNotify : IChannelListener.IServiceUnicastNotify {

    override fun onUnicast(sequence: Long, serverName: String, context: String?, traceId: String?, data: ByteArray?) {
        // The count name is built from context, e.g. "abc" gives "abc_Unicast"; traceId is
        // dropped.
        HiidoReporter.reportCount(ServiceImpl.perfCode, serverName, "${context}_Unicast", 1);
        val unicastMessage = UnicastMessage(sequence, serverName, context ?: "", data ?: ByteArray(0))
        SlyBus.post(unicastMessage)
        KLog.info("ServiceImpl", "sent unicast $unicastMessage")
    }
}
