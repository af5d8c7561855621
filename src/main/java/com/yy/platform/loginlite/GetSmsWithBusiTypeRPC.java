/*
 * Sends an SMS verification-code request with a business type to the register service through
 * RpcManager and delivers the outcome to an IGetCodeCallback. The constructor only stores the
 * inputs. run() builds a SendSmsReq2 protobuf, parsing the SMS type and code length from strings,
 * adds a region route key when configured, sends with five 10-second timeouts and returns the
 * request id. The async callback decodes SendSmsRsp2 and either reports success, passes
 * progressive-verification codes to checkNextVerify, or reports a business failure.
 * checkNextVerify either completes JS verification inline and retries through AuthCore, or returns
 * a NextVerify to the caller via onNext.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.nextverify.NextVerifyHelper;
import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.SendSmsReq2;
import com.yy.platform.loginlite.proto.SendSmsRsp2;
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
 * 发送短信验证码
 */
public class GetSmsWithBusiTypeRPC {
    private Context appContext;
    private String  phoneNum;
    /**
     * Decimal string parsed in run(); null or empty sends SMS type 0, and other non-numeric text
     * throws NumberFormatException out of run().
     */
    private String smsType;
    /**
     * Decimal string parsed in run(); null or empty selects a code length of 6, e.g. "4" sends 4
     * and "" sends 6.
     */
    private String smsLen;
    /**
     * Numeric BusiType value, converted with BusiType.forNumber when the request is built.
     */
    private int useType;
    /**
     * Sent as the request's otp field; null is sent as an empty string.
     */
    private String otp;
    /**
     * Sent as the request's dynCode field; null is sent as an empty string.
     */
    private String dynCode;
    /**
     * When true, checkNextVerify runs NextVerifyHelper's JS verification itself instead of handing
     * the NextVerify to the caller.
     */
    boolean isSdkAccomplish;
    private IGetCodeCallback callback;

    /**
     * Stores arguments only: authToken becomes otp, sessionId becomes dynCode, and nothing is sent
     * until run().
     */
    public GetSmsWithBusiTypeRPC(Context appContext, String phoneNum, String smsType,
                                 String smsLen, int useType, String authToken, String sessionId,
                                 boolean isSdkAccomplish, IGetCodeCallback callback) {
        this.appContext = appContext;
        this.phoneNum = phoneNum;
        this.smsType = smsType;
        this.smsLen = smsLen;
        this.useType = useType;
        this.otp = authToken;
        this.dynCode = sessionId;
        this.isSdkAccomplish = isSdkAccomplish;
        this.callback = callback;
    }

