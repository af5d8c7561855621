/*
 * Completes a protobuf-nano RPC. The reply bytes are merged into the message instance that the
 * IMessageCallback supplies, and the callback receives a NanoMessageResult or a ServiceFailResult.
 * A decode timer opened here and the request timer that ServiceImpl opened under requestKey are
 * both closed on success and on parse failure; a transport failure closes only the request timer.
 * The request message is kept only to print in the failure text.
 */
package tv.athena.service.impl

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.perf.PerfTracker

/**
 * description：MessageNano的IRPCChannel.RPCCallback实现
 */
class MessageRpcCallback<T : MessageNano>(
    private val serverName: String,
    private val funcName: String,
    private val callback: IMessageCallback<T>,
    private val requestKey: String,
    private val message: MessageNano // 上报使用
) : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {

    override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: RPCTask.ResponseParam?) {
        // Decode timer key, e.g. time 1000, server "svc", function "get" gives "1000_svc_get".
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        try {
            PerfTracker.startRequest(ServiceImpl.perfCode, "${serverName}_${funcName}_Ath_UnPack", key)
            val pack = callback.get()
            // Merges into the supplied instance in place; a null response merges an empty array,
            // leaving the instance as get returned it.
            MessageNano.mergeFrom(pack, responseParam?.mResponseData ?: ByteArray(0))
            callback.onMessageSuccess(
                NanoMessageResult(
                    responseParam?.mBusinessContext ?: "",
                    responseParam?.mResCode ?: -1,
                    responseParam?.mResMsg ?: "",
                    responseParam?.mServerName ?: "",
                    responseParam?.mFuncName ?: "",
                    pack,
                    responseParam?.mServerHeaders ?: emptyMap()
                )
            )
            PerfTracker.endRequest(ServiceImpl.perfCode, key, "0")
            PerfTracker.endRequest(ServiceImpl.perfCode, requestKey, "0")
        } catch (e: InvalidProtocolBufferNanoException) {
            KLog.error("ServiceImpl", "unpack fail", e)
            PerfTracker.endRequest(ServiceImpl.perfCode, key, "UnPackFail")
            PerfTracker.endRequest(ServiceImpl.perfCode, requestKey, "UnPackFail")
            callback.onMessageFail(
                ServiceFailResult(
                    0,
                    0,
                    ServiceFailResult.ErrorCodes.defaultCode,
                    "Parse message fail.msg: $message",
                    requestId
                ), e
            )
        }
    }

    /**
     * Only the request timer is closed here, because no decode timer was started.
     */
    override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error("ServiceImpl", "requestId: $requestId, resultCode: $resultCode srvResCode:$srvResCode", ex)
        PerfTracker.endRequest(ServiceImpl.perfCode, requestKey, "RpcFail")
        callback.onMessageFail(
            ServiceFailResult(
                resultCode,
                srvResCode,
                0,
                ex?.message ?: "",
                requestId
            ),
            ex
        )
    }
}
