/*
 * Receives the Umeng registration result. On success it marks the channel registered, stores and
 * reports the token, and passes an upush:-prefixed copy to the app's token callback when one is
 * set. On failure it logs and records both strings.
 */
package com.yy.pushsvc.thirdparty;

import com.umeng.message.IUmengRegisterCallback;
import com.yy.pushsvc.bridge.YYPushCallBackManager;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.model.TokenRegisterState;
import com.yy.pushsvc.model.TokenStore;
import com.yy.pushsvc.register.RegisterUpush;
import com.yy.pushsvc.services.report.YYPushDeviceInfoHttp;

public class PushUmengRegisterCallBack implements IUmengRegisterCallback {

    private static final String TAG = "PushUmengRegisterCallBack";

    @Override
    public void onSuccess(String s) {
        PushLog.inst().log(TAG + "- onSuccess>>> upush:" + s);
        TokenRegisterState.getInstance().addRegisterTokenState("Umeng", true, null, null);
        // Uses the context held by RegisterUpush, since this callback receives none.
        TokenStore.getInstance().dispatchToken(RegisterUpush.getInstance().getContext(), "Umeng", s);
        YYPushDeviceInfoHttp.getInstance().addToken("Umeng", s);
        String umNewToken = "upush:" + s;
        if (YYPushCallBackManager.getInstance().getPushTokenCallBack() != null) {
            YYPushCallBackManager.getInstance().getPushTokenCallBack().onSuccess(umNewToken);
        }
    }

    @Override
    public void onFailure(String s, String s1) {
        PushLog.inst().log(TAG + "- onFailure!!! s=" + s + ",s1=" + s1);
        // Both strings are passed on, in order, as the failure code and message.
        TokenRegisterState.getInstance().addRegisterTokenState("Umeng", false, s, s1);
    }

}
