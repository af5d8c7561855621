/*
 * Uploads per-message push delivery statistics to a report endpoint and clears the entries the
 * server acknowledges. doReportStatisticsByHttp builds a JSON body in the shared mJsonData, marks
 * the shared state as processing and hands a ReportTask to the push thread pool. The task calls
 * doSubmit up to twice, ten seconds apart, then resets the state. On success it fetches any
 * still-unreported statistics from TokenStore and starts another round, so batches go up one at a
 * time until nothing is left. Nothing is sent for business-platform registrations or while the
 * switch is off.
 */
package com.yy.pushsvc.services.report;

import android.content.Context;

import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息送达率统计
 */
public class YYPushReportStatisticsHttp {
    private static final String TAG = "YYPushReportStatisticsHttp";
    private static YYPushReportStatisticsHttp instance = new YYPushReportStatisticsHttp();
    /**
     * Starts false, so no report is sent until setOpen(true) is called.
     */
    private boolean isOpen = false;
    /**
     * Gate shared by all callers: a new upload starts only from REPORT_INITIATE, and ReportTask
     * sets it back there at the end of each run. Volatile because the pool thread writes it while
     * callers read it.
     */
    private static volatile ReportState m_reportState = ReportState.REPORT_INITIATE;
    private volatile JSONObject mJsonData = new JSONObject();
    private volatile String responseContent;
    private static JSONObject mResponseContent;
    /**
     * Empty until setRequestUrl first fills it; from then on the same URL is reused for the life
     * of the process.
     */
    private static String m_url = "";
    private Context mContext;
    private static String RELEASE_CN_URL = "https://pushsdk.duowan.com/push/ReportStatistics";
    private static String RELEASE_GL_URL = "https://global-pushsdk." + AppInfo.httpsDNS + "/push/ReportStatistics";
    private static String testReportStatisticsUrl = "https://%s/push/ReportStatistics";

    private YYPushReportStatisticsHttp() {
    }

    public static YYPushReportStatisticsHttp getInstance() {
        return instance;
    }

    private enum ReportState {
        REPORT_INITIATE,
        REPORT_PROCESSING,
        REPORT_SUCCESS,
        REPORT_FAILED,
        REPORT_TIMEOUT
    }

