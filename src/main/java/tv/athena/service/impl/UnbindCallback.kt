/*
 * Reports the channel's unbind result to an IUnbindCallback. On success it passes context, result
 * code and message; on failure it logs and wraps the error in a ServiceFailResult with the request
 * id.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.UnBindTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.IUnbindCallback
import tv.athena.service.api.ServiceFailResult

/**
 * description：解绑登录用户 RPCCallback 实现
 */
class UnbindCallback(
    private val callback: IUnbindCallback
) : IRPCChannel.RPCCallback<UnBindTask.ResponseParam> {
    override fun onSuccess(requestId: Int, response: UnBindTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: UnBindTask.ResponseParam?) {
        // Null response fields fall back to an empty context, -1 and an empty message. Unlike
        // bind, no kick-out listener is set here.
        callback.onBindSuccess(responseParam?.mContext ?: "", responseParam?.mResCode ?: -1, responseParam?.mResMsg ?: "")
    }

    override fun onFail(requestId: Int, sdkcode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error("ServiceImpl", "unbind fail requestId: $requestId, sdkcode: $sdkcode, srvResCode:$srvResCode", ex)
        callback.onBindFail(
            ServiceFailResult(
                sdkcode,
                srvResCode,
                0,
                ex?.message ?: "",
                requestId
            ),
            ex
        )
    }
}
