package com.yy.pushsvc.bridge;

/** The device's push token once registered, or the failure. */
public interface IYYPushTokenCallback {
    void onSuccess(String deviceToken);

    void onFailed(int errCode);
}
