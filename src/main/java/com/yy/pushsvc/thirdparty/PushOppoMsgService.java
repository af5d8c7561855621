/*
 * Subclasses the heytap PushService only to log. Each of the three processMessage overloads first
 * lets the base class handle the message, then writes its content to the Android log at error
 * level; command messages also log their command and params.
 */
package com.yy.pushsvc.thirdparty;

import android.content.Context;
import android.util.Log;

import com.heytap.mcssdk.PushService;
import com.heytap.mcssdk.mode.AppMessage;
import com.heytap.mcssdk.mode.CommandMessage;
import com.heytap.mcssdk.mode.SptDataMessage;

public class PushOppoMsgService extends PushService {

    private static final String TAG = "PushOppoMsgService";

    @Override
    public void processMessage(Context context, AppMessage appMessage) {
        // The base call comes first, so logging never replaces the SDK's own handling.
        super.processMessage(context, appMessage);
        Log.e(TAG, "processMessage, AppMessage:" + appMessage.getContent());
    }

    @Override
    public void processMessage(Context context, SptDataMessage sptDataMessage) {
        super.processMessage(context, sptDataMessage);
        Log.e(TAG, "processMessage, SptDataMessage:" + sptDataMessage.getContent());
    }

    @Override
    public void processMessage(Context context, CommandMessage commandMessage) {
        super.processMessage(context, commandMessage);
        Log.e(TAG, "processMessage, CommandMessage:" + commandMessage.getContent() + ", command:" + commandMessage.getCommand() +",params = " + commandMessage.getParams());
    }

}
