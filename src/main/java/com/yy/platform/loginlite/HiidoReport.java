package com.yy.platform.loginlite;

import com.yy.platform.loginlite.report.ReportData;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the SDK's request reports to the Hiido metrics API the app set (none: dropped): each
 * request as a statistic event and a return code, count reports as counters.
 */
public class HiidoReport {

    private static final HiidoReport INSTANCE = new HiidoReport();

    private volatile ILoginliteListener.ILoginliteHiidoMetricsStatisApi hiidoApi;

    public static HiidoReport getInstance() {
        return INSTANCE;
    }

    public void setHiidoMetricsStatisApi(ILoginliteListener.ILoginliteHiidoMetricsStatisApi api) {
        hiidoApi = api;
    }

    public ILoginliteListener.ILoginliteHiidoMetricsStatisApi getHiidoApi() {
        return hiidoApi;
    }

    /** The metrics scode: the numeric app id, 0 when it is not a number. */
    private static int scode() {
        try {
            return Integer.parseInt(CReportResponse.mAppId);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public void report2Hido(CReportResponse r) {
        ILoginliteListener.ILoginliteHiidoMetricsStatisApi api = hiidoApi;
        if (api == null || r == null) {
            return;
        }
        Map<String, Integer> ints = new HashMap<>();
        ints.put("succeed", r.mSucceed);
        ints.put("errtype", r.mErrType);
        ints.put("errcode", r.mErrCode);
        ints.put("netoptimize", r.mNetOptimize);
        ints.put("sys", CReportResponse.mSys);
        Map<String, Long> longs = new HashMap<>();
        longs.put("rtt", r.mRtt);
        Map<String, String> strings = new HashMap<>();
        strings.put("appid", CReportResponse.mAppId);
        strings.put("event", r.mEventType);
        strings.put("errdesc", r.mErrDesc);
        strings.put("userinfo", r.mUserInfo);
        strings.put("traceid", r.mTraceId);
        strings.put("channel", r.mChannel);
        strings.put("device", CReportResponse.mDevice);
        strings.put("os", CReportResponse.mOS);
        api.reportStatisticContentTemporary("authsdk", ints, longs, strings);
    }

    public void report2Metric(CReportResponse r) {
        ILoginliteListener.ILoginliteHiidoMetricsStatisApi api = hiidoApi;
        if (api == null || r == null) {
            return;
        }
        api.reportReturnCode(scode(), r.mEventType, r.mRtt, String.valueOf(r.mErrCode));
    }

    public void reportCount2Metric(ReportData data) {
        ILoginliteListener.ILoginliteHiidoMetricsStatisApi api = hiidoApi;
        if (api == null || data == null) {
            return;
        }
        api.reportCount(scode(), data.getInterName(), data.getCountName(), 1);
    }

    /**
     * One request's outcome: mSucceed 0 success, 1 local rejection, 2 failure; mErrType the kind
     * of failure. The static fields describe the app and device, set once at init.
     */
    public static class CReportResponse {
        public static String mAppId = "";
        public static int mSys;
        public static String mDevice = "";
        public static String mOS = "";

        public long mRtt;
        public String mEventType = "";
        public int mSucceed;
        public int mErrType;
        public int mErrCode;
        public String mErrDesc = "";
        public String mUserInfo = "";
        public int mNetOptimize;
        public String mTraceId = "";
        public String mChannel = "";
    }
}
