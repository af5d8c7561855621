/*
 * Carries the outcome of a native SMS step: response code and message, the mobile number and a
 * verification token.
 */
package com.platform.riskcontrol.sdk.core.model;

public class NativeSmsResult {
    public int respCode;
    public String respMsg;
    public String mobileNumber;
    public String verifyToken;

    public NativeSmsResult() {
    }

    @Override
    public String toString() {
        return "NativeSmsResInfo{respCode='" + this.respCode + '\'' + "respMsg='" + this.respMsg + '\'' + "mobileNumber='" + this.mobileNumber + '\'' + "verifyToken='" + this.verifyToken + '\'' + '}';
    }
}
