package com.yy.pushsvc.register;

import android.content.Context;

import com.yy.pushsvc.core.log.PushLog;

/**
 * The SDK's own push channel ("yypush"). Its token is the one TokenStore keeps; there is no push
 * server to connect to, so registering only records the attempt.
 */
public class RegisterYYPush implements IRegister {
    private static final String TAG = "RegisterYYPush";
    private static final RegisterYYPush INSTANCE = new RegisterYYPush();

    public static RegisterYYPush getInstance() {
        return INSTANCE;
    }

    @Override
    public void init(IAddChannelLister lister) {
        lister.addChannel("yypush", this);
    }

    @Override
    public boolean register(Context ctx, Object... objects) {
        PushLog.inst().log(TAG + "- register");
        return true;
    }

    @Override
    public boolean isSupport(Context ctx) {
        return true;
    }
}
