package com.yy.pushsvc.services.report;

import com.yy.pushsvc.services.report.token.IReportThirdToken;
import com.yy.pushsvc.services.report.token.YYPushDeviceInfoHttpOptimize;

/** Reports the device's vendor push tokens; the work is done by YYPushDeviceInfoHttpOptimize. */
public class YYPushDeviceInfoHttp {
    private static final YYPushDeviceInfoHttp INSTANCE = new YYPushDeviceInfoHttp();
    private final IReportThirdToken reporter = new YYPushDeviceInfoHttpOptimize();

    public static YYPushDeviceInfoHttp getInstance() {
        return INSTANCE;
    }

    public void init() {
        reporter.init();
    }

    public void retryUpload() {
        reporter.retryUpload();
    }

    public void addToken(String type, String token) {
        reporter.addToken(type, token);
    }

    /** Sends each token upload's start, success or failure to Hiido as a push event. */
    public static class TokenReporter {
        private static final TokenReporter INSTANCE = new TokenReporter();
        public final String START = "token_report_start";
        public final String SUCCESS = "token_report_success";
        public final String FAIL = "token_report_fail";

        public static TokenReporter getInstance() {
            return INSTANCE;
        }

        public void reportHiido(String state, String tokenType) {
            PushReporter.getInstance().reportEvent(state, tokenType);
        }
    }
}
