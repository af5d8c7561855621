/*
 * Turns a ReportContext.ReportInfo into outgoing statistics through an injected IRiskBaseReporter.
 * showVerifyViewWithInfoString first flattens the info into a String map. It then sends the map as
 * statistic content, followed by a count of one and a return code. The count and return code are
 * keyed by an event path from the ReportContext singleton. With no reporter, it only logs an
 * error.
 */
package com.platform.riskcontrol.sdk.core.report;

import com.platform.riskcontrol.sdk.core.common.RiskLog;

import java.util.HashMap;
import java.util.Map;

public class DefaultRiskReporter implements IRiskReport {
    /**
     * Reporter supplied at construction. It may be null, in which case every report becomes a
     * logged error instead.
     */
    private IRiskBaseReporter reporter;

    public DefaultRiskReporter(IRiskBaseReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public void showVerifyViewWithInfoString(ReportContext.ReportInfo reportInfo) {
        Map<String, String> report = this.buildReportMap(reportInfo);
        if (this.reporter != null) {
            this.reporter.reportStatisticContent(ReportContext.ReportConstants.sdkName, report);
            String eventPath = ReportContext.getInstance().buildEventPath("showVerifyViewWithInfoString", reportInfo);
            this.reporter.reportCount(ReportContext.ReportConstants.statisticCode, eventPath, "showVerifyView", 1L);
            // Long.valueOf parses challengeTime, so a non-numeric string throws
            // NumberFormatException. ReportBuilder fills it from a long duration, so 1500 becomes
            // "1500" and then 1500L again. The ReportInfo default of "0" parses to 0.
            this.reporter.reportReturnCode(ReportContext.ReportConstants.statisticCode, eventPath, Long.valueOf(reportInfo.challengeTime), reportInfo.code);
        } else {
            RiskLog.errorFormatted("DefaultRiskReporter", "iReporter = null, can not report!");
        }
    }

    /**
     * Builds a fresh map on each call. termType, clientVer and mobileOs come from ReportInfo's
     * static fields, so they are identical in every report. All other values come from the given
     * instance. A null field becomes a null map value, which HashMap accepts.
     */
    private Map<String, String> buildReportMap(ReportContext.ReportInfo reportInfo) {
        Map<String, String> report = new HashMap<>();
        report.put("uid", String.valueOf(reportInfo.uid));
        report.put("userIP", reportInfo.userIp);
        report.put("appid", reportInfo.appId);
        report.put("lang", reportInfo.lang);
        report.put("target_uid", reportInfo.targetUid);
        // Appending "" turns the int into text, so the default 2 becomes "2". netType below is
        // handled the same way.
        report.put("term_type", ReportContext.ReportInfo.termType+"");
        report.put("purpose", reportInfo.purpose);
        report.put("deviceId", reportInfo.deviceId);
        report.put("method", reportInfo.method);
        report.put("challenge_type", reportInfo.challengeType);
        report.put("code", reportInfo.code);
        report.put("msg", reportInfo.msg);
        report.put("retry", reportInfo.retry);
        report.put("clientver", ReportContext.ReportInfo.clientVer);
        report.put("sdkver", reportInfo.sdkVer);
        report.put("eventid", reportInfo.eventId);
        report.put("mbos", ReportContext.ReportInfo.mobileOs);
        report.put("ntm", reportInfo.ntm);
        report.put("net", reportInfo.netType+"");
        report.put("eventaliae", reportInfo.eventAlias);
        report.put("ruleid", reportInfo.ruleId);
        report.put("challengtime", reportInfo.challengeTime);
        report.put("verifyresultcode", reportInfo.verifyResultCode);
        report.put("webpageloadtime", reportInfo.webPageLoadTime);
        report.put("webstatus", reportInfo.webStatus);
        report.put("webpageruntimeerror", reportInfo.webPageRuntimeError);
        report.put("webpagesyntaxerror", reportInfo.webPageSyntaxError);
        report.put("webpagecrasherror", reportInfo.webPageCrashError);
        return report;
    }
}
