/*
 * Sends an anonymous login RPC and turns its reply into callback calls. doRequest builds an
 * AnonyLoginReq from the service type and AuthInfo's header, adds a region-set header only when
 * AuthInfo has one, and sends it through RpcManager. The reply is decoded in the RPC callback and
 * reported to the caller's IAnonymousLoginCallback, either as success with a uid and cookie bytes,
 * or as failure with the seq, a type code, an error code and text.
 */
package com.yy.platform.loginlite;


import com.yy.platform.loginlite.proto.AnonyLoginReq;
import com.yy.platform.loginlite.proto.AnonyLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Anonymous login: asks the login server for a guest uid and cookie of this device.
 */
public enum AnonyLogin {
    INSTANCE;

    /**
     * Returns the value of RpcManager.sendRequest unchanged. The result of the login arrives only
     * through the callback.
     */
    public int doRequest(long svctype, final IAnonymousLoginCallback callback) {
        AnonyLoginReq request = AnonyLoginReq.newBuilder()
                .setSvctype(svctype)
                .setPrheader(AuthInfo.getHeader())
                .build();
        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        // The header entry is left out when getRegionSet returns null, so the map may be empty.
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }
        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.LoginServer.LoginObj", "AnonyLogin",
                request.toByteArray(), "", extHeader, null, null, "");
        LoginLog.i("anonymousLogin svctype=" + svctype);
        return RpcManager.INSTANCE.sendRequest(rpcRequest, RpcManager.INSTANCE.createOptions(true, null), new RpcCallback() {
            @Override
            public void onSuccess(int seq, String sessionId, RpcResponse response) {
                try {
                    AnonyLoginRsp res = AnonyLoginRsp.newBuilder().mergeFrom(response.data).build();
                    // Only Errcode.SUCCESS counts as a login. Any other errcode is reported with
                    // type 4, the server's numeric errcode and its description.
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        LoginLog.i("anonymousLogin success, reqId=" + seq);
                        callback.onSuccess(res.getUid(), res.getCookie().toByteArray());
                    } else {
                        LoginLog.i("anonymousLogin fail, reqId=" + seq + ", code=" + res.getErrcodeValue());
                        callback.onFail(seq, 4, res.getErrcodeValue(), res.getDescription());
                    }
                } catch (Exception e) {
                    // Any exception here is reported as type 3, code -10, with the exception's
                    // message, which may be null. This includes one from decoding or from the
                    // caller's onSuccess.
                    callback.onFail(seq, 3, -10, e.getMessage());
                }
            }

            @Override
            public void onFail(int seq, String sessionId, int errCode, int serviceErr, String errMessage, Exception e) {
                LoginLog.i("anonymousLogin fail, reqId=" + seq + ", codeType=" + errCode + ", resCode=" + serviceErr);
                // Transport failures pass RpcManager's code type, service error and message
                // straight through. The exception object is not forwarded.
                callback.onFail(seq, errCode, serviceErr, errMessage);
            }
        });
    }
}
