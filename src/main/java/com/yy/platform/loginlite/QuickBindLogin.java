/*
 * Performs a quick-bind third-party login. It sends the caller's app ids, tokens and IP to the
 * third-login service, and on success saves the returned uid, credit and timestamp with AuthInfo
 * before handing a ThirdInfo to the callback. The single INSTANCE of the enum holds a retry list
 * shared by all requests. Outcomes are logged through LoginLog between printSep lines, and replies
 * that parse and transport failures are also sent as Hiido report and metric entries.
 * IThirdLoginCallback.onFail receives type 4 for server codes, 3 for replies that cannot be
 * handled, and the transport type otherwise.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.os.Bundle;

import com.yy.platform.loginlite.proto.QuickBindLgnReq;
import com.yy.platform.loginlite.proto.QuickBindLgnRes;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;
import com.yy.platform.loginlite.utils.CodeUtils;
import com.yy.platform.loginlite.utils.IpUtils;
import com.yy.platform.loginlite.utils.ThirdInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public enum  QuickBindLogin {
    INSTANCE;

    private final String TAG = "QuickBindLogin";

    /**
     * Twelve entries of 5000, shared by every request as the retry list given to createOptions.
     */
    private static ArrayList<Integer> sBRetryStrategy5s = new ArrayList<Integer>(Collections.nCopies(12, new Integer(5000)));

    public int doRequest( final Context appContext, String appId, String subappid, String channel, String token, final String thirdAppId,
                         String sThirdToken , String userip, Map<String, String> ext, final IThirdLoginCallback callback){
        // The region comes from the AuthInfo header, and every ext entry is copied into the
        // request.
        QuickBindLgnReq req =
                QuickBindLgnReq.newBuilder().
                        setContext(TAG).
                        setAppid(appId).
                        setSubappid(subappid).
                        setStoken(token).
                        setChannel(channel).
                        setToken(sThirdToken).
                        setThirdAppid(thirdAppId).
                        setUserip(userip).
                        setRegion(AuthInfo.getHeader().getRegion()).
                        putAllExt(ext).
                        build();

        // AuthCore.TAG goes to LoginLog as the log tag, with "QuickBindLgn" as the tracked tag.
        final String tag= AuthCore.TAG;
        // Opens the separator block that each outcome below closes with another printSep.
        LoginLog.printSep(tag, "QuickBindLgn");
        Map<String, String> mctx = new HashMap<String, String>();
        String region = AuthInfo.getRegionSet();
        if(region != null)
            mctx.put(AuthInfo.getRegionSetKey(), region);
        RpcRequest request
                = new RpcRequest(
                "",
                "UdbApp.ThirdloginServer.ThirdloginObj",
                "QuickBindLgn",
                req.toByteArray(),
                "",
                mctx,
                null,
                null,
                ""
        );
        Bundle options = RpcManager.INSTANCE.createOptions(true , sBRetryStrategy5s);
        // Start time for the RTT, measured up to whichever callback fires.
        final long bTime = System.currentTimeMillis();

        return RpcManager.INSTANCE.sendRequest(request, options, new RpcCallback() {
            @Override
            public void onSuccess(int i, String s, RpcResponse rpcResponse) {
                // Set just before the caller is called, so an exception thrown after that point,
                // even from the callback itself, does not lead to a second onFail.
                boolean notified = false;
                try {
                    long cTime = System.currentTimeMillis();
                    long dTime = cTime - bTime;
                    HiidoReport.CReportResponse response = new HiidoReport.CReportResponse();
                    response.mRtt = dTime;
                    response.mEventType = "quickBindLogin";
                    response.mUserInfo = "";
                    response.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    response.mTraceId = s;
                    QuickBindLgnRes res = QuickBindLgnRes.newBuilder().mergeFrom(rpcResponse.data).build();
                    // Success is the string "0"; any other code is treated as a server-side
                    // failure.
                    if (res.getRescode().equals("0")) {
                        response.mErrCode = 0;
                        response.mErrType = 0;
                        response.mSucceed = 0;
                        // The data string is parsed as JSON, and unPack fills the ThirdInfo fields
                        // from it.
                        JSONObject data = new JSONObject(res.getData());
                        ThirdInfo info = new ThirdInfo();
                        ThirdInfoUtils.unPack(data, info);
                        // The timestamp is multiplied by 1000L before saving, e.g. an mTS of 1700
                        // is stored as 1700000, and the long literal makes the product a long.
                        AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS * 1000L);
                        // LoginLog.success updates a record only if "QuickBindLgn" was started
                        // through LoginLog.start; otherwise it just logs.
                        LoginLog.success(tag, "QuickBindLgn",  "QuickBindLgn" + " success,"
                                + "chanel=" + channel + ",reqId=" + i + ",resCode:" + res.getRescode() + ",resDesc:" + res.getResmsg());
                        LoginLog.printSep(tag, "QuickBindLgn");
                        HiidoReport.getInstance().report2Hido(response);
                        HiidoReport.getInstance().report2Metric(response);
                        notified = true;
                        callback.onSuccess(i, info);
                    } else {
                        // The result code is parsed with 99 passed to CodeUtils.parseCode as the
                        // default.
                        int errCode = CodeUtils.parseCode(res.getRescode(), 99);
                        response.mErrType = 5;
                        response.mErrCode = errCode;
                        response.mSucceed = 2;
                        response.mErrDesc = res.getResmsg();

                        LoginLog.fail(tag, "QuickBindLgn",  "QuickBindLgn" + " fail,"
                                + "chanel=" + channel  + ",reqId=" + i + ",resCode:" + res.getRescode() + ",resDesc:" + res.getResmsg());
                        LoginLog.printSep(tag, "QuickBindLgn");

                        HiidoReport.getInstance().report2Hido(response);
                        HiidoReport.getInstance().report2Metric(response);
                        notified = true;
                        // Server failures use type 4, and the server message is passed both as the
                        // description and as the fifth argument.
                        callback.onFail(i, 4, errCode, res.getResmsg(), res.getResmsg());
                    }
                } catch (Exception e) {
                    LoginLog.fail(tag, "QuickBindLgn",  "QuickBindLgn" + " exception,"
                            + "chanel=" + channel + ",reqId=" + i + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(tag, "QuickBindLgn");
                    if (!notified) {
                        // Type 3, code -10 and an empty fifth argument mark a reply that could not
                        // be handled.
                        callback.onFail(i, 3
                                , -10, e.getMessage(),"");
                    }
                }
            }

            @Override
            public void onFail(int i, String mTraceId, int errType, int errCode, String errDesc, Exception e) {
                long cTime = System.currentTimeMillis();
                long dTime = cTime - bTime;
                HiidoReport.CReportResponse response = new HiidoReport.CReportResponse();
                response.mRtt = dTime;
                response.mEventType = "thirdLogin";
                response.mSucceed = 2;
                response.mUserInfo = "";

                LoginLog.fail(tag, "QuickBindLgn", "QuickBindLgn" + " fail,"
                        + "reqId= " + i + ",codeType:" + errType + ",resCode: " + errCode + ",svcEx:" + e.getMessage());
                // An extra log line marks failures that happened while the device had an IPv6
                // address.
                if (IpUtils.getIPAddress(appContext).isIPv6){
                    LoginLog.fail(tag, "QuickBindLgn","TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(tag, "QuickBindLgn");
                // The report shifts the transport error type up by one, while the caller receives
                // it unchanged.
                response.mErrType = 1 + errType;
                response.mErrCode = errCode;
                response.mErrDesc = errDesc;
                // On this path the caller is told before the report is sent, the reverse of the
                // success path.
                callback.onFail(i, errType, errCode, errDesc,"");
                response.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                response.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(response);
                HiidoReport.getInstance().report2Metric(response);
            }
        });


    }
}
