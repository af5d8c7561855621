/*
 * Gives every IPushCallback method an empty body, so an app's callback can extend this class and
 * override only the events it cares about; the other events then do nothing. A method added to
 * IPushCallback needs an empty body here too, or every subclass that doesn't implement it stops
 * compiling.
 */
package com.yy.pushsvc.bridge;

import android.content.Context;

import org.json.JSONArray;

import java.util.Map;

/** An IPushCallback that ignores every event; subclasses override the ones they want. */
public abstract class AbsPushCallback implements IPushCallback {
    @Override
    public void onPushMessageReceived(long msgId, byte[] msgBody, String channelType, Context ctx, Map<String, String> msgData) {
    }

    @Override
    public void onNotificationClicked(long msgID, byte[] payload, String channelType, Context ctx, int efoxType) {
    }

    @Override
    public void onNotificationArrived(long msgID, byte[] payload, String channelType, Context ctx, int efoxType) {
    }

    @Override
    public void onNotificationCancel(long msgID, byte[] payload, String channelType, Context ctx) {
    }

    @Override
    public void onPushUnreadMsgReceived(Context context, String channelType, JSONArray msgJsonArray) {
    }

    @Override
    public void onTokenReceived(String type, byte[] token, boolean isThirdPartyToken, Context ctx) {
    }

    @Override
    public void onAppUnbindRes(int resCode, String account, Context ctx) {
    }

    @Override
    public void onAppBindRes(int resCode, String account, Context ctx) {
    }
}
