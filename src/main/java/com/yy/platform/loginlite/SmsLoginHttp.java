/*
 * Performs an SMS-code login by POSTing a protobuf SmsLoginReq over HttpURLConnection and turning
 * the SmsLoginRsp reply into a call on the caller's ISmsLoginCallback. The constructor builds the
 * request body and endpoint URL. run, which is meant to be handed to a worker thread, calls
 * execute, which sends the request, parses the reply and branches on its error code into a
 * success, second-verification or failure path. Success and failure results are posted to the main
 * thread through this object's own onSuccess and onFail, which share callbackLock and clear the
 * callback after using it. Elapsed time measured from startTime is reported only while the network
 * is up and startTime is positive.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.text.TextUtils;

import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.utils.NetworkUtil;
import com.yy.platform.loginlite.utils.ServerUrls;
import com.yy.platform.loginlite.utils.ThreadManager;
import com.yy.platform.loginlite.utils.UserInfoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.UUID;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Description:使用Http的短信验证码登陆
 */
public class SmsLoginHttp implements ISmsLoginCallback, Runnable {
    /**
     * Prefix that is prepended to every log message in this class.
     */
    private static final String fun = "LoginBySms using http ";
    private AuthCore sInstance;
    private Context context;
    private String phone;
    private String smsCode;
    private SmsLoginReq smsLoginReq;
    private ISmsLoginCallback callback;
    private long startTime;//开始时间：用于计算耗时
    private boolean isSdkAccomplish;//是否可以弹窗
    /**
     * Held while the callback is forwarded and then nulled, so a second result arriving through
     * onSuccess, onNext or onFail finds callback null and is dropped.
     */
    private Lock callbackLock;
    /**
     * Full endpoint, computed once in the constructor and reused by execute.
     */
    private String url;
    /**
     * Regenerated on each execute and sent as the TraceId header, logged, and copied into every
     * report.
     */
    private String traceId;

