/*
 * Sends an email verification-code request to the register service through RpcManager and delivers
 * the outcome to an IGetCodeCallback. The constructor only stores the inputs. run() builds a
 * SendEmailReq protobuf, adds a region route key when one is configured, sends the request with
 * five 10-second timeouts and returns the request id at once. The async callback decodes the
 * SendEmailRsp and either reports success, hands the two progressive-verification codes to
 * checkNextVerify, or reports a business failure. The transport-failure path and every decoded
 * path also file a HiidoReport; the exception branches only call onFail.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.nextverify.NextVerifyHelper;
import com.yy.platform.loginlite.proto.BusiType;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.SendEmailReq;
import com.yy.platform.loginlite.proto.SendEmailRsp;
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
 * Email验证码
 */
public class GetEmailVerifyCodeRPC {
  private Context appContext;
  private String  email;
  /**
   * Decimal string parsed in run(); null or empty selects a code length of 6, and other
   * non-numeric text throws NumberFormatException out of run() before anything is sent.
   */
  private String  codeLen;
  /**
   * Numeric BusiType value, converted with BusiType.forNumber when the request is built.
   */
  private int     useType;
  /**
   * Sent as the request's otp field; null is sent as an empty string.
   */
  private String otp;
  /**
   * Sent as the request's dynCode field; null is sent as an empty string.
   */
  private String dynCode;
  /**
   * When true, checkNextVerify runs the JS verification through NextVerifyHelper itself instead of
   * returning the NextVerify to the caller via onNext.
   */
  boolean         isSdkAccomplish;
  private IGetCodeCallback callback;

  /**
   * Stores arguments only: authToken becomes otp, sessionId becomes dynCode, and no request is
   * made until run() is called.
   */
  public GetEmailVerifyCodeRPC(Context appContext, String email, String codeLen, int useType, String authToken, String sessionId,
                               boolean isSdkAccomplish, IGetCodeCallback callback) {
    this.appContext = appContext;
    this.email = email;
    this.codeLen = codeLen;
    this.useType = useType;
    this.otp = authToken;
    this.dynCode = sessionId;
    this.isSdkAccomplish = isSdkAccomplish;
    this.callback = callback;
  }

