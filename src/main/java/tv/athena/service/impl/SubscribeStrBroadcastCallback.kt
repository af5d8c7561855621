/*
 * Reports the result of subscribing to string-named broadcast groups, carried in the V2 task
 * response, to an ISubscribeGroupTypeCallback. On success it passes context and result code; on
 * failure it logs and wraps the error in a ServiceFailResult.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.BroadSubOrUnSubTaskV2

import tv.athena.klog.api.KLog
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ServiceFailResult

/**
 * description：订阅广播组 RPCCallback 实现
 */
class SubscribeStrBroadcastCallback(
    private val callback: ISubscribeGroupTypeCallback
): IRPCChannel.RPCCallback<BroadSubOrUnSubTaskV2.ResponseParam> {
    override fun onSuccess(requestId: Int, response: BroadSubOrUnSubTaskV2.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: BroadSubOrUnSubTaskV2.ResponseParam?){
        // A null response gives an empty context and a result code of -1.
        callback.onSuccess(responseParam?.mContext?:"",responseParam?.mResCode?:-1)
    }

    override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error(
            "ServiceImpl",
            "subscribeStrBroadcast fail requestId: $requestId, resultCode: $resultCode" +
                "， srvResCode：$srvResCode", ex
        )
        // The request id travels in the failure result, and the exception, which may be null, is
        // passed alongside it.
        callback.onFail(
            ServiceFailResult(
                resultCode,
                srvResCode,
                0,
                ex?.message ?: "",
                requestId
            ),ex
        )
    }

}
