/*
 * Registers an account by verification code through the same RegisterByCode service method as the
 * passport flow, and reports to an IAuthInfoCallBack. It sends no passport name and no capsupport
 * entry, and has no next-verification handling. The constructor only stores its arguments;
 * execute() builds the request, attaches the region set and sends it. The response handler unpacks
 * and stores the user data on success and turns every other code into a failure. Transport and
 * decoded results are also reported to HiidoReport, while parse errors reach only the callback.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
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

public class RegisterByVerifyCodeRPC {
  private String account;
  private String verifyCode;
  private String password;
  private String dynCode;
  private IAuthInfoCallBack callback;

  public RegisterByVerifyCodeRPC(String account, String verifyCode, String password, String dynCode, IAuthInfoCallBack callback) {
    this.account = account;
    this.verifyCode = verifyCode;
    this.password = password;
    this.dynCode = dynCode;
    this.callback = callback;
  }

  public int execute() {
    LoginLog.i("RegisterByVerifyCodeRPC run, account:" +
        account + ", verifyCode:" + verifyCode + ", password:" + (password == null ? "null" : " not null") + ", dynCode:" + dynCode);

    // Username is never set, so it keeps the protobuf default, and no extmap entry is added. A
    // null password or dynCode is sent as an empty string, and a present password only as its
    // SHA-1 value.
    RegisterByCodeReq req = RegisterByCodeReq.newBuilder()
        .setContext("RegisterByVerifyCodeRPC")
        .setUser(account)
        .setPrheader(AuthInfo.getHeader())
        .setCode(verifyCode)
        .setSha1Pwd(password == null ? "" : YYLoginliteUtils.getPasswdSha1(password))
        .setDynCode(dynCode == null ? "" : dynCode)
        .build();

    Map<String, String> attachMap = new HashMap<String, String>();
    String regionSet = AuthInfo.getRegionSet();
    if(regionSet != null) {
      attachMap.put(AuthInfo.getRegionSetKey(), regionSet);
    }
    // The account fills the last constructor slot of RpcRequest, as in the passport variant.
    RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj",
        "RegisterByCode", req.toByteArray(), "", attachMap, null, null, account);

    int timeoutForRetry = 10000;
    // Uses the same five copies of 10000 that the other requests pass to createOptions with true.
    ArrayList<Integer> timeList = new ArrayList<Integer>(Collections.nCopies(5, timeoutForRetry));
    final Bundle options = RpcManager.INSTANCE.createOptions(true, timeList);

    final long bTime = System.currentTimeMillis();

    return RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {
      @Override
      public void onFail(int reqId, String traceId, final int rpcErrType,
          final int resCode, String resMsg, Exception svcEx) {
        final long interval = System.currentTimeMillis() - bTime;

        HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
        hiidoResult.mRtt = interval;
        hiidoResult.mEventType = "RegisterByVerifyCodeRPC";
        hiidoResult.mSucceed = 2;
        hiidoResult.mUserInfo = account;

        LoginLog.i("RegisterByVerifyCodeRPC for service fail, reqId= " + reqId
            + ",codeType:" + rpcErrType + ",resCode: " + resCode + ",svcEx:" + svcEx.getMessage());

        // The report shifts the error type by one, so 0 stays for success; for example, rpcErrType
        // 1 is logged as 2, while the callback gets 1.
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
       try {
          // The elapsed time is taken inside the try, but only the code after parsing can fail, so
          // the measured interval is unaffected.
          final long interval = System.currentTimeMillis() - bTime;

          HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
          hiidoResult.mRtt = interval;
          hiidoResult.mEventType = "RegisterByVerifyCodeRPC";
          hiidoResult.mUserInfo = account;

          RegisterByCodeRsp rsp = RegisterByCodeRsp.newBuilder().mergeFrom(response.data).build();

          if (rsp.getErrcode() == ClientRegisterErr.CSUCCESS) {
            LoginLog.i("RegisterByVerifyCodeRPC success, account:" + account);

            hiidoResult.mErrCode= 0;
            hiidoResult.mErrType = 0;
            hiidoResult.mSucceed= 0;

            YYInfo info = new YYInfo();
            UserInfoUtils.unPack(rsp.getUserData(), info);
            info.mTS = rsp.getServerTime();
            // Server seconds become milliseconds; for example, a server time of 1500 is saved as
            // 1500000. The 1000L keeps the product in long arithmetic.
            AuthInfo.saveAuth(info.mUid,info.mCredit, info.mTS*1000L);

            // The callback runs only after the auth data has been saved, so a caller reading
            // AuthInfo inside onSuccess sees the new values.
            callback.onSuccess(reqId, info);
          } else {
            // Every non-success code, including ones asking for further verification, ends here as
            // a plain failure: type 5 in the report and to the callback, whose code is a register code.
            hiidoResult.mErrType= 5;
            hiidoResult.mErrCode= rsp.getErrcodeValue();
            hiidoResult.mSucceed= 2;
            hiidoResult.mErrDesc = rsp.getDescription();

            LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + account
                + ", errType:" + hiidoResult.mErrType + ", resCode:" + hiidoResult.mErrCode);

            callback.onFail(reqId, 5, hiidoResult.mErrCode, rsp.getDescription());
          }

          // Trace id and switch state are set after both branches, so success and failure reports
          // carry them.
          hiidoResult.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
          hiidoResult.mTraceId = traceId;
          HiidoReport.getInstance().report2Hido(hiidoResult);
          HiidoReport.getInstance().report2Metric(hiidoResult);
        } catch (InvalidProtocolBufferException e) {
          LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + account + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        } catch (NumberFormatException e) {
          LoginLog.i("RegisterByVerifyCodeRPC failed, account:" + account + ", reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        }
      }
    });
  }
}
