/*
 * Receives uid/cid broadcasts from the channel, counts each one for Hiido under
 * ServiceImpl.perfCode, and republishes it on SlyBus as a BroadcastMessage with null text and data
 * replaced by empty values.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.util.hiido.HiidoReporter
import tv.athena.core.sly.SlyBus

/**
 * description：根据 uid 或 cid 的广播消息
 */
object BroadcastNotify : IChannelListener.IServiceBroadcastNotify {

    override fun onBroadCast(
        sequence: Long,
        uid: Long,
        cid: Long,
        context: String?,
        uri: String?,
        traceId: String?,
        data: ByteArray?
    ) {
        // The count name joins cid with a fixed suffix, e.g. cid 42 gives "42_Boardcast"; traceId
        // is not carried into the message.
        HiidoReporter.reportCount(ServiceImpl.perfCode, uid.toString(), "${cid}_Boardcast", 1);
        val broadcastMessage = BroadcastMessage(
            sequence,
            uid,
            cid,
            context ?: "",
            uri ?: "",
            data ?: ByteArray(0)
        )
        SlyBus.post(broadcastMessage)
        KLog.info("ServiceImpl", "sent broadcast $broadcastMessage")
    }
}
