/*
 * Implements the login SDK core as one process-wide object. init loads the native libraries, sets
 * up the HTTP or service request channel, fills the report defaults and AuthInfo, and starts a
 * network-type receiver. After that, each request method builds a protobuf request from AuthInfo's
 * header, wraps it in an RpcRequest with an optional region-set header, and sends it through
 * RpcManager. The response callbacks decode the reply, save credentials through AuthInfo.saveAuth
 * on successful logins, and report timing and outcome through HiidoReport. Second-step
 * verification goes either to the caller's onNext or to built-in dialogs and activities. The
 * static sSessionData carries server session state from one SMS or password request to the next.
 */
package com.yy.platform.loginlite;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.InvalidProtocolBufferException;
import com.yy.platform.base.IBaseLog;
import com.yy.platform.base.LoginChannelManager;
import com.yy.platform.http.InitHttp;
import com.yy.platform.loginlite.proto.BindMobileReq;
import com.yy.platform.loginlite.proto.BindMobileRsp;
import com.yy.platform.loginlite.proto.ClientRegisterErr;
import com.yy.platform.loginlite.proto.CreditLoginReq;
import com.yy.platform.loginlite.proto.CreditLoginRsp;
import com.yy.platform.loginlite.proto.Errcode;
import com.yy.platform.loginlite.proto.ProtoHeader;
import com.yy.platform.loginlite.proto.PwdLoginReq;
import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.QrCancelReq;
import com.yy.platform.loginlite.proto.QrCancelRsp;
import com.yy.platform.loginlite.proto.QrConfirmReq;
import com.yy.platform.loginlite.proto.QrConfirmRsp;
import com.yy.platform.loginlite.proto.QrScanReq;
import com.yy.platform.loginlite.proto.QrScanRsp;
import com.yy.platform.loginlite.proto.SendSmsReq;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginReq;
import com.yy.platform.loginlite.proto.SmsLoginRsp;
import com.yy.platform.loginlite.proto.SmsModifyPwdReq;
import com.yy.platform.loginlite.proto.SmsModifyPwdRsp;
import com.yy.platform.loginlite.proto.SmsRegisterReq;
import com.yy.platform.loginlite.proto.SmsRegisterRsp;
import com.yy.platform.loginlite.proto.ThirdloginReq;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.report.PhoneNumberValidator;
import com.yy.platform.loginlite.rpc.RpcCallback;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.rpc.RpcRequest;
import com.yy.platform.loginlite.rpc.RpcResponse;
import com.yy.platform.loginlite.utils.CodeUtils;
import com.yy.platform.loginlite.utils.IpUtils;
import com.yy.platform.loginlite.utils.LocaleUtils;
import com.yy.platform.loginlite.utils.NetworkUtil;
import com.yy.platform.loginlite.utils.ThirdInfoUtils;
import com.yy.platform.loginlite.utils.UserInfoUtils;
import com.yy.platform.service.ServiceChannelRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * When an argument check here fails, the callback's onFail is called synchronously with reqId
 * EREQUEST and the method returns EREQUEST. creditLogin is the exception: it posts its failure to
 * the main thread. Otherwise the return value is the request id from RpcManager.sendRequest, or
 * whatever the delegate task returns. Instance methods use appContext, sMainHandler and the header
 * held by AuthInfo, so they expect init to have completed first.
 */
public class AuthCore implements IAuthCore {

    /**
     * Fallback passed to CodeUtils.parseCode when the third-party login server's string rescode is
     * turned into the int that goes to onFail and the report.
     */
    private static final int parseIntErrorCode = 99;

    /**
     * Volatile so that the unlocked null check in init and the locked write inside it work as
     * double-checked locking. It stays null until the first init call.
     */
    private static volatile AuthCore sInstance;

    /**
     * Public and mutable; every LoginLog call in this class that takes a tag passes this value.
     */
    public static String TAG = "authsdk";

    /**
     * Starts with a null ILog, so any logging before init goes to android.util.Log. init then
     * replaces it with a wrapper around the caller's logger.
     */
    public static LogWrapper sLog = new LogWrapper(null);

    /**
     * Error code given to onFail when thirdLogin or thirdLoginWithBindPhone gets an empty channel
     * name.
     */
    private static final int TERROR = -10000;

    /**
     * Error code for client-side failures: empty required arguments, undecodable protobuf replies
     * and, in the third-party paths, JSON or number errors. It always goes with codeType 3.
     */
    private static final int CERROR = -10;

    /**
     * Returned, and passed to onFail as the request id, when a request is rejected before anything
     * is sent.
     */
    private static final int EREQUEST = -1;

    /**
     * Base address for the HTTP channel when AuthConfig supplies no usable URL of its own; see
     * initChannel.
     */
    private static final String DEFAULT_HTTP_REQUEST_URL = "https://auth-api.example";

    /**
     * Server session blob shared by getSms, smsLogin and passwordLogin. Each of them sends it, and
     * each overwrites it from the reply on most outcomes. The SUCCESS branches of smsLogin and
     * passwordLogin leave it unchanged. logout resets it to "".
     */
    private static String sSessionData = "";

    /**
     * Created by init right after the instance. It supplies the pcid for init's ext map and for
     * each third-party login.
     */
    private RiskManager mRiskManager = null;

    /**
     * Application-level context chosen in init. It is used to register the network receiver, for
     * the IPv6 check on failures, and to start verify dialogs, bind-phone activities and some RPC
     * tasks.
     */
    private Context appContext;

    /**
     * Bound to the main looper in init. creditLogin uses it to deliver its argument-check failure
     * asynchronously.
     */
    private static Handler sMainHandler;

    /**
     * Twelve entries of 5000, passed to RpcManager.createOptions by the third-party login,
     * third-party bind, credit login and password login requests.
     */
    private static ArrayList<Integer> sBRetryStrategy5s = new ArrayList<>(Collections.nCopies(12, new Integer(5000)));

    /**
     * Five entries of 10000, passed to RpcManager.createOptions by the SMS login, SMS register,
     * SMS password change and SMS send requests.
     */
    private static ArrayList<Integer> sBRetryStrategy10s = new ArrayList<>(Collections.nCopies(5, new Integer(10000)));

    /**
     * Chooses how second-step verification is handled. When true, the SDK opens its own verify
     * dialog or bind activity. When false, the caller's onNext gets the NextVerify data. The
     * response callbacks read it at reply time, so a change while a request is pending affects
     * that request.
     */
    private static boolean isSdkAccomplish = true;

    /**
     * Copied from AuthConfig in init. The deprecated thirdLogin uses it as its bind-phone flag.
     */
    private static boolean isVerifyViewEnable = false;

    /**
     * This is the same map object that is handed to AuthInfo. innerThirdLogin also merges every
     * entry into the third-party ext JSON. When init runs with syncTid, the pcid entry is filled
     * later under the AuthCore.class lock.
     */
    private Map<String, String> map;//扩展字段，需要放到ext_info里面传出去

    /**
     * Returns the blob that the next SMS send, SMS login or password login will carry.
     */
    public static String getSessionData() {
        return sSessionData;
    }

    /**
     * Overwrites the blob sent by the next getSms, smsLogin or passwordLogin. A null value is sent
     * as "" by those methods.
     */
    public static void setSessionData(String sessionData) {
        sSessionData = sessionData;
    }

    //网络类型监听，有网络状态变化时候更新网络类型
    protected static NetworkReceiver sNetWorkReceiver = null;

    /**
     * Private so that the double-checked block in init is the only place an instance is created.
     */
    private AuthCore() {
    }

    /**
     * Declared native, so a call fails with UnsatisfiedLinkError unless a loaded library registers
     * it. Every getOtp used in this class goes through AuthInfo instead.
     */
    protected static native byte[] getOtp(long uid, long timestamp, byte[] appId, byte[] appKey, byte[] deviceId, byte[] bizData, byte[] extData);

    /**
     * 初始化
     * @param context
     * @param appId 开放平台的appId
     * @param key
     * @param antiName 反查门名称
     * @param deviceId 第三方定义的hd_id
     * @param platform 配置
     * @return instance
     */
    public static IAuthCore init(Context context, String appId, String key, String antiName, String deviceId, AuthConfig platform, ILog log) {
        // Delegates with a null ext map; init then creates a fresh HashMap.
        return init(context, appId, key, antiName, deviceId, platform, log, null);
    }

    public static IAuthCore init(Context context, String appId, String key, String antiName, String deviceId, AuthConfig platform, ILog log, Map<String, String> extMap) {
        // Delegates with syncTid false, so the pcid is fetched synchronously during init.
        return init(context, appId, key, antiName, deviceId, platform, log, extMap, false);
    }

