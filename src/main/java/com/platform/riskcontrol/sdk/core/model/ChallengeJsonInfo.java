/*
 * Mutable holder of challenge parameters and caller context. ReportBuilder later reads its appId,
 * ip, lang, purpose, uid, methods, type and ruleId into a report.
 */
package com.platform.riskcontrol.sdk.core.model;

public class ChallengeJsonInfo {

    public String h5mode;
    public String methods;
    public String h5modeVal;
    public String type;

    public String reqState;
    public int uiHeight;
    public int uiWidth;

    public String appId;
    public String deviceId;
    public String ip;
    public String lang;
    public String purpose;
    public String uid;
    public String eventId;
    public String ruleId;

    @Override
    public String toString() {
        return "ChallengeJsonInfo{h5mode='" + this.h5mode + '\'' + "methods='" + this.methods + '\'' + "h5modeval='" + this.h5modeVal + '\'' + "type='" + this.type + '\'' + "reqstate='" + this.reqState + '\'' + "uiHeight='" + this.uiHeight + '\'' + "uiWidth='" + this.uiWidth + '\'' + "appId='" + this.appId + '\'' + "deviceId='" + this.deviceId + '\'' + "ip='" + this.ip + '\'' + "lang='" + this.lang + '\'' + "purpose='" + this.purpose + '\'' + "uid='" + this.uid + '\'' + "eventid='" + this.eventId + '\'' + "ruleid='" + this.ruleId + '\'' + '}';
    }

    /**
     * Sets every String field to empty and both dimensions to 0. Readers such as ReportBuilder
     * therefore copy empty strings rather than null, unless a caller later assigns null. For
     * example, a fresh instance gives a report whose method and challengeType are both empty text.
     */
    public ChallengeJsonInfo() {
        this.h5mode = "";
        this.methods = "";
        this.h5modeVal = "";
        this.type = "";
        this.reqState = "";
        this.uiHeight = 0;
        this.uiWidth = 0;
        this.appId = "";
        this.deviceId = "";
        this.ip = "";
        this.lang = "";
        this.purpose = "";
        this.uid = "";
        this.eventId = "";
        this.ruleId = "";
    }

}
