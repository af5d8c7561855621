/*
 * Wraps one runtime-registered broadcast receiver that listens for connectivity and Wi-Fi state
 * broadcasts and fans each one out to the registered OnNetworkChangeListener objects. init must
 * run before events flow. It resolves an application context, falling back to the push manager's
 * context when given null, then registers the receiver and marks the instance initialised so
 * repeat calls do nothing. clear empties the listener list, unregisters the receiver and resets
 * the flag, so a later init registers again. The listener list is a plain ArrayList used by both
 * the registration calls and onReceive without locking.
 */
package com.yy.pushsvc.receiver;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.yy.pushsvc.NotificationCounter;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.util.NotificationUtil;

import java.util.ArrayList;
import java.util.List;

public class NetworkChangeReceiver {

	private static final String TAG = "NetworkChangeReceiver";

	private Context mContext;
	/**
	 * Set only at the end of a successful pass through init; if an earlier step throws, the flag
	 * stays false and a later init tries again.
	 */
	private boolean isInit = false;
	private BroadcastReceiver receiver;
	private List<OnNetworkChangeListener> listenerList = new ArrayList<NetworkChangeReceiver.OnNetworkChangeListener>();

	private static NetworkChangeReceiver instance;

	public static NetworkChangeReceiver getInstance() {
		synchronized (NetworkChangeReceiver.class) {
			if (instance == null) {
				instance = new NetworkChangeReceiver();
			}
		}
		return instance;
	}

	public void init(Context ctx) {
		try {
			if (!isInit) {
				if (ctx == null) {
					ctx = YYPushManager.getInstance().getContext();
				}
				// Converting to the application context ties the receiver registration to the
				// process rather than to a component that may be destroyed.
				if (!(ctx instanceof Application)) {
					ctx = ctx.getApplicationContext();
				}
				mContext = ctx;

				receiver = new NetworkBroadcastReceiver();
				registerResceiver();
				isInit = true;
			}
		} catch (Throwable e) {
			PushLog.inst()
					.log("NetworkChangeReceiverNetworkChangeReceiver,erro = "
							+ e);
		}
	}

	public void registerListener(OnNetworkChangeListener ln) {
		if (!listenerList.contains(ln)) {
			listenerList.add(ln);
		}
	}

	public void unRegisterListener(OnNetworkChangeListener ln) {
		listenerList.remove(ln);
	}

	/**
	 * Requires a prior successful init, since it uses the mContext and receiver set there.
	 */
	public void clear() {
		listenerList.clear();
		mContext.unregisterReceiver(receiver);
		isInit = false;
	}

	private void registerResceiver() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
			filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
			this.mContext.registerReceiver(receiver, filter);
		} catch (Throwable e) {
			PushLog.inst().log(
					"NetworkChangeReceiverregisterResceiver,erro = " + e);
		}
	}

	private class NetworkBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				// When the broadcast carries a "payload" extra, the notification id derived from
				// its "msgId" extra (0 if absent) is cancelled in the counter before listeners are
				// told.
				if(intent.hasExtra("payload")){
					long pushMsgId = intent.getLongExtra("msgId",0);
					NotificationCounter.getInstance().onCancelNotification(
							NotificationUtil.createNotificationId(pushMsgId));
				}
				
				// Null entries are skipped; registerListener does not reject null, so a single
				// null can be stored.
				for(OnNetworkChangeListener ln : listenerList){
					if(ln != null){
						ln.onNetworkChange();
					}
				}
			} catch (Throwable e) {

				PushLog.inst().log(TAG,
						"- onReceive, exception:" + Log.getStackTraceString(e));
			}

		}

	}

	/**
	 * Carries no argument, so listeners must read the current network state themselves.
	 */
	public interface OnNetworkChangeListener {
		void onNetworkChange();
	}

}
