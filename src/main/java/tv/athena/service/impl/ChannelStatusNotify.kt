/*
 * Maps the channel's integer status to a ConnectStatus and stores it in ServiceImpl. A
 * ConnectStatusMessage is posted on SlyBus only when the value actually changed.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IChannelListener

import tv.athena.klog.api.KLog
import tv.athena.service.api.ConnectStatus
import tv.athena.service.api.event.ConnectStatusMessage
import tv.athena.core.sly.SlyBus

/**
 * description：通道状态变更通知
 */
object ChannelStatusNotify : IChannelListener.IChannelStatusNotify {

    override fun onStatus(status: Int) {
        // Negative values and values above BINDED's code become UNKNOWN; any other value indexes
        // ConnectStatus.values(), so the enum's declaration order fixes the mapping.
        val channelStatus  = if(status > ConnectStatus.BINDED.status || status < 0 ){
            ConnectStatus.UNKNOWN;
        }else{
            ConnectStatus.values()[status]
        }
        if(ServiceImpl.getConnectStatus() != channelStatus){
            ServiceImpl.setConnectStatus(channelStatus)
            val connectStatusMessage = ConnectStatusMessage(ServiceImpl.getConnectStatus())
            SlyBus.post(connectStatusMessage)
            KLog.info("ServiceImpl", "Sevice Status: Sly post messsage $connectStatusMessage")
        }
    }
}