    /**
     * 初始化，通过ext_info传递pcid
     * @param context
     * @param appId 开放平台的appId
     * @param key
     * @param antiName 反查门名称
     * @param deviceId 第三方定义的hd_id
     * @param platform 配置
     * @param syncTid 是否异步获取pcid
     * @return instance
     */
    public static IAuthCore init(Context context, String appId, String key, String antiName, String deviceId, AuthConfig platform, ILog log, Map<String, String> extMap, boolean syncTid) {
        // Double-checked locking. Only the first successful call does any work. Later calls return
        // the existing instance and ignore all their arguments, including a different AuthConfig
        // or logger.
        if (sInstance == null) {
            synchronized (AuthCore.class) {
                if (sInstance == null) {
                    // A null, empty or all-whitespace antiName is checked first. Because isRelease
                    // returns true, this branch logs the problem and init carries on.
                    if (antiName == null || antiName.trim().length() == 0) {
                        if (isRelease()) {
                            LoginLog.i("antiBizName is empty or null");
                        } else {
                            throw new IllegalArgumentException("antiBizName is empty or null");
                        }
                    }
                    // The request channel is set up before the instance exists, so the transport
                    // is ready before any request method can run.
                    initChannel(context, platform);
                    // These static report fields are shared by every HiidoReport.CReportResponse
                    // built later. mSys is fixed at 2, and the device string is the manufacturer
                    // and model joined by an underscore.
                    HiidoReport.CReportResponse.mAppId = appId;
                    HiidoReport.CReportResponse.mSys = 2;
                    HiidoReport.CReportResponse.mDevice = Build.MANUFACTURER + "_" + Build.MODEL;
                    HiidoReport.CReportResponse.mOS = "Android" + Build.VERSION.RELEASE;
                    // The load order is kept as written. The C++ runtime and the crypto and ssl
                    // libraries come first, so the libraries loaded after them can link against
                    // them.
                    LocalLoadLibraryUtils.loadLibrary(context, "c++_shared");
                    LocalLoadLibraryUtils.loadLibrary(context, "crypto.1.1");
                    LocalLoadLibraryUtils.loadLibrary(context, "ssl.1.1");
                    LocalLoadLibraryUtils.loadLibrary(context, "yyauthlite");
                    LocalLoadLibraryUtils.loadLibrary(context, "DeviceIdentifier");
                    // From here on, logging through sLog goes to the caller's ILog when one was
                    // given.
                    sLog = new LogWrapper(log);
                    // Both flags are copied once. setAuthConfig and isSdkAccomplish(boolean) can
                    // change isSdkAccomplish later, but nothing in this class updates
                    // isVerifyViewEnable after init.
                    isSdkAccomplish = platform.isSdkAccomplish();
                    isVerifyViewEnable = platform.isVerifyViewEnable();
                    // RiskManager receives the instance it belongs to, so the instance must exist
                    // before the risk manager is built.
                    sInstance = new AuthCore();
                    sInstance.mRiskManager = new RiskManager(sInstance, context, appId, deviceId);
                    // A caller-supplied map is not copied. The deviceid, hdid and pcid entries
                    // below are written straight into it, and it becomes the shared field.
                    if (extMap == null) {
                        extMap = new HashMap<>();
                    }
                    extMap.put("deviceid", AuthInfo.getDeviceId(context));
                    extMap.put("hdid", deviceId);
                    // When pcid is fetched synchronously, a null result is stored as "", so the
                    // map always holds a non-null pcid in this mode.
                    if (!syncTid) {
                        String pcid = sInstance.mRiskManager.getPcid();
                        extMap.put("pcid", null == pcid ? "" : pcid);
                    }
                    // AuthInfo is given the finished map. That includes pcid only when syncTid is
                    // false; otherwise pcid is added later by the callback below.
                    AuthInfo.init(context, appId, key, antiName, platform.isOverseas(), platform.isEnableRisk(), extMap);
                    sMainHandler = new Handler(context.getMainLooper());
                    // The map field is set before the async pcid request is started, so the
                    // callback finds a non-null map unless setExtMap(null) is called first.
                    sInstance.map = extMap;
                    // The callback may run on another thread at any later time. It takes the same
                    // AuthCore.class lock as init and re-sends the whole map to AuthInfo so the
                    // new pcid takes effect. A null pcid becomes "". If setExtMap(null) has run by
                    // then, the result is dropped.
                    if (syncTid) {
                        sInstance.mRiskManager.getPcidAsync(new RiskManager.OnGetPcidCallback() {
                            @Override
                            public void onGetPcidCallback(String pcid) {
                                if (null == pcid) {
                                    pcid = "";
                                }

                                synchronized (AuthCore.class) {
                                    if (sInstance.map != null) {
                                        sInstance.map.put("pcid", pcid);
                                        AuthInfo.setExtMap(sInstance.map);
                                    }
                                }
                            }
                        });
                    }

                    // An Activity or Service is swapped for its Application so that the long-lived
                    // singleton and the receiver registered below do not keep that component
                    // alive. Any other context is kept exactly as passed.
                    if (context instanceof Activity) {
                        sInstance.appContext = ((Activity) context).getApplication();
                    } else if (context instanceof Service) {
                        sInstance.appContext = ((Service) context).getApplication();
                    } else {
                        sInstance.appContext = context;
                    }

                    // The network type is read once right away, so it is known before the first
                    // CONNECTIVITY_ACTION broadcast arrives. The receiver is registered on
                    // appContext.
                    sNetWorkReceiver = new NetworkReceiver(sInstance.appContext);
                    sNetWorkReceiver.getNetWorkType();
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    sInstance.appContext.registerReceiver(sNetWorkReceiver, intentFilter);

                }
            }
        }

        // Returns null only if the first init threw before the instance was assigned. Otherwise it
        // returns the one shared instance.
        return sInstance;
    }

    /**
     * Fixed to true, so init's empty-antiName check logs and goes on.
     */
    private static boolean isRelease() {
        return true;
    }

    /**
     * Picks the transport from AuthConfig.getRequestType(). HTTP initialises InitHttp with a base
     * URL, and every other type registers with ServiceChannelRegistry. In both cases the given
     * IBaseLog sends i, d and e logs through LoginLog.i.
     */
    private static void initChannel(Context context, AuthConfig platform) {
        switch (platform.getRequestType()) {
            case HTTP:
                final String url;
                // A custom URL is used only when the config does not ask for the default and its
                // list is non-empty. Only the first entry is taken.
                if (!platform.isUseDefaultUrl() && !platform.getBizRequestUrls().isEmpty()) {
                    url = platform.getBizRequestUrls().get(0);
                } else {
                    url = DEFAULT_HTTP_REQUEST_URL;
                }

                // An empty first entry also falls back to the default. For example, with
                // isUseDefaultUrl false and a URL list whose first item is "", url becomes "" and
                // bizNameUrl becomes the default.
                final String bizNameUrl = TextUtils.isEmpty(url) ? DEFAULT_HTTP_REQUEST_URL : url;

                // getApplicationContext() is cast to Application here, so the context passed to
                // init must belong to an app whose application context is an Application.
                InitHttp.init((Application) context.getApplicationContext(), bizNameUrl, new IBaseLog() {
                    @Override
                    public void i(String s, String s1) {
                        LoginLog.i(s, s1);
                    }

                    @Override
                    public void d(String tag, String logText) {
                        LoginLog.i(tag, logText);
                    }

                    @Override
                    public void e(String tag, String logText) {
                        LoginLog.i(tag, logText);
                    }
                });
                break;
            default:
                // This branch covers every request type other than HTTP.
                ServiceChannelRegistry.register(new IBaseLog() {
                    @Override
                    public void i(String s, String s1) {
                        LoginLog.i(s, s1);
                    }

                    @Override
                    public void d(String tag, String logText) {
                        LoginLog.i(tag, logText);
                    }

                    @Override
                    public void e(String tag, String logText) {
                        LoginLog.i(tag, logText);
                    }
                });
                break;

        }

        // Runs after either branch, once the channel-specific setup has been registered.
        LoginChannelManager.getInstance().init();
    }

    /**
     * 获取IAuthCore 实例
     * @return
     */
    public synchronized static IAuthCore getInstance() {
        return sInstance;
    }

    /**
     * 设置AB测试值
     * @param abTest
     */
    public synchronized static void setABTest(int abTest) {
        AuthInfo.setABTest(abTest);
    }

    /**
     * The stored region set is read by each request method in this class and added to the RPC's
     * extra header under AuthInfo.getRegionSetKey().
     */
    public synchronized static void setRegionSet(String regionSet) {
        AuthInfo.setRegionSet(regionSet);
    }

