/*
 * Assembles a ReportInfo from challenge data and measured results, then hands it to the given
 * IRiskReport in a single static call.
 */
package com.platform.riskcontrol.sdk.core.report;

import com.platform.riskcontrol.sdk.core.model.ChallengeJsonInfo;

public class ReportBuilder {
    public ReportBuilder() {
    }

    /**
     * Numbers are stored as strings: code 0, width 300 and duration 1500 become "0", "300" and
     * "1500". A null info leaves the challenge-derived fields at their ReportInfo defaults. A null
     * iRiskReport throws NullPointerException at the final call.
     */
    public static void showVerifyView(ChallengeJsonInfo info, int code, String msg, int uiWidth, int uiHeight, long duration, int verifyResultCode, String deviceId, String webPageLoadTime, String webStatus, String webPageRuntimeError, String webPageSyntaxError, String webPageCrashError, IRiskReport iRiskReport) {
        ReportContext.ReportInfo reportInfo = new ReportContext.ReportInfo();
        reportInfo.code = code + "";
        reportInfo.msg = msg;
        if (info != null) {
            reportInfo.appId = info.appId;
            reportInfo.deviceId = info.deviceId;
            reportInfo.userIp = info.ip;
            reportInfo.lang = info.lang;
            reportInfo.purpose = info.purpose;
            reportInfo.uid = info.uid;
            reportInfo.eventId = "1";
            reportInfo.method = info.methods;
            reportInfo.challengeType = info.type;
            // String concatenation turns a null ruleId into the text "null".
            reportInfo.ruleId = info.ruleId + "";
        }

        reportInfo.webPageLoadTime = webPageLoadTime;
        reportInfo.webStatus = webStatus;
        reportInfo.webPageRuntimeError = webPageRuntimeError;
        reportInfo.webPageSyntaxError = webPageSyntaxError;
        reportInfo.webPageCrashError = webPageCrashError;
        // This runs after the info block, so the deviceId argument replaces info.deviceId, even
        // when the argument is null.
        reportInfo.deviceId = deviceId;
        reportInfo.sdkVer = "2.0.6.9";
        reportInfo.uiHeight = "" + uiHeight;
        reportInfo.uiWidth = "" + uiWidth;
        reportInfo.challengeTime = "" + duration;
        reportInfo.verifyResultCode = "" + verifyResultCode;
        iRiskReport.showVerifyViewWithInfoString(reportInfo);
    }
}
