/*
 * Binds the device's push tokens to an app account by posting a registration request, retrying on
 * failure and reporting the outcome. bindAccount validates the ticket and, unless a bind is
 * already running, calls initParam, which picks the URL, fills the shared mJsonData and queues a
 * ReportTask on the push thread pool. The task saves the bind info, calls doSubmit up to four
 * times with growing pauses, records the ticket if no attempt succeeds, and passes a result code
 * to TokenStore.dispatchBindRes. isRunning, guarded by the instance lock, allows one bind at a
 * time, and a ticket that arrives meanwhile is bound once the running task finishes.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TicketInfo;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushDBHelper;
import com.yy.pushsvc.util.PushHttpUtil;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

import java.net.HttpURLConnection;

public class YYTokenBindHttp {
    private static final String TAG = "YYTokenBindHttp";
    /**
     * Boxed flag read and written only under the instance lock: in the synchronized bindAccount,
     * and in the synchronized block at the end of ReportTask.run, which both reach initParam.
     */
    private Boolean isRunning = false;
    private static final YYTokenBindHttp instance = new YYTokenBindHttp();
    private static volatile String uploadFailReason;
    public static String tag = "YYTokenBindHttp";
    public static String RELEASE_CN_URL = "https://pushsdk.duowan.com/push/RegPushApp";
    public static String RELEASE_GL_URL = "https://global-pushsdk." + AppInfo.httpsDNS + "/push/RegPushApp";
    public static String testBindUrl = "https://%s/push/RegPushApp";
    public static int REPORT_SUCCESS = 0;
    public static int REPORT_FAILED = 1;
    public static int REPORT_TIMEOUT = 2;
    /**
     * Outcome of the latest task, one of REPORT_SUCCESS, REPORT_FAILED or REPORT_TIMEOUT; set to
     * REPORT_TIMEOUT before the first attempt.
     */
    private static int reportState;
    /**
     * One body object reused by every bind; setReportValue and isTokenValid overwrite its keys
     * rather than building a new one.
     */
    private JSONObject mJsonData;
    private static String m_url;
    /**
     * Latest ticket passed to bindAccount, including one rejected with -103 while a bind was
     * running.
     */
    private TicketInfo tempTicketInfo;
    /**
     * Ticket of the last task whose attempts all failed; cleared when a later task succeeds.
     */
    private TicketInfo failedTicketInfo;

    private YYTokenBindHttp() {
        this.mJsonData = new JSONObject();
    }

    public static YYTokenBindHttp getinstance() {
        return instance;
    }

    /**
     * Return codes: -101 for a null context, a null ticket or an empty uid, -100 for a
     * business-platform registration, -103 when a bind is already running, and 0 once the task is
     * queued. A 0 only means the upload started; the server's answer reaches
     * TokenStore.dispatchBindRes later.
     */
    public synchronized int bindAccount(Context context, TicketInfo t) {
        if (context == null) {
            return -101;
        }
        if (RegisterManager.getInstance().isBizPlatformType()) {
            //业务方类型
            return -100;
        }
        if (t == null) {
            PushLog.inst().log("YYPush.bindAccountByHttp, can't bind null ticketInfo");
            return -101;
        }
        if (StringUtil.isNullOrEmpty(t.uid)) {
            PushLog.inst().log("YYPush.bindAccountByHttp, can't error ticketInfo!!" + t);
            return -101;
        }
        // Stored before the running check so that, if this call returns -103, the finishing task
        // can still pick this ticket up.
        tempTicketInfo = t;
        if (isRunning) {
            //正在上传account
            return -103;
        }

        initParam(context, t);
        return 0;
    }

    private void initParam(Context context, TicketInfo t) {
        // Set before the task is queued, so any bindAccount call made under the lock meanwhile
        // sees a bind in progress.
        isRunning = true;
        String sysToken = TokenStore.getInstance().getSysToken();
        String uMengToken = TokenStore.getInstance().getUMengToken();
        setRequestUrl();
        setReportValue(context, t, sysToken, uMengToken);
        // The token pair read once above feeds both the request body and the bind info saved to
        // the database, so the two agree.
        PushThreadPool.getPool().execute(new ReportTask(context, getBindInfo(context, sysToken, uMengToken), t));
        PushLog.inst().log("YYPush.bindAccount, call asyncSubmitFrom, appid = " + AppRuntimeUtil.getAppKey(context) + ", ticketInfo = " + t);
    }

    private void setRequestUrl() {
        // Recomputed on every bind, so a change of region or test mode takes effect on the next
        // call.
        String url = AppInfo.isAbroad() ? RELEASE_GL_URL : RELEASE_CN_URL;
        if (AppInfo.instance().getOptConfig().optTestModle) {
            String ip = AppInfo.instance().getTestIP();
            url = String.format(testBindUrl, ip);
            PushLog.inst().log("YYTokenBindHttp.setRequestUrl connect to Test Environment :" + ip);
        } else {
            PushLog.inst().log("YYTokenBindHttp.setRequestUrl connect to Production Environment");
        }
        m_url = url;
    }

    private void setReportValue(Context context, TicketInfo appTicket, String sysToken, String uMengToken) {
        try {
            int thirdtokenMask = TokenStore.getInstance().getTokenMask();
            PushLog.inst().log("YYTokenBindHttp.setReportValue ticket:" + appTicket + ", mask=" + thirdtokenMask);
            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
            mJsonData.put("sdkVer", AppInfo.getYYPushVersionNo() + "");
            mJsonData.put("appVer", AppInfo.getAppVersion());
            mJsonData.put("term", "1");
            mJsonData.put("multiBind", false);
            mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            mJsonData.put("thirdtokenSys", sysToken);
            mJsonData.put("thirdtokenNonSys", uMengToken);
            // The mask and the ticket type are sent as strings.
            mJsonData.put("thirdtokenMask", String.valueOf(thirdtokenMask));
            mJsonData.put("hdid", DeviceProxy.getHdid(context));
            mJsonData.put("appTicket", appTicket.appTicket);
            mJsonData.put("account", appTicket.uid);
            mJsonData.put("appTicketType", String.valueOf(appTicket.tickType));
        } catch (Throwable t) {
            PushLog.inst().log("YYTokenBindHttp.setReportValue exception " + Log.getStackTraceString(t));
        }
    }

    private PushDBHelper.PushAccountInfo getBindInfo(Context context, String sysToken, String uMengToken) {
        PushDBHelper.PushAccountInfo info = new PushDBHelper.PushAccountInfo();
        info.mAppID = AppRuntimeUtil.getAppKey(context);
        info.mAppver = AppInfo.getAppVersion();
        info.mTicket = AppRuntimeUtil.getYYAuthTicket(context).getBytes();
        info.mMulti = false;
        // A token that is not yet available is stored as an empty byte array.
        info.mSysToken = (sysToken == null ? "" : sysToken).getBytes();
        info.mThirdToken = (uMengToken == null ? "" : uMengToken).getBytes();
        return info;
    }

    private boolean isTokenValid() {
        try {
            String yyToken = TokenStore.getInstance().getTokenID();
            String uMengToken = TokenStore.getInstance().getUMengToken();
            String systemToken = TokenStore.getInstance().getSysToken();
            String fcmToken = TokenStore.getInstance().getFcmToken();
            if (StringUtil.isNullOrEmpty(yyToken)) {
                uploadFailReason = "yyToken is null";
                PushLog.inst().log(tag + ".isTokenValid " + uploadFailReason);
                return false;
            }
            // Abroad, an FCM or system token is required; otherwise a UMeng or system token is. A
            // yyToken alone fails the check.
            boolean noThirdToken = AppInfo.isAbroad()
                    ? StringUtil.isNullOrEmpty(fcmToken) && StringUtil.isNullOrEmpty(systemToken)
                    : StringUtil.isNullOrEmpty(uMengToken) && StringUtil.isNullOrEmpty(systemToken);
            if (noThirdToken) {
                uploadFailReason = "thirdPathToken & sysToken is null";
                PushLog.inst().log(tag + ".isTokenValid " + uploadFailReason);
                return false;
            }
            // Re-reading the tokens on each attempt lets a token that arrives between retries
            // reach the request. When both UMeng and FCM tokens exist, the FCM one is written last
            // and ends up in thirdtokenNonSys.
            mJsonData.put("tokenID", yyToken);
            if (!StringUtil.isNullOrEmpty(uMengToken)) {
                mJsonData.put("thirdtokenNonSys", uMengToken);
            }
            if (!StringUtil.isNullOrEmpty(fcmToken)) {
                mJsonData.put("thirdtokenNonSys", fcmToken);
            }
            if (!StringUtil.isNullOrEmpty(systemToken)) {
                mJsonData.put("thirdtokenSys", systemToken);
            }
            int mask = TokenStore.getInstance().getTokenMask();
            mJsonData.put("thirdtokenMask", String.valueOf(mask));
        } catch (Exception e) {
            PushLog.inst().log(tag + ".isTokenValid exception:" + e.toString());
            return false;
        }
        return true;
    }

    public TicketInfo getBindFailedAccount() {
        return failedTicketInfo;
    }

    private class ReportTask implements Runnable {
        private Context mContext;
        private PushDBHelper.PushAccountInfo mAccountInfo;
        private TicketInfo mTicketInfo;
        private int statusCode = -1;
        private JSONObject responseJsonObject;
        private String reposeContent;

        public ReportTask(Context context, PushDBHelper.PushAccountInfo info, TicketInfo t) {
            mContext = context;
            mAccountInfo = info;
            uploadFailReason = "uploadInitState";
            mTicketInfo = t;
        }

        @Override
        public void run() {
            try {
                if (RegisterManager.getInstance().isBizPlatformType()) {
                    //业务方类型
                    return;
                }
                TokenStore.getInstance().saveBindInfo(mAccountInfo);
                reportState = REPORT_TIMEOUT;
                // i takes 4, 3, 2, 1, giving four submits; after each failure, including the last,
                // the pause grows by half a second: 5.5 s, 6 s, 6.5 s, 7 s. An interrupt ends the
                // retries with the state left at REPORT_FAILED.
                for (int i = 5; --i > 0; ) {
                    if (doSubmit()) {
                        reportState = REPORT_SUCCESS;
                        break;
                    } else {
                        try {
                            reportState = REPORT_FAILED;
                            Thread.sleep(5000 + (5 - i) * 500);
                        } catch (InterruptedException e) {
                            uploadFailReason = e.getMessage();
                            PushLog.inst().log(tag + ".run sleep exception " + e.getMessage());
                            break;
                        }
                    }
                }

                if (reportState != REPORT_SUCCESS) {
                    failedTicketInfo = mTicketInfo;
                }
                if (reportState == REPORT_SUCCESS) {
                    try {
                        responseJsonObject = new JSONObject(reposeContent);
                    } catch (Exception e) {
                        PushLog.inst().log(tag + ".run parse response exception " + e.toString());
                    }
                    failedTicketInfo = null;
                }

                // Defaults to the last HTTP status, which stays -1 if no post was made, for
                // example when tokens were missing. Only a successful, parseable reply containing
                // resCode replaces it with the server's code.
                int resCode = statusCode;
                if (responseJsonObject != null && responseJsonObject.has("resCode")) {
                    resCode = responseJsonObject.getInt("resCode");
                }

                TokenStore.getInstance().dispatchBindRes(mContext, mJsonData.getInt("appID"), mJsonData.getString("account"), resCode);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Releases the running flag under the same lock bindAccount uses. If the
                // remembered ticket differs from the one just sent in uid, appTicket or tickType,
                // a new bind starts at once for it; an identical ticket is not sent again.
                synchronized (YYTokenBindHttp.this) {
                    isRunning = false;
                    if (tempTicketInfo != null) {
                        if (!mTicketInfo.uid.equals(tempTicketInfo.uid) ||
                                !mTicketInfo.appTicket.equals(tempTicketInfo.appTicket) ||
                                mTicketInfo.tickType != tempTicketInfo.tickType) {
                            initParam(mContext, tempTicketInfo);
                        }
                    }
                }
            }
        }

        private boolean doSubmit() {
            try {
                if (!isTokenValid()) {
                    return false;
                }
                // auth tickets are kept out of the log
                JSONObject logData = new JSONObject(mJsonData.toString());
                logData.remove("ticket");
                logData.remove("appTicket");
                PushLog.inst().log(tag + ".doSubmit params:" + logData.toString());
                // Upload time is measured with uptimeMillis and reported together with the HTTP
                // status as a string.
                long beginTime = SystemClock.uptimeMillis();
                PushHttpUtil.PushHttpResp result = PushHttpUtil.post(m_url, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);
                long postSpentTime = SystemClock.uptimeMillis() - beginTime;
                ApmReportTools.reportBindUid(postSpentTime, result.statusCode + "");
                this.statusCode = result.statusCode;
                // Recorded before the status check, so it describes the last attempt unless the
                // empty-body case below replaces it.
                uploadFailReason = "httpStatusCode:" + statusCode + ", reason:" + result.reason;
                // Anything but 200, or a 200 with an empty body, counts as a failed attempt and is
                // retried by run.
                if (this.statusCode != HttpURLConnection.HTTP_OK) {
                    PushLog.inst().log(tag + ".doSubmit postfrom data error " + this.statusCode);
                    return false;
                } else {
                    this.reposeContent = result.result;
                    PushLog.inst().log(tag + ".doSubmit, mResult.content = " + this.reposeContent);
                    if (this.reposeContent == null || this.reposeContent.isEmpty()) {
                        uploadFailReason = "reposeContent is null or empty statusCode:" + statusCode;
                        return false;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                uploadFailReason = e.toString();
                PushLog.inst().log(tag + ".doSubmit, post failed " + e.toString());
                return false;
            }
            return true;
        }
    }
}
