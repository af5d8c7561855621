/*
 * Sends an account unbind request to the push server on a background thread and reports the
 * outcome through TokenStore. unBindAccount validates its input, claims the running flag, picks
 * the endpoint, fills the shared request body and queues a ReportTask. The task clears local bind
 * info and retries its doSubmit. It then either records the failed account or clears it, and
 * dispatches a result code. The singleton's body, running flag and failed account are shared
 * between the caller's thread and the task, so one unbind runs at a time.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.os.SystemClock;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class YYTokenUnBindHttp {

    private JSONObject mJsonData;
    private String mUrl;
    /**
     * Account of the latest unbind that did not succeed, emptied after a success; read through
     * getUnBindFailedAccount.
     */
    private volatile String mUnBindFailedAccount = "";
    /**
     * Set in unBindAccount and cleared at the end of ReportTask.run.
     */
    private volatile Boolean isRunning = false;

    public static String TAG = "YYTokenUnBindHttp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;

    private static int reportState;
    private static volatile String uploadFailReason;

    private static String RELEASE_CN_URL = "https://pushsdk.vendor.example/push/UnRegPushApp";
    private static String RELEASE_GL_URL = "https://global-pushsdk."+ AppInfo.httpsDNS+"/push/UnRegPushApp";
    private static String testUnBindUrl = "https://%s/push/UnRegPushApp";

    private static final YYTokenUnBindHttp instance = new YYTokenUnBindHttp();
    public static YYTokenUnBindHttp getinstance() {
        return instance;
    }
    private YYTokenUnBindHttp() {
        mJsonData = new JSONObject();
    }

    /**
     * Returns -100 on a business platform, -101 for a null context or an empty or "0" uid, -103
     * while another unbind is running, and 0 once the task is queued. A 0 says nothing about the
     * server result, which arrives through dispatchUnBindRes.
     */
    public int unBindAccount(Context context, String uid){
        //如果是业务平台，就取消绑定account
        if(RegisterManager.getInstance().isBizPlatformType()){
            return -100;
        }

        if(context==null || StringUtil.isNullOrEmpty(uid) || ("0".equals(uid))){
            PushLog.inst().log("YYPush.unBindAccountByHttp, can't bind null account");
            return -101;
        }

        // Check and set happen under one lock so two callers cannot both start a task.
        synchronized (this) {
            if (isRunning){
                return -103;
            }
            this.isRunning = true;
        }
        setRequestUrl();
        setReportValue(context, uid);
        asyncSubmitFrom(context);
        PushLog.inst().log("YYPush.unBindAccount, call asyncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context) + ", account = " + uid);

        return 0;
    }

    /**
     * Runs on the push pool; its statusCode and reposeContent hold the latest attempt, and run
     * reads them after the loop.
     */
    private class ReportTask implements Runnable {
        private Context mContext = null;
        private JSONObject responseJsonObject;
        private String reposeContent;
        private int statusCode = -1;

        public ReportTask(Context context) {
            mContext = context;
            // Reset when the task is created, before any attempt writes its own reason.
            uploadFailReason = "uploadInitState";
        }

        @Override
        public void run() {
            //如果是业务平台，就取消解绑account
            if(RegisterManager.getInstance().isBizPlatformType()){
                return;
            }

            //解除绑定前客户端删除相关状态信息
            TokenStore.getInstance().removeBindInfo();
            reportState = REPORT_TIMEOUT;
            int maxTryCount = 5;
            // Same schedule as login: four attempts, with waits of 5500, 6000, 6500 and 7000 ms
            // after each failure.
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
                        break;
                    }
                }
            }
            try {
                if (reportState != REPORT_SUCCESS) {
                    saveUnBindFailedAccount(mJsonData.getString("account"));
                }
                if(reportState == REPORT_SUCCESS) {
                    // Only a successful body is parsed here; doSubmit does not look at resCode, so
                    // a body with another resCode still counts as success. A non-JSON body throws
                    // and skips the dispatch.
                    responseJsonObject = new JSONObject(reposeContent);
                    mUnBindFailedAccount= "";
                }
                // Falls back to the HTTP status of the last attempt, or -1 if no POST was made
                // because tokenID was missing on every attempt.
                int resCode = statusCode;
                if(responseJsonObject != null && responseJsonObject.has("resCode")){
                    resCode = responseJsonObject.getInt("resCode");
                }
                // appID was stored as the app key string; getInt accepts it only if it parses as a
                // number, otherwise it throws and no result is dispatched.
                TokenStore.getInstance().dispatchUnBindRes(
                        mContext, mJsonData.getInt("appID"),
                        mJsonData.getString("account"), resCode);
            } catch (Exception e) {
                e.printStackTrace();
            }
            isRunning = false;
        }

        /**
         * Succeeds on HTTP 200 with a non-empty body; it fails without sending anything when
         * TokenStore has no tokenID.
         */
        private boolean doSubmit() {
            try {
                if (TokenStore.getInstance().getTokenID() == null || TokenStore.getInstance().getTokenID().equals("")) {
                    PushLog.inst().log(TAG + ".doSubmit yytoken is null");
                    uploadFailReason = "yyToken is null";
                    return false;
                }
                // 请求数据中缺少tokenID时补上
                if (mJsonData.optString("tokenID", "").equals("")) {
                    mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
                }
                PushLog.inst().log(TAG + ".doSubmit yytoken is not null");
                PushLog.inst().log(TAG + ".doSubmit start to upload");
                long before = SystemClock.uptimeMillis();
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(mUrl,mJsonData.toString()
                        , AppInfo.instance().getOptConfig().optTestModle);
                ApmReportTools.reportUnBindUid(SystemClock.uptimeMillis() - before, mResult.statusCode + "");
                statusCode = mResult.statusCode;
                uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + mResult.reason;
                if (statusCode != 200) {
                    PushLog.inst().log(TAG + ".doSubmit postfrom data error " + statusCode);
                    return false;
                } else {
                    reposeContent = mResult.result;
                    PushLog.inst().log(TAG + ".doSubmit, mResult.content = " + reposeContent);
                    if (reposeContent != null && !reposeContent.isEmpty()) {

                    } else {
                        uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                uploadFailReason = e.toString();
                PushLog.inst().log(TAG + ".doSubmit, post failed " + e.toString());
                return false;
            }
            return true;
        }
    }

    /**
     * Same endpoint choice as login: global when abroad, and the test IP formatted into
     * testUnBindUrl in test mode.
     */
    private void setRequestUrl() {
        String urlTemp = RELEASE_CN_URL;
        if ( AppInfo.isAbroad() ) {
            urlTemp = RELEASE_GL_URL;
        }

        boolean testModle = AppInfo.instance().getOptConfig().optTestModle;
        if (testModle) {
            String testIp = AppInfo.instance().getTestIP();
            urlTemp = String.format(testUnBindUrl, testIp);
            PushLog.inst().log(TAG + ".setRequestUrl connect to Test Environment :" + testIp);
        }else {
            PushLog.inst().log(TAG + ".setRequestUrl connect to Production Environment");
        }

        mUrl = urlTemp;
    }

    /**
     * Overwrites keys in the shared mJsonData; term is always "1" and multiBind false, and a
     * JSONException leaves the body partly filled.
     */
    private void setReportValue(Context context, String uid) {
        try {
            PushLog.inst().log("YYTokenUnBindHttp.setReportValue uid:" + uid);
            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("account", uid);
            String ticket = AppRuntimeUtil.getYYAuthTicket(context);
            mJsonData.put("ticket", ticket);
            String defaultType = "1";
            mJsonData.put("term", defaultType);
            mJsonData.put("multiBind", false);
            mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            mJsonData.put("hdid", DeviceProxy.getHdid(context));
        }catch (JSONException e){
            PushLog.inst().log("YYTokenUnBindHttp.setReportValue exception " + e.getMessage());
        }
    }

    private void asyncSubmitFrom(Context context){
        PushThreadPool.getPool().execute(new ReportTask(context));
    }

    private void saveUnBindFailedAccount(String account){
        mUnBindFailedAccount = account;
    }

    public String getUnBindFailedAccount(){
        return mUnBindFailedAccount;
    }
}