    public SmsLoginHttp(AuthCore inst, Context ctx, long startTime, String phone,
                        String smsCode, String dynCode, boolean isSdkAccomplish,
                        ISmsLoginCallback callback) {
        sInstance = inst;
        this.context = ctx;
        this.phone = phone;
        this.smsCode = smsCode;
        this.callback = callback;
        callbackLock = new ReentrantLock();//用于保证Callback仅调用一次
        this.startTime = startTime;
        this.isSdkAccomplish = isSdkAccomplish;
        // Null dynCode and null session data are replaced with empty strings, because protobuf
        // builders reject null strings. Session data saved by an earlier NEXT_VER or VCODE_ERR
        // reply is picked up here by the follow-up request.
        smsLoginReq = SmsLoginReq.newBuilder()
                .setUser(phone)
                .setSmscode(smsCode)
                .setPrheader(AuthInfo.getHeader())
                .setDynCode(dynCode==null?"":dynCode)
                .setSessiondata( AuthCore.getSessionData()==null ? "": AuthCore.getSessionData())
                .build();
        // 域名
        url = ServerUrls.getHttpUrl()+"UdbApp.LoginServer.LoginObj/LoginBySms";
        // These two checks only log; an empty smsCode is still sent.
        if (!TextUtils.isEmpty(dynCode)) {
            LoginLog.i(fun+"二次验证成功");
        }
        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i(fun+"lack of sms code");
        }
    }

    @Override
    public void run() {
        execute();
        return;
    }

    private HttpURLConnection conn = null;

    //执行短信登陆操作:连接服务器,发送请求,接收响应
    private void execute(){
        traceId = UUID.randomUUID().toString();
        int responCode ;
        LoginLog.i(fun+"phone:"+phone+", traceId: "+ traceId + ", url: "+url);
        //建立http连接
        try {
            URL uUrl = new URL(url);
            // Kept in a field so both catch blocks and the finally block can disconnect the same
            // connection.
            conn = (HttpURLConnection)uUrl.openConnection();
            conn.setRequestMethod("POST");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setReadTimeout(10 * 1000);
            conn.setConnectTimeout(10 * 1000);
            //设置请求报文
            conn.addRequestProperty("Context", "LoginBySms");
            conn.addRequestProperty("AppId", AuthInfo.getAppId());
            conn.addRequestProperty("Uid", phone);
            conn.addRequestProperty("ServiceName", "UdbApp.LoginServer.LoginObj");
            conn.addRequestProperty("FunctionName", "LoginBySms");
            conn.addRequestProperty("TraceId", traceId);
            conn.addRequestProperty("ProtoType", "http");
            conn.addRequestProperty("InstId", "LoginBySms");
            conn.addRequestProperty("ServerId", "LoginBySms");
            // getOutputStream already opens the connection, so the body is written here, and the
            // following connect() has no further effect.
            OutputStream os = conn.getOutputStream();
            smsLoginReq.writeTo(os);
            conn.connect();

            // Only codes above 400 take the failure path here; for example, 500 becomes
            // onSmdLoginFailed(traceId, 3, -1, "network error"). Codes up to 400 go on to read the
            // body.
            responCode = conn.getResponseCode();
            LoginLog.i(fun+"recvResponse code:"+responCode);
            if (responCode > 400) {
                if (conn != null) {
                    conn.disconnect();
                }
                onSmdLoginFailed(traceId, 3/*HTTP_ERROR*/, -1, "network error");
                return;
            }
        } catch (java.io.IOException e) {
            // Any IOException while opening, sending or reading the status is reported like an
            // HTTP error with resCode -1.
            LoginLog.i(fun+"connect exception, "+ e.getMessage());
            if (conn != null) {
                conn.disconnect();
            }
            onSmdLoginFailed(traceId, 3, -1, "network error");
            return;
        }

        //获取服务器返回数据
        SmsLoginRsp loginRsp;
        try
        {
            // If the body cannot be read or parsed, the failure carries the real HTTP status in
            // responCode. The finally block disconnects on both the success and the failure path.
            InputStream in = conn.getInputStream();
            loginRsp = SmsLoginRsp.parseFrom(in);
        } catch (java.io.IOException e) {
            String errInfo =fun+"getInputStream IOException, errInfo:"+ e.getMessage();
            LoginLog.i(errInfo);
            onSmdLoginFailed(traceId, 3/*HTTP_ERROR*/, responCode, errInfo);
            return;
        }
        finally {
            if (conn != null) {
                conn.disconnect();
            }
        }

        LoginLog.i(fun+"success,"+"phoNo=" + phone+",authSrvCode:"+loginRsp.getErrcode()+", authSrvDesc:"+loginRsp.getDescription());
        // Branches on the server error code: SUCCESS, NEXT_VER (second verification needed),
        // VCODE_ERR (verification code rejected), and everything else as a server failure.
        if (loginRsp.getErrcode() == Errcode.SUCCESS) {//登录成功
            final long srvHttpTimestamp = System.currentTimeMillis();
            if(NetworkUtil.isNetworkConnected() && startTime>0 ){
                HiidoReport.CReportResponse result = new HiidoReport.CReportResponse();
                // Round-trip time is now minus the caller-supplied startTime; mSucceed 0 with
                // zeroed error fields marks success.
                result.mRtt = (srvHttpTimestamp-startTime);
                result.mEventType = "smsLogin/http";
                result.mSucceed = 0;
                result.mErrType = 0;
                result.mErrCode = 0;
                result.mTraceId = traceId;
                result.mChannel = "http";
                result.mUserInfo = phone;
                result.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                HiidoReport.getInstance().report2Hido(result);
                HiidoReport.getInstance().report2Metric(result);
            }

            final YYInfo info = new YYInfo();
            UserInfoUtils.unPack(loginRsp.getUserData(), info);
            info.mTS = loginRsp.getServerTime();
            info.mIsNewUser = loginRsp.getIsnewuser()==1;
            info.mUrl = loginRsp.getUrl();
            // mTS is multiplied by 1000 before saving; for example, 5 is stored as 5000.
            AuthInfo.saveAuth(info.mUid, info.mCredit, info.mTS*1000L);
            // Runs on the main thread and goes through this.onSuccess, so the lock-and-clear rule
            // applies. The anti-code check starts only after the callback has been delivered.
            ThreadManager.executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // 登录信息回调
                    onSuccess(0, info);
                    // 开启anticode上传
                    AntiHelper.checkAntiCode(info.mUid);
                }
            });
        } else if (loginRsp.getErrcode() == Errcode.NEXT_VER) {
            LoginLog.i(fun+"需要二次验证");
            final NextVerify nextVerify = new NextVerify();
            nextVerify.mDynVer = loginRsp.getDynVer();
            // Stores the reply's session data so the next SmsLoginHttp built for the second step
            // sends it.
            AuthCore.setSessionData(loginRsp.getSessiondata());
            final int errCode = loginRsp.getErrcodeValue();
            final String errDescription = loginRsp.getDescription();
            ThreadManager.executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // With isSdkAccomplish set, the verification dialog takes over using the
                    // original phone, smsCode and callback; otherwise the caller receives onNext
                    // with the server code and description directly.
                    if (isSdkAccomplish) {
                        VerifyDialogLauncher.smsLogin(sInstance, context, 0, loginRsp, nextVerify,phone,smsCode,callback);
                    } else {
                        // 区分需要二次验证
                        callback.onNext(0, errCode, errDescription, nextVerify);
                    }
                }
            });
        } else if (loginRsp.getErrcode() == Errcode.VCODE_ERR) {
            final NextVerify nextVerify = new NextVerify();
            nextVerify.mDynVer = loginRsp.getDynVer();
            // An empty dynVer only changes the log line; both cases then follow the same dispatch
            // as NEXT_VER.
            if (TextUtils.isEmpty(nextVerify.mDynVer)) {
                LoginLog.i(fun+"二次验证码失败");
            } else {
                LoginLog.i(fun+"二次验证码失败，需要再次验证");
            }
            AuthCore.setSessionData(loginRsp.getSessiondata());
            final int errCode = loginRsp.getErrcodeValue();
            final String errDescription = loginRsp.getDescription();
            ThreadManager.executeOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (isSdkAccomplish) {
                        VerifyDialogLauncher.smsLogin(sInstance, context, 0, loginRsp, nextVerify,phone,smsCode,callback);
                    } else {
                        // 区分需要二次验证
                        callback.onNext(0, errCode, errDescription, nextVerify);
                    }
                }
            });
        } else {
            // Session data is saved even on failure, and the failure is reported with errType 4
            // and the server's own error code.
            AuthCore.setSessionData(loginRsp.getSessiondata());
            onSmdLoginFailed(traceId, 4/*SERVER_ERROR*/, loginRsp.getErrcodeValue(), loginRsp.getDescription());
        }
    }

    //短信登陆失败
    private void onSmdLoginFailed(String mTraceId, final int errType, final int resCode, final String desc) {

        //Statis
        final long srvSmsTimestamp = System.currentTimeMillis();
        if(NetworkUtil.isNetworkConnected() && startTime>0 ){
            HiidoReport.CReportResponse result = new HiidoReport.CReportResponse();
            result.mRtt = (srvSmsTimestamp - startTime);
            result.mEventType = "smsLogin/http";
            result.mSucceed = 2;
            // The report shifts errType by one, so the HTTP error type 3 is recorded as 4.
            // mSucceed 2 marks failure, against 0 on success.
            result.mErrType = errType + 1;
            result.mErrCode = resCode;
            result.mErrDesc = desc;
            result.mTraceId = mTraceId;
            result.mChannel = "http";
            result.mUserInfo = phone;
            result.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
            result.mTraceId = mTraceId;
            HiidoReport.getInstance().report2Hido(result);
            HiidoReport.getInstance().report2Metric(result);
        }
        // Posted to the main thread with reqId -1 and routed through this.onFail, so it obeys the
        // once-only callback rule.
        ThreadManager.executeOnMainThread(new Runnable() {
            @Override public void run() {
                onFail(-1, errType, resCode, desc);
            }
        });
    }

    private void reportNext(int type,int errCode, String description) {
        final long srvSmsTimestamp = System.currentTimeMillis();
        if(NetworkUtil.isNetworkConnected() && startTime>0 ){
            HiidoReport.CReportResponse result = new HiidoReport.CReportResponse();
            result.mRtt = (srvSmsTimestamp - startTime);
            result.mEventType = "smsLogin/http";
            result.mSucceed = 2;
            result.mErrType = type + 1;
            result.mErrCode = errCode;
            result.mErrDesc = description;
            result.mTraceId = traceId;
            result.mChannel = "http";
            result.mUserInfo = phone;
            result.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
            result.mTraceId = traceId;
            HiidoReport.getInstance().report2Hido(result);
            HiidoReport.getInstance().report2Metric(result);
        }
    }

    @Override
    public void onFail(int reqId, int errType, int resCode, String resDes) {
        // Forward-then-null under the lock: whichever of onFail, onNext or onSuccess runs first
        // delivers the result, and later calls do nothing.
        callbackLock.lock();

        if (callback != null)
            callback.onFail(reqId, errType, resCode, resDes);

        callback = null;
        callbackLock.unlock();
    }

    @Override
    public void onNext(int reqId, int errCode, String description, NextVerify verify) {
        callbackLock.lock();

        if (callback != null)
            callback.onNext(reqId,errCode,description,verify);

        callback = null;
        callbackLock.unlock();
    }

    @Override
    public void onSuccess(int reqId, YYInfo yyInfo) {
        callbackLock.lock();

        if (callback != null)
            callback.onSuccess(reqId, yyInfo);

        callback = null;
        callbackLock.unlock();
    }
}
