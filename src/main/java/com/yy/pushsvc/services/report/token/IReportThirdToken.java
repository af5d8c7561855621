package com.yy.pushsvc.services.report.token;

/** Reports the vendor push tokens to the push server. */
public interface IReportThirdToken {
    void init();

    void retryUpload();

    void addToken(String type, String token);
}
