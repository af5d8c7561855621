// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the result
// callback of revenue requests.
package com.yy.mobile.framework.revenuesdk.baseapi;

public interface IResult<T> {
    void onSuccess(T result, PayCallBackBean payCallBackBean);

    void onFail(int code, String failReason, PayCallBackBean payCallBackBean);
}
