/*
 * Reports a successful send with value 1 under the event IDs the error handler fills with the
 * error code: 52005/0009 every time, and 56006/0001 only when the current user's gender field is
 * 0.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.profile.api.IUserService
import tv.athena.core.axis.Axis

object KeyboardSendSuccessHandler : (Msg) -> Unit{
    override fun invoke(it: Msg) {
        //发消息成功
        Axis.getService(IHiido::class.java)?.sendEvent("52005", "0009", "1")
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let { user ->
            if (user.gender == 0) {
                Axis.getService(IHiido::class.java)?.sendEvent("56006", "0001", "1")
            }
        }
    }
}
