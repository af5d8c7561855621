/*
 * Uploads the device's third-party push tokens to the report service and retries until the server
 * confirms them or the attempts run out. run() first emits a START event for every token not yet
 * marked uploaded, then posts a retrying job to the shared thread queue. That job calls
 * doSubmit(), which builds the token array, sends it through buildRequest() and marks each type
 * the server echoes back as uploaded. The START, SUCCESS and FAIL events all read the same
 * uploaded flags in ReportTokenRequestManager. reportState and failReason are instance fields that
 * each attempt overwrites.
 */
package com.yy.pushsvc.services.report.token;

import android.os.SystemClock;

import com.yy.hiidostatis.inner.util.hdid.DeviceProxy;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.apm.ApmReportTools;
import com.yy.pushsvc.core.AppInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.manager.ReportTokenRequestManager;
import com.yy.pushsvc.manager.ThreadQueueManager;
import com.yy.pushsvc.model.PushChannelType;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.newregist.RegisterManager;
import com.yy.pushsvc.services.report.UrlConstans;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.PushHttpUtil;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报三方token
 */
public class ReportPushDeviceInfoTask implements Runnable {

    private static final String TAG                   = "ReportPushDeviceInfoTask";

    private static final int    REPORT_SUCCESS        = 0;
    private static final int    REPORT_FAILED         = 1;
    private static final int    REPORT_TIMEOUT        = 2;
    private              int    reportState;
    private              String failReason;

    /**
     * Maps each channel key used by the token store to a distinct power-of-two code, which is sent
     * as each token's "type". A key missing here yields null, and putOpt then leaves that item
     * without a type.
     */
    private Map<String, Integer> tokenTypeMap = new ConcurrentHashMap<String, Integer>();

    public ReportPushDeviceInfoTask() {
        tokenTypeMap.put("Xiaomi", 1);
        tokenTypeMap.put("HUAWEI", 2);
        tokenTypeMap.put("Umeng", 4);
        tokenTypeMap.put("GeTui", 8);
        tokenTypeMap.put("Meizu", 16);
        tokenTypeMap.put("OPPO", 32);
        tokenTypeMap.put("vivo", 64);
        tokenTypeMap.put("FCM", 128);
    }

