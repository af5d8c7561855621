// Stand-in for the YY revenue SDK (not served): the callback of a gift request. Callers implement
// either the short form or the form with the callback bean; the SDK calls the long form, which
// passes on to the short one unless overridden.
package com.yy.mobile.framework.revenuesdk.gift

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean

interface IGiftRequestCallback<T> {
    fun onSuccess(result: T?) {}

    fun onFail(code: Int, failReason: String?) {}

    fun onSuccess(result: T?, opCallBackBean: PayCallBackBean?) {
        onSuccess(result)
    }

    fun onFail(code: Int, failReason: String?, opCallBackBean: PayCallBackBean?) {
        onFail(code, failReason)
    }
}
