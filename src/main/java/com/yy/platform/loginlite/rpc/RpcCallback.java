/*
 * Receives RPC outcomes from RpcManager, keyed by the request id that sendRequest returned.
 */
package com.yy.platform.loginlite.rpc;

public interface RpcCallback {

    public void onSuccess(int seq, String sessionId, RpcResponse response);

    public void onFail(
            int seq,
            String sessionId,
            int errCode,
            int serviceErr,
            String errMessage,
            Exception e);
}
