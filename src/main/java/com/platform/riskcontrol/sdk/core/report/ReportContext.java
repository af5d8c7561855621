/*
 * Shared reporting state: a lazily created singleton that builds event paths, plus nested holders
 * for per-report fields, numeric codes and settings. DefaultRiskReporter uses the singleton for
 * paths and ReportConstants for its codes. ReportBuilder creates and fills the ReportInfo
 * instances.
 */
package com.platform.riskcontrol.sdk.core.report;

import java.util.Random;

public class ReportContext {
    private static volatile ReportContext instance;
    private Random random = new Random();

    /**
     * The whole method is synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized ReportContext getInstance() {
        if (instance == null) {
            instance = new ReportContext();
        }

        return instance;
    }

    /**
     * Joins ReportSettings.basePath and the event name with a slash. For example, "stats" and
     * "showVerifyView" give "stats/showVerifyView".
     */
    public String buildEventPath(String eventName, ReportInfo reportInfo) {
        return ReportContext.ReportSettings.basePath + "/" + eventName;
    }

    /**
     * Static fields are shared by every report in the process and must be set before reporting.
     * Instance fields hold values for one report. They default to empty text, or "0" for the
     * numeric ones, so the report map gets no nulls unless someone assigns them.
     */
    public static final class ReportInfo {
        public static String clientVer = "";//客户端版本号
        public static int termType = 2;//端类型
        public static String extraInfo = "";
        public static String mobileOs = "";
        public String appId = "";
        public String eventId = "";
        public String code = "0";
        public String msg = "";
        public String uid = "";
        public String ip = "";
        public String sdkVer = "";
        public String eventAlias = "";
        public String rawUid = "";
        public String ntm = "";
        public int netType = 0;

        public String userIp = "";
        public String lang = "";
        public String targetUid = "";
        public String purpose = "";
        public String deviceId = "";
        public String method = "";
        public String challengeType = "";
        public String retry = "";
        public String uiWidth = "0";
        public String uiHeight = "0";
        public String ruleId = "";
        public String challengeTime = "0";
        public String verifyResultCode = "";
        public String webPageLoadTime = "0";
        public String webStatus = "";
        public String webPageRuntimeError = "";
        public String webPageSyntaxError = "";
        public String webPageCrashError = "";

        public ReportInfo() {
        }
    }

    /**
     * Codes and the SDK name passed to IRiskBaseReporter. They are static and mutable, so a change
     * affects all later reports.
     */
    public static final class ReportConstants {
        public static int termTypeCode = 50441;
        public static int statisticCode = 50440;
        public static String sdkName = "riskcontrollsdk";

        public ReportConstants() {
        }
    }

    /**
     * Mutable static settings. basePath is read on every buildEventPath call, so it must be set
     * before reporting starts.
     */
    public static final class ReportSettings {
        public static Float scale = 1.0F;
        public static String basePath = "";

        public ReportSettings() {
        }
    }
}
