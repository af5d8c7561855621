/*
 * Receives broadcasts for string-named groups, counts each for Hiido under ServiceImpl.perfCode
 * and republishes it on SlyBus as a StrGroupBroadcastMessage, with null fields replaced by empty
 * values.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.klog.api.KLog
import tv.athena.service.api.event.StrGroupBroadcastMessage
import tv.athena.util.hiido.HiidoReporter
import tv.athena.core.sly.SlyBus

/**
 * description：广播组播消息（String）
 */
object StrGroupBroadcastNotify : IChannelListener.IServiceStrGroupBroadcastNotify {

    override fun onBroadCastFromStrGroup(sequence: Long,groupStr: String, context: String?, groupId: String?, traceId: String?, content: ByteArray?) {
        // The group string serves as both the uri and the count-name prefix, e.g. "room" gives
        // "room_Boardcast".
        HiidoReporter.reportCount(ServiceImpl.perfCode, groupStr, "${groupStr}_Boardcast", 1);
        val broadcastMessage =
            StrGroupBroadcastMessage(sequence,groupStr, context ?: "", groupId ?: "", content ?: ByteArray(0))
        SlyBus.post(broadcastMessage)
        KLog.info("ServiceImpl", "sent broadcast $broadcastMessage")
    }
}
