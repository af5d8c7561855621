/*
 * Keeps the host's callback objects in one process-wide singleton: the token callback, the
 * pre-message adapter, the push callback and the template manager. Dispatching code looks them up
 * at the moment an event arrives. Each setter replaces the previous value. Every getter except
 * getPushCallback returns null while its value is unset.
 */
package com.yy.pushsvc.bridge;

public class YYPushCallBackManager {
	
	private final static YYPushCallBackManager callInstance = 
			new YYPushCallBackManager();
	private IYYPushTokenCallback   mLocalPushTokenCallBack = null;
	private IPreMsgAdapter mPreMsgAdapter = null;
	private IPushCallback mPushCallback = null;
	private ITemplateManager mTemplateManager = null;
	
	private YYPushCallBackManager() {
		
	}

	public static YYPushCallBackManager getInstance() {
		return callInstance;
	}

	public IPreMsgAdapter getPreMsgAdapter() {
		return mPreMsgAdapter;
	}

	public void setPreMsgAdapter(IPreMsgAdapter mPreMsgAdapter) {
		this.mPreMsgAdapter = mPreMsgAdapter;
	}
	
	public IYYPushTokenCallback getPushTokenCallBack() {
		return mLocalPushTokenCallBack;
	}
	
	public void setPushTokenCallBack(IYYPushTokenCallback callback) {
		mLocalPushTokenCallBack = callback;
	}
	
	/**
	 * When no callback is set, each call builds a new empty AbsPushCallback subclass, so callers
	 * can invoke the result without a null check.
	 */
	public IPushCallback getPushCallback() {
		return mPushCallback == null ? new AbsPushCallback() {} : mPushCallback;
	}
	
	public void setPushCallback(IPushCallback callback) {
		mPushCallback = callback;
	}

	public ITemplateManager getTemplateManager() {
		return mTemplateManager;
	}

	public void setTemplateManager(ITemplateManager mTemplateManager) {
		this.mTemplateManager = mTemplateManager;
	}
	
}
