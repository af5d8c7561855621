// Stand-in for the YY revenue SDK (not served): the callback of a gift request. Callers implement
// either the short form or the form with the callback bean; the SDK calls the long form, which
// passes on to the short one unless overridden.
package com.yy.mobile.framework.revenuesdk.gift;

import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean;

public interface IGiftRequestCallback<T> {
    default void onSuccess(T result) {
    }

    default void onFail(int code, String failReason) {
    }

    default void onSuccess(T result, PayCallBackBean opCallBackBean) {
        onSuccess(result);
    }

    default void onFail(int code, String failReason, PayCallBackBean opCallBackBean) {
        onFail(code, failReason);
    }
}