    @Override
    public void run() {
        try {
            //提交失败时每3000ms重试，共尝试5次后放弃
            final AtomicInteger tryCount = new AtomicInteger(0);
            //上报事件
            for (Map.Entry<String, TokenInfo> entry : ReportTokenRequestManager.getInstance().getTokens().entrySet()) {
                if (!entry.getValue().isHasUploaded()) {
                    YYPushDeviceInfoHttp.TokenReporter.getInstance().reportHiido(YYPushDeviceInfoHttp.TokenReporter.getInstance().START, entry.getValue().getType());
                }
            }

            // The job reposts itself with a 3000 ms delay after each failed submit. Because
            // tryCount starts at 0, it submits at counts 0 to 4; the run after the fifth failure
            // sees count 5, skips doSubmit and only emits FAIL events. tryCount is an
            // AtomicInteger because the anonymous job must update a captured variable, and each
            // run() call starts a fresh counter.
            ThreadQueueManager.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    if (RegisterManager.getInstance().isBizPlatformType()) {
                        return;
                    }
                    // TIMEOUT is only a placeholder and survives only on the run where count is 5,
                    // since no submit happens then.
                    reportState = REPORT_TIMEOUT;
                    int count = tryCount.get();
                    if (count < 5) {
                        if (!doSubmit()) {
                            reportState = REPORT_FAILED;
                            tryCount.incrementAndGet();
                            PushLog.inst().log("ReportPushDeviceInfoTask", "retry again:" + count + "," + (3000) + "," + Thread.currentThread().getName());
                            ThreadQueueManager.getInstance().postDelayed(this, 3000);
                            return;
                        } else {
                            reportState = REPORT_SUCCESS;
                        }
                    }
                    // After a success, tokens the server did not echo back are still not uploaded
                    // and are reported as FAIL here; the same happens for every pending token once
                    // five attempts have failed.
                    if (reportState == REPORT_SUCCESS || count == 5) {
                        for (Map.Entry<String, TokenInfo> entry : ReportTokenRequestManager.getInstance().getTokens().entrySet()) {
                            if (!entry.getValue().isHasUploaded()) {
                                YYPushDeviceInfoHttp.TokenReporter.getInstance().reportHiido(YYPushDeviceInfoHttp.TokenReporter.getInstance().FAIL, entry.getValue().getType());
                            }
                        }
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true for any 200 response with non-empty content, even if parsing that content
     * failed, in which case failReason holds the parse error. Every failure path writes
     * failReason, and any exception from building or sending the request reaches the outer catch
     * and returns false.
     */
    private boolean doSubmit() {
        try {
            JSONArray jsonArray = new JSONArray();
            for (Map.Entry<String, TokenInfo> entry : ReportTokenRequestManager.getInstance().getTokens().entrySet()) {
                JSONObject tokenItem = new JSONObject();
                tokenItem.putOpt("token", entry.getValue().getToken());
                tokenItem.putOpt("type", tokenTypeMap.get(entry.getKey()));
                jsonArray.put(tokenItem);
            }

            // An empty token map leaves nothing to send, but it still counts as a failed attempt,
            // so run() keeps retrying it until the fifth failure.
            if (jsonArray.length() == 0) {
                PushLog.inst().log(TAG, ".doSubmit has no thirdparty token, do not upload");
                failReason = "has no thirdParty token";
                return false;
            }

            PushHttpUtil.PushHttpResp resp = buildRequest(jsonArray);

            int httpCode = resp.statusCode;
            String responseContent = resp.result;
            failReason = "httpStatusCode:" + httpCode + ", reason:" + resp.reason;

            if (httpCode != 200) {
                PushLog.inst().log(TAG, ".doSubmit postfrom data error " + httpCode);
                // Any non-200 status, for example 500, calls updateAllTokenState(false) and counts
                // as a failed attempt.
                ReportTokenRequestManager.getInstance().updateAllTokenState(false);
                return false;
            }
            // 响应格式: {"thirdToken": [{"token": "...", "type": 1}, ...]}
            try {
                JSONObject result = new JSONObject(responseContent);
                if (result.has("thirdToken")) {
                    // The array is reread from its string form. Each listed type is converted by
                    // PushChannelType.toChannel, marked uploaded and reported as SUCCESS, while
                    // entries without "type" are skipped.
                    JSONArray thirdTokenArr = new JSONArray(result.getString("thirdToken"));
                    JSONObject tokenObject = null;
                    for (int i = 0; i < thirdTokenArr.length(); i++) {
                        tokenObject = (JSONObject) thirdTokenArr.get(i);
                        if (tokenObject.has("type")) {
                            int type = tokenObject.getInt("type");
                            ReportTokenRequestManager.getInstance().setTokenState(PushChannelType.toChannel(type), true);
                            YYPushDeviceInfoHttp.TokenReporter.getInstance().reportHiido(YYPushDeviceInfoHttp.TokenReporter.getInstance().SUCCESS, PushChannelType.toChannel(type));
                        }
                    }
                }
            } catch (Throwable e) {
                failReason = e.toString();
                e.printStackTrace();
            }

            PushLog.inst().log(TAG, "doSubmit result content:" + responseContent);
            // A null body makes new JSONObject throw inside the inner try, so only this check
            // turns it into a failure.
            if (responseContent == null || responseContent.isEmpty()) {
                failReason = "reposeContent is null or empty";
                return false;
            }
        } catch (Exception e) {
            failReason = e.toString();
            PushLog.inst().log(TAG, "doSubmit exception:" + e);
            return false;
        }
        return true;
    }

    /**
     * Sends one POST carrying the app key, tokenID, auth ticket, SDK and app versions, hdid, term
     * "1" and the token array, then records the round-trip time together with the status code.
     * IOException and JSONException propagate to the catch in doSubmit.
     */
    private PushHttpUtil.PushHttpResp buildRequest(JSONArray jsonArray) throws IOException, JSONException {
        JSONObject params = new JSONObject();
        String hdid = DeviceProxy.getHdid(YYPushManager.getInstance().getContext());
        PushLog.inst().log("YYPushDeviceInfoHttp.setReportValue hdid:" + hdid);
        params.put("appID", AppRuntimeUtil.getAppKey(YYPushManager.getInstance().getContext()));
        params.put("tokenID", TokenStore.getInstance().getTokenID());
        params.put("ticket", AppRuntimeUtil.getYYAuthTicket(YYPushManager.getInstance().getContext()));
        params.put("sdkVer", AppInfo.getYYPushVersionNo());
        params.put("appVer", AppInfo.getAppVersion());
        params.put("hdid", hdid);
        params.put("term", "1");
        params.put("thirdToken", jsonArray);

        if (TokenStore.getInstance().getTokenID() != null && !TokenStore.getInstance().getTokenID().equals("")) {
            if (params.getString("tokenID") == null || params.getString("tokenID").equals("")) {
                params.put("tokenID", TokenStore.getInstance().getTokenID());
            }
            PushLog.inst().log(TAG, ".doSubmit yytoken is not null");
        }
        // 日志中不输出鉴权ticket
        JSONObject logParams = new JSONObject(params.toString());
        // The copy is made through toString, so removing the ticket changes only the logged object
        // and not the params that are sent.
        logParams.remove("ticket");
        PushLog.inst().log(TAG, ".doSubmit params=" + logParams.toString());

        // uptimeMillis is monotonic, so wall-clock changes do not skew the duration passed to the
        // APM report.
        long startTime = SystemClock.uptimeMillis();
        PushHttpUtil.PushHttpResp resp = PushHttpUtil.post(UrlConstans.URL_REPORT_THIRDTOKEN, params.toString(), AppInfo.instance().getOptConfig().optTestModle);
        ApmReportTools.reportRegToken(SystemClock.uptimeMillis() - startTime, "" + resp.statusCode);

        return resp;
    }
}
