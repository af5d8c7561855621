/*
 * Passes the result of a WeChat upload request back through a function supplied by the caller and
 * shows any server message as a toast. A transport failure yields null, and a server reply yields
 * the response whatever its code.
 */
package com.dorvarex.velsanor.repository

import android.text.TextUtils
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.service.request.ProtocolService
import com.google.protobuf.nano.MessageNano
import tv.athena.klog.api.KLog
import tv.athena.service.api.NanoMessageResult
import tv.athena.service.api.ServiceFailResult

class UploadUserWeChatCallback(private val callback: (resp: VelsanorUser.UploadUserWeChatResp?) -> Unit) : ProtocolService.CallBack<VelsanorUser.UploadUserWeChatResp> {
    override fun get(): VelsanorUser.UploadUserWeChatResp = createUploadUserWeChatResp()

    fun createUploadUserWeChatResp() = VelsanorUser.UploadUserWeChatResp()

    override fun onMessageFail(errorCode: ServiceFailResult, ex: Exception?) {
        KLog.error(UserRepository.TAG, "uploadUserWeChat() onMessageFail: ", ex)
        // Null marks that no server response arrived.
        callback(null)
    }

    override fun onMessageSuccess(response: NanoMessageResult<VelsanorUser.UploadUserWeChatResp>) {
        val message = (response.message as VelsanorUser.UploadUserWeChatResp)
        KLog.info(UserRepository.TAG, "uploadUserWeChat() onMessageSuccess message: $message")
        if (message.code == 2050 || message.code == 0) {
            callback(message)
        } else {
            callback(message)
        }
        // The toast runs after the callback returns and appears for any non-empty message, whether
        // the code is zero or not.
        if (!TextUtils.isEmpty(message.message)) {
            ToastUtil.showToast(message.message)
        }
    }
}
