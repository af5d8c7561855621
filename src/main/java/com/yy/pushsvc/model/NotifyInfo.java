package com.yy.pushsvc.model;

/** A push message handed to the template manager to show as a notification. */
public class NotifyInfo {
    public long pushId;
    public long msgId;
    public String channelType;
    public String payload;

    public NotifyInfo(long pushId, long msgId, String channelType, String payload) {
        this.pushId = pushId;
        this.msgId = msgId;
        this.channelType = channelType;
        this.payload = payload;
    }
}
