/*
 * Sends a protobuf nano request through SvcUtils.send and passes the payload supplier and both
 * outcomes straight to the caller's callback. If sending throws an IllegalArgumentException, the
 * callback gets a failure and the user sees a toast, so callers handle a single failure path
 * either way. The two nested types only rename the library callback interfaces for use inside this
 * package.
 */
package com.dorvarex.velsanor.service.request

import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.IMessageCallback
import tv.athena.service.api.IMessageCusRetryCallback
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult
import tv.athena.util.toast.ToastUtils

/**
 * 协议相关接口
 */
object ProtocolService {

    interface CallBack<T : MessageNano> : IMessageCallback<T>

    abstract class RetryCallback<T : MessageNano> : IMessageCusRetryCallback<T>

    /**
     * 发送协议
     *
     * @param req SvcRequest
     * @param callBack IMessageCallback<T>
     * @param forceShowErrorToast Boolean
     */
    fun <T : MessageNano> sendRequest(req: SvcRequest, callBack: IMessageCallback<T>, forceShowErrorToast: Boolean = false) {
        /**
         * An invalid request is only logged here, and sending still goes ahead.
         */
        if (!req.isValid()) {
            KLog.w("ProtocolService","paramerror $req")
        }
        /**
         * Only IllegalArgumentException is caught here; any other exception from sending reaches
         * the caller.
         */
        try {
            SvcUtils.send(req, object : IMessageCallback<T> {
                override fun get(): T {
                    return callBack.get()
                }

                override fun onMessageFail(errorCode: ServiceFailResult, ex: java.lang.Exception?) {
                    callBack.onMessageFail(errorCode, ex)
                }

                override fun onMessageSuccess(response: NanoMessageResult<T>) {
                    callBack.onMessageSuccess(response)
                }
            })
        } catch (e: java.lang.IllegalArgumentException) {
            val errorMsg = "提交失败！不支持使用特殊字符，请修改后重试~"
            callBack.onMessageFail(ServiceFailResult(777, 777, 777, errorMsg, 777), e)
            ToastUtils.show(errorMsg)
        }
    }
}
