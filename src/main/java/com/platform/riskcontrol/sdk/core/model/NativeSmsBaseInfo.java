/*
 * Holds the app, user and device identifiers plus the language for a native SMS flow. Every field
 * starts null because the constructor assigns nothing.
 */
package com.platform.riskcontrol.sdk.core.model;

public class NativeSmsBaseInfo {
    public String appId;
    public String appKey;
    public String userUid;
    public String userIp;
    public String devId;
    //语言
    public String language;

    public NativeSmsBaseInfo() {
    }

    @Override
    public String toString() {
        return "NativeSmsBaseInfo{appId='" + this.appId + '\'' + "appKey='" + this.appKey + '\'' + "userUid='" + this.userUid + '\'' + "userIp='" + this.userIp + '\'' + "devId='" + this.devId + '\'' + "language='" + this.language + '\'' + '}';
    }
}