    /**
     * @return 网络失败，则返回false
     */
    private boolean doSubmit() {
        // Returns true only when the server's reply carries a pushMsgStat array. A missing token,
        // an HTTP status of 400 or above, an empty body, a reply without that key, or any
        // exception all give false, which makes ReportTask retry.
        try {
            if (TokenStore.getInstance().getTokenID() == null || TokenStore.getInstance().getTokenID().equals("")) {
                PushLog.inst().log(TAG + ".doSubmit yytoken is null");
                return false;
            } else {
                PushLog.inst().log(TAG + ".doSubmit yytoken is not null");

                // setReportValue may have stored a null token; fill it in now that a token is
                // known to exist.
                if (mJsonData.opt("tokenID") == null || mJsonData.opt("tokenID").equals("")) {
                    mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
                }
                PushLog.inst().log(TAG + ".doSubmit start to upload");
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.post(m_url, mJsonData.toString(), AppInfo.instance().getOptConfig().optTestModle);
                if (mResult.statusCode >= 400) {
                    PushLog.inst().log(TAG + ".doSubmit postfrom data error " + mResult.statusCode);
                    return false;
                } else {
                    responseContent = mResult.result;
                    PushLog.inst().log(TAG + ".doSubmit responContent:" + responseContent);
                    if (responseContent != null && !responseContent.isEmpty()) {
                        mResponseContent = new JSONObject(responseContent);
                        if (mResponseContent.has("pushMsgStat")) {
                            // Each echoed entry with both msgID and stat is removed from the
                            // stored pending statistics so it is not sent again; an entry that is
                            // not a JSON object throws, ending the loop and returning false.
                            JSONArray reportJsonArray = new JSONArray(mResponseContent.getString("pushMsgStat"));
                            for (int i = 0; i < reportJsonArray.length(); i++) {
                                JSONObject mJSONObject = (JSONObject) reportJsonArray.get(i);
                                if (mJSONObject.has("msgID") && mJSONObject.has("stat")) {
                                    TokenStore.getInstance().removeReportedStatistics(mContext, mJSONObject.getLong("msgID"), mJSONObject.getInt("stat"));
                                }
                            }
                            return true;
                        }
                        // -1 marks a reply that has no resCode; the code is only logged and the
                        // call still returns false.
                        int upLoadResCode = -1;
                        if (mResponseContent.has("resCode")) {
                            upLoadResCode = mResponseContent.getInt("resCode");
                        }
                        PushLog.inst().log(TAG + ".doSubmit upload resCode:" + upLoadResCode);
                    }
                }
                return false;
            }
        } catch (Exception e) {
            PushLog.inst().log(TAG + ".doSubmit exception:" + e);
            return false;
        }
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * A request that arrives while a batch is in flight is dropped, not queued, and its array is
     * not kept. Setting REPORT_PROCESSING inside this synchronized method, before the task is
     * queued, is what stops a second caller from starting a parallel upload.
     */
    public synchronized void doReportStatisticsByHttp(Context context, JSONArray jsonArray) {
        if (RegisterManager.getInstance().isBizPlatformType()) {
            return;
        }
        if (isOpen) {
            PushLog.inst().log(TAG + ".doReportStatisticsByHttp jsonarray：" + jsonArray);
            if (m_reportState != ReportState.REPORT_INITIATE) {
                PushLog.inst().log(TAG + ".doReportStatisticsByHttp has not finish upload, reportstate:" + m_reportState);
                return;
            }

            setRequestUrl();
            // Kept for ReportTask, which uses it to remove acknowledged entries and to read the
            // remaining ones.
            this.mContext = context;
            setReportValue(context, jsonArray);
            m_reportState = ReportState.REPORT_PROCESSING;
            PushThreadPool.getPool().execute(new ReportTask());
        }
    }

    private void setRequestUrl() {
        if (m_url.equals("")) {
            boolean debug = AppInfo.instance().getOptConfig().optTestModle;
            m_url = AppInfo.isAbroad() ? RELEASE_GL_URL : RELEASE_CN_URL;

            if (debug) {
                String testIP = AppInfo.instance().getTestIP();
                m_url = String.format(testReportStatisticsUrl, testIP);
                PushLog.inst().log(TAG + ".setRequestUrl, connect to Test Environment : " + testIP);
            } else {
                PushLog.inst().log(TAG + ".setRequestUrl, connect to Production Environment");
            }
        }
    }

    private void setReportValue(Context context, JSONArray jsonArray) {
        try {
            PushLog.inst().log(TAG + ".setReportValue");

            // Overwrites the same keys on the shared object each round, so values from a previous
            // batch are replaced rather than merged.
            mJsonData.put("appID", AppRuntimeUtil.getAppKey(context));
            mJsonData.put("tokenID", TokenStore.getInstance().getTokenID());
            mJsonData.put("ticket", AppRuntimeUtil.getYYAuthTicket(context));
            mJsonData.put("term", 1);
            mJsonData.put("pushMsgStat", jsonArray);

        } catch (JSONException e) {
            PushLog.inst().log(TAG + ".setReportValue exception " + e.getMessage());
        }
    }

    class ReportTask implements Runnable {
        /**
         * With the pre-decrement in the loop condition, 3 gives two submits: 3→2 runs an attempt,
         * 2→1 runs another, 1→0 stops. Each failure, including the last, is followed by a
         * ten-second sleep.
         */
        private int tryCount = 3;

        @Override
        public void run() {
            if (RegisterManager.getInstance().isBizPlatformType()) {
                m_reportState = ReportState.REPORT_INITIATE;
                return;
            }
            while (--tryCount > 0) {
                if (doSubmit()) {
                    m_reportState = ReportState.REPORT_SUCCESS;
                    break;
                } else {
                    m_reportState = ReportState.REPORT_FAILED;
                    try {
                        Thread.sleep(10 * 1000);
                    } catch (InterruptedException e) {
                        PushLog.inst().log(TAG + ".ReportTask run exception:" + e);
                    }
                    continue;
                }
            }
            tryCount = 3;
            if (m_reportState == ReportState.REPORT_SUCCESS) {
                m_reportState = ReportState.REPORT_INITIATE;
                PushLog.inst().log(TAG + ".ReportTask run report success");
                // Reading the store again after a success chains the next batch, and the chain
                // ends when the store returns null. The state was reset just above, so the nested
                // call passes the REPORT_INITIATE check.
                JSONArray remainArray = TokenStore.getInstance().getUnReportedStasticsFromDb(mContext);
                if (remainArray != null) {
                    YYPushReportStatisticsHttp.getInstance().doReportStatisticsByHttp(mContext, remainArray);
                }
            } else if (m_reportState == ReportState.REPORT_FAILED) {
                m_reportState = ReportState.REPORT_INITIATE;
                PushLog.inst().log(TAG + ".ReportTask run report failed");
            } else {
                m_reportState = ReportState.REPORT_INITIATE;
                PushLog.inst().log(TAG + ".ReportTask run report timeout");
            }
        }
    }
}
