/*
 * Sends one VerifySMSCode RPC that checks an SMS code for a phone number and reports the outcome
 * to both the caller and HiidoReport. The constructor only stores inputs, and run builds the
 * protobuf request, adds the region environment entry when one is set, and sends it through
 * RpcManager with five 10-second attempts. A CSUCCESS error code leads to onSuccess. Any other
 * server code leads to onFail with type 4, and a response that fails to parse leads to type 3,
 * code -10, with no metrics report. Transport failures pass the RPC's type and code straight
 * through.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.VerifySMSCodeReq;
import com.yy.platform.loginlite.proto.VerifySMSCodeRsp;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 短信登录-验证验证码 RPC
 */
public class VerifySmsCodeRPC {
    /**
     * Converted with BusiType.forNumber, so it must be a defined BusiType number; an unknown
     * number gives null, which the protobuf setter rejects.
     */
    private int useType;
    /**
     * otp and dynCode are optional; null is sent as an empty string.
     */
    private String otp;
    private String dynCode;

    private String verifyCode;
    private String phoneNum;
    /**
     * Receives exactly one onSuccess or onFail per run, from the RPC callback thread.
     */
    private IBaseCallBack callback;

    /**
     * 构造方法
     * @param otp: 动态密码
     * @param dynCode： 安全手机验证成功后的返回字段dynCode
     */
    public VerifySmsCodeRPC(String phoneNum, String verifyCode, int useType,
                            String otp, String dynCode, IBaseCallBack callback) {
        // Only stores the arguments; nothing is sent until run is called.
        this.phoneNum = phoneNum;
        this.verifyCode = verifyCode;
        this.useType = useType;
        this.otp = otp;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    // 日志中隐藏验证码等敏感值
    private static String mask(String value) {
        // Any non-null value, even an empty string, becomes "***", so a log line never shows the
        // length or content of a secret.
        return value == null ? "null" : "***";
    }

    /**
     * Returns the value that RpcManager.sendRequest returns for this request.
     */
    public int run() {
        LoginLog.i("VerifySmsCodeRPC run, phoneNum:" + phoneNum +
                           ", verifyCode:" + mask(verifyCode) +
                         ", useType:" + useType + ", otp:" + mask(otp) + ", dynCode:" + mask(dynCode));
        // phoneNum and verifyCode are set as-is, so both must be non-null, because protobuf
        // setters throw on null.
        VerifySMSCodeReq req = VerifySMSCodeReq.newBuilder()
                .setContext("VerifySmsCodeRPC")
                .setMobile(phoneNum)
                .setPrheader(AuthInfo.getHeader())
                .setType(BusiType.forNumber(useType))
                .setOtp(otp != null ? otp : "")
                .setDynCode(dynCode != null ? dynCode : "")
                .setCode(verifyCode).build();

        Map<String, String> envs = new HashMap<String, String>();
        String region = AuthInfo.getRegionSet();
        // The region entry is added only when a region is set; otherwise envs stays empty.
        if(region != null) {
            envs.put(AuthInfo.getRegionSetKey(), region);
        }

        RpcRequest reqs = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj", "VerifySMSCode",
                req.toByteArray(), "", envs, null, null, phoneNum);
        // 设置超时 连续五次都为10s
        ArrayList<Integer> retryStrategy = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10000)));
        Bundle options = RpcManager.INSTANCE.createOptions(true, retryStrategy);
        // Start time for the round-trip time in both reports.
        final long bTime = System.currentTimeMillis();
        return RpcManager.INSTANCE.sendRequest(reqs, options, new RpcCallback() {
            @Override
            public void onFail(int reqId, String traceId, int resType, int resCode, String resDesc, Exception svcEx) {
                long etime = System.currentTimeMillis();
                HiidoReport.CReportResponse data = new HiidoReport.CReportResponse();
                data.mRtt = etime - bTime;
                data.mEventType = "VerifySmsCodeRPC";
                // 2 marks a failure in the report; the success path uses 0.
                data.mSucceed = 2;
                data.mUserInfo = phoneNum;
                LoginLog.i("VerifySmsCodeRPC for service fail, reqId= "
                        + reqId + ",codeType:" + resType + ",resCode: "
                        + resCode + ",svcEx:" + svcEx.getMessage());
                // The report shifts the RPC type by one, so resType 2 is reported as 3.
                // Server-side errors use 5 instead.
                data.mErrType = 1
                        + resType;
                data.mErrCode = resCode;
                data.mErrDesc = resDesc;
                // The caller is notified before the report's remaining fields are set and sent.
                callback.onFail(reqId, resType, resCode, resDesc);
                data.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                data.mTraceId = traceId;
                HiidoReport.getInstance().report2Hido(data);
                HiidoReport.getInstance().report2Metric(data);
            }

            @Override
            public void onSuccess(int reqId, String traceId, RpcResponse resp) {
                try {
                    long etime = System.currentTimeMillis();
                    HiidoReport.CReportResponse data = new HiidoReport.CReportResponse();
                    data.mRtt = etime - bTime;
                    data.mEventType = "VerifySmsCodeRPC";
                    data.mUserInfo = phoneNum;
                    // A malformed payload throws InvalidProtocolBufferException and skips both
                    // reports.
                    VerifySMSCodeRsp resData = VerifySMSCodeRsp.newBuilder().mergeFrom(resp.data).build();
                    ClientRegisterErr codeEnum = resData.getErrcode();
                    if (codeEnum == ClientRegisterErr.CSUCCESS) {
                        data.mErrCode = 0;
                        data.mErrType = 0;
                        data.mSucceed = 0;
                        LoginLog.i("VerifySmsCodeRPC success, phoneNum:" + phoneNum);
                        callback.onSuccess(reqId);
                    } else {
                        // The report uses error type 5, while the caller receives type 4 for the
                        // same server error.
                        data.mErrType = 5;
                        data.mErrCode = resData.getErrcodeValue();
                        data.mSucceed = 2;
                        data.mErrDesc = resData.getDescription();
                        LoginLog.i("VerifySmsCodeRPC failed, phoneNum:" + phoneNum +
                                ", errType:" + data.mErrType + ", resCode:" + data.mErrCode);
                        callback.onFail(reqId, 4, data.mErrCode,
                                resData.getDescription());
                    }

                    data.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    data.mTraceId = traceId;
                    HiidoReport.getInstance().report2Hido(data);
                    HiidoReport.getInstance().report2Metric(data);
                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("VerifySmsCodeRPC failed, phoneNum:" + phoneNum + ", reqId=" +
                            reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3,
                            -10, e.getMessage());
                } catch (NumberFormatException e) {
                    LoginLog.i("VerifySmsCodeRPC failed, phoneNum:" + phoneNum + ", reqId=" +
                            reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3,
                            -10, e.getMessage());
                }
            }
        });
    }

}
