/*
 * Passes the channel's bind result to an IBindCallback. On success it first sets up the
 * force-unbind listener through ServiceImpl and then reports a ResultInfo; on failure it logs and
 * reports a ServiceFailResult.
 */
package tv.athena.service.impl

import com.yy.platform.baseservice.IRPCChannel
import com.yy.platform.baseservice.task.BindTask

import tv.athena.klog.api.KLog
import tv.athena.service.api.IBindCallback
import tv.athena.service.api.ResultInfo
import tv.athena.service.api.ServiceFailResult

/**
 * description：绑定登录用户 RPCCallback 实现
 */
class BindCallback(
    private val callback: IBindCallback
) : IRPCChannel.RPCCallback<BindTask.ResponseParam> {

    override fun onSuccess(requestId: Int, response: BindTask.ResponseParam?) {
        handleResponse(requestId, response)
    }

    private fun handleResponse(requestId: Int, responseParam: BindTask.ResponseParam?) {
        // The force-unbind listener is set before success is reported, so the caller's onKickOut
        // is wired by the time onBindSuccess runs. Null response fields fall back to empty text,
        // -1 and an empty map.
        ServiceImpl.setKickByService(callback)
        callback.onBindSuccess(
            ResultInfo(
                responseParam?.mContext ?: "",
                responseParam?.mResCode ?: -1,
                responseParam?.mResMsg ?: "",
                responseParam?.mServerHeaders ?: emptyMap()
            )
        )
    }

    override fun onFail(requestId: Int, sdkcode: Int, srvResCode: Int, ex: Exception?) {
        KLog.error("ServiceImpl", "bind fail requestId: $requestId, sdkcode: $sdkcode, srvResCode:$srvResCode", ex)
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