    /**
     * Replaces the ext map both here and in AuthInfo. Later third-party logins merge the new map.
     * A pending async pcid callback writes into whichever map is current when it fires, and does
     * nothing if that map is null.
     */
    public void setExtMap(Map<String, String> extMap) {
        map = extMap;
        AuthInfo.setExtMap(extMap);
    }

    @Override
    public void setHiidoMetricsApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi api) {
        // Passes the caller's metrics API to the shared HiidoReport instance, which the
        // report2Metric calls in this class use.
        HiidoReport.getInstance().setHiidoMetricsStatisApi(api);
    }

    @Override
    public RiskManager getRisk() {
        return mRiskManager;
    }

    /**
     * Logger that prefers the caller's ILog and otherwise falls back to android.util.Log. Calls
     * are synchronized on the wrapper, so concurrent logs through one wrapper do not interleave.
     */
    public static class LogWrapper {

        private final ILog sLog;

        LogWrapper(@Nullable ILog log) {
            sLog = log;
        }

        public synchronized void i(String tag, String s) {
            if (sLog != null) {
                sLog.i(tag, s);
            } else {
                Log.i(tag, s);
            }
        }
    }

    /**
     * 匿名登录接口
     *
     * @param svctype
     * @param callback
     * @return
     */
    @Override
    public int anonymousLogin(long svctype, final IAnonymousLoginCallback callback) {
        // Handled entirely by AnonyLogin; no argument checks or reporting happen here.
        return AnonyLogin.INSTANCE.doRequest(svctype, callback);
    }
    /**
     * Older form that takes its bind-phone flag from AuthConfig's verify-view setting captured at
     * init, and passes an empty language.
     */
    @Override
    @Deprecated
    public int thirdLogin(final String thirdAuthName, final String token, final int tokenType,
                          final String openid, String urlType, String ext, final IThirdLoginCallback callback){
        // An empty or null channel is rejected synchronously with codeType 3 and TERROR. The
        // bindThirdToken check uses CERROR instead.
        if(TextUtils.isEmpty(thirdAuthName)) {
            LoginLog.i("thirdLogin channel is null or empty");
            callback.onFail(EREQUEST, 3, TERROR
                , "channel is empty","");
            return EREQUEST;
        }
        return innerThirdLogin(thirdAuthName, token, tokenType, openid, urlType, ext, isVerifyViewEnable, "", callback);
    }

    /**
     * Like the deprecated form, but the caller decides whether a failed login opens the bind-phone
     * activity.
     */
    @Override
    public int thirdLogin(final String thirdAuthName, final String token, final int tokenType,
                          final String openid, String urlType, String ext, boolean isBindPhone, final IThirdLoginCallback callback){
        if(TextUtils.isEmpty(thirdAuthName)) {
            LoginLog.i("thirdLogin channel is null or empty");
            callback.onFail(EREQUEST, 3, TERROR
                , "channel is empty","");
            return EREQUEST;
        }
        return innerThirdLogin(thirdAuthName, token, tokenType, openid, urlType, ext, isBindPhone, "", callback);
    }

    /**
     * Forces bind-phone handling on: ext is replaced by a fixed bind_mobile JSON, isBindPhone is
     * true, and the caller's lang is passed to the bind activity.
     */
    @Override
    public int thirdLoginWithBindPhone(String thirdAuthName, String token, int tokenType
        , String openid, String urlType, String lang, IThirdLoginCallback callback) {
        if(TextUtils.isEmpty(thirdAuthName)) {
            LoginLog.i("thirdLoginWithBindPhone channel is null or empty");
            callback.onFail(EREQUEST, 3, TERROR
                , "channel is empty","");
            return EREQUEST;
        }
        String ext = "{\"bind_mobile\":\"true\"}";
        return innerThirdLogin(thirdAuthName, token, tokenType, openid, urlType, ext, true, lang, callback);
    }

    /**
     * Shared third-party login path. It enriches ext with app_ver, pcid and the ext map, sends a
     * Thirdlogin RPC, saves credentials on a "0" rescode, and otherwise either reports failure or
     * opens the bind-phone activity.
     */
    private int innerThirdLogin(final String thirdAuthName, final String token, final int tokenType,
                                final String openid, String urlType, String ext,boolean isBindPhone,
                                String lang, final IThirdLoginCallback callback) {
        try {
            // An empty ext starts a new JSON object. A non-empty ext that is not valid JSON throws
            // JSONException, which is only printed, so ext is then sent exactly as given, without
            // app_ver, pcid or map entries.
            JSONObject json = TextUtils.isEmpty(ext) ? new JSONObject() : new JSONObject(ext);
            String appVer = AuthInfo.getAppVer();
            // A null app version or pcid is stored as "", so both keys are always present when the
            // JSON step succeeds.
            json.put("app_ver", appVer == null? "" : appVer);
            String pcid = getRisk() == null ? null : getRisk().getPcid();
            json.put("pcid", pcid == null? "" : pcid);
            // Map entries are written last and overwrite same-named keys from ext or above. A pcid
            // already in the map therefore replaces the one just fetched. Under org.json, an entry
            // with a null value removes that key.
            if (map != null && map.size() > 0) {
                Set<String> keys = map.keySet();
                for (String key : keys) {
                    json.put(key, map.get(key));
                }
            }

            ext = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Standard protobuf builders throw NullPointerException for null string values, so a null
        // token, openid or urlType fails here before any request is sent.
        final ThirdloginReq request = ThirdloginReq.newBuilder()
            .setVersion(1).setAppid(AuthInfo.getHeader().getAppId())
            .setChannel(thirdAuthName)
            .setToken(token)
            .setTokenType(tokenType)
            .setOpenid(openid)
            .setAuthUrl(urlType)
            .setDeviceid(AuthInfo.getHeader().getDeviceId())
            .setClientSys(AuthInfo.getHeader().getSys())
            .setExtInfo(ext)
            .setRegion(AuthInfo.getHeader().getRegion())
            .build();

        LoginLog.printSep(TAG, "thirdLogin");
        LoginLog.start(TAG, "thirdLogin","thirdLogin: channel=" + thirdAuthName + ",openid=" + openid);

        // The region-set header is added only when AuthInfo has a region set; otherwise the map
        // stays empty.
        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        // Start time captured before sending. Both callbacks subtract it to get the round-trip
        // time in milliseconds for the report.
        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.ThirdloginServer.ThirdloginObj"
            , "Thirdlogin", request.toByteArray(), "", extHeader, null
            , null, openid);

        // true plus the twelve-entry 5000 list, as for credit and password login.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy5s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;
                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "thirdLogin";
                cReport.mSucceed = 2;
                cReport.mUserInfo = openid;
                // 上报发送失败事件
                LoginLog.fail(TAG, "thirdLogin", "thirdLogin fail,reqId= " + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                // Adds one more log line when the device currently has an IPv6 address, which
                // helps tell network-type failures apart in the logs.
                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "thirdLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "thirdLogin");

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes, "");

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                // This catches decode, JSON and number format errors. In that case the callback
                // gets onFail with codeType 3 and CERROR, and no report is sent.
                try {

                    // RTT is measured when the reply arrives, before decoding, so decode time is
                    // not counted.
                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "thirdLogin";
                    cReport.mUserInfo = openid;

                    final ThirdloginRsp res = ThirdloginRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    // The third-party server uses a string rescode, and only exactly "0" counts as
                    // success.
                    if (res.getRescode().equals("0")) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;
                        // The user data arrives as a JSON string in data and is unpacked into
                        // ThirdInfo; malformed JSON ends in the catch below.
                        JSONObject json = new JSONObject(res.getData());
                        ThirdInfo thirdInfo = new ThirdInfo();
                        ThirdInfoUtils.unPack(json, thirdInfo);
                        // The server timestamp is multiplied by 1000 as a long, so a value of 12
                        // is stored as 12000 and large values do not overflow int.
                        AuthInfo.saveAuth(thirdInfo.mUid, thirdInfo.mCredit, thirdInfo.mTS * 1000L);
                        LoginLog.success(TAG, "thirdLogin","thirdLogin success,chanel=" + thirdAuthName + ",oid=" + openid
                            + ",reqId=" + reqId + ",thirdAuthSrvCode:" + res.getRescode() + ",thirdAuthSrvDesc:" + res.getMessage());
                        LoginLog.printSep(TAG, "thirdLogin");
                        callback.onSuccess(reqId, thirdInfo);
                        // Run after the success callback, with the uid from the reply rather than
                        // from the request.
                        AntiHelper.checkAntiCode(thirdInfo.mUid);
                    } else {
                        // A non-numeric rescode is not an error here; CodeUtils.parseCode receives
                        // 99 as its fallback. The report's error type is fixed at 5 for
                        // server-side refusals.
                        int errCode = CodeUtils.parseCode(res.getRescode(), parseIntErrorCode); // 第三方返回码
                        cReport.mErrType = 5;
                        cReport.mErrCode = errCode;
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getMessage();
                        LoginLog.fail(TAG, "thirdLogin","thirdLogin fail,chanel=" + thirdAuthName + ",openid=" + openid
                            + ",reqId=" + reqId + ",thirdAuthSrvCode:" + res.getRescode() + ",thirdAuthSrvDesc:" + res.getMessage());
                        LoginLog.printSep(TAG, "thirdLogin");
                        // With bind-phone on, every non-"0" rescode goes to the bind activity
                        // together with the full response; the callback's onFail is not called
                        // from this branch.
                        if (isBindPhone) {
                            BindPhoneActivityLauncher.toThirdLoginBindActivity(sInstance, appContext, reqId, lang, thirdAuthName, res, callback);
                        }else {
                            // Passes the server's stoken along so the caller can continue a
                            // follow-up flow with it.
                            callback.onFail(reqId, 4, errCode, res.getMessage(), res.getStoken());
                        }
                    }

                    // Reached from both the success and refusal branches, so each decoded reply is
                    // reported once. The catch path sends no report.
                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                } catch (InvalidProtocolBufferException | JSONException | NumberFormatException e) {
                    // protocol buff解析出错
                    LoginLog.fail(TAG, "thirdLogin","thirdLogin fail,chanel=" + thirdAuthName + ",oid=" + openid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "thirdLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage(), "");
                }
            }
        });

    }

    /**
     * 通过uid绑定第三方账号
     */
    @Override
    public int bindThirdToken(String thirdAuthName, String thirdToken, int tokenType, String openid, String uid, String optToken, String urlType, String extInfo
                              , final IThirdLoginCallback callback) {

        // Unlike thirdLogin, the empty-channel failure here uses CERROR rather than TERROR.
        if(TextUtils.isEmpty(thirdAuthName)) {
            LoginLog.i("bindThirdToken channel is null or empty");
            callback.onFail(EREQUEST, 3, CERROR
                    , "channel is empty","");
            return EREQUEST;
        }

        return bindThirdTokenFromService(thirdAuthName, thirdToken, tokenType, openid, uid, optToken, urlType, extInfo, callback);
    }

    /**
     * Binds a third-party account to an existing uid using optToken, through the
     * BindThirdUserByUid method. Unlike the login path, extInfo is sent exactly as given, no
     * credentials are saved, and a refusal always goes to onFail.
     */
    public int bindThirdTokenFromService(final String thirdAuthName, final String thirdToken, final int tokenType, final String openid,
                                         String uid, String optToken, String urlType, String extInfo, final IThirdLoginCallback callback) {

        LoginLog.i("bind third token from service,uid=" + uid);

        final ThirdloginReq thirdLoginReq = ThirdloginReq.newBuilder()
                .setVersion(1).setAppid(AuthInfo.getHeader().getAppId())
                .setChannel(thirdAuthName)
                .setToken(thirdToken)
                .setTokenType(tokenType)
                .setOpenid(openid)
                .setUid(uid)
                .setOptToken(optToken)
                .setAuthUrl(urlType)
                .setDeviceid(AuthInfo.getHeader().getDeviceId())
                .setClientSys(AuthInfo.getHeader().getSys())
                .setExtInfo(extInfo)
                .setRegion(AuthInfo.getHeader().getRegion())
                .build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        // Start time for the RTT in both callbacks.
        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.ThirdloginServer.ThirdloginObj"
            , "BindThirdUserByUid", thirdLoginReq.toByteArray(), "", extHeader, null
            , null, openid);

        // Same retry settings as the third-party login path.
        final Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy5s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "bindThirdUserByUid";
                cReport.mSucceed = 2;
                cReport.mUserInfo = openid;

                LoginLog.i("bind third token for service fail,reqId= " + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes, "");

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "bindThirdUserByUid";
                    cReport.mUserInfo = openid;

                    final ThirdloginRsp res = ThirdloginRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    // The same string "0" success rule as in the login path.
                    if (res.getRescode().equals("0")) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        JSONObject json = new JSONObject(res.getData());
                        ThirdInfo thirdInfo = new ThirdInfo();
                        ThirdInfoUtils.unPack(json, thirdInfo);
                        // ThirdInfo goes to the callback without AuthInfo.saveAuth, so binding
                        // does not change the stored login.
                        callback.onSuccess(reqId, thirdInfo);
                        AntiHelper.checkAntiCode(thirdInfo.mUid);
                    } else {
                        // Non-numeric rescodes fall back through CodeUtils.parseCode with 99, as
                        // in the login path.
                        int errCode = CodeUtils.parseCode(res.getRescode(), parseIntErrorCode); // 第三方返回码
                        cReport.mErrType = 5;
                        cReport.mErrCode = errCode;
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getMessage();
                        LoginLog.i("bind third token fail,chanel=" + thirdAuthName + ",oid=" + openid
                            + ",reqId=" + reqId + ",thidAuthSrvCode:" + res.getRescode() + ", thirdAuthSrvDesc:" + res.getMessage());
                        callback.onFail(reqId, 4, errCode, res.getMessage(), res.getStoken());
                    }

                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                } catch (InvalidProtocolBufferException e) {
                    // protocol buff解析出错
                    LoginLog.i("bind third token call fail,chanel=" + thirdAuthName + ",oid=" + openid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage(), "");
                } catch (NumberFormatException | JSONException e) {
                    LoginLog.i("bind third token call fail,chanel=" + thirdAuthName + ",oid=" + openid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage(), "");
                }
            }
        });
    }

    /* 凭证免密登录 */
    @Override
    public int creditLogin(long yyuid, final ICreditLoginCallback callback) {
        String credit = AuthInfo.getCredit(yyuid);
        return creditLogin(yyuid, credit, callback);
    }

    @Override
    public int creditLogin(final long yyuid, String credit, final ICreditLoginCallback callback) {
        // A zero uid or empty credit is rejected without a request. The failure is posted to the
        // main thread, so the callback runs after this method has returned EREQUEST.
        if(yyuid == 0 || credit.isEmpty()) {
            LoginLog.i("creditLogin uid is 0, or credit is empty");
            // The id given to the callback is the current time truncated to int, keeping the low
            // 32 bits, so it can be negative and differs from the EREQUEST return value. For
            // example, 4294967297 becomes 1.
            final int reqId = (int)System.currentTimeMillis();
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    final long rtt = 0;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "creditLogin";
                    cReport.mUserInfo = String.valueOf(yyuid);
                    // Reported with error type 4, code -11, mSucceed 1 and a trace id made from
                    // the current time; the callback gets codeType 3 and the same code.
                    cReport.mErrType = 4;
                    cReport.mErrCode = -11;
                    cReport.mSucceed = 1;
                    cReport.mErrDesc = ResCodeDef.AuthSdkErrorCode.desc(-11);
                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = String.valueOf(System.currentTimeMillis());
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                    callback.onFail(reqId,
                        3,
                        -11,
                        ResCodeDef.AuthSdkErrorCode.desc(-11));
                }
            });
            return EREQUEST;
        }
        // The credit request carries the uid as a string, the stored credit and AuthInfo's common
        // header.
        final CreditLoginReq request = CreditLoginReq.newBuilder()
            .setUser(String.valueOf(yyuid))
            .setCredit(credit)
            .setPrheader(AuthInfo.getHeader())
            .build();

        LoginLog.printSep(TAG, "creditLogin");
        LoginLog.start(TAG, "creditLogin", "creditLogin yyuid: " + yyuid);

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.LoginServer.LoginObj"
            , "LoginByCredit", request.toByteArray(), "", extHeader, null
            , null, String.valueOf(yyuid));

        // Same twelve-entry 5000 retry list as third-party and password login.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy5s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {

                final long rtt = System.currentTimeMillis() - bTime;
                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "creditLogin";
                cReport.mSucceed = 2;
                cReport.mUserInfo = String.valueOf(yyuid);
                // 上报发送失败事件
                LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "creditLogin", "TYPE_MOBILE,ipv6");
                }

                LoginLog.printSep(TAG, "creditLogin");

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                // Credit login reports only while the device has a network connection; in this
                // class, no other request method checks the network before reporting.
                if (NetworkUtil.isNetworkConnected()) {
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                }
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "creditLogin";
                    cReport.mUserInfo = String.valueOf(yyuid);

                    byte[] data = rpcRes.data;
                    final CreditLoginRsp res = CreditLoginRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    // Success is decided by the Errcode enum; unknown values fall into the failure
                    // branch.
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        YYInfo yyInfo = new YYInfo();
                        UserInfoUtils.unPack(res.getUserData(), yyInfo);


                        yyInfo.mTS = res.getServerTime();
                        // Credit login never marks the user as new.
                        yyInfo.mIsNewUser = false;
                        yyInfo.mUrl = res.getUrl();

                        // Re-saves the credential the server returned, stored under the uid from
                        // the reply with its timestamp multiplied by 1000.
                        AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);

                        LoginLog.success(TAG, "creditLogin", "creditLogin success,uid=" + yyuid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "creditLogin");
                        callback.onSuccess(reqId, yyInfo);

                        AntiHelper.checkAntiCode(yyInfo.mUid);
                    } else {
                        cReport.mErrType = 5;
                        // The raw numeric errcode from the server is reported and passed with
                        // codeType 4.
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();
                        LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "creditLogin");
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    // The same network check applies to the success and refusal reports.
                    if (NetworkUtil.isNetworkConnected()) {
                        HiidoReport.getInstance().report2Hido(cReport);
                        HiidoReport.getInstance().report2Metric(cReport);
                    }
                } catch (InvalidProtocolBufferException e) {
                    // protocol buff解析出错
                    LoginLog.fail(TAG, "creditLogin", "creditLogin fail,uid=" + yyuid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "creditLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * 手机号短信登录
     * @param userPhoneNumber 手机号
     * @param smsCode 短信验证码
     * @param dynCode 二次验证码
     * @param callback 回调
     */
    @Override
    public int smsLogin(final String userPhoneNumber, final String smsCode, String dynCode,
                    final ISmsLoginCallback callback){
        if (TextUtils.isEmpty(userPhoneNumber)){
            LoginLog.i("smsLogin phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }

        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i("smsLogin smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "smsCode is empty");
            return EREQUEST;
        }
        // The number goes through PhoneNumberValidator before the request is built; this method
        // does not use its result.
        PhoneNumberValidator.checkPhoneNumber("smsLogin", userPhoneNumber);

        // Carries the second-step code and the session blob from the previous getSms or login
        // reply; a null for either is sent as "".
        final SmsLoginReq request = SmsLoginReq.newBuilder()
            .setUser(userPhoneNumber)
            .setSmscode(smsCode)
            .setPrheader(AuthInfo.getHeader())
            .setDynCode(dynCode != null ? dynCode : "")
            .setSessiondata(sSessionData != null ? sSessionData : "")
            .build();

        LoginLog.printSep(TAG, "smsLogin");
        LoginLog.start(TAG, "smsLogin", "smsLogin phone: " + userPhoneNumber);

        // A non-empty dynCode means this call is a retry after a second-step verification, which
        // is logged.
        if(!TextUtils.isEmpty(dynCode)) LoginLog.i("smsLogin二次验证成功");
        if(TextUtils.isEmpty(smsCode)) LoginLog.i("smsLoginlack of sms code");

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.LoginServer.LoginObj"
            , "LoginBySms", request.toByteArray(), "", extHeader, null
            , null, userPhoneNumber);

        // Uses the five-entry 10000 retry list, as all the SMS-based requests here do.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy10s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "smsLogin";
                cReport.mSucceed = 2;
                cReport.mUserInfo = userPhoneNumber;

                // 上报发送失败事件
                LoginLog.fail(TAG, "smsLogin","smsLogin fail,phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "smsLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "smsLogin");

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "smsLogin";
                    cReport.mUserInfo = userPhoneNumber;

                    final SmsLoginRsp res = SmsLoginRsp.newBuilder().mergeFrom(rpcRes.data).build();

                    // The reply goes to one of four branches: SUCCESS saves credentials; NEXT_VER
                    // and VCODE_ERR both lead to second-step verification; any other code is a
                    // plain failure.
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        //unpack data
                        YYInfo yyInfo = new YYInfo();
                        UserInfoUtils.unPack(res.getUserData(), yyInfo);


                        yyInfo.mTS = res.getServerTime();
                        // The server marks new users with isnewuser == 1; any other value means an
                        // existing user.
                        yyInfo.mIsNewUser = res.getIsnewuser() == 1;
                        yyInfo.mUrl = res.getUrl();

                        // The timestamp is multiplied by 1000 as a long before AuthInfo stores it
                        // with the uid and credit.
                        AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);
                        LoginLog.success(TAG, "smsLogin", "smsLogin success,phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        callback.onSuccess(reqId, yyInfo);

                        AntiHelper.checkAntiCode(yyInfo.mUid);
                    } else if (res.getErrcode() == Errcode.NEXT_VER) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "smsLogin", "smsLogin need NextVerify," + "phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");

                        // With isSdkAccomplish false the caller drives the second step through
                        // onNext. Otherwise the built-in dialog is given the phone number and SMS
                        // code so it can resubmit them with the dynamic code.
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        }else{
                            VerifyDialogLauncher.smsLogin(sInstance, appContext, reqId, res, mNextVerify, userPhoneNumber, smsCode, callback);
                        }
                    } else if (res.getErrcode() == Errcode.VCODE_ERR) {
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mErrType = 5;
                        cReport.mSucceed = 2;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "smsLogin", "smsLogin NextVerify fail,phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");

                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        } else {
                            VerifyDialogLauncher.smsLogin(sInstance, appContext, reqId, res, mNextVerify, userPhoneNumber, smsCode, callback);
                        }
                    }else {
                        cReport.mErrType = 5;
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();
                        // Even a plain refusal updates the session blob, so the next getSms or
                        // login sends the server's latest value.
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "smsLogin", "smsLogin fail,phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "smsLogin");
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    // Reached by all four branches, so each decoded reply is reported once.
                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                } catch (InvalidProtocolBufferException e) {
                    // protocol buff解析出错
                    LoginLog.fail(TAG, "smsLogin", "smsLogin fail,phoNo=" + userPhoneNumber + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "smsLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * 密码登录
     * @param phoNo 账号
     * @param password 密码
     * @param dynCode 二次验证码
     * @param callback 回调
     */
    @Override
    public int passwordLogin(String phoNo, final String password, String dynCode,
                     IPasswordLoginCallback callback) {

        return passwordLogin(phoNo, password, dynCode, false, true, callback);
    }

    @Override
    public int passwordLogin(String phoNo, String password, String dynCode, boolean isBindMobile,boolean isPasswordEncrypt,
               IPasswordLoginCallback callback) {

        final String account = phoNo;

        if (TextUtils.isEmpty(account)) {
            LoginLog.i("passwordLogin account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }

        // The bind_mobile entry is added only to the header of this request's builder; it goes to
        // the server in the request's header ext map.
        ProtoHeader.Builder mHeadBuilder =   AuthInfo.getHeaderBuilder();
        if (isBindMobile) {
            mHeadBuilder.putExtmap("bind_mobile", "true");
        }
        final PwdLoginReq request = PwdLoginReq.newBuilder()
            .setUser(account)
            .setPassword(isPasswordEncrypt ? YYLoginliteUtils.getPasswdSha1(password) : password)
            .setPrheader(mHeadBuilder.build())
            .setDynCode(dynCode != null ? dynCode : "")
            .setSessiondata(sSessionData != null ? sSessionData : "")
            .build();

        LoginLog.printSep(TAG, "passwordLogin");
        LoginLog.start(TAG, "passwordLogin", "passwordLogin account: " + account);

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.LoginServer.LoginObj"
            , "LoginByPwd", request.toByteArray(), "", extHeader, null
            , null, account);

        // Same twelve-entry 5000 retry list as credit login.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy5s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "passwordLogin";
                cReport.mSucceed = 2;
                cReport.mUserInfo = account;

                // 上报发送失败事件
                LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + account + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "passwordLogin", "TYPE_MOBILE,ipv6");
                }
                LoginLog.printSep(TAG, "passwordLogin");

                // Transport failure, reported as codeType + 1 as in the other paths.
                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);

            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "passwordLogin";
                    cReport.mUserInfo = account;

                    final PwdLoginRsp res = PwdLoginRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    // Unlike smsLogin, the success branch here leaves mIsNewUser unset.
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        //unpack data
                        YYInfo yyInfo = new YYInfo();
                        UserInfoUtils.unPack(res.getUserData(), yyInfo);
                        yyInfo.mTS = res.getServerTime();
                        yyInfo.mUrl = res.getUrl();

                        // Credentials are saved before the success callback, so the callback can
                        // already use AuthInfo's stored login.
                        AuthInfo.saveAuth(yyInfo.mUid, yyInfo.mCredit, yyInfo.mTS * 1000L);

                        LoginLog.success(TAG, "passwordLogin", "passwordLogin success,acc=" + account + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");
                        callback.onSuccess(reqId, yyInfo);

                        AntiHelper.checkAntiCode(yyInfo.mUid);
                    } else if (res.getErrcode() == Errcode.NEXT_VER) {
                        // Like smsLogin, a second-step request is reported as a success and its
                        // session blob is saved.
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();

                        // The verification style comes from the reply's ext map. A missing or
                        // empty dyn_ver_type becomes "js".
                        String dynType = res.getExtmapMap().get("dyn_ver_type");
                        if (null == dynType || dynType.isEmpty()) {
                            dynType = "js";
                        }

                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin need NextVerify,acc=" + account + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + " dynType =" + dynType + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");

                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        } else {
                            // The value "url" opens the bind-phone activity in the system
                            // language; any other value uses the verify dialog, which gets the
                            // original account, password and both flags so it can resend with the
                            // dynamic code.
                            if (dynType.equals("url")) {
                                BindPhoneActivityLauncher.toPasswordLoginBindActivity(sInstance, appContext, reqId, LocaleUtils.getSystemLanguage(), res, callback);
                            } else {
                                VerifyDialogLauncher.passwordLogin(sInstance, appContext, reqId, res, mNextVerify, account, password, isBindMobile, isPasswordEncrypt, callback);
                            }
                        }
                    } else if (res.getErrcode() == Errcode.VCODE_ERR) {
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mErrType = 5;
                        cReport.mSucceed = 2;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin NextVerify fail,acc=" + account + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");

                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        } else {
                            VerifyDialogLauncher.passwordLogin(sInstance, appContext, reqId, res, mNextVerify, account, password, isBindMobile, isPasswordEncrypt, callback);
                        }
                    }else {
                        cReport.mErrType = 5;
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();

                        // A plain refusal still replaces the session blob.
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + account + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "passwordLogin");

                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    // Reached by all four branches.
                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                        HiidoReport.getInstance().report2Hido(cReport);
                        HiidoReport.getInstance().report2Metric(cReport);

                } catch (InvalidProtocolBufferException e) {
                    // protocol buff解析出错
                    LoginLog.fail(TAG, "passwordLogin", "passwordLogin fail,acc=" + account + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "passwordLogin");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

        });

    }

    /**功能：注册新号码
     * 请求登录udb，通过用户名（账号），验证码，密码 来注册新用户
     * @param user      用户名（不能为空）
     * @param smscode   验证码（不能为空）
     * @param password  密码

     */
    private int smsRegister(String user, final String smscode, String password,
                           final ISmsRegisterCallback callback){
        if (TextUtils.isEmpty(user)){
            LoginLog.i("smsRegister account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "account is empty");
            return EREQUEST;
        }
        if (TextUtils.isEmpty(smscode)) {
            LoginLog.i("smsRegister smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "smsCode is empty");
            return EREQUEST;
        }
        PhoneNumberValidator.checkPhoneNumber("smsRegister", user);

        final SmsRegisterReq request = SmsRegisterReq.newBuilder()
            .setUser(user).setSmscode(smscode)
            .setSha1Pwd(YYLoginliteUtils.getPasswdSha1(password))
            .setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj"
            , "RegisterBySms", request.toByteArray(), "", extHeader, null
            , null, user);

        // Five-entry 10000 retry list, as for the other SMS requests.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy10s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "smsRegister";
                cReport.mSucceed = 2;
                cReport.mUserInfo = user;

                // 上报发送失败事件
                LoginLog.i("register by sms for service fail,acc=" + user + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "smsRegister";
                    cReport.mUserInfo = user;

                    final SmsRegisterRsp res = SmsRegisterRsp.newBuilder().mergeFrom(rpcRes.data).build();

                    LoginLog.i(AuthCore.TAG, "register by sms call success,acc=" + user + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());

                    // Register replies use the ClientRegisterErr enum rather than Errcode, and
                    // only CSUCCESS counts as success.
                    if (res.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        // unpack data
                        final YYInfo yyInfo = new YYInfo();
                        UserInfoUtils.unPack(res.getUserData(), yyInfo);
                        yyInfo.mTS = res.getServerTime();
                        yyInfo.mUrl = res.getUrl();

                        callback.onSuccess(reqId, yyInfo);
                    } else {
                        // Register refusals use report error type 6 and codeType 5, unlike the
                        // login paths, which use 5 and 4.
                        cReport.mErrType = 6;
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();
                        callback.onFail(reqId, 5, res.getErrcodeValue(), res.getDescription());
                    }

                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);

                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i(AuthCore.TAG, "login by sms call fail,acc=" + user + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });

    }

    /**
     * 修改密码,短信验证
     * 请求登录udb修改密码
     * @param user      用户名
     * @param smscode   验证码
     * @param password  新密码
     */
    private int smsModifyPwd(String user, final String smscode, String password, final ISmsModifyPwdCallback callback){
        if (TextUtils.isEmpty(user)){
            LoginLog.i("smsModifyPwd phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "phone is empty");
            return EREQUEST;
        }
        PhoneNumberValidator.checkPhoneNumber("smsModifyPwd", user);
        final SmsModifyPwdReq request = SmsModifyPwdReq.newBuilder()
            .setUser(user)
            .setSmscode(smscode)
            .setSha1Pwd(YYLoginliteUtils.getPasswdSha1(password))
            .setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj"
            , "ModifyPwdBySms", request.toByteArray(), "", extHeader, null
            , null, user);

        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy10s);
        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "smsModifyPwd";
                cReport.mSucceed = 2;
                cReport.mUserInfo = user;

                // 上报发送失败事件
                LoginLog.i("sms modify password for service fail,phoNo=" + user + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);
            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "smsModifyPwd";
                    // Any decodable reply is reported with mSucceed 0 and error type 0, even when
                    // the server's errcode is not a success; the errcode itself still goes into
                    // the report.
                    cReport.mErrType = 0;
                    cReport.mSucceed = 0;
                    cReport.mUserInfo = user;

                    final SmsModifyPwdRsp res = SmsModifyPwdRsp.newBuilder().mergeFrom(rpcRes.data).build();

                    cReport.mErrCode = res.getErrcodeValue();
                    cReport.mErrDesc = res.getDescription();
                    LoginLog.i("sms modify password call success,phoNo=" + user + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                    // The server's errcode and description go to onSuccess, so the caller must
                    // check the errcode to tell whether the password actually changed.
                    callback.onSuccess(reqId, res.getErrcodeValue(), res.getDescription());
                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);

                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i("sms modify password call fail,phoNo=" + user + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }
    /**
     * 功能：获取验证码
     * 向手机发送验证码
     * @param phoNo
     * @param smsType
     * @param dynCode     二次验证代码
     */
    @Override
    public int getSms(String phoNo, String smsType, String smsLength, String dynCode, final IGetCodeCallback callback){
        if (TextUtils.isEmpty(phoNo)) {
            LoginLog.i("getSms phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "phone is null or empty");
            return EREQUEST;
        }

        PhoneNumberValidator.checkPhoneNumber("getSms", phoNo);

        // Null or empty arguments fall back to defaults: smsType becomes "0" and the code length
        // becomes "6". For example, getSms(phone, null, "", null, cb) asks for type "0" with a
        // length of "6".
        final SendSmsReq request = SendSmsReq.newBuilder()
            .setUser(phoNo)
            .setSmsType(smsType == null || smsType.isEmpty() ? "0" : smsType)
            .setPrheader(AuthInfo.getHeader())
            .setCodelength(smsLength == null || smsLength.length() == 0 ? "6" : smsLength)
            .setDynCode(dynCode != null ? dynCode : "")
            .setSessiondata(sSessionData != null ? sSessionData : "")
            .build();

        LoginLog.printSep(TAG, "getSms");
        // The whole request, phone number and session blob included, is written to the start log
        // through its toString.
        LoginLog.start(TAG, "getSms", "getSms: " + request.toString());

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.LoginServer.LoginObj"
            , "LoginSendSms", request.toByteArray(), "", extHeader, null
            , null, phoNo);

        // Five-entry 10000 retry list.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, sBRetryStrategy10s);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "SendSmsReq";
                cReport.mSucceed = 2;
                cReport.mUserInfo = phoNo;

                // 上报发送失败事件
                LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoNo + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                if (IpUtils.getIPAddress(appContext).isIPv6) {
                    LoginLog.fail(TAG, "getSms", "TYPE_MOBILE,ipv6");
                }

                LoginLog.printSep(TAG, "getSms");

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);

            }

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "SendSmsReq";
                    cReport.mUserInfo = phoNo;

                    final SendSmsRsp res = SendSmsRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        // Stores the new session blob before notifying success, so the caller's
                        // follow-up login already sees it.
                        sSessionData = res.getSessiondata();
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        LoginLog.success(TAG, "getSms", "getSms success,phoNo=" + phoNo + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        callback.onSuccess(reqId);
                    } else if (res.getErrcode() == Errcode.NEXT_VER) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoNo + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        } else {
                            VerifyDialogLauncher.getSms(sInstance, appContext, reqId, mNextVerify, res, phoNo, smsType, smsLength, callback);
                        }
                    } else if (res.getErrcode() == Errcode.VCODE_ERR) {
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mErrType = 5;
                        cReport.mSucceed = 2;

                        NextVerify mNextVerify = new NextVerify();
                        mNextVerify.mDynVer = res.getDynVer();
                        sSessionData = res.getSessiondata();
                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoNo + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "getSms");

                        if (!isSdkAccomplish) {
                            callback.onNext(reqId, res.getErrcodeValue(), res.getDescription(), mNextVerify);
                        } else {
                            VerifyDialogLauncher.getSms(sInstance, appContext, reqId, mNextVerify, res, phoNo, smsType, smsLength, callback);
                        }
                    } else {
                        // A plain refusal also stores the session blob.
                        sSessionData = res.getSessiondata();
                        cReport.mErrType = 5;
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();

                        LoginLog.fail(TAG, "getSms", "getSms fail,phoNo=" + phoNo + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                        LoginLog.printSep(TAG, "getSms");
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }

                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);

                } catch (InvalidProtocolBufferException e) {
                    // protocol buff解析出错
                    LoginLog.fail(TAG, "getSms","getSms fail,phoNo=" + phoNo + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    LoginLog.printSep(TAG, "getSms");
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }
        });
    }

    /**
     * After the empty check and phone validation, the work goes to GetSmsWithBusiTypeRPC. It gets
     * the current isSdkAccomplish value, so a later change does not affect this request.
     */
    @Override
    public int getSmsWithBusiType(String phone, String smsType, String smsLength, int busiType, String dynCode, String uAct, IGetCodeCallback callback) {
        if (TextUtils.isEmpty(phone)) {
            LoginLog.i("getSmsWithBusiType phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "phone is empty");
            return EREQUEST;
        }
        PhoneNumberValidator.checkPhoneNumber("getSmsWithBusiType", phone);

        GetSmsWithBusiTypeRPC getSmsRPC = new GetSmsWithBusiTypeRPC(appContext, phone, smsType, smsLength, busiType, dynCode, uAct, isSdkAccomplish, callback);
        return getSmsRPC.run();
    }

    /**
     * Only the phone number is checked here; the code and every other argument go straight to
     * VerifySmsCodeRPC.
     */
    @Override
    public int verifySmsCode(String phone, String smscode, int bizType, String bizParam, String extraParam, IBaseCallBack callback) {
        if (TextUtils.isEmpty(phone)) {
            LoginLog.i("verifySmsCode phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }

        PhoneNumberValidator.checkPhoneNumber("verifySmsCode", phone);

        VerifySmsCodeRPC rpcTask = new VerifySmsCodeRPC(phone, smscode, bizType, bizParam, extraParam, callback);
        return rpcTask.run();

    }

    /**
     * Only the account is checked; the SMS code, password and dynCode go unchanged to
     * ModifyPwdByVerifyCodeRPC.
     */
    @Override
    public int modifyPwdByVerifyCode(String account, String smscode, String password, String dynCode, String extraParam, IBaseCallBack callback) {
        if (TextUtils.isEmpty(account)) {
            LoginLog.i("modifyPwdByVerifyCode account is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }
        return new ModifyPwdByVerifyCodeRPC(account, smscode, password, dynCode, extraParam, callback).execute();
    }


    /**
     * Only the user is checked; RegisterByPassport gets appContext and the current isSdkAccomplish
     * value for its own verification handling.
     */
    @Override
    public int registerByPassport(String user, String password, String smsCode, String dynCode, String extraParam,
                          IPassportRegisterCallback callback) {
        if (TextUtils.isEmpty(user)){
            LoginLog.i("registerByPassport passport is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "passport is empty");
            return EREQUEST;
        }

        return new RegisterByPassport(appContext, user, password, smsCode, dynCode, extraParam, isSdkAccomplish, callback).execute();

    }

    /**
     * No argument check happens here; QuickBindLogin gets everything. Its map parameter hides the
     * ext map field of the same name.
     */
    @Override
    public int quickBindLogin(String phoNum, String token, String thirdAuthName, String urlType, String extInfo,
                              String smsCode, String password, Map<String, String> map, IThirdLoginCallback callback) {

        return QuickBindLogin.INSTANCE.doRequest(appContext, phoNum, token, thirdAuthName, urlType, extInfo,
            smsCode, password, map, callback);
    }

    /**
     * No argument check here; QuickBindMobile does the request with the caller's uid and otp as
     * given.
     */
    @Override
    public int quickBindMobile(String phoNum, long uid, String otp, String smscode, String lang, String bizData, String ext, String urlType, Map<String, String> map, IBaseCallBack iBaseCallBack) {
        return new QuickBindMobile(phoNum, uid, otp, smscode, lang, bizData, ext, urlType, map, iBaseCallBack).execute();
    }

    /**
     * Only the email is checked; the code and other arguments go to VerifyEmailCodeRPC.
     */
    @Override
    public int verifyEmailCode(String email, String code, int bizType, String bizParam, String extraParam, IBaseCallBack callback){
        if (TextUtils.isEmpty(email)){
            LoginLog.i("verifyEmailCode email is null or empty");
            callback.onFail(EREQUEST, 3, CERROR,
                "email is empty");
            return EREQUEST;
        }

        VerifyEmailCodeRPC rpcTask = new VerifyEmailCodeRPC(email, code, bizType, bizParam, extraParam, callback);
        return rpcTask.execute();
    }

    /**
     * Only the email is checked; GetEmailVerifyCodeRPC gets appContext and the current
     * isSdkAccomplish value.
     */
    @Override
    public int getEmailVerifyCode(String email, String account, int busiType, String lang, String extra, IGetCodeCallback callback) {
        if(TextUtils.isEmpty(email)) {
            LoginLog.i("getEmailVerifyCode email is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "email is empty");
            return EREQUEST;
        }
        GetEmailVerifyCodeRPC rpcTask = new GetEmailVerifyCodeRPC(appContext, email, account, busiType
            , lang, extra, isSdkAccomplish, callback);
        return rpcTask.run();
    }

    /**
     * The password is passed on as given, without any hashing in this method.
     */
    @Override
    public int registerByVerifyCode(String account, String smscode, String sha1Pwd
        , String extraParam, IAuthInfoCallBack callBack){
        if(TextUtils.isEmpty(account)) {
            LoginLog.i("registerByVerifyCode account is null or empty");
            callBack.onFail(EREQUEST, 3, CERROR, "account is empty");
            return EREQUEST;
        }
        RegisterByVerifyCodeRPC rpcTask = new RegisterByVerifyCodeRPC(account, smscode, sha1Pwd, extraParam, callBack);
        return rpcTask.execute();
    }

    /**
     * Binds a phone number to a uid using an SMS code and a freshly generated OTP. Replies use
     * ClientRegisterErr as registration does, so refusals give codeType 5 and report error type 6.
     */
    @Override
    public int bindMobilePhone(String phoNum, long uid, String smsCode, IBindMobilePhoneCallback callback) {
        if (TextUtils.isEmpty(phoNum)){
            LoginLog.i("bindMobilePhone phone is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "phone is empty");
            return EREQUEST;
        }

        if (TextUtils.isEmpty(smsCode)) {
            LoginLog.i("bindMobilePhone smsCode is null or empty");
            callback.onFail(EREQUEST, 3, CERROR, "smsCode is empty");
            return EREQUEST;
        }


        PhoneNumberValidator.checkPhoneNumber("bindMobilePhone",phoNum);

        BindMobileReq emptyRequest = BindMobileReq.newBuilder().build();
        // The OTP comes from getOtp(""), which goes through AuthInfo, and its bytes become a
        // String in the platform's default charset.
        final BindMobileReq request = BindMobileReq.newBuilder()
            .setUser(String.valueOf(uid))
            .setMobile(phoNum)
            .setSmscode(smsCode)
            .setOtp(new String(getOtp("")))
            .setPrheader(AuthInfo.getHeader())
            .build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        final long bTime = System.currentTimeMillis();

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.RegisterServer.RegisterObj"
            , "BindMobile", request.toByteArray(), "", extHeader, null
            , null, String.valueOf(uid));

        // No retry list is passed; the QR requests below do the same.
        Bundle bunble = RpcManager.INSTANCE.createOptions(true, null);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {

            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {

                try {

                    final long rtt = System.currentTimeMillis() - bTime;

                    HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                    cReport.mRtt = rtt;
                    cReport.mEventType = "BindMobile";

                    final BindMobileRsp res = BindMobileRsp.newBuilder().mergeFrom(rpcRes.data).build();

                    LoginLog.i("bind by sms call success,phoNum=" + phoNum + ",uid=" + uid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());

                    // Only CSUCCESS counts as bound; the success callback carries just the request
                    // id.
                    if (res.getErrcode() == ClientRegisterErr.CSUCCESS) {
                        cReport.mErrCode = 0;
                        cReport.mErrType = 0;
                        cReport.mSucceed = 0;

                        callback.onSuccess(reqId);
                    } else {
                        cReport.mErrType = 6;
                        cReport.mErrCode = res.getErrcodeValue();
                        cReport.mSucceed = 2;
                        cReport.mErrDesc = res.getDescription();
                        callback.onFail(reqId, 5, res.getErrcodeValue(), res.getDescription());
                    }

                    cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                    cReport.mTraceId = mTraceId;
                    HiidoReport.getInstance().report2Hido(cReport);
                    HiidoReport.getInstance().report2Metric(cReport);
                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i("bind by sms call fail,phoNum=" + phoNum + ",uid=" + uid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                final long rtt = System.currentTimeMillis() - bTime;

                HiidoReport.CReportResponse cReport = new HiidoReport.CReportResponse(); // 上报数据
                cReport.mRtt = rtt;
                cReport.mEventType = "BindMobile";
                cReport.mSucceed = 2;

                // 上报发送失败事件
                LoginLog.i("bind by sms for service fail,phoNum=" + phoNum + ",uid=" + uid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());

                cReport.mErrType = codeType + 1;
                cReport.mErrCode = errCode;
                cReport.mErrDesc = errDes;
                callback.onFail(reqId, codeType, errCode, errDes);

                cReport.mNetOptimize = RpcManager.INSTANCE.getNetOptimizeSwitch();
                cReport.mTraceId = mTraceId;
                HiidoReport.getInstance().report2Hido(cReport);
                HiidoReport.getInstance().report2Metric(cReport);

            }
        });
    }

    /**
     * Tells the server a QR code was scanned by this uid. QR requests are neither validated nor
     * reported here. On success the callback gets the app info from the reply.
     */
    @Override
    public int qrScan(final long uid, String qrcodeId, final IQrScanCallback callback) {
        final QrScanReq request = QrScanReq.newBuilder()
            .setUser(String.valueOf(uid)).setQrcodeId(qrcodeId).setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.QrServer.QrObj"
            , "QrScan", request.toByteArray(), "", extHeader, null
            , null, String.valueOf(uid));

        Bundle bunble = RpcManager.INSTANCE.createOptions(true, null);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onSuccess(int  reqId, String mTraceId, RpcResponse rpcRes) {
                try {
                    final QrScanRsp res = QrScanRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    LoginLog.i("qr scan success,uid=" + uid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                    // A non-SUCCESS errcode gives codeType 4 with the server's numeric code.
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        callback.onSuccess(reqId, res.getAppinfo());
                    } else {
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i("qr scan fail,uid=" + uid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                // Transport failures are passed through unchanged, without reporting.
                LoginLog.i("qr scan for service fail,uid=" + uid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());
                callback.onFail(reqId, codeType, errCode, errDes);
            }
        });
    }

    /**
     * Confirms a QR login for the scanning uid. An OTP from AuthInfo.getOtp("") is sent as a
     * default-charset string.
     */
    @Override
    public int qrAuthConfirm(final long uid, String qrcodeId, final IQrConfirmCallback callback) {
        String otpStrEncode = new String(AuthInfo.getOtp(""));
        final QrConfirmReq request = QrConfirmReq.newBuilder()
            .setUser(String.valueOf(uid)).setQrcodeId(qrcodeId).setOtp(otpStrEncode)
            .setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.QrServer.QrObj"
            , "QrConfirm", request.toByteArray(), "", extHeader, null
            , null, String.valueOf(uid));

        Bundle bunble = RpcManager.INSTANCE.createOptions(true, null);

        return RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {
                    final QrConfirmRsp res = QrConfirmRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    LoginLog.i("qr auth confirm success,uid=" + uid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        // A confirmed login carries no data back, so the callback gets null.
                        callback.onSuccess(reqId, null);
                    } else {
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i("qr auth confirm fail,uid=" + uid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                LoginLog.i("qr auth confirm for service fail,uid=" + uid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());
                callback.onFail(reqId, codeType, errCode, errDes);
            }
        });
    }

    /**
     * Cancels a pending QR login for this uid; no OTP is attached, unlike the confirm request.
     */
    @Override
    public int qrAuthCancel(final long uid, String qrcodeId, final IQrCancelCallback callback) {
        final QrCancelReq request = QrCancelReq.newBuilder()
            .setUser(String.valueOf(uid)).setQrcodeId(qrcodeId).setPrheader(AuthInfo.getHeader()).build();

        Map<String, String> extHeader = new HashMap<>();
        String regionSet = AuthInfo.getRegionSet();
        if (null != regionSet) {
            extHeader.put(AuthInfo.getRegionSetKey(), regionSet);
        }

        RpcRequest rpcRequest = new RpcRequest("", "UdbApp.QrServer.QrObj"
            , "QrCancel", request.toByteArray(), "", extHeader, null
            , null, String.valueOf(uid));

        Bundle bunble = RpcManager.INSTANCE.createOptions(true, null);

        return  RpcManager.INSTANCE.sendRequest(rpcRequest, bunble, new RpcCallback() {
            @Override
            public void onSuccess(int reqId, String mTraceId, RpcResponse rpcRes) {
                try {
                    final QrCancelRsp res = QrCancelRsp.newBuilder().mergeFrom(rpcRes.data).build();
                    LoginLog.i("qr auth cancel success,uid=" + uid + ",reqId=" + reqId + ",authSrvCode:" + res.getErrcode() + ", authSrvDesc:" + res.getDescription());
                    if (res.getErrcode() == Errcode.SUCCESS) {
                        // Success carries no payload; the callback gets null.
                        callback.onSuccess(reqId, null);
                    } else {
                        callback.onFail(reqId, 4, res.getErrcodeValue(), res.getDescription());
                    }
                } catch (InvalidProtocolBufferException e) {
                    /* protocol buff解析出错*/
                    LoginLog.i("qr auth cancel fail,uid=" + uid + ",reqId=" + reqId + ",exceptionDesc:" + e.getMessage());
                    callback.onFail(reqId, 3, CERROR, e.getMessage());
                }
            }

            @Override
            public void onFail(int reqId, String mTraceId, int codeType, int errCode, String errDes, Exception svcEx) {
                LoginLog.i("qr auth cancel for service fail,uid=" + uid + ",reqId=" + reqId + ",codeType:" + codeType + ",resCode: " + errCode + ",svcEx:" + svcEx.getMessage());
                callback.onFail(reqId, codeType, errCode, errDes);
            }
        });
    }

    @Override
    public void logout(boolean clearKv) {
        LoginLog.clear();
        AuthInfo.logout(clearKv);
        sSessionData = "";
    }

    @Override
    public byte[] getOtp(long uid, String bizData){
        return AuthInfo.getOtp(uid, bizData);
    }

    @Override
    public byte[] getOtp(String bizData){
        return AuthInfo.getOtp(bizData);
    }

    @Override
    public byte[] getServiceToken() {
        return AuthInfo.getServiceOtp();
    }

    @Override
    public byte[] getServiceToken(long uid) {
        return AuthInfo.getServiceOtp(uid);
    }

    @Override
    @NonNull
    public String getDeviceId(){
        return AuthInfo.getDeviceId();
    }


    @Override
    public byte[] getBusinessOtpToken(){
        return AuthInfo.getOtp("");
    }

    @Override
    public byte[] getBusinessOtpToken(long uid){

        return AuthInfo.getOtp(uid, "");
    }

    @Override
    public byte[] getAcrossBusinessAcessOtpToken(long uid, String bizData) {

        return AuthInfo.getOtp(uid, bizData);
    }

    @Override
    public byte[] getAcrossBusinessAcessOtpToken(String bizData) {

        return AuthInfo.getOtp(bizData);
    }

    /**
     * Instance method that writes the static flag, so the change applies to all later replies.
     * That includes replies to requests already in flight, because the callbacks read the flag
     * when the reply arrives.
     */
    public void isSdkAccomplish(boolean isSdkAccomplish) {
        AuthCore.isSdkAccomplish = isSdkAccomplish;
    }

    /**
     * A null config is ignored. Only the SDK-accomplish flag and AuthInfo's risk switch are
     * updated; the request type, URLs and verify-view setting chosen at init stay as they were.
     */
    public void setAuthConfig(AuthConfig config){
        if (config != null){
            isSdkAccomplish = config.isSdkAccomplish();
            AuthInfo.setEnableRisk(config.isEnableRisk());
        }
    }

}
