/*
 * Empty class with only a no-argument constructor and no behavior.
 */
package com.platform.riskcontrol.sdk.core.report;

public class ReportStub {
    public ReportStub() {
    }
}
