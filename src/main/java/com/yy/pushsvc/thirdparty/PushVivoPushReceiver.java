/*
 * Handles vivo push callbacks. A notification click is turned into a JSON object of msgid, pushid
 * and payload and dispatched as NotificationClicked under the label vivo. A received registration
 * id updates TokenRegisterState; when it is non-empty it is also reported, stored and passed with
 * a vivo: prefix to the app's token callback.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.text.TextUtils;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.NotificationDispatcher;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;
import com.yy.pushsvc.util.StringUtil;

import java.util.Map;

import org.json.JSONObject;

public class PushVivoPushReceiver extends OpenClientPushMessageReceiver {

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        try {
            PushLog.inst().log("PushVivoPushReceiver.onNotificationMessageClicked message:" + msg.getParams());
            JSONObject json = null;

            Map<String, String> mapMsg = msg.getParams();
            // Missing keys give 0 or an empty payload. A non-numeric id throws, is logged below,
            // and nothing is dispatched. The payload string is passed on unchanged.
            long msgid = mapMsg.containsKey("msgid") ? Long.parseLong(mapMsg.get("msgid")) : 0;
            long pushid = mapMsg.containsKey("pushid") ? Long.parseLong(mapMsg.get("pushid")) : 0;
            String payload = mapMsg.containsKey("payload") ? mapMsg.get("payload") : "";

            json = new JSONObject();
            json.put("msgid", msgid);
            json.put("pushid", pushid);
            json.put("payload", payload);

            NotificationDispatcher.dispatchNotification(context, "NotificationClicked", "vivo", json);
        } catch (Exception e) {
            PushLog.inst()
                    .log("PushVivoPushReceiver.onNotificationMessageClicked unmarshall failed: " + StringUtil.exception2String(e));
        }
    }

    @Override
    public void onReceiveRegId(Context context, String vivoToken) {
        // A null or empty id is recorded as a failure with an empty code, and nothing is reported
        // or sent to the callback.
        if (TextUtils.isEmpty(vivoToken)) {
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId" + " vivo token is empty");
            TokenRegisterState.getInstance().addRegisterTokenState("vivo", false, "", "vivo token is empty");
        } else {
            PushLog.inst().log("PushVivoPushReceiver.onReceiveRegId" + " vivo token:" + vivoToken);
            YYPushDeviceInfoHttp.getInstance().addToken("vivo", vivoToken);
            TokenRegisterState.getInstance().addRegisterTokenState("vivo", true, "", "");
            TokenStore.getInstance().dispatchToken(context, "vivo", vivoToken);

            // Only the callback sees the prefix: an id of abc becomes vivo:abc, while the store
            // and report get abc.
            String vivoNewToken = "vivo:" + vivoToken;
            if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(vivoNewToken);
            }
        }
    }
}
