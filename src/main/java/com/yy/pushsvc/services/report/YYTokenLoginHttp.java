/*
 * Registers the device with the push login endpoint and hands the returned token to the rest of
 * the SDK. registerYYPush is guarded by a running flag and queues one background job. That job
 * picks the endpoint with setRequestUrl, fills the shared request body with setReportValue, then
 * runs syncSubmitFrom. syncSubmitFrom retries doSubmit and afterwards applies the response: it
 * dispatches the token and stores the server's JiGuangPushSwitch setting. The singleton's body,
 * last response and the static state and fail reason are shared by every run, so the flag allows
 * one run at a time.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenLoginHttp {
    /**
     * Body of the last HTTP 200 response; it is kept across attempts and runs, and syncSubmitFrom
     * reads it after the retry loop.
     */
    private String reposeContent;
    private JSONObject mJsonData;
    /**
     * True from the moment a run is queued until its background job finishes; registerYYPush does
     * nothing while it is set.
     */
    private volatile boolean isRunning;
    private String mUrl;

    public static String TAG = "YYTokenLoginHttp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    /**
     * Outcome of the latest attempt loop, one of the REPORT_ constants; static, so shared by all
     * callers.
     */
    private static int reportState;
    /**
     * Text of the most recent failure: HTTP status and reason, server resCode, empty body,
     * exception stack trace or interrupt message.
     */
    private static volatile String uploadFailReason;

    private static String RELEASE_CN_URL = "https://pushsdk.vendor.example/push/PushLogin";
    /**
     * Built once when the class is initialized, so it uses whatever AppInfo.httpsDNS holds at that
     * moment.
     */
    private static String RELEASE_GL_URL = "https://global-pushsdk."+ AppInfo.httpsDNS+"/push/PushLogin";
    private static String testLoginUrl = "https://%s/push/PushLogin";


    private static final YYTokenLoginHttp instance = new YYTokenLoginHttp();
    public static YYTokenLoginHttp getInstance() {
        return instance;
    }
    private YYTokenLoginHttp() {
        isRunning = false;
        mJsonData = new JSONObject();
    }

    /**
     * Synchronized so two callers cannot both pass the isRunning check; a call during a run, or
     * any call on a business platform, returns at once without a request.
     */
    public synchronized void registerYYPush(final Context context) {
        if(isRunning) {
            return;
        }
        //如果是业务平台，就取消注册push
        if(RegisterManager.getInstance().isBizPlatformType()){
            return;
        }

        isRunning = true;
        PushThreadPool.getPool().execute(new Runnable() {
            @Override
            public void run() {
                isRunning = true;
                try {
                    PushLog.inst().log(TAG + ".registerYYPush, begin to registerYYPush.");
                    setRequestUrl();
                    setReportValue(context);
                    PushLog.inst().log("YYPush.registerYYPush, call syncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context));
                    syncSubmitFrom(context);
                }catch (Throwable t){
                    PushLog.inst().log(TAG, "registerYYPush erro");
                }
                // Reached after both success and a caught Throwable, so a failed run still lets
                // the next registerYYPush start.
                isRunning = false;
            }
        });
    }

    /**
     * Makes one POST of mJsonData and returns true for HTTP 200 with a non-empty body whose
     * resCode is absent or 200; each false path leaves its cause in uploadFailReason.
     */
    private boolean doSubmit() {
        int statusCode = 0;
        try {
            PushLog.inst().log(TAG + ".doSubmit start to upload");
            long before = SystemClock.uptimeMillis();
            String reportValue = mJsonData.toString();
            PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(mUrl,reportValue
                    , AppInfo.instance().getOptConfig().optTestModle);
            PushLog.inst().log(TAG, "doSubmit post json:" + reportValue);
            ApmReportTools.reportLogin(SystemClock.uptimeMillis() - before, mResult.statusCode + "");
            statusCode = mResult.statusCode;
            // Written before the status check, so a failure branch below overwrites it and a
            // success leaves this text behind.
            uploadFailReason =  "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;
            if (statusCode != 200) {
                PushLog.inst().log(TAG + ".doSubmit postfrom data error " + statusCode);
                return false;
            } else {
                reposeContent = mResult.result;
                PushLog.inst().log(TAG + ".doSubmit, mResult.content = " + reposeContent);
                // A body that is not valid JSON throws at the parse below and ends in the catch,
                // returning false.
                if (reposeContent != null && !reposeContent.isEmpty()) {
                    JSONObject reposeJsonObject = new JSONObject(reposeContent);
                    // 如果请求成功，这里返回是200
                    if (reposeJsonObject.has("resCode")) {
                        int resCode = reposeJsonObject.getInt("resCode");
                        if(resCode != 200) {
                            PushLog.inst().log(TAG + ".doSubmit post from push server resCode:" + resCode);
                            uploadFailReason = "push server return resCode:" + resCode;
                            // On 401 the stored device info is removed, and the attempt still
                            // counts as failed, so the loop retries.
                            if(resCode == 401) {
                                // 返回401，删除本地token
                                PushLog.inst().log(TAG + ".doSubmit post from data errorcode is 401, remove yyToken from db");
                                TokenStore.getInstance().removeDeviceinfo();
                            }
                            return false;
                        }
                    }
                } else {
                    uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
                    return false;
                }
            }
        } catch (Exception e) {
            uploadFailReason = Log.getStackTraceString(e);

            PushLog.inst().log(TAG + ".doSubmit, post failed: " + Log.getStackTraceString(e));
            return false;
        }
        return true;
    }

    /**
     * Tries doSubmit up to four times, then applies the response. Trace: maxTryCount 5 is
     * pre-decremented to 4, 3, 2 and 1. The waits after failures are therefore 5000+1*500=5500,
     * 6000, 6500 and 7000 ms, and the last wait is taken even though no attempt follows. A failure
     * sets REPORT_FAILED; a success sets REPORT_SUCCESS and ends the loop.
     */
    private void syncSubmitFrom(Context context) {
        uploadFailReason = "uploadInitState";
        reportState = REPORT_TIMEOUT;
        int maxTryCount = 5;
        while (--maxTryCount > 0) {
            if (doSubmit()) {
                reportState = REPORT_SUCCESS;
                break;
            } else {
                try {
                    reportState = REPORT_FAILED;
                    Thread.sleep(5000 + (5 - maxTryCount) * 500);
                } catch (InterruptedException e) {
                    uploadFailReason = e.getMessage();
                    PushLog.inst().log(TAG + ".run sleep exception " + e.getMessage());
                    // An interrupt ends the loop with REPORT_FAILED and the interrupt message as
                    // fail reason.
                    break;
                }
            }
        }

        try {
            JSONObject reposeJsonObject = null;
            //设置yyTokenID
            if(reposeContent != null){
                reposeJsonObject = new JSONObject(reposeContent);
            }else {
                reposeJsonObject = this.mJsonData;
            }
            if(reportState == REPORT_SUCCESS) {
                // getString throws if the response lacks tokenID; the catch below logs it and the
                // ctrlPolicy step is skipped.
                String yyToken = reposeJsonObject.getString("tokenID");
                TokenStore.getInstance().dispatchToken(context, "yypush", yyToken);
                // 再通过回调返回给上层 yyToken
                if(yyToken != null
                        && YYPushCallBackManager.getInstance().getPushTokenCallBack() != null){
                    PushLog.inst().log(TAG + ".onToken , call IYYPushTokenCallback.onSuccess, token = " +  yyToken);
                    YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(yyToken);
                }
            }
            //设置极光推送的开关状态到DB，
            //格式为 "JiGuangPushSwitch" : false
            if(reposeJsonObject.has("ctrlPolicy")) {
                JSONObject jsonObject = reposeJsonObject.getJSONObject("ctrlPolicy");
                if (jsonObject.has("JiGuangPushSwitch")) {
                    boolean jGSwitch = jsonObject.getBoolean("JiGuangPushSwitch");
                    String jGSwitchStr = String.valueOf(jGSwitch);
                    PushLog.inst().log(TAG + ".syncSubmitFrom JiGuangPushSwitch:" + jGSwitchStr);
                    TokenStore.getInstance().saveJiGuangPushSwitchToDb(context, jGSwitchStr);
                }else {
                    PushLog.inst().log(TAG + ".syncSubmitFrom jsonData ctrlPolicy has no JiGuangPushSwitch");
                }
            }else {
                PushLog.inst().log(TAG + ".syncSubmitFrom jsonData  has no ctrlPolicy");
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".syncSubmitFrom failed: " + Log.getStackTraceString(e));
        }
    }

    private void setRequestUrl() {
        String urlTemp = RELEASE_CN_URL;
        if ( AppInfo.isAbroad() ) {
            urlTemp = RELEASE_GL_URL;
        }
        boolean testModle = AppInfo.instance().getOptConfig().optTestModle;
        if (testModle) {
            String testIp = AppInfo.instance().getTestIP();
            urlTemp = String.format(testLoginUrl, testIp);
            PushLog.inst().log(TAG + ".setRequestUrl connect to Test Environment :" + testIp);
        }else {
            PushLog.inst().log(TAG + ".setRequestUrl connect to Production Environment");
        }
        mUrl = urlTemp;
    }

    /**
     * Writes into the shared mJsonData, so keys from an earlier run are replaced rather than
     * cleared; a JSONException stops filling and keeps the keys put so far.
     */
    private void setReportValue(Context context) {
        try {
            PushLog.inst().log("YYTokenLoginHttp.setReportValue");
            JSONObject deviceInfo = new JSONObject();
            deviceInfo.put("android_sdk_ver",Build.VERSION.SDK);
            deviceInfo.put("app_ver", AppInfo.getAppVersion());
            mJsonData.put("deviceInfo", deviceInfo);

            mJsonData.put("appid", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("sdkVer", AppInfo.getYYPushVersionNo());
            mJsonData.put("verify", "");
            mJsonData.put("hdid", DeviceProxy.getHdid(context));
            mJsonData.put("cliType", 0);
            // Android's org.json put with a null value removes the key, so a missing token leaves
            // the field out of the body.
            mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            mJsonData.put("thirdtokenSys", TokenStore.getInstance().getSysToken());
            // The non-system third-party token is the FCM token abroad and the UMeng token
            // otherwise.
            mJsonData.put("thirdtokenNonSys", AppInfo.isAbroad()?
                    TokenStore.getInstance().getFcmToken():TokenStore.getInstance().getUMengToken());
            mJsonData.put("thirdtokenMask",TokenStore.getInstance().getTokenMask());

        }catch (JSONException e){
            PushLog.inst().log("YYTokenLoginHttp.setReportValue exception " + e.getMessage());
        }
    }

}
