package com.yy.pushsvc;

/** Hears each push message's arrival, showing and click, for the business app's reports. */
public interface IPushEvent {
    void onMsgArrived(String msgId, String payload, String notifyChannel);

    void onMsgShow(String msgId, String payload, String notifyChannel);

    void onMsgClick(String msgId, String payload, String notifyChannel);
}
