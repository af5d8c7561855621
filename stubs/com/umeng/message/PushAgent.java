// Stand-in for Umeng's PushAgent (not served): keeps the handlers and settings; register is
// accepted and no token or message arrives.
package com.umeng.message;

import android.content.Context;

public class PushAgent {
    private static PushAgent instance;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;
    private String notificationChannelName = "";

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public String getNotificationChannelName() {
        return notificationChannelName;
    }

    /**
     * Never calls back, unlike Umeng's register, which reports onSuccess with a device token or
     * onFailure.
     */
    public void register(IUmengRegisterCallback callback) {
    }
}
