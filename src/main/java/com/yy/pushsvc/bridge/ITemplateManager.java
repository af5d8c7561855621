package com.yy.pushsvc.bridge;

import android.content.Context;

import com.yy.pushsvc.model.NotifyInfo;

/** Shows a push message as a notification when the SDK shows notifications itself. */
public interface ITemplateManager {
    void showDefaultNotification(Context context, NotifyInfo info);
}
