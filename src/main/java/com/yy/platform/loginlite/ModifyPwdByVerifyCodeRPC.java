/*
 * Sends a change-password-by-verification-code request to the register service and turns the reply
 * into callback calls plus Hiido report and metric entries. The constructor captures the inputs,
 * and execute builds the protobuf request and sends it through RpcManager with a retry list. An
 * anonymous RpcCallback decodes the reply. Server errors, transport errors and unreadable replies
 * all end in callback.onFail, each with its own error type.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeReq;
import com.yy.platform.loginlite.proto.ModifyPwdByCodeRsp;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ModifyPwdByVerifyCodeRPC {
    private String account;
    private IBaseCallBack callback;
    private String password;
    private String verifyCode;
    private String otp;
    private String dynCode;

    /**
     * newPwdSha1 is stored as password and is passed through YYLoginliteUtils.getPasswdSha1 again
     * in execute.
     */
    public ModifyPwdByVerifyCodeRPC(String account, String verifyCode, String newPwdSha1, String otp, String dynCode, IBaseCallBack callback) {
        this.account = account;
        this.verifyCode = verifyCode;
        this.password = newPwdSha1;
        this.otp = otp;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    public int execute() {
        // Secrets are masked with *** in the log; only the account appears in clear.
        LoginLog.i( "ModifyPwdByVerifyCodeRPC run,"
                + " account:" + account + ", verifyCode:" + "***"
                + ", password:" + "***"+", otp:"+"***"+", dynCode:"+ "***");
        // Null otp, dynCode and password become empty strings; account and verifyCode go in as
        // given, and protobuf builder setters reject null.
        ModifyPwdByCodeReq req = ModifyPwdByCodeReq.newBuilder()
                .setContext("ModifyPwdByVerifyCodeRPC")
                .setUser(account)
                .setPrheader(AuthInfo.getHeader())
                .setOtp(otp != null ? otp : "")
                .setDynCode(dynCode != null ? dynCode : "")
                .setSha1Pwd(password != null ? YYLoginliteUtils.getPasswdSha1(password) :"")
                .setCode(verifyCode).build();

        // The region entry is added to the call context only when AuthInfo has one set.
        Map<String, String> mctx = new HashMap<String, String>();
        String region = AuthInfo.getRegionSet();
        if(region != null)
            mctx.put(AuthInfo.getRegionSetKey(), region);
        RpcRequest request
                = new RpcRequest(
                "",
                "UdbApp.RegisterServer.RegisterObj",
                "ModifyPwdByCode",
                req.toByteArray(),
                "",
                mctx,
                null,
                null,
                account);
        // A list of five entries of 10000 is handed to createOptions as the retry strategy.
        ArrayList<Integer> sBRetryStrategyCustom = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));
        Bundle options = RpcManager.INSTANCE.createOptions(true , sBRetryStrategyCustom);
        // Captured before sending, so the reported RTT covers the whole time from here until a
        // callback fires.
        final long bTime = System.currentTimeMillis();

        // Returns sendRequest's result; both callbacks log their first argument as reqId and pass
        // it on to the caller.
        return  RpcManager.INSTANCE.sendRequest(request, options, new RpcCallback() {
            @Override
            public void onSuccess(int i, String s, RpcResponse rpcResponse) {
                try {
                    long cTime = System.currentTimeMillis();
                    long dTime = cTime - bTime;
                    HiidoReport.CReportResponse response = new HiidoReport.CReportResponse();
                    response.mRtt = dTime;
                    response.mEventType = "ModifyPwdByVerifyCodeRPC";
                    // A reply that cannot be parsed throws InvalidProtocolBufferException and
                    // jumps to the catch below, so no report is sent for it.
                    ModifyPwdByCodeRsp res = ModifyPwdByCodeRsp.newBuilder().mergeFrom(rpcResponse.data).build();
                    response.mUserInfo = account;
                    // Only CSUCCESS counts as success; the report marks it with 0 for code, type
                    // and succeed.
                    if (res.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        response.mErrCode = 0;
                        response.mErrType = 0;
                        response.mSucceed = 0;
                        LoginLog.i("ModifyPwdByVerifyCodeRPC success,"
                                + " account:" + account);
                        callback.onSuccess(i);
                    } else {
                        // The report records type 5 while the caller gets type 4, both with the
                        // server's error code and description.
                        int errCode = Integer.valueOf(res.getErrcodeValue());
                        response.mErrType = 5;
                        response.mErrCode = errCode;
                        response.mSucceed = 2;
                        response.mErrDesc = res.getDescription();
                        LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + account + ","
                                + " errType:" + response.mErrType + ", resCode:" + response.mErrCode);
                        callback.onFail(i, 4, response.mErrCode, res.getDescription());
                    }
                    // Trace id and switch are filled in after the caller has been notified, so
                    // reports go out only after the callback returns.
                    response.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    response.mTraceId = s;
                    HiidoReport.getInstance().report2Hido(response);
                    HiidoReport.getInstance().report2Metric(response);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + account + ","
                            + " reqId=" + i + ",exceptionDesc:" + e.getMessage());
                    // Parse failures reach the caller as type 3 with code -10 and the exception
                    // text.
                    callback.onFail(i, 3
                            , -10, e.getMessage());
                } catch (NumberFormatException e) {
                    LoginLog.i("ModifyPwdByVerifyCodeRPC failed, account:" + account + ","
                            + " reqId=" + i + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(i, 3
                            , -10, e.getMessage());
                }
            }

            @Override
            public void onFail(int i, String str, int errType,  int errCode, String errDesc, Exception e) {
                long cTime = System.currentTimeMillis();
                long dTime = cTime - bTime;
                HiidoReport.CReportResponse response = new HiidoReport.CReportResponse();
                response.mRtt = dTime;
                response.mEventType = "ModifyPwdByVerifyCodeRPC";
                response.mSucceed = 2;
                response.mUserInfo = account;
                LoginLog.i("ModifyPwdByVerifyCodeRPC for service fail,"
                        + " reqId= " + i + ",codeType:" + errType + ",resCode: " + errCode + ",svcEx:" + e.getMessage());
                // The report shifts the transport error type up by one, e.g. 2 becomes 3, while
                // the caller receives the raw value.
                response.mErrType = 1 + errType;
                response.mErrCode = errCode;
                response.mErrDesc = errDesc;
                callback.onFail(i, errType, errCode, errDesc);
                response.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                response.mTraceId = str;
                HiidoReport.getInstance().report2Hido(response);
                HiidoReport.getInstance().report2Metric(response);
            }
        });
    }
}
