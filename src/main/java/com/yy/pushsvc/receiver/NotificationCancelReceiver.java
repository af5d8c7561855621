/*
 * Handles the broadcast sent when a push notification is dismissed. It reads the message id,
 * payload, notification id and channel type from the intent and drops that notification from the
 * grouping and repush bookkeeping. It then reports the cancel through the push callback and passes
 * the payload to each registered OnCancelListener. Any Throwable is caught and logged.
 */
package com.yy.pushsvc.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.grouping.GroupingManager;
import com.yy.pushsvc.repush.RepushManager;

import java.util.ArrayList;
import java.util.List;

public class NotificationCancelReceiver extends BroadcastReceiver {
	private static final String TAG = "NotificationCancelRecei";

	/**
	 * Eagerly created shared instance that listeners register on.
	 */
	private static NotificationCancelReceiver instance = new NotificationCancelReceiver();

	private List<OnCancelListener> listeners = new ArrayList<OnCancelListener>();

	public static NotificationCancelReceiver getInstance() {
		return instance;
	}

	public void registerListener(OnCancelListener ln) {
		if (!listeners.contains(ln)) {
			listeners.add(ln);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			PushLog.inst().log(TAG + "- onReceive: " + intent);
			if (intent != null) {
				// Missing extras fall back to 0 for the numeric ids and to null for the strings.
				long pushMsgId = intent.getLongExtra("msgId", 0);
				String payload = intent.getStringExtra("payload");
				int notificationId = intent.getIntExtra("notificationId", 0);
				String channelType = intent.getStringExtra("channelType");
				PushLog.inst().log(
						TAG + "- onReceive: notificationId=" + notificationId);
				// Grouping keys are the notification id as a decimal string, e.g. 42 becomes "42".
				GroupingManager.removePush(notificationId + "");
				RepushManager.getInstance().removeAll();

				// A null or empty payload is passed as an empty byte array; otherwise getBytes()
				// encodes it in the platform default charset.
				YYPushCallBackManager
						.getInstance()
						.getPushCallback()
						.onNotificationCancel(
								pushMsgId,
								TextUtils.isEmpty(payload) ? "".getBytes()
										: payload.getBytes(), channelType,
								context);
				RepushManager.getInstance().removeAll(); 
				// Listeners receive the raw payload string, which may be null.
				for (OnCancelListener ln : listeners) {
					ln.onCancle(payload);
				}
			}
		} catch (Throwable e) {
			PushLog.inst().log(
					TAG + "- onReceive: " + Log.getStackTraceString(e));
		}
	}

	public interface OnCancelListener {
		void onCancle(String payload);
	}

}
