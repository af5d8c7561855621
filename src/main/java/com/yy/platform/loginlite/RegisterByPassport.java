/*
 * Registers an account through the register service using a passport name, account, verification
 * code, and an optional password and dyn code. The reply becomes a success, a follow-up
 * verification or a failure on IPassportRegisterCallback, and each decoded or transport result is
 * also reported to HiidoReport. execute() builds a RegisterByCodeReq and sends it through
 * RpcManager. On success it unpacks the user data and stores it with AuthInfo.saveAuth;
 * non-success replies go first through checkNextVerify. With isSdkAccomplish set, checkNextVerify
 * runs the JS verification itself and, on success, calls AuthCore.registerByPassport again with
 * the returned token, so one registration may span several requests that share the same callback.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.nextverify.NextVerifyHelper;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.RegisterByCodeReq;
import com.yy.platform.loginlite.proto.RegisterByCodeRsp;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;
import com.yy.platform.loginlite.utils.UserInfoUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RegisterByPassport {
  private Context appContext;
  private String passport;
  private String account;
  private String verifyCode;
  private String password;
  private String dynCode;
  private IPassportRegisterCallback callback;
  /**
   * Chooses whether a follow-up verification is run inside the SDK or handed back to the caller
   * through onNext.
   */
  boolean isSdkAccomplish;

  // Handles responses that ask for a further verification step; returns true when handled here.
  private boolean checkNextVerify(Context context, final int reqId, final RegisterByCodeRsp rsp,
       HiidoReport.CReportResponse hiidoResult, boolean isSdkAccomplish) {
    // A next-verification reply is reported as success (type 0, code 0, succeed 0) because the
    // flow continues rather than ends.
    if (rsp.getErrcode() == ClientRegisterErr.CERR_NEXT_VER) {
      hiidoResult.mErrCode= 0;
      hiidoResult.mErrType = 0;
      hiidoResult.mSucceed= 0;

      NextVerify verify = new NextVerify();
      verify.mDynVer = rsp.getDynVer();
      // The reply's session data is stored in AuthCore before either branch, so it is in place
      // whether the SDK verifies or the caller receives onNext.
      AuthCore.setSessionData(rsp.getSessiondata());

      // A missing or empty dyn_ver_type falls back to "js".
      String dynType = rsp.getExtmapMap().get("dyn_ver_type");
      if (dynType == null || dynType.isEmpty()) {
        dynType = "js";
      }

      LoginLog.fail("authsdk", "RegisterByPassword",
          " need NextVerify,acc=" + account + ",reqId=" + reqId + ",authSrvCode:"
              + rsp.getErrcode() + " dynType =" + dynType + ", authSrvDesc:"
              + rsp.getDescription());
      LoginLog.printSep("authsdk", "RegisterByPassword");

      // The SDK verifies only when isSdkAccomplish is true and the type is not "url". For example,
      // type "url" with isSdkAccomplish true still goes to onNext, while type "js" with
      // isSdkAccomplish false also goes to onNext.
      if (isSdkAccomplish && !dynType.equals("url")) {
        NextVerifyHelper.startJsVerify(context, verify, reqId,
          new NextVerifyHelper.OnJsVerifyListener() {
            // The listener's own errCode is not passed on; the caller gets the original reply's
            // code and description with type 4.
            @Override public void onFail(int reqId, int errCode) {
              callback.onFail(reqId, 4, rsp.getErrcodeValue(),
                  rsp.getDescription());
            }

            @Override public void onSuccess(int reqId, String authToken) {
              // Starts a new registration through AuthCore with the same passport, account, code
              // and password, plus the token from the verification. Because it passes the same
              // callback, the caller sees the result of that new attempt.
              AuthCore.getInstance().registerByPassport(passport,account, verifyCode, password, authToken, callback);
            }
          });
      } else {
        callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), verify);
      }

      return true;
    } else if (rsp.getErrcode() == ClientRegisterErr.CERR_VCODE_ERR) {
      hiidoResult.mErrCode= rsp.getErrcodeValue();
      hiidoResult.mErrType= 5;
      hiidoResult.mSucceed= 2;

      final NextVerify verify = new NextVerify();
      verify.mDynVer = rsp.getDynVer();
      AuthCore.setSessionData(rsp.getSessiondata());

      LoginLog.fail("authsdk", "passpoartRegister",
          " NextVerify fail,acc=" + account + ",reqId=" + reqId + ",authSrvCode:"
              + rsp.getErrcode()+ ", authSrvDesc:" + rsp.getDescription());

      // Only isSdkAccomplish decides here; no dyn type is consulted.
      if (isSdkAccomplish) {
        NextVerifyHelper.startJsVerify(context, verify, reqId,
          new NextVerifyHelper.OnJsVerifyListener() {
            @Override public void onFail(int reqId, int errCode) {
              callback.onFail(reqId, 4, rsp.getErrcodeValue(),
                  rsp.getDescription());
            }

            @Override public void onSuccess(int reqId, String authToken) {
              AuthCore.getInstance().registerByPassport(passport,account, verifyCode, password, authToken, callback);
            }
          });
      } else {
        callback.onNext(reqId, rsp.getErrcodeValue(), rsp.getDescription(), verify);
      }

      return true;
    }

    // Returning false tells execute()'s success handler to treat the reply as a plain failure.
    return false;
  }

  public RegisterByPassport(Context context, String passport, String account, String verifyCode, String password, String dynCode,
      boolean isSdkAccomplish, IPassportRegisterCallback callback) {
    this.appContext = context;
    this.passport = passport;
    this.account = account;
    this.verifyCode = verifyCode;
    this.password = password;
    this.dynCode = dynCode;
    this.isSdkAccomplish = isSdkAccomplish;
    this.callback = callback;
  }

  public int execute() {
    LoginLog.i("RegisterByPassport run, passport:" +
        passport + ", account:" + account +", verifyCode:" + verifyCode + ", password:" + (password == null ? "null" : " not null") + ", dynCode:" + dynCode);

    // A non-null password is sent only as the SHA-1 value from YYLoginliteUtils.getPasswdSha1, and
    // a null one as an empty string. A null dynCode also becomes empty. The capsupport=true extmap
    // entry is the only extra field.
    RegisterByCodeReq req = RegisterByCodeReq.newBuilder()
        .setContext("RegisterByPassport")
        .setUsername(passport)
        .setUser(account)
        .setPrheader(AuthInfo.getHeader())
        .setCode(verifyCode)
        .setSha1Pwd(password == null ? "" : YYLoginliteUtils.getPasswdSha1(password))
        .setDynCode(dynCode == null ? "" : dynCode)
        .putExtmap("capsupport", "true").build();

    Map<String, String> attachMap = new HashMap<String, String>();
    String regionSet = AuthInfo.getRegionSet();
    if(regionSet != null) {
      attachMap.put(AuthInfo.getRegionSetKey(), regionSet);
    }
    // The account fills the last constructor slot of RpcRequest, where QuickBindMobile puts the
    // uid.
    RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj",
        "RegisterByCode", req.toByteArray(), "", attachMap, null, null, account);

    int timeoutForRetry = 10000;
    ArrayList<Integer> timeList = new ArrayList<Integer>(Collections.nCopies(5, timeoutForRetry));
    // Uses the same five-entry list of 10000 and the same true flag as the other requests here.
    final Bundle options = RpcManager.INSTANCE.createOptions(true, timeList);

    final long bTime = System.currentTimeMillis();

    return RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {
      @Override
      public void onFail(int reqId, String traceId, final int rpcErrType,
          final int resCode, String resMsg, Exception svcEx) {
        final long interval = System.currentTimeMillis() - bTime;

        HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
        hiidoResult.mRtt = interval;
        hiidoResult.mEventType = "RegisterByPassport";
        hiidoResult.mSucceed = 2;
        hiidoResult.mUserInfo = account;

        LoginLog.i("RegisterByPassport for service fail, reqId= " + reqId
            + ",codeType:" + rpcErrType + ",resCode: " + resCode + ",svcEx:" + svcEx.getMessage());

        // The error type is shifted by one in the report only; for example, rpcErrType 2 is
        // reported as 3, while the callback receives 2.
        hiidoResult.mErrType = rpcErrType + 1;
        hiidoResult.mErrCode = resCode;
        hiidoResult.mErrDesc = resMsg;
        callback.onFail(reqId, rpcErrType, resCode, resMsg);


        hiidoResult.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
        hiidoResult.mTraceId = traceId;
        HiidoReport.getInstance().report2Hido(hiidoResult);
        HiidoReport.getInstance().report2Metric(hiidoResult);
      }

      @Override
      public void onSuccess(int reqId, String traceId, RpcResponse response) {
        // The elapsed time is taken before the try, so it is measured even if parsing fails,
        // though no report is sent on that path.
        final long interval = System.currentTimeMillis() - bTime;

        try {
          final HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
          hiidoResult.mRtt = interval;
          hiidoResult.mEventType = "RegisterByPassport";
          hiidoResult.mUserInfo = account;

          RegisterByCodeRsp rsp = RegisterByCodeRsp.newBuilder().mergeFrom(response.data).build();

          if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
            LoginLog.i("RegisterByPassport success, account:" + account);

            hiidoResult.mErrCode= 0;
            hiidoResult.mErrType = 0;
            hiidoResult.mSucceed= 0;

            YYInfo info = new YYInfo();
            UserInfoUtils.unPack(rsp.getUserData(), info);
            info.mTS = rsp.getServerTime();
            // The server time is in seconds and is multiplied by 1000L to give milliseconds in a
            // long; for example, 1500 becomes 1500000.
            AuthInfo.saveAuth(info.mUid,info.mCredit, info.mTS*1000L);

            callback.onSuccess(reqId, info);
          } else {
            // checkNextVerify both fills the report and notifies the caller when it handles the
            // code, so this block runs only for codes it does not recognise.
            if (!checkNextVerify(appContext, reqId, rsp, hiidoResult, isSdkAccomplish)) {
              hiidoResult.mErrType= 5;
              hiidoResult.mErrCode= rsp.getErrcodeValue();
              hiidoResult.mSucceed= 2;
              hiidoResult.mErrDesc = rsp.getDescription();

              LoginLog.i("RegisterByPassport failed, account:" + account
                  + ", errType:" + hiidoResult.mErrType + ", resCode:" + hiidoResult.mErrCode);

              // Unhandled register errors reach the callback as type 5, matching the report's
              // error type.
              callback.onFail(reqId, 5, hiidoResult.mErrCode, rsp.getDescription());
            }
          }

          // The report is sent for success, next-verify and plain failure alike, using whatever
          // fields the chosen branch set.
          hiidoResult.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
          hiidoResult.mTraceId = traceId;
          HiidoReport.getInstance().report2Hido(hiidoResult);
          HiidoReport.getInstance().report2Metric(hiidoResult);

        } catch (InvalidProtocolBufferException e) {
          LoginLog.i("RegisterByPassport failed, account:" + account + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        } catch (NumberFormatException e) {
          LoginLog.i("RegisterByPassport failed, account:" + account + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        } catch (Exception e) {
          LoginLog.i("RegisterByPassport failed, account:" + account + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        }
      }
    });
  }
}
