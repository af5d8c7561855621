/*
 * Registers the device with Meizu push when the device is a Meizu phone and both an app id and an
 * app key are configured. register checks support, disables the SDK's request cache and calls the
 * SDK register with the configured id and key. It then reports a notification event tagged with
 * the class name. It returns true only if all of that completes without throwing. init adds the
 * singleton under the "Meizu" channel key.
 */
package com.yy.pushsvc.register;

import android.content.Context;

import com.meizu.cloud.pushsdk.PushManager;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

public class RegisterMeizu implements IRegister {
	private static final String TAG = "RegisterMeizu";

	private static IRegister instance;

	public static IRegister getInstance() {
		if (instance == null) {
			synchronized (RegisterMeizu.class) {
				if (instance == null) {
					instance = new RegisterMeizu();
				}
			}
		}
		return instance;
	}

	public void init(IAddChannelLister lister) {
		lister.addChannel("Meizu", this);
	}

	@Override
	public boolean register(Context ctx, Object... objects) {
		// Stays false on unsupported devices and on any exception; only the last step of the try
		// sets it true.
		boolean result = false;
		try {
			PushLog.inst().log(TAG + "- register, begin");

			if (!isSupport(ctx)) {
				PushLog.inst().log(TAG + "- register, unSupport");
				return false;
			}

			PushManager.enableCacheRequest(ctx, false);
			PushManager.register(ctx,
					AppRuntimeUtil.getMeizuPushAppId(ctx),
					AppRuntimeUtil.getMeizuPushAppKey(ctx));

			// Reached only after PushManager.register returns without throwing, so a failed
			// register call is not reported.
			PushReporter.getInstance().reportNotificationEventToHiido(TAG);
			result = true;
		} catch (Throwable e) {

			PushLog.inst().log(TAG + "- register, failed=" + e);
		}
		return result;

	}

	@Override
	public boolean isSupport(Context ctx) {
		try {
			String appId = AppRuntimeUtil.getMeizuPushAppId(ctx);
			String appKey = AppRuntimeUtil.getMeizuPushAppKey(ctx);

			// An empty app id or app key makes the device unsupported even on Meizu hardware, and
			// register then returns false without calling the SDK.
			boolean isSupportMeizuPush = MzSystemUtils.isMeizu(ctx)
					&& !StringUtil.isNullOrEmpty(appId)
					&& !StringUtil.isNullOrEmpty(appKey);
			PushLog.inst().log(
					"RegisterMeizu.isSupportMeizuPush:" + isSupportMeizuPush
							+ ",appId:" + appId + ",appkey:" + appKey);
			return isSupportMeizuPush;
		} catch (Throwable e) {

			PushLog.inst().log("RegisterMeizu.isSupportMeizuPush exception:" + e);
			return false;
		}
	}

}
