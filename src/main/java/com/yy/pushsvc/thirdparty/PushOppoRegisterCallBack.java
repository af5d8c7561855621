/*
 * Receives the OPPO registration result and moves all follow-up work onto PushThreadPool, so
 * onRegister returns at once. A zero code marks the channel registered, reports and stores the id,
 * and passes an oppo:-prefixed copy to the app's token callback. Any other code records a failed
 * state.
 */
package com.yy.pushsvc.thirdparty;

import com.heytap.mcssdk.callback.PushAdapter;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.executor.PushThreadPool;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.register.RegisterOppo;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

public class PushOppoRegisterCallBack extends PushAdapter {

    private static final String TAG = "PushOppoRegisterCallBac";

    @Override
    public void onRegister(final int code, final String redID) {
        // Only 0 counts as success; on failure the same string parameter is logged and stored as
        // the error message.
        if (code == 0) {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    YYPushDeviceInfoHttp.getInstance().addToken("OPPO", redID);
                    String newToken = "oppo:" + redID;
                    PushLog.inst().log(TAG + ".onRegister success, oppo registerId:" + redID);

                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", true, null, null);
                    // TokenStore gets the context held by RegisterOppo, since this callback
                    // receives none. The raw id is stored here, and the prefixed one goes to the
                    // callback.
                    TokenStore.getInstance().dispatchToken(RegisterOppo.getInstance().getContext(), "OPPO", redID);
                    if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
                        YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(newToken);
                    }
                }
            });
        } else {
            PushThreadPool.getPool().execute(new Runnable() {
                @Override
                public void run() {
                    PushLog.inst().log(TAG + ".onRegister fail, oppo code:" + code + ", msg = " + redID);
                    TokenRegisterState.getInstance().addRegisterTokenState("OPPO", false, String.valueOf(code), redID);
                }
            });
        }
    }

}
