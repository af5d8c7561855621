// Stand-in for the YY base service SDK (com.yy.platform.baseservice, not served; the app's backend cannot be had):
// the callbacks of a channel request.
package com.yy.platform.baseservice;

public interface IRPCChannel {

    interface RPCCallback<T> {
        void onSuccess(int requestId, T response);

        void onFail(int requestId, int sdkResCode, int srvResCode, Exception ex);
    }

    interface RPCCallbackWithTrace<T> {
        void onSuccess(int requestId, String traceId, T response);

        void onFail(int requestId, String traceId, int sdkResCode, int srvResCode, Exception ex);
    }
}
