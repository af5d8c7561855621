/*
 * Builds an Intent and hands it to the single YYPushMsgDispacher instance. The payload is parsed
 * only to read msgid and pushid, so text that isn't JSON still goes through with both ids 0, while
 * a null payload is dropped.
 */
package com.yy.pushsvc.model;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.bridge.YYPushMsgDispacher;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Turns a message from a push channel into the intent YYPushMsgDispacher reads: a message carries
 * payload and ChannelType, a notification event PushBroadcastType and NotificationPayload.
 */
public class NotificationDispatcher {

    public static void dispacthMsg(Context context, String channelType, String payload) {
        if (payload == null) {
            return;
        }
        JSONObject json = parse(payload);
        Intent intent = new Intent();
        // getBytes uses the platform default charset, which on Android is UTF-8.
        intent.putExtra("payload", payload.getBytes());
        intent.putExtra("ChannelType", channelType);
        intent.putExtra("MsgID", json.optLong("msgid"));
        intent.putExtra("PushID", json.optLong("pushid"));
        YYPushMsgDispacher.getInstance().dispatch(context, intent);
    }

    public static void dispacthUnreadMsg(Context context, String channelType, JSONArray messages) {
        // Each non-null element is sent on as its toString text, so a JSONObject element becomes
        // JSON text again and is parsed anew in dispacthMsg.
        for (int i = 0; i < messages.length(); i++) {
            Object msg = messages.opt(i);
            if (msg != null) {
                dispacthMsg(context, channelType, msg.toString());
            }
        }
    }

    public static void dispatchNotification(Context context, String broadcastType, String channelType, String payload) {
        if (payload == null) {
            return;
        }
        dispatchNotification(context, broadcastType, channelType, parse(payload), payload);
    }

    /**
     * json must not be null. Its text is rebuilt with toString, so the payload bytes can differ
     * from the text first received in key order or spacing.
     */
    public static void dispatchNotification(Context context, String broadcastType, String channelType, JSONObject json) {
        dispatchNotification(context, broadcastType, channelType, json, json.toString());
    }

    private static void dispatchNotification(Context context, String broadcastType, String channelType, JSONObject json, String payload) {
        Intent intent = new Intent();
        intent.putExtra("PushBroadcastType", broadcastType);
        intent.putExtra("ChannelType", channelType);
        intent.putExtra("MsgID", json.optLong("msgid"));
        intent.putExtra("PushID", json.optLong("pushid"));
        intent.putExtra("NotificationPayload", payload.getBytes());
        YYPushMsgDispacher.getInstance().dispatch(context, intent);
    }

    /**
     * Any failure, bad JSON included, yields an empty object, on which optLong returns 0 for both
     * ids.
     */
    private static JSONObject parse(String payload) {
        try {
            return new JSONObject(payload);
        } catch (Throwable t) {
            return new JSONObject();
        }
    }
}
