/*
 * Handles the reply to sending an invite IM message. The optional callback gets the whole response
 * only when its code is 0. It gets null for any other code and for a transport failure. Code -5
 * also shows the msg_recipient_has_max_limit toast before the null callback.
 */
package com.dorvarex.velsanor.im.data

import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.im.R
import com.dorvarex.velsanor.service.request.ProtocolService
import com.yy.spf.proto.nano.SpfImdock
import tv.athena.klog.api.KLog
import tv.athena.service.api.ServiceFailResult
import tv.athena.service.api.NanoMessageResult

class SendInviteImMsgCallback(private val callback: ((SpfImdock.SendInviteImMsgResp?) -> Unit)?): ProtocolService.CallBack<SpfImdock.SendInviteImMsgResp> {

    /**
     * 返回一个空的协议对象
     */
    override fun get(): SpfImdock.SendInviteImMsgResp {
        return  SpfImdock.SendInviteImMsgResp()
    }

    /**
     * 收到服务返回就会回调
     */
    override fun onMessageSuccess(response: NanoMessageResult<SpfImdock.SendInviteImMsgResp>) {
        val result = response.message
        KLog.i("ChatRepository", "sendInviteImMsg onMessageSuccess,result = $result")
        // The message is used without a null check, so a missing reply body throws here.
        if (result.code == 0) {
            callback?.invoke(result)
        } else {
            // Only -5 shows a toast; other nonzero codes return null without any user-facing
            // message.
            if (result.code == -5) {
                ToastUtil.showToastRes(R.string.msg_recipient_has_max_limit)
            }
            callback?.invoke(null)
        }
    }

    /**
     * 异常回调
     *
     * @param errorCode 错误码
     * @param ex 异常信息
     */
    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.e("ChatRepository", "sendInviteImMsg fail,errorCode = $errorCode,ex = $ex")
        // Callers cannot tell a transport failure from a rejected reply, because both deliver
        // null.
        callback?.invoke(null)
    }

}
