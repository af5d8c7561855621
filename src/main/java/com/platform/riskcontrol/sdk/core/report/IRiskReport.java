/*
 * Callback contract through which a built verify-view report is delivered.
 */
package com.platform.riskcontrol.sdk.core.report;

public interface IRiskReport {
    void showVerifyViewWithInfoString(ReportContext.ReportInfo reportInfo);
}
