package com.yy.pushsvc.core;

/** The push SDK's options, set once at init through YYPush.setOptionConfig. */
public class OptionConfig {
    private static final OptionConfig INSTANCE = new OptionConfig();

    /** Fetch messages missed while offline. */
    public boolean optEnableOutline = false;
    /** Show a notification for a message that arrives while the app is in front. */
    public boolean optInnerOnShow = true;
    /** Use the test servers. */
    public boolean optTestModle = false;
    /** Report extra delivery statistics. */
    public boolean optEnableExtReport = false;
    /** 1 when delayed messages are shown on time. */
    public int optDelayPush = 0;
    public ReportThirdTokenOption reportThirdTokenOption = new ReportThirdTokenOption();

    public static OptionConfig instance() {
        return INSTANCE;
    }

    public OptionConfig setOptEnableOutline(boolean enable) {
        optEnableOutline = enable;
        return this;
    }

    public OptionConfig setOptInnerOnShow(boolean show) {
        optInnerOnShow = show;
        return this;
    }

    public OptionConfig setOptTestModle(boolean testModle) {
        optTestModle = testModle;
        return this;
    }

    @Override
    public String toString() {
        return "OptionConfig{outline=" + optEnableOutline + ", innerOnShow=" + optInnerOnShow
                + ", test=" + optTestModle + ", extReport=" + optEnableExtReport + ", delayPush=" + optDelayPush + "}";
    }

    /** How vendor push tokens are reported: at most once per interval when optimized. */
    public static class ReportThirdTokenOption {
        private boolean enableOptimize = false;
        private long reportInterval = 24 * 60 * 60 * 1000L;

        public boolean isEnableOptimize() {
            return enableOptimize;
        }

        public long getReportInterval() {
            return reportInterval;
        }
    }
}
