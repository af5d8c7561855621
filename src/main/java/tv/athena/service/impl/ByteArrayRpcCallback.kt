/*
 * Completes a raw byte-array RPC started by ServiceImpl.send. The reply bytes are decoded into the
 * IUnPack instance that the callback supplies, and the outcome reaches the callback as an
 * UnpackMessageResult or a ServiceFailResult. On success and on decode failure two perf timers are
 * closed: one opened here around the decode, and the request timer that ServiceImpl opened under
 * requestKey before the call. The sent request bytes are kept only so they can appear in the
 * failure text.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.RPCTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.IByteArrayCallback
import tv.athena.service.api.IUnPack
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.UnpackMessageResult
import tv.athena.util.perf.PerfTracker

/**
 * description：ByteArray的IRPCChannel.RPCCallback实现
 */
class ByteArrayRpcCallback<K : IUnPack>(
    private val serverName: String,
    private val funcName: String,
    private val callback: IByteArrayCallback<K>,
    private val requestKey: String,
    private val message: ByteArray // 上报使用
) : IRPCChannel.RPCCallback<RPCTask.ResponseParam> {

    override fun onSuccess(requestId: Int, response: RPCTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: RPCTask.ResponseParam?) {
        // Key for the decode timer, e.g. time 1000, server "svc", function "get" gives
        // "1000_svc_get"; it has the same format as ServiceImpl's request key but names a separate
        // timer.
        val key = "${System.currentTimeMillis()}_${serverName}_$funcName"
        // Set just before onMessageSuccess runs, so an exception thrown after that point does not
        // also produce onMessageFail.
        var delivered = false
        try {
            PerfTracker.startRequest(ServiceImpl.perfCode, "${serverName}_${funcName}_Ath_UnPack", key)
            val pack = callback.get()
            // A null response or null data unpacks an empty array; unPack returning false is
            // handled as a parse failure without any exception.
            if (pack.unPack(responseParam?.mResponseData ?: ByteArray(0))) {
                delivered = true
                callback.onMessageSuccess(
                    UnpackMessageResult(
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
            } else {
                PerfTracker.endRequest(ServiceImpl.perfCode, key, "UnPackFail")
                PerfTracker.endRequest(ServiceImpl.perfCode, requestKey, "UnPackFail")
                callback.onMessageFail(
                    ServiceFailResult(
                        0,
                        0,
                        ServiceFailResult.ErrorCodes.defaultCode,
                        "Parse message fail.msg: ${message.contentToString()}",
                        requestId
                    ), Exception("parse result is false.")
                )
            }
        } catch (e: Exception) {
            // Any exception from get, unPack or the success path lands here, and both timers are
            // closed as UnPackFail.
            KLog.error("ServiceImpl", "unpack fail", e)
            PerfTracker.endRequest(ServiceImpl.perfCode, key, "UnPackFail")
            PerfTracker.endRequest(ServiceImpl.perfCode, requestKey, "UnPackFail")
            if (delivered) {
                return
            }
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
     * On a transport or server failure only the request timer is closed, because the decode timer
     * was never started.
     */
    override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error("ServiceImpl", "requestId: $requestId, resultCode: $resultCode srvResCode: $srvResCode", ex)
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
