/*
 * Registers the device for Huawei push through an HMS API client. register first checks support: a
 * Huawei or Honor manufacturer, HMS available and a configured app id. It then builds a client
 * with connection callbacks and starts an asynchronous connect. Once connected, the token request
 * runs on the push thread pool, and only its return code is logged here. A suspended or failed
 * connection records a failed state for the HUAWEI channel. register records a successful state as
 * soon as connect is started. init adds the singleton under the "HUAWEI" key.
 */
package com.yy.pushsvc.register;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.huawei.hms.api.ConnectionResult;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.push.HuaweiPush;
import com.huawei.hms.support.api.push.TokenResult;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.util.AppRuntimeUtil;
import com.yy.pushsvc.util.StringUtil;

public class RegisterHms implements IRegister {
	private static final String TAG = "RegisterHms";
	/**
	 * Replaced on every register call; the callbacks read this field, so they act on whichever
	 * client was built last.
	 */
	private HuaweiApiClient client;

	private static IRegister instance;

	/**
	 * Double-checked lazy creation guarded by the class lock.
	 */
	public static IRegister getInstance() {
		if (instance == null) {
			synchronized (RegisterHms.class) {
				if (instance == null) {
					instance = new RegisterHms();
				}
			}
		}
		return instance;
	}

	public void init(IAddChannelLister lister) {
		lister.addChannel("HUAWEI", this);
	}

	@Override
	public boolean register(final Context ctx, Object... objects) {
		boolean result = true;
		try {
			PushLog.inst().log(TAG + "- register, begin");
			if (!isSupport(ctx)) {
				PushLog.inst().log(TAG + "- register, unSupport");
				return false;
			}

			HuaweiApiClient.ConnectionCallbacks callbacks = new HuaweiApiClient.ConnectionCallbacks() {

				@Override
				public void onConnectionSuspended(int cause) {
					PushLog.inst().log(TAG + "- register HuaweiApiClient 连接断开");
					TokenRegisterState.getInstance().addRegisterTokenState(
							"HUAWEI", false, "401", "onToken is null ");
				}

				@Override
				public void onConnected() {
					PushLog.inst().log(TAG + "- register HuaweiApiClient 连接成功");
					try {
						// If the client reports it is not connected even inside onConnected,
						// connect is called again, which leads back here on success.
						if(!client.isConnected()){
							PushLog.inst().log(TAG + "- register 获取token失败 原因：HuaweiApiClient未连接");
							client.connect();
						}else{
							// getToken(...).await() blocks until the HMS call finishes, so it runs
							// on a pool thread instead of the callback thread.
							PushThreadPool.getPool().execute(new Runnable() {
								
								@Override
								public void run() {
									try{
										int result = ((TokenResult) HuaweiPush.HuaweiPushApi.getToken(client)
												.await()).getTokenRes().getRetCode();
										
										PushLog.inst().log(TAG + "- register getToken retCode:" + result);
									}catch(Throwable t){
										PushLog.inst().log(TAG + "- register getToken exception:" + t);
									}
								}
							});
						}	
					} catch (Throwable e) {
						PushLog.inst().log(TAG + "- register onConnect exception:" + e);
					}

				}
			};
			HuaweiApiClient.OnConnectionFailedListener connectionFailedListener = new HuaweiApiClient.OnConnectionFailedListener() {

				@Override
				public void onConnectionFailed(ConnectionResult result) {
					PushLog.inst().log(
							TAG + "- register HuaweiApiClient连接失败, 错误码："
									+ result.getErrorCode());
					TokenRegisterState.getInstance().addRegisterTokenState(
							"HUAWEI", false, "401", "onToken is null ");
				}
			};

			client = new HuaweiApiClient.Builder(ctx)
					.addApi(HuaweiPush.PUSH_API)
					.addConnectionCallbacks(callbacks)
					.addOnConnectionFailedListener(connectionFailedListener)
					.build();
			client.connect();
			// Recorded before any connection result, so a later suspend or failure callback adds a
			// failed state after this success.
			TokenRegisterState.getInstance().addRegisterTokenState(
					"HUAWEI", true, null, null);

		} catch (Throwable e) {
			PushLog.inst().log(TAG + "- register, erro=" + e);
			result = false;
		}
		return result;

	}

	@Override
	public boolean isSupport(Context ctx) {
		try {
			String huaweiAppId = AppRuntimeUtil.getHuaweiAppid(ctx);
			// All three conditions must hold: a manufacturer of "HUAWEI" or "honor" in any case,
			// an availability code of 0, and a non-empty app id; e.g. a Honor device without an
			// app id yields false.
			boolean isSupportHms = (Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || Build.MANUFACTURER
					.equalsIgnoreCase("honor"))
					&& HuaweiApiAvailability.getInstance()
							.isHuaweiMobileServicesAvailable(ctx) == 0
					&& !StringUtil.isNullOrEmpty(huaweiAppId);

			PushLog.inst().log("RegisterHms.isSupportHms:" + isSupportHms + ",appid:" + huaweiAppId);
			
			return isSupportHms;

		} catch (Throwable e) {
			PushLog.inst().log(
					"RegisterHms.isSupportHms exception: "
							+ Log.getStackTraceString(e));
			return false;
		}
	}
}
