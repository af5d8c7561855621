/*
 * Completes an RPC whose caller wants the reply undecoded: the reply bytes, proto type, trace id
 * and headers go to the IDataCallback as a ByteMessageResult. A decode timer is opened here and
 * closed together with the request timer that ServiceImpl started under requestKey. The sent
 * request bytes are kept only for the failure text.
 */
package tv.athena.service.impl

import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.ByteMessageResult
import tv.athena.service.api.IDataCallback
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.perf.PerfTracker

/**
 * description：ByteArray的IRPCChannel.RPCCallback实现
 */
class DataRpcCallback(
    private val serverName: String,
    private val funcName: String,
    private val callback: IDataCallback,
    private val requestKey: String,
    private val message: ByteArray // 上报使用
) : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {

    override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: RPCTask.ResponseParam?) {
        // Decode timer key, e.g. time 1000, server "svc", function "get" gives "1000_svc_get".
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        try {
            PerfTracker.startRequest(ServiceImpl.perfCode, "${serverName}_${funcName}_Ath_UnPack", key)
            // No decoding happens here. Null fields fall back to empty text, empty bytes, -1 or an
            // empty map before the result is passed on.
            callback.onMessageSuccess(
                ByteMessageResult(
                    responseParam?.mBusinessContext ?: "",
                    responseParam?.mResCode ?: -1,
                    responseParam?.mResMsg ?: "",
                    responseParam?.mServerName ?: "",
                    responseParam?.mFuncName ?: "",
                    responseParam?.mResponseData ?: ByteArray(0),
                    responseParam?.mProtoType ?: "",
                    responseParam?.mTraceId ?: "",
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
                    "Parse message fail.msg: ${message.contentToString()}",
                    requestId
                ), e
            )
        }
    }

    /**
     * On a transport or server failure only the request timer is closed, since no decode timer
     * exists yet.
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
