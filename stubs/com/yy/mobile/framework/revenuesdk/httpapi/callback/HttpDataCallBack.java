// Stand-in for the YY revenue SDK (not served): the callback of a revenue request sent over HTTP.
package com.yy.mobile.framework.revenuesdk.httpapi.callback;

public interface HttpDataCallBack {
    void onMessageSuccess(Object result);

    void onMessageFail(int code, String reason);
}
