/*
 * Plain holder for a challenge response: a result code and message, a challenge data string, and
 * the UI width and height. All fields are public and the constructor sets nothing.
 */
package com.platform.riskcontrol.sdk.core.model;

public class ChallengeInfo {
    public int resCode;
    public String resMsg;
    public String caInfo;
    public int uiWidth;
    public int uiHeight;

    public ChallengeInfo() {
    }

    @Override
    public String toString() {
        return "ChallengeInfo{resCode='" + this.resCode + '\'' + "resMsg='" + this.resMsg + '\'' + "cainfo='" + this.caInfo + '\'' + "uiwidth='" + this.uiWidth + '\'' + "uiheight='" + this.uiHeight + '\'' + '}';
    }
}
