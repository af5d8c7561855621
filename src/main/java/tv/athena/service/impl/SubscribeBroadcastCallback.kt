/*
 * Reports the result of subscribing to numeric broadcast groups. On success it passes context and
 * result code to the ISubscribeGroupTypeCallback; on failure it logs and wraps the error in a
 * ServiceFailResult.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.BroadSubOrUnSubTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.ISubscribeGroupTypeCallback
import tv.athena.service.api.ServiceFailResult

/**
 * description：订阅广播组 RPCCallback 实现
 */
class SubscribeBroadcastCallback(
    private val callback: ISubscribeGroupTypeCallback
): IRPCChannel.RPCCallback<BroadSubOrUnSubTask.ResponseParam> {
    override fun onSuccess(requestId: Int, response: BroadSubOrUnSubTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: BroadSubOrUnSubTask.ResponseParam?){
        // A null response gives an empty context and a result code of -1.
        callback.onSuccess(responseParam?.mContext?:"",responseParam?.mResCode?:-1)
    }

    override fun onFail(requestId: Int, resultCode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error(
            "ServiceImpl",
            "subscribeBroadcast fail requestId: $requestId, resultCode: $resultCode" +
                "， srvResCode：$srvResCode", ex
        )
        // The third ServiceFailResult field is fixed at 0, and the message comes from the
        // exception or is empty.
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
