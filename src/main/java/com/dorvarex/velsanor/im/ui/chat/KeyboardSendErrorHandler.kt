/*
 * Reports a failed message send as Hiido events carrying the error code: 52005/0009 on every
 * failure, plus 56006/0001 when the current user's gender field is 0.
 */
package com.dorvarex.velsanor.im.ui.chat

import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.syroren.im.Error
import tv.athena.core.axis.Axis

object KeyboardSendErrorHandler : (Error) -> Unit{
    override fun invoke(it: Error) {
        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let { user ->
            if (user.gender == 0) {
                Axis.getService(IHiido::class.java)?.sendEvent("56006", "0001", it.code.toString())
            }
        }
        Axis.getService(IHiido::class.java)?.sendEvent("52005", "0009", it.code.toString())
    }

}
