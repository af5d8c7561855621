/*
 * Checks an email verification code through the RPC layer. execute builds a VerifyEmailCodeReq
 * protobuf and wraps it in an RpcRequest to RegisterObj.VerifyEmailCode. It returns the request id
 * from RpcManager.sendRequest at once; the result comes later. An anonymous RpcCallback maps
 * transport failures, server rejections and unparseable replies to callback.onFail, and a CSUCCESS
 * reply to callback.onSuccess. It also reports round-trip time measured from just before sending.
 * The fields hold only constructor inputs, so each execute sends an independent request.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.VerifyEmailCodeReq;
import com.yy.platform.loginlite.proto.VerifyEmailCodeRsp;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Description: 使用RPC校验邮箱验证码
 */
public class VerifyEmailCodeRPC {

    private String email;
    private String verifyCode;
    private int useType;
    private String otp;
    private String dynCode;
    private IBaseCallBack callback;

    public VerifyEmailCodeRPC(String email, String verifyCode, int useType,
                              String otp, String dynCode, IBaseCallBack callback) {
        this.email = email;
        this.verifyCode = verifyCode;
        this.useType = useType;
        this.otp = otp;
        this.dynCode = dynCode;
        this.callback = callback;
    }

    public int execute(){
        // The code, otp and dynCode values are masked in the log; only the email and useType
        // appear.
        LoginLog.i("VerifyEmailCodeRPC run, email:" + email + ", verifyCode:***"
                + ", useType:" + useType + ", otp:***" + ", dynCode:***");
        // useType is mapped through BusiType.forNumber, and a null otp or dynCode becomes an empty
        // string. email and verifyCode are passed as given.
        final VerifyEmailCodeReq req = VerifyEmailCodeReq.newBuilder().setContext("VerifyEmailCodeRPC")
                .setEmail(email).setPrheader(AuthInfo.getHeader()).setType(BusiType.forNumber(useType))
                .setOtp(otp == null ? "" : otp).setDynCode(dynCode == null ? "" : dynCode).setCode(verifyCode).build();

        // The region setting is added to the extra map, under AuthInfo's key, only when it is
        // non-null.
        Map<String, String> extralMap = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (regionSet != null) {
            extralMap.put(AuthInfo.getRegionSetKey(), regionSet);
        }
        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj", "VerifyEmailCode",
                req.toByteArray(), "", extralMap, null, null, email);
        // Retry-delay list of five entries, each 10,000 ms, passed to createOptions together with
        // true.
        final ArrayList<Integer> retryDelays = new ArrayList<Integer>(Collections.nCopies(5, new Integer(10 * 1000)));
        Bundle options = RpcManager.INSTANCE.createOptions(true, retryDelays);

        // Captured before sending; both callback paths compute rtt as their own current time minus
        // this.
        final long bTime = System.currentTimeMillis();
        return RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int mErrCode, String mErrDesc, Exception exception) {
                final long eTime = System.currentTimeMillis();
                final long rtt = eTime - bTime;
                HiidoReport.CReportResponse result = new HiidoReport.CReportResponse();
                result.mRtt = rtt;
                result.mEventType = "VerifyEmailCodeRPC";
                result.mSucceed = 2;
                result.mUserInfo = email;
                LoginLog.i("VerifyEmailCodeRPC for service fail, reqId= " + reqId
                        + ",codeType:" + codeType + ",resCode: " + mErrCode + ",svcEx:" + exception.getMessage());
                // The transport codeType goes to the callback unchanged but is stored plus one in
                // the report; for example, 3 is reported as 4. The callback fires before the
                // report is sent.
                result.mErrType = codeType + 1;
                result.mErrCode = mErrCode;
                result.mErrDesc = mErrDesc;
                callback.onFail(reqId,codeType,mErrCode,mErrDesc);
                result.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                result.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(result);
                HiidoReport.getInstance().report2Metric(result);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcResponse) {
                try {
                    final long eTime = System.currentTimeMillis();
                    final long rtt = eTime - bTime;
                    HiidoReport.CReportResponse result = new HiidoReport.CReportResponse();
                    result.mRtt = rtt;
                    result.mEventType = "VerifyEmailCodeRPC";
                    result.mUserInfo = email;
                    // The reply bytes are parsed into a VerifyEmailCodeRsp; a malformed payload
                    // jumps to the InvalidProtocolBufferException handler.
                    final VerifyEmailCodeRsp rsp = VerifyEmailCodeRsp.newBuilder().mergeFrom(rpcResponse.data).build();
                    // 执行成功
                    if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        result.mErrCode = 0;
                        result.mErrType = 0;
                        result.mSucceed = 0;
                        LoginLog.i("VerifyEmailCodeRPC success, email:" + email);
                        callback.onSuccess(reqId);
                    } else { // 交易失败
                        // A server rejection is recorded with errType 5 in the report, while the
                        // callback receives errType 4 with the server's error code and
                        // description.
                        result.mErrType = 5;
                        result.mErrCode = rsp.getErrcodeValue();
                        result.mSucceed = 2;
                        result.mErrDesc = rsp.getDescription();
                        LoginLog.i("VerifyEmailCodeRPC failed,"
                                + " email:" + email + ", errType:" + result.mErrType + ", resCode:" + result.mErrCode);
                        callback.onFail(reqId,4, result.mErrCode, rsp.getDescription());
                    }
                    result.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    result.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(result);
                    HiidoReport.getInstance().report2Metric(result);
                } catch (InvalidProtocolBufferException ex) {
                    // Parse errors reach the caller as errType 3 with code -10; no report is sent
                    // on this path.
                    LoginLog.i("VerifyEmailCodeRPC failed,"
                            + " email:" + email + ", reqId=" + reqId + ",exceptionDesc:" + ex.getMessage());
                    callback.onFail(reqId,3,-10,ex.getMessage());
                } catch (NumberFormatException e) {
                    // Handled the same way as a parse failure: errType 3, code -10, and no report.
                    LoginLog.i("VerifyEmailCodeRPC failed,"
                            + " email:" + email + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId,3,-10,e.getMessage());
                }
            }
        });
    }
}
