package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.u3469.u855a;
import com.heytap.mcssdk.u3469.u9b62;
import com.heytap.mcssdk.u3469.uadd6;

/**
 * Only logs each message type after the base service has processed it.
 */
public class PushOppoMsgService extends PushService {

    private static final String TAG = "PushOppoMsgService";

    @Override
    public void processMessage(Context context, u855a appMessage) {
        // super runs first, so the base handling is done even if the logging below throws.
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.꿽());
    }

    @Override
    public void processMessage(Context context, uadd6 sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.兩());
    }

    @Override
    public void processMessage(Context context, u9b62 commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.兩() + ", command:" + commandMessage.꿽() +",params = " + commandMessage.从());
    }

}
