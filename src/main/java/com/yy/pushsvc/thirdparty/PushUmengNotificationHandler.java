package com.yy.pushsvc.thirdparty;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.yy.pushsvc.model.NotificationDispatcher;

/** A click on an Umeng notification goes to the app as a NotificationClicked event. */
public class PushUmengNotificationHandler extends UmengNotificationClickHandler {
    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "Umeng", msg.custom);
    }
}