    /**
     * Returns true when it has consumed the response so onSuccess skips its generic failure
     * branch; any other error code returns false with the report untouched. Both handled codes
     * store the response session data in AuthCore before verification starts.
     */
    private boolean checkNextVerify(Context context, final int reqId, final SendSmsRsp2 res, HiidoReport.CReportResponse report, boolean isSdkAccomplish) {
        if(res.getErrcode() == ClientRegisterErr.CERR_NEXT_VER ) {//渐进式验证
            // CERR_NEXT_VER is reported as a success because the server is requesting another
            // verification step, not rejecting the request.
            report.mErrCode = 0;
            report.mErrType = 0;
            report.mSucceed = 0;
            final NextVerify nextVer = new NextVerify();
            nextVer.mDynVer = res.getDynVer();
            //set Session Data to authCore
            AuthCore.setSessionData(res.getSessiondata());

            // The extmap key dyn_ver_type chooses the verification style; missing or empty
            // defaults to "js", so only an explicit "url" routes to onNext when isSdkAccomplish is
            // true.
            String code_type = res.getExtmapMap().get("dyn_ver_type");
            if( code_type == null || code_type.isEmpty() ) {
                code_type = "js";
            }
            LoginLog.fail("authsdk","GetSms2"," need NextVerify,phoneNum=" + phoneNum+",reqId="
                    +reqId+",authSrvCode:"+res.getErrcode() + " dynType ="+code_type+ ", authSrvDesc:"+res.getDescription());
            LoginLog.printSep("authsdk","RegisterByPassword");

            // Example: isSdkAccomplish true with "url" calls onNext; true with "js" starts the JS
            // verify here; false always calls onNext.
            if(isSdkAccomplish && !code_type.equals("url")) {
                NextVerifyHelper.startJsVerify(context, nextVer, reqId, new NextVerifyHelper.OnJsVerifyListener() {
                    @Override
                    public void onFail(int nextReqId, int errCode) {
                        // A failed JS verification reports stage 4 with the original server code
                        // and description rather than the listener's errCode.
                        callback.onFail(nextReqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    @Override
                    public void onSuccess(int nextReqId, String verifyToken) {
                        // Re-sends the SMS request through AuthCore with the same phone number,
                        // type, length and use type, the current business otp token and the verify
                        // token, reporting to the same callback.
                        AuthCore.getInstance().getSmsWithBusiType(phoneNum, smsType, smsLen, useType, new String(AuthCore.getInstance().getBusinessOtpToken()), verifyToken, callback);
                    }
                });
            }else {
                callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), nextVer);
            }
            return true;
        }else if (res.getErrcode() == ClientRegisterErr.CERR_VCODE_ERR ){//渐进式验证
            // A wrong verify code is reported as a business failure (type 5, succeed 2) even
            // though verification continues.
            report.mErrCode = res.getErrcodeValue();
            report.mErrType = 5;
            report.mSucceed = 2;
            final NextVerify nextVer = new NextVerify();
            nextVer.mDynVer = res.getDynVer();
            //set Session Data to authCore
            AuthCore.setSessionData(res.getSessiondata());
            LoginLog.fail("authsdk", "passpoartRegister"," NextVerify fail,phoneNum=" + phoneNum +",reqId="
                    +reqId+",authSrvCode:"+res.getErrcode()+ ", authSrvDesc:"+res.getDescription());

            // This branch has no dyn_ver_type check: with isSdkAccomplish the JS verify always
            // starts.
            if(isSdkAccomplish) {
                NextVerifyHelper.startJsVerify(context, nextVer, reqId, new NextVerifyHelper.OnJsVerifyListener() {
                    @Override
                    public void onFail(int nextReqId, int errCode) {
                        callback.onFail(nextReqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    @Override
                    public void onSuccess(int nextReqId, String verifyToken) {
                        AuthCore.getInstance().getSmsWithBusiType(phoneNum, smsType, smsLen, useType, new String(AuthCore.getInstance().getBusinessOtpToken()), verifyToken, callback);
                    }
                });
            }else {
                callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), nextVer);
            }
            return true;

        }
        return false;
    }

