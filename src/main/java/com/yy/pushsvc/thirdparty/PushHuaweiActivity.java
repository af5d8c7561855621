/*
 * Turns a tapped notification's intent URI into a click event: onCreate initialises reporting,
 * then parseIntent reads msgid, pushid and a Base64 payload from the data URI's query. It packs
 * them into a JSON object and hands it to NotificationDispatcher as NotificationClicked with the
 * label HUAWEI. The activity shows nothing: it finishes in onCreate and again in onStart, and
 * failures are logged or swallowed.
 */
package com.yy.pushsvc.thirdparty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class PushHuaweiActivity extends Activity {

    private static final String TAG = "PushHuaweiActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PushLog.inst().log(TAG + ".onCreate:StartPushHuaweiActivity");
            PushReporter.getInstance().init(getApplicationContext());

            parseIntent(getIntent());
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

            setVisible(true);

        } catch (Throwable e) {

        } finally {
            // This is in finally, so the activity closes even when onStart or setVisible throws,
            // and such errors are dropped unlogged.
            finish();
        }
    }

    private void parseIntent(Intent intent) {
        try {
            // query layout: msgid=...&pushid=...&payload=<base64>
            String content = intent.getData().getQuery();
            if (content.startsWith("msgid")) {
                long msgid = Long.parseLong(intent.getData().getQueryParameter("msgid"));
                String newContent = content.substring(content.indexOf("&") + 1);
                if (newContent.startsWith("pushid")) {
                    long pushid = Long.parseLong(intent.getData().getQueryParameter("pushid"));
                    String newSubContent = newContent.substring(newContent.indexOf("&") + 1);
                    if (newSubContent.startsWith("payload")) {
                        // Example: the query msgid=5&pushid=7&payload=X yields pushid=7&payload=X,
                        // then payload=X, then X. The payload is everything after the first '=',
                        // read raw rather than through getQueryParameter, and an empty one
                        // dispatches nothing.
                        String payloadBase64 = newSubContent.substring(newSubContent.indexOf("=") + 1);
                        if (!payloadBase64.equals("")) {
                            JSONObject payloadJson = new JSONObject();
                            try {
                                payloadJson.put("msgid", msgid);
                                // Flag 0 is Base64.DEFAULT. Malformed Base64 throws past the inner
                                // catch to the outer one, so nothing is dispatched.
                                String payload = new String(Base64.decode(payloadBase64, 0));
                                payloadJson.put("payload", payload);
                                payloadJson.put("pushid", pushid);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            TokenStore.getInstance().init(getApplicationContext());
                            NotificationDispatcher.dispatchNotification(getApplicationContext(), "NotificationClicked", "HUAWEI", payloadJson);
                        }
                    } else {
                        PushLog.inst().log(TAG + "- parseIntent newSubContent.startsWith not payload");
                    }
                } else {
                    PushLog.inst().log(TAG + "- parseIntent content has no pushid");
                }
            } else {
                PushLog.inst().log(TAG + "- parseIntent content.startsWith not msgid");
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
