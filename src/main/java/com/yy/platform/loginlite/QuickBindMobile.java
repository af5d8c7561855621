/*
 * Binds a mobile number to a known uid with one RPC, and reports the outcome both to the caller's
 * IBaseCallBack and to HiidoReport as a timed result. The constructor builds the whole protobuf
 * request up front. execute() then only attaches the region set, builds the options and sends. The
 * anonymous RpcCallback turns transport failures, server result codes and parse errors into either
 * callback.onSuccess or callback.onFail. Parse errors reach only the callback and send no report.
 */
package com.yy.platform.loginlite;

import android.os.Bundle;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.loginlite.proto.QuickBindMobileReq;
import com.yy.platform.loginlite.proto.QuickBindMobileRes;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;
import com.yy.platform.loginlite.utils.CodeUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class QuickBindMobile {
  private QuickBindMobileReq req;
  private IBaseCallBack callback;
  private long uid;

  public QuickBindMobile(String appId, long uid, String otp, String channel, String token,
      String thirdAppid, String userIp, String region, Map<String, String> ext, IBaseCallBack callback) {
    this.uid = uid;
    this.callback = callback;
    // The otp and token are never logged; the log only shows whether each one is null.
    LoginLog.i("QuickBindMobile run, uid: " + uid + ", otp: " + (otp == null ? "null" : " not null") + ", channel:"
        + channel + ", token:" + (token == null ? "null" : " not null") + ", thirdAppid:" + thirdAppid + ",userIp:" + userIp + ", region: " + region + ", ext: " + ext);
    // Generated protobuf setters and putAllExt reject null, so every string argument and ext must
    // be non-null, or the constructor throws NullPointerException before any request exists.
    req = QuickBindMobileReq.newBuilder().setContext("").setAppid(appId).setUid(uid).setOtp(otp)
        .setChannel(channel).setToken(token).setThirdAppid(thirdAppid).setUserip(userIp)
        .setRegion(region).putAllExt(ext).build();
  }

  public int execute() {
    Map<String, String> attachMap = new HashMap<>();
    // The region set is attached only when AuthInfo has one; otherwise the request goes out with
    // an empty attach map.
    String regionSet = AuthInfo.getRegionSet();
    if(regionSet != null) {
      attachMap.put(AuthInfo.getRegionSetKey(), regionSet);
    }
    // The uid, as text, fills the last constructor slot of RpcRequest.
    RpcRequest rpcRequest = new RpcRequest("", "UdbApp.ThirdloginServer.ThirdloginObj",
        "QuickBindMobile", req.toByteArray(), "", attachMap, null, null, String.valueOf(uid));
    int timeoutForRetry = 10000;
    // Builds a list of five equal entries, [10000, 10000, 10000, 10000, 10000], which
    // createOptions receives together with true.
    ArrayList<Integer> timeList = new ArrayList<Integer>(Collections.nCopies(5, timeoutForRetry));
    final Bundle options = RpcManager.INSTANCE.createOptions(true, timeList);

    // The start time is taken before sendRequest, so both callbacks measure mRtt from this point.
    final long bTime = System.currentTimeMillis();

    return RpcManager.INSTANCE.sendRequest(rpcRequest, options, new RpcCallback() {
      @Override
      public void onFail(int reqId, String traceId, final int rpcErrType,
          final int resCode, String resMsg, Exception svcEx) {
        final long interval = System.currentTimeMillis() - bTime;

        HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
        hiidoResult.mRtt = interval;
        hiidoResult.mEventType = "QuickBindMobile";
        hiidoResult.mSucceed = 2;
        hiidoResult.mUserInfo = "" + uid;

        LoginLog.i("QuickBindMobile for service fail, reqId= " + reqId
            + ",codeType:" + rpcErrType + ",resCode: " + resCode + ",svcEx:" + svcEx.getMessage());

        // The report's error type is shifted by one so that 0 stays reserved for success; for
        // example, rpcErrType 0 is reported as 1. The callback still receives the unshifted value.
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
          final long interval = System.currentTimeMillis() - bTime;
          HiidoReport.CReportResponse hiidoResult = new HiidoReport.CReportResponse();
          hiidoResult.mRtt = interval;
          hiidoResult.mEventType = "QuickBindMobile";
          hiidoResult.mUserInfo = "" + uid;

          // A malformed payload throws InvalidProtocolBufferException, which the handler at the
          // end catches.
          QuickBindMobileRes res =
              QuickBindMobileRes.newBuilder().mergeFrom(response.data).build();
          // The result code is a string, and only the exact text "0" counts as success.
          if (res.getRescode().equals("0")) {
            hiidoResult.mErrCode = 0;
            hiidoResult.mErrType = 0;
            hiidoResult.mSucceed = 0;

            LoginLog.i("QuickBindMobile success, uid:" + uid);

            callback.onSuccess(reqId);
          } else {
            // A server-side failure is reported with type 5, but the callback below is given type
            // 4 for the same case.
            hiidoResult.mErrType = 5;
            // The textual result code becomes the int error code through CodeUtils.parseCode,
            // which is given 99 as its second argument.
            hiidoResult.mErrCode= CodeUtils.parseCode(res.getRescode(), 99);
            hiidoResult.mSucceed = 2;
            hiidoResult.mErrDesc = res.getResmsg();

            LoginLog.i("QuickBindMobile failed, uid:" + uid
                + ", errType:" + hiidoResult.mErrType + ", resCode:" + hiidoResult.mErrCode);

            callback.onFail(reqId, 4, hiidoResult.mErrCode, res.getResmsg());
          }

          // These fields are set after either branch, so both success and server failure are
          // reported with trace id and switch state.
          hiidoResult.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
          hiidoResult.mTraceId = traceId;
          HiidoReport.getInstance().report2Hido(hiidoResult);
          HiidoReport.getInstance().report2Metric(hiidoResult);
        } catch (InvalidProtocolBufferException e) {
          LoginLog.i("QuickBindMobile failed, uid:" + uid + ", reqId=" + reqId
              + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        } catch (NumberFormatException e) {
          LoginLog.i("QuickBindMobile failed, account:" + uid + ", reqId=" + reqId
              + ",exceptionDesc:" + e.getMessage());
          callback.onFail(reqId, 3, -10, e.getMessage());
        }
      }
    });
  }
}