    /**
     * Returns the RpcManager request id synchronously; results arrive later on the callback. A
     * non-numeric smsType or smsLen throws NumberFormatException here before the request is sent.
     */
    public int run(){
        LoginLog.i("GetSmsWithBusiTypeRPC run, phoneNum:" + phoneNum + ", smsType:"+ smsType + ", smsLen:" + smsLen + ", useType:" + useType + ", otp:" + (otp == null ? null : "***"));
        //(1)构造请求
        final SendSmsReq2 sendReq = SendSmsReq2.newBuilder()
                .setContext("GetSmsWithBusiTypeRPC")
                .setMobile(phoneNum)
                .setPrheader(AuthInfo.getHeader())
                .setSmstype(smsType == null || smsType.equals("") ?0 : Integer.parseInt(smsType))
                .setType(BusiType.forNumber(useType))
                .setOtp(otp == null ? "" : otp)
                .setDynCode(dynCode == null ? "" : dynCode)
                .setCodelen(smsLen == null || smsLen.equals("") ? 6 : Integer.parseInt(smsLen))
                .build();

        // The route key is only added when a region set is configured, so the map can be empty.
        Map<String, String> routeKey = new HashMap<String, String>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null) {
            routeKey.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        // Targets the SendSMS method of UdbApp.RegisterServer.RegisterObj with the serialized
        // request; the phone number is passed as the last argument.
        RpcRequest rpcRequest = new RpcRequest("","UdbApp.RegisterServer.RegisterObj", "SendSMS", sendReq.toByteArray(),"",routeKey,null, null, phoneNum);
        // Five timeouts of 10000 ms each, i.e. the list [10000, 10000, 10000, 10000, 10000].
        ArrayList<Integer> timeouts = new ArrayList<Integer>(Collections.nCopies(5,10000));
        Bundle options = RpcManager.INSTANCE.createOptions(true,timeouts);
        // Captured before sending so both callbacks can report the round-trip time as mRtt.
        final long startTime = System.currentTimeMillis();
        int requestId = RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {
            @Override
            public void onFail(int reqId,String traceId, int stage, int resCode, String resDesc, Exception svcEx){
                long elapseTimes = System.currentTimeMillis() - startTime;
                HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                report.mRtt = elapseTimes;
                report.mEventType = "GetSmsWithBusiTypeRPC";
                report.mSucceed = 2;
                report.mUserInfo = phoneNum;
                LoginLog.i("GetSmsWithBusiTypeRPC for service fail, reqId= " + reqId + ",svcSdkCode:" + stage + ",svcSrvCode: " + resCode + ",svcEx:" + svcEx.getMessage());
                // The report's error type is the transport stage plus one, e.g. stage 2 becomes
                // type 3, while the callback receives the raw stage.
                report.mErrType = stage + 1;
                report.mErrCode = resCode;
                report.mErrDesc = resDesc;

                // The callback is notified before the report is sent.
                callback.onFail(reqId, stage, resCode, resDesc);
                report.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                report.mTraceId = traceId;
                HiidoReport.getInstance().report2Hido(report);
                HiidoReport.getInstance().report2Metric(report);
            }

            @Override
            public void onSuccess(int reqId, String traceId, RpcResponse resp){
                try {
                    long elapseTimes = System.currentTimeMillis() - startTime;
                    HiidoReport.CReportResponse report = new HiidoReport.CReportResponse();
                    report.mRtt = elapseTimes;
                    report.mEventType = "GetSmsWithBusiTypeRPC";
                    report.mUserInfo = phoneNum;
                    // A malformed payload throws here and ends in the
                    // InvalidProtocolBufferException handler with stage 3 and code -10.
                    final SendSmsRsp2 res = SendSmsRsp2.newBuilder().mergeFrom(resp.data).build();
                    if (res.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        report.mErrCode = 0;
                        report.mErrType = 0;
                        report.mSucceed = 0;
                        LoginLog.i("GetSmsWithBusiTypeRPC success, phoneNum:" + phoneNum);
                        callback.onSuccess(reqId);
                    } else if(!checkNextVerify(appContext, reqId, res, report, isSdkAccomplish)) {
                        report.mErrType = 5;
                        report.mErrCode = res.getErrcodeValue();
                        report.mSucceed = 2;
                        report.mErrDesc = res.getDescription();
                        LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", errType:" + report.mErrType + ", resCode:" + report.mErrCode);
                        callback.onFail(reqId, 4, report.mErrCode, res.getDescription());
                    }
                    // Reached for success, handled verification and business failure alike, so
                    // each decoded response produces one report.
                    report.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    report.mTraceId = traceId;
                    HiidoReport.getInstance().report2Hido(report);
                    HiidoReport.getInstance().report2Metric(report);

                } catch (InvalidProtocolBufferException e) {
                    LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, -10, e.getMessage());
                } catch (NumberFormatException e1) {
                    LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", reqId=" + reqId + ",exceptionDesc:" + e1.getMessage());
                    callback.onFail(reqId, 3, -10, e1.getMessage());
                } catch (Exception ex) {
                    LoginLog.i("GetSmsWithBusiTypeRPC failed, phoneNum:" + phoneNum + ", reqId=" + reqId + ",exceptionDesc:" + ex.getMessage());
                    callback.onFail(reqId, 3, -10, ex.getMessage());
                    // Only the generic exception branch prints a stack trace.
                    ex.printStackTrace();
                }
            }
        });

        return requestId;
    }

}
