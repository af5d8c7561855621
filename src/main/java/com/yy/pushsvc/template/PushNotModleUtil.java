/*
 * Fetches notification templates, each a JSON content string keyed by template id, from a push API
 * and caches them in a private SharedPreferences file. init must be called first: it stores the
 * context and app id, wipes the cache if the stored test/release flag differs from the current
 * config, and starts ModleRunnable on the push thread pool to refresh the whole cache in the
 * background. getSyncModleJson serves a template from the cache. On a miss it makes the same
 * request on the calling thread, caches only the matching template, and returns it or throws
 * SyncModelException. Both paths pick the test or release host from optTestModle through
 * setRequestUrl.
 */
package com.yy.pushsvc.template;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.text.TextUtils;

import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NetUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import java.io.IOException;
import java.net.HttpURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PushNotModleUtil {

    private final static String TAG = "PushNotModleUtil";

    private Context context;
    private String efoxAppid;
    /**
     * Both URLs are built once from AppInfo.httpsDNS when the singleton is constructed.
     */
    private String releaseModleUrl = "https://push-api." + AppInfo.httpsDNS + "/push/api/getAppTemplatesInfoForCDN";
    private String testModleUrl = "https://push-api-test." + AppInfo.httpsDNS + "/push/api/getAppTemplatesInfoForCDN";
    private String mUrl;

    /**
     * The environment flag is stored in the same file as the templates, so a switch between test
     * and release can be detected and the cache dropped.
     */
    private static final String SP_TEST_ENV = "SP_TEST_ENV";
    /**
     * volatile makes sure the double-checked locking in getInstance never hands out a partly
     * constructed instance.
     */
    private static volatile PushNotModleUtil instance;

    private PushNotModleUtil() {
    }

    /**
     * The instance is created only by the first caller that finds it null while holding the class
     * lock. Later calls skip the lock.
     */
    public static PushNotModleUtil getInstance() {
        if (instance == null) {
            synchronized (PushNotModleUtil.class) {
                if (instance == null) {
                    instance = new PushNotModleUtil();
                }
            }
        }
        return instance;
    }

    /**
     * getSP dereferences context, so calling getFromData or getSyncModleJson before init throws
     * NullPointerException.
     */
    public void init(Context context, String efoxAppid) {
        this.context = context;
        this.efoxAppid = efoxAppid;
        setRequestUrl();

        boolean isTest = getSP().getBoolean(SP_TEST_ENV, false);
        // For example, if the stored flag is false and optTestModle is now true, the whole file is
        // cleared, dropping release templates, and true is written. commit() finishes both writes
        // before the background refresh starts.
        if (AppInfo.instance().getOptConfig().optTestModle != isTest) {
            getSP().edit().clear().commit();
            getSP().edit().putBoolean(SP_TEST_ENV, AppInfo.instance().getOptConfig().optTestModle).commit();
        }
        // init returns without waiting for the refresh.
        ModleRunnable mModleRunnable = new ModleRunnable();
        PushThreadPool.getPool().execute(mModleRunnable);
    }

    private void setRequestUrl() {
        // This also resets mUrl to the bare base URL. Both callers append the query string
        // to a local copy, so mUrl itself always holds the bare base URL.
        if (AppInfo.instance().getOptConfig().optTestModle) {
            mUrl = testModleUrl;
        } else {
            mUrl = releaseModleUrl;
        }
    }

    /**
     * Throws SyncModelException when the device is offline, the HTTP status is not 200, the body
     * is empty, the JSON cannot be parsed, the code is not 0, or no template matches with
     * non-empty content.
     */
    public String getSyncModleJson(String templateId) throws SyncModelException {
        String jsonModle = null;
        SharedPreferences sp = getSP();
        jsonModle = getFromData(templateId);
        if (!TextUtils.isEmpty(jsonModle)) {
            return jsonModle;
        }

        try {
            setRequestUrl();
            // Going offline on a cache miss is reported as an exception, not as a null return.
            if (!NetUtil.isNetworkAvailable(context)) {
                throw new SyncModelException("network is disable");
            }
            boolean isTest = AppInfo.instance().getOptConfig().optTestModle;
            String url = mUrl + "?appId=" + efoxAppid + "&version=1&sdkver=4.0.91-duowan";
            PushLog.inst().log("PushNotModleUtilgetSyncModleJson, " + ",mUrl = " + url + ",isTest = " + isTest);
            long currentMillis = SystemClock.uptimeMillis();
            PushHttpUtil.PushHttpResp mResult = PushHttpUtil.getModle(url, isTest);
            // Latency in uptime milliseconds and the status code are reported for every response,
            // before the outcome is checked.
            ApmReportTools.reportTemplate(SystemClock.uptimeMillis() - currentMillis, mResult.statusCode + "");
            int httpStatusCode = mResult.statusCode;
            PushLog.inst().log(TAG, "getAppTemplatesInfoForCDN: httpStatusCode=" + httpStatusCode + "reason=" + mResult.reason);
            if (httpStatusCode == HttpURLConnection.HTTP_OK) {   // 200， Http请求无异常
                jsonModle = mResult.result;
                PushLog.inst().log("PushNotModleUtil.getSyncModleJson, mResult.content = " + jsonModle);
                if (jsonModle == null || jsonModle.isEmpty()) {
                    throw new SyncModelException("reposeContent is null or empty" + " statusCode:" + httpStatusCode);
                }

                // getInt and getString throw JSONException when a key is missing, and that is
                // rethrown below as a parse failure.
                JSONObject responseObject = new JSONObject(jsonModle);
                int code = responseObject.getInt("code");
                String msg = responseObject.getString("msg");
                if (code == 0) {
                    // 返回码0为成功
                    JSONObject objectData = responseObject.getJSONObject("data");
                    if (objectData != null) {
                        JSONArray modles = objectData.getJSONArray("templates");
                        if (modles != null && modles.length() > 0) {
                            for (int i = 0; i < modles.length(); i++) {
                                JSONObject modleObject = modles.getJSONObject(i);
                                String templateIdS = modleObject.getString("templateId");
                                // An empty or null requested id never matches, so such a call ends
                                // in the not-found exception.
                                if (!TextUtils.isEmpty(templateId) && !TextUtils.isEmpty(templateIdS)) {
                                    if (templateId.equals(templateIdS)) {
                                        String content = modleObject.optString("content");
                                        if (!TextUtils.isEmpty(content)) {
                                            // Only the matching template is written. The rest of
                                            // the cache is not cleared, unlike in the background
                                            // refresh.
                                            sp.edit().putString(templateIdS, content).apply();
                                            jsonModle = content;
                                            return jsonModle;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Reached when the template list is empty or no entry matches with non-empty
                    // content. A missing templates key throws JSONException instead.
                    throw new SyncModelException(templateId + "无法找到对应模板");
                } else {
                    throw new SyncModelException(" statusCode:" + code + "and msg:" + msg);
                }

            } else {
                throw new SyncModelException("httpStatusCode:" + httpStatusCode + ", reason:" + mResult.reason);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            throw new SyncModelException("response parse failed: " + e.getMessage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return jsonModle;
    }

    /**
     * Refreshes the whole cache in the background. Every failure path ends quietly, and only a
     * thrown Throwable is logged.
     */
    private class ModleRunnable implements Runnable {
        /**
         * Holds the last response body for this runnable. init creates a new runnable on each
         * call.
         */
        private String reposeContent;

        @Override
        public void run() {
            try {
                setRequestUrl();
                if (!NetUtil.isNetworkAvailable(context)) {
                    return;
                }
                boolean isTest = AppInfo.instance().getOptConfig().optTestModle;
                String url = mUrl + "?appId=" + efoxAppid + "&version=1&sdkver=4.0.91-duowan";
                PushLog.inst().log(TAG + "- ModleRunnable url: %s", url);
                long currentMillis = SystemClock.uptimeMillis();
                PushHttpUtil.PushHttpResp mResult = PushHttpUtil.getModle(url, isTest);
                ApmReportTools.reportTemplate(SystemClock.uptimeMillis() - currentMillis, mResult.statusCode + "");
                int httpStatusCode = mResult.statusCode;
                PushLog.inst().log(TAG + "- httpStatusCode:" + httpStatusCode + ", reason:" + mResult.reason);
                if (httpStatusCode == HttpURLConnection.HTTP_OK) {   // 200， Http请求无异常
                    reposeContent = mResult.result;
                    PushLog.inst().log(TAG + ".ModleRunnable, mResult.content = " + reposeContent);
                    if (reposeContent == null || reposeContent.isEmpty()) {
                        return;
                    }

                    JSONObject responseObject = new JSONObject(reposeContent);
                    int code = responseObject.getInt("code");
                    if (code == 0) {
                        // 返回码0为成功
                        JSONObject objectData = responseObject.getJSONObject("data");
                        if (objectData != null) {
                            JSONArray modles = objectData.getJSONArray("templates");
                            // The cache is wiped only after a non-empty template list arrives, so
                            // a failed or empty response keeps the old templates. The environment
                            // flag is written again because clear() removed it.
                            if (modles != null && modles.length() > 0) {
                                SharedPreferences preferences = getSP();
                                preferences.edit().clear().commit();
                                preferences.edit().putBoolean(SP_TEST_ENV, isTest).commit();
                                for (int i = 0; i < modles.length(); i++) {
                                    JSONObject modleObject = modles.getJSONObject(i);
                                    // optString does not throw on a missing key, so entries
                                    // lacking fields are still written instead of stopping the
                                    // loop.
                                    String templateIdS = modleObject.optString("templateId");
                                    String content = modleObject.optString("content");
                                    preferences.edit().putString(templateIdS, content).apply();
                                }
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ".ModleRunnable, post failed " + e.toString());
            }
        }
    }

    /**
     * Reads only the cache and returns null when no template is stored for the id.
     */
    public String getFromData(String templateId) {
        SharedPreferences sp = getSP();
        String moduleData = sp.getString(templateId, null);
        return moduleData;
    }

    /**
     * The file is named after TAG, so it is separate from the file BadgeUtil uses.
     */
    private SharedPreferences getSP() {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE);
    }

    /**
     * A checked exception whose message carries the failure reason for getSyncModleJson callers.
     */
    public static class SyncModelException extends Exception {
        public SyncModelException(String message){
            super(message);
        }
    }
}
