/*
 * Diverts lock-screen pushes from the dispatcher's intercept chain into local storage. intercept
 * returns true only when lock notifications are enabled and the intent carries a payload. That
 * payload must also be a JSON object with both large-type keys and a pushsdk object whose lock
 * field is 1. Such a message is saved through FackDBHelper for later display.
 */
package com.yy.pushsvc.locknotification;

import android.content.Context;
import android.content.Intent;

import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.LockNotificationManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;

import org.json.JSONObject;

public class LockIntercept implements YYPushMsgDispacher.IChainIntercept {
    private static final String TAG = "LockMsgHandler";

    private static final String  PUSH_NOTIFICATION_LARGE_TYPE="yycustompushlargetype";
    private static final String  PUSH_NOTIFICATION_LARGE_DATA="yycustompushlargedata";

    private static final String  IS_LOCK_NOTIFICATION="lock";



    @Override
    public boolean intercept(Intent intent, Context context) {
       return checkLockMsg(intent,context);
    }


    private boolean checkLockMsg(Intent intent, Context context) {

        if(!LockNotificationManager.getInstance().isEnable()){
            return false;
        }
        boolean retCharge = false;
        try {
            // Ids default to 0 when the MsgID or PushID extras are missing, and the extra column
            // is stored empty.
            if(intent != null && context != null && intent.hasExtra("payload")) {
                String payload = new String(intent.getByteArrayExtra("payload"));
                if(isLockPayload(payload)) {
                    LockInfo e = new LockInfo(intent.getLongExtra("MsgID", 0L), intent.getLongExtra("PushID", 0L), new String(intent.getByteArrayExtra("payload")), intent.getStringExtra("ChannelType"), "");
                    FackDBHelper.getInstance(context).saveLockInfo(e);
                    retCharge = true;
                }

            }
        } catch (Throwable ex) {
            PushLog.inst().log(TAG+",checkLockMsg ,erro="+ex);
        }

        return retCharge;
    }

    private boolean isLockPayload(String payload) {
        boolean yes=false;
        try {
            JSONObject payload_json = new JSONObject(payload);
            if(payload_json.has(PUSH_NOTIFICATION_LARGE_TYPE)&&payload_json.has(PUSH_NOTIFICATION_LARGE_DATA)){
                // A payload without a pushsdk object throws here and is treated as not a lock
                // message, and so is text that is not valid JSON.
                JSONObject pushSdk = payload_json.optJSONObject("pushsdk");
                int lock = pushSdk.optInt(IS_LOCK_NOTIFICATION, 0);
                if (lock == 1) {
                    yes=true;
                }
            }
        } catch (Throwable ex) {
            PushLog.inst().log(TAG+",isLockPayload ,erro="+ex);
        }
        PushLog.inst().log(TAG+",isLockPayload= " +yes);
        return yes;
    }

    @Override
    public int getPriority() {
       return 97;
    }
}