  /**
   * Returns true when it has consumed the response, so onSuccess skips its generic failure branch;
   * any other error code returns false and leaves the report unchanged. Both handled codes store
   * the response session data in AuthCore before verification starts.
   */
  private boolean checkNextVerify(Context context, final int reqId, final SendEmailRsp res, HiidoReport.CReportResponse report, boolean isSdkAccomplish) {
    if (res.getErrcode() == ClientRegisterErr.CERR_NEXT_VER) {//渐进式验证
      // CERR_NEXT_VER is reported as a success (succeed 0, no error), because the server is asking
      // for another step rather than rejecting the request.
      report.mErrCode = 0;
      report.mErrType = 0;
      report.mSucceed = 0;
      final NextVerify nextVer = new NextVerify();
      nextVer.mDynVer = res.getDynVer();
      //set Session Data to authCore
      AuthCore.setSessionData(res.getSessiondata());

      // The extmap key dyn_ver_type chooses the verification style; a missing or empty value
      // defaults to "js", so only an explicit "url" sends the flow to the caller when
      // isSdkAccomplish is true.
      String code_type = res.getExtmapMap().get("dyn_ver_type");
      if (code_type == null || code_type.isEmpty()) {
        code_type = "js";
      }
      LoginLog.fail("authsdk", "GetSms2", " need NextVerify,email=" + email + ",reqId="
          + reqId + ",authSrvCode:" + res.getErrcode() + " dynType =" + code_type + ", authSrvDesc:" + res.getDescription());
      LoginLog.printSep("authsdk", "RegisterByPassword");

      // Example: isSdkAccomplish true with dyn_ver_type "url" goes to onNext; true with "js" or no
      // value starts the JS verify here; false always goes to onNext.
      if (isSdkAccomplish && !code_type.equals("url")) {
        NextVerifyHelper.startJsVerify(context, nextVer, reqId, new NextVerifyHelper.OnJsVerifyListener() {
          @Override
          public void onFail(int nextReqId, int errCode) {
            // A failed JS verification is surfaced as stage 4 with the original server code and
            // description, not with the listener's errCode.
            callback.onFail(nextReqId, 4, res.getErrcodeValue(), res.getDescription());
          }

          @Override
          public void onSuccess(int nextReqId, String verifyToken) {
            // Re-issues the whole request through AuthCore with the same email, length and use
            // type, the current business otp token and the new verify token, reporting to the same
            // callback.
            AuthCore.getInstance().getEmailVerifyCode(email, codeLen, useType, new String(AuthCore.getInstance().getBusinessOtpToken()), verifyToken, callback);
          }
        });
      } else {
        callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), nextVer);
      }
      return true;
    } else if (res.getErrcode() == ClientRegisterErr.CERR_VCODE_ERR) {//渐进式验证
      // Unlike CERR_NEXT_VER, a wrong verify code is reported as a business failure (type 5,
      // succeed 2) even though the verification flow continues.
      report.mErrCode = res.getErrcodeValue();
      report.mErrType = 5;
      report.mSucceed = 2;
      final NextVerify nextVer = new NextVerify();
      nextVer.mDynVer = res.getDynVer();
      //set Session Data to authCore
      AuthCore.setSessionData(res.getSessiondata());
      LoginLog.fail("authsdk", "passpoartRegister", " NextVerify fail,email=" + email + ",reqId="
          + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());

      // This branch has no dyn_ver_type check: with isSdkAccomplish the JS verify always starts.
      if (isSdkAccomplish) {
        NextVerifyHelper.startJsVerify(context, nextVer, reqId, new NextVerifyHelper.OnJsVerifyListener() {
          @Override
          public void onFail(int nextReqId, int errCode) {
            callback.onFail(nextReqId, 4, res.getErrcodeValue(), res.getDescription());
          }

          @Override
          public void onSuccess(int nextReqId, String verifyToken) {
            AuthCore.getInstance().getEmailVerifyCode(email, codeLen, useType, new String(AuthCore.getInstance().getBusinessOtpToken()), verifyToken, callback);
          }
        });
      } else {
        callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), nextVer);
      }
      return true;

    }
    return false;
  }

  /**
   * Returns the RpcManager request id synchronously; the result arrives later on the callback,
   * whose reqId identifies the same request.
   */
  public int run() {
    LoginLog.i("GetEmailVerifyCodeRPC run, email:" + email + ", codeLen:" + codeLen + ", useType:" + useType + ", otp:" + (otp == null ? null : "***"));
    //(1)构造请求
    final SendEmailReq sendReq = SendEmailReq.newBuilder()
        .setContext("GetEmailVerifyCodeRPC")
        .setEmail(email)
        .setPrheader(AuthInfo.getHeader())
        .setType(BusiType.forNumber(useType))
        .setOtp(otp == null ?"":otp)
        .setDynCode(dynCode == null?"":dynCode)
        .setCodelen(codeLen == null || codeLen.equals("") ? 6 : Integer.parseInt(codeLen))
        .build();

    // The route key is only added when a region set is configured, so the map can be empty.
    Map<String, String> routeKey = new HashMap<String, String>();
    String regionSet = AuthInfo.getRegionSet();
    if (regionSet != null) {
      routeKey.put(AuthInfo.getRegionSetKey(), regionSet);
    }

    // Targets the SendEmail method of UdbApp.RegisterServer.RegisterObj with the serialized
    // request; the email is passed as the last argument.
    RpcRequest rpcRequest = new RpcRequest("","UdbApp.RegisterServer.RegisterObj", "SendEmail", sendReq.toByteArray(),"",routeKey,null, null, email);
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
        report.mEventType = "GetEmailVerifyCodeRPC";
        report.mSucceed = 2;
        report.mUserInfo = email;
        LoginLog.i("GetEmailVerifyCodeRPC for service fail, reqId= " + reqId + ",codeType:" + stage + ",resCode: " + resCode + ",svcEx:" + svcEx.getMessage());
        // The transport stage is shifted by one for the report, so stage 0 is reported as error
        // type 1, while the callback still receives the raw stage.
        report.mErrType = stage + 1;
        report.mErrCode = resCode;
        report.mErrDesc = resDesc;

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
            report.mEventType = "GetEmailVerifyCodeRPC";
            report.mUserInfo = email;
            // A malformed payload throws here and ends in the InvalidProtocolBufferException
            // handler with stage 3 and code -10.
            final SendEmailRsp res = SendEmailRsp.newBuilder().mergeFrom(resp.data).build();
            if (res.getErrcode() == ClientRegisterErr.CSUCCESS) {
              report.mErrCode = 0;
              report.mErrType = 0;
              report.mSucceed = 0;
              LoginLog.i("GetEmailVerifyCodeRPC success, email:" + email);
              callback.onSuccess(reqId);
            } else if(!checkNextVerify(appContext, reqId, res, report, isSdkAccomplish)) {
              report.mErrType = 5;
              report.mErrCode = res.getErrcodeValue();
              report.mSucceed = 2;
              report.mErrDesc = res.getDescription();
              LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", errType:" + report.mErrType + ", resCode:" + report.mErrCode);
              callback.onFail(reqId, 4, report.mErrCode, res.getDescription());
            }
            // Reached for success, handled verification and business failure alike, so each
            // decoded response produces one report.
            report.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
            report.mTraceId = traceId;
            HiidoReport.getInstance().report2Hido(report);
            HiidoReport.getInstance().report2Metric(report);
            } catch (InvalidProtocolBufferException e) {
            LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
            callback.onFail(reqId, 3, -10, e.getMessage());
          } catch (NumberFormatException e1) {
            LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", reqId=" + reqId + ",exceptionDesc:" + e1.getMessage());
            callback.onFail(reqId, 3, -10, e1.getMessage());
          } catch (Exception ex) {
            LoginLog.i("GetEmailVerifyCodeRPC failed, email:" + email + ", reqId=" + reqId + ",exceptionDesc:" + ex.getMessage());
            callback.onFail(reqId, 3, -10, ex.getMessage());
          }
      }
    });

    return requestId;

  }
}
