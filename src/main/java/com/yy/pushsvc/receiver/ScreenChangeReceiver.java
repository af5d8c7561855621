/*
 * Tracks screen state from system broadcasts and relays each change to listeners. init resolves an
 * application context, registers one receiver for screen-off, user-present and screen-on, and
 * seeds unLock from the keyguard. After that, broadcasts keep unLock current: screen off clears
 * it, user present sets it, and screen on leaves it unchanged. Each transition is logged and
 * passed to every OnScreenChangeListener in registration order. Once initialised, further init
 * calls do nothing.
 */
package com.yy.pushsvc.receiver;

import android.app.Application;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.core.log.PushLog;

import java.util.ArrayList;

public class ScreenChangeReceiver {

	private static final String TAG = "ScreenChangeReceiver";
	private BroadcastReceiver screenReceiver = new ScreenBroadcastReceiver();
	/**
	 * Starts false and stays false until init queries the keyguard, so isUnLock reports locked
	 * before init has run.
	 */
	private boolean unLock = false;
	private boolean isInit = false;
	private Context mContext;

	private static ScreenChangeReceiver instance;
	private ArrayList<OnScreenChangeListener> listeners = new ArrayList<OnScreenChangeListener>();

	/**
	 * Private, so the lazily created, class-locked instance from getInstance is the only one.
	 */
	private ScreenChangeReceiver() {
	}

	public static ScreenChangeReceiver getInstance() {
		synchronized (ScreenChangeReceiver.class) {
			if (instance == null) {
				instance = new ScreenChangeReceiver();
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
				// The application context keeps the registration independent of any single
				// component's lifetime.
				if (!(ctx instanceof Application)) {
					ctx = ctx.getApplicationContext();
				}
				mContext = ctx;

				registerResceiver();

				KeyguardManager km = (KeyguardManager) ctx
						.getSystemService(Context.KEYGUARD_SERVICE);

				// If the keyguard is not restricting input, the device counts as unlocked now,
				// e.g. the screen is on with no lock screen shown.
				unLock = !km.inKeyguardRestrictedInputMode();
				isInit = true;
			}
		} catch (Throwable e) {
			PushLog.inst().log("ScreenChangeReceiverScreenManager,erro = " + e);
		}
	}

	/**
	 * Reflects the last screen-off or user-present broadcast, or the keyguard state read in init
	 * if neither has arrived yet.
	 */
	public boolean isUnLock() {
		return unLock;
	}

	private void registerResceiver() {
		try {
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_SCREEN_OFF);
			// ACTION_USER_PRESENT arrives after the user dismisses the keyguard, which is why it,
			// rather than screen-on, marks the unlock.
			filter.addAction(Intent.ACTION_USER_PRESENT);
			filter.addAction(Intent.ACTION_SCREEN_ON);
			this.mContext.registerReceiver(screenReceiver, filter);
		} catch (Throwable e) {
			PushLog.inst().log(
					"ScreenChangeReceiverregisterResceiver,erro = " + e);
		}
	}

	public void registerListener(OnScreenChangeListener ln) {
		if (!listeners.contains(ln)) {
			listeners.add(ln);
		}
	}

	public void unRegisterListener(OnScreenChangeListener ln) {
		listeners.remove(ln);
	}

	private void onScreenOff() {
		unLock = false;
		PushLog.inst().log("ScreenChangeReceiver,onScreenOff");
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++)
				listeners.get(i).onScreenOff();
		}
	}

	private void onUnlockScreen() {
		unLock = true;
		PushLog.inst().log("ScreenChangeReceiver,onUnlockScreen ");
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++)
				listeners.get(i).onUnlockScreen();
		}
	}

	/**
	 * Screen on alone does not change unLock, because the keyguard may still be showing.
	 */
	private void onScreenOn() {
		PushLog.inst().log("ScreenChangeReceiver,onScreenOn ");
		if (listeners != null) {
			for (int i = 0; i < listeners.size(); i++)
				listeners.get(i).onScreenOn();
		}
	}

	/**
	 * A non-static inner class, so it can call the outer instance's private handlers; any other
	 * action is ignored.
	 */
	private class ScreenBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			try {
				String action = intent.getAction();
				if (Intent.ACTION_SCREEN_OFF.equals(action)) {
					onScreenOff();
				} else if (Intent.ACTION_USER_PRESENT.equals(action)) {
					onUnlockScreen();
				} else if (Intent.ACTION_SCREEN_ON.equals(action)) {
					onScreenOn();
				}
			} catch (Throwable e) {

				PushLog.inst().log(
						TAG + ",onReceive(),erro=" + e.toString());
			}
		}
	}

	public interface OnScreenChangeListener {
		public void onScreenOff();

		public void onUnlockScreen();

		public void onScreenOn();
	}

}
