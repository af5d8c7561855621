// Stand-in for the YY revenue SDK (not served): the result callback of revenue requests.
package com.yy.mobile.framework.revenuesdk.baseapi

interface IResult<T> {
    fun onSuccess(result: T?, payCallBackBean: PayCallBackBean?)

    fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?)
}
