// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the callback of a
// revenue request sent over HTTP.
package com.yy.mobile.framework.revenuesdk.httpapi.callback;

import okhttp3.Call;

public interface HttpDataCallBack {
    void onMessageSuccess(Object result);

    void onMessageFail(Call call, Exception exception);
}
