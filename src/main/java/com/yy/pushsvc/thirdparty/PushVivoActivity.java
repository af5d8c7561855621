/*
 * Treats its launch Intent as a notification click: msgid, pushid and payload are packed into a
 * JSON object and handed to NotificationDispatcher as a "NotificationClicked" event from the
 * "vivo" source. Every path through onCreate and onStart ends in finish(), so the activity closes
 * itself at once.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONObject;

public class PushVivoActivity extends Activity {
    private static final String TAG = "PushVivoActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            PushLog.inst().log(TAG + ".onCreate:StartPushVivoActivity");
            // The reporter gets the application context before parseIntent dispatches anything.
            PushReporter.getInstance().init(getApplicationContext());

            Intent intent = getIntent();
            parseIntent(intent);

            finish();

        } catch (Exception e) {
            PushLog.inst().log(TAG + ".onCreate, exception:" + StringUtil.exception2String(e));
            finish();
        }

    }

    @Override
    protected void onStart() {
        try {
            super.onStart();
            // Errors from super.onStart or setVisible are discarded; the finally block closes the
            // activity either way.
            this.setVisible(true);
        } catch (Throwable e) {

        } finally {
            finish();
        }
    }

    private void parseIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        try {
            // Missing ids stay 0; a non-numeric value such as msgid "abc" makes Long.parseLong
            // throw, so the Throwable handler logs it and nothing is dispatched.
            long msgid = 0;
            if (intent.hasExtra("msgid")) {
                String msgidStr = intent.getStringExtra("msgid");
                msgid = Long.parseLong(msgidStr);
            }
            long pushid = 0;
            if (intent.hasExtra("pushid")) {
                String pushidStr = intent.getStringExtra("pushid");
                pushid = Long.parseLong(pushidStr);
            }

            String payload = intent.getStringExtra("payload");
            String log = "PushVivoActivity.parseIntent: msgid=" + msgid + ",\npushid=" + pushid + ",\n" + payload + "\n";
            PushLog.inst().log(log);

            // When payload is absent, getStringExtra returns null and JSONObject.put with a null
            // value leaves the "payload" key out.
            JSONObject json = new JSONObject();
            json.put("msgid", msgid);
            json.put("pushid", pushid);
            json.put("payload", payload);

            NotificationDispatcher.dispatchNotification(this, "NotificationClicked", "vivo", json);
        } catch (Throwable ex) {
            PushLog.inst().log(TAG + ".parseIntent, exception:" + StringUtil.exception2String(ex));
            ex.printStackTrace();
        }
    }
}
