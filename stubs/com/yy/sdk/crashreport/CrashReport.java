// Stand-in for the YY crash reporter (com.yy.sdk.crashreport, not served): where crash, ANR, feedback and daily-active
// reports go; the builder keeps the addresses set.
package com.yy.sdk.crashreport;

public class CrashReport {
    private static String crashUrl;
    private static String anrUrl;
    private static String feedbackUrl;
    private static String dauUrl;

    public static class CrashReportBuilder {
        public CrashReportBuilder setCrashUrl(String url) {
            crashUrl = url;
            return this;
        }

        public CrashReportBuilder setAnrUrl(String url) {
            anrUrl = url;
            return this;
        }

        public CrashReportBuilder setFeedbackUrl(String url) {
            feedbackUrl = url;
            return this;
        }

        public CrashReportBuilder setDauUrl(String url) {
            dauUrl = url;
            return this;
        }
    }
}
