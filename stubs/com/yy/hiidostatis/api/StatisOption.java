// Stand-in for the Hiido analytics SDK (com.yy.hiidostatis, not served): which app a reporter reports for.
package com.yy.hiidostatis.api;

public class StatisOption {
    private String appId;
    private String appkey;
    private String from;
    private String ver;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getVer() {
        return ver;
    }

    public void setVer(String ver) {
        this.ver = ver;
    }

    @Override
    public String toString() {
        return "appId=" + appId + ", appkey=" + appkey + ", from=" + from + ", ver=" + ver;
    }
}
