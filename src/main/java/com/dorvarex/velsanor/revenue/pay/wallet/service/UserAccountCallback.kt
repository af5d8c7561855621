/*
 * Turns the callback from a user-account request into a coroutine resume. A result or a failure
 * both resume h.continuation and log through the service's TAG.
 */
package com.dorvarex.velsanor.revenue.pay.wallet.service

import com.dorvarex.velsanor.service.request.ContinuationCallback
import com.yy.mobile.framework.revenuesdk.gift.IGiftRequestCallback
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.GetUserAccountResult
import tv.athena.klog.api.KLog
import kotlin.coroutines.resume

class UserAccountCallback(private val h : ContinuationCallback<GetUserAccountResult?>,
                          private val service : PayUIService
)
    :IGiftRequestCallback<GetUserAccountResult>{
    override fun onSuccess(getUserAccountResult: GetUserAccountResult?) {
        KLog.i(service.TAG,"getUserAccount result:$getUserAccountResult")
        // If h.continuation is null, the result is only logged.
        h.continuation?.resume(getUserAccountResult)
    }

    override fun onFail(code: Int, failReason: String?) {
        KLog.i(service.TAG,"getUserAccount onFail code:$code failReason:$failReason")
        // A failure resumes with null, not with an exception, so the suspended caller must treat
        // null as failure; the code and reason reach only the log.
        h.continuation?.resume(null)
    }
}
