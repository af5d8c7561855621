/*
 * Handles a tap on a notification delivered through the OPPO channel. onCreate initialises
 * reporting and TokenStore, reads msgid, pushid and payload from string extras, and runs
 * MyRunnable. MyRunnable puts the values into a JSON object and hands it to NotificationDispatcher
 * as NotificationClicked with the label OPPO. The activity then finishes without showing anything,
 * and every error is caught and logged.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

/**
 * OPPO通道 通知点击跳转页面
 */
public class PushOppoActivity extends Activity {

    private static final String TAG = "PushOppoActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            PushLog.inst().log(TAG + ".onCreate" );
            super.onCreate(savedInstanceState);

            PushReporter.getInstance().init(getApplicationContext());
            TokenStore.getInstance().init(getApplicationContext());

            PushLog.inst().log(TAG + ".onCreate,TokenStore" );

            Intent intent = getIntent();
            // Extras are strings parsed to long: a missing id gives 0 and a missing payload gives
            // an empty string. A non-numeric value throws NumberFormatException, caught below, so
            // nothing is dispatched. The payload is passed on as is, with no Base64 decoding.
            long msgid = intent.hasExtra("msgid") ? Long.parseLong(intent.getStringExtra("msgid")) : 0;
            String payloadStr = intent.hasExtra("payload") ? (intent.getStringExtra("payload")) : "";
            long pushid = intent.hasExtra("pushid") ? Long.parseLong(intent.getStringExtra("pushid")) : 0;

            PushLog.inst().log(TAG + ".onCreate,PushThreadPool" );

            // run() is called directly rather than handed to a pool, so dispatch completes on this
            // thread before finish() below.
            new MyRunnable(getApplicationContext(), msgid, pushid, payloadStr).run();

            PushLog.inst().log(TAG + ".onCreate,PushThreadPool-end" );
            finish();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".onCreate, erro:" + StringUtil.exception2String(e));
            finish();
        }
    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            setVisible(true);
        } catch (Throwable e) {
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".onResume, exception:" + e);
        }
    }

    /**
     * Holds the application context and the parsed values so that dispatch can run from a
     * Runnable.
     */
    static class MyRunnable implements Runnable {

        Context context = null;
        long msgid = 0;
        long pushid = 0;
        String payload = "";

        public MyRunnable(Context context, long msgid, long pushid, String payload) {
            this.context = context;
            this.msgid = msgid;
            this.pushid = pushid;
            this.payload = payload;
        }

        @Override
        public void run() {
            handleOnCreate();
        }

        private void handleOnCreate() {
            try {
                PushLog.inst().log(TAG + ".onCreate:StartPushOppoActivity");
                sendMsg();
            } catch (Exception e) {
                PushLog.inst().log(TAG + ".onCreate, exception:" + StringUtil.exception2String(e));
            }
        }

        private void sendMsg() {
            PushLog.inst().log(TAG + ".sendMsg, msgid:" + msgid + ",pushid=" + pushid+ ", payload:" + payload);
            JSONObject json = new JSONObject();
            try {
                json.put("msgid", msgid);
                json.put("pushid", pushid);
                json.put("payload", payload);
                // A null context skips dispatch silently; the JSON is built but never used.
                if (context != null) {
                    NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "OPPO", json);
                }

            } catch (Throwable e) {
                PushLog.inst().log(TAG + ".sendMsg, erro=" + e);
            }
        }
    }

}
