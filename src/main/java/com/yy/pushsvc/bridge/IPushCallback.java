/*
 * Declares the events the push SDK delivers to the app: raw messages with their extra data,
 * notification arrival, click and cancel, arrays of unread messages, tokens, and the results of
 * binding or unbinding an account. Every method also receives a Context, so an implementation
 * needs none stored.
 */
package com.yy.pushsvc.bridge;

import android.content.Context;

import org.json.JSONArray;

import java.util.Map;

/** The app's side of the push SDK: messages, notification events, tokens and account binding. */
public interface IPushCallback {
    void onPushMessageReceived(long msgId, byte[] msgBody, String channelType, Context ctx, Map<String, String> msgData);

    void onNotificationClicked(long msgID, byte[] payload, String channelType, Context ctx, int efoxType);

    void onNotificationArrived(long msgID, byte[] payload, String channelType, Context ctx, int efoxType);

    void onNotificationCancel(long msgID, byte[] payload, String channelType, Context ctx);

    void onPushUnreadMsgReceived(Context context, String channelType, JSONArray msgJsonArray);

    void onTokenReceived(String type, byte[] token, boolean isThirdPartyToken, Context ctx);

    void onAppUnbindRes(int resCode, String account, Context ctx);

    void onAppBindRes(int resCode, String account, Context ctx);
}
