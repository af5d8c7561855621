package com.yy.platform.loginlite.nextverify;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.platform.loginlite.DialogActivity;
import com.yy.platform.loginlite.Event;
import com.yy.platform.loginlite.NextVerify;

/**
 * Runs a second verification step the server asked for in the SDK's dialog and reports its token.
 */
public class NextVerifyHelper {

    public interface OnJsVerifyListener {
        void onFail(int reqId, int errCode);

        void onSuccess(int reqId, String verifyToken);
    }

    public static void startJsVerify(Context context, NextVerify verify, final int reqId,
                                     final OnJsVerifyListener listener) {
        Event.getInstance().registerVerifyListener(new Event.IVerifyListener() {
            @Override
            public void onResponse(Event.Inform<Event.VerifyBean> resp) {
                Event.getInstance().unRegisterVerifyListener(this);
                if (resp.isFail() || TextUtils.isEmpty(resp.data.dynCode)) {
                    listener.onFail(reqId, resp.code);
                } else {
                    listener.onSuccess(reqId, resp.data.dynCode);
                }
            }
        });
        Intent intent = new Intent(context, DialogActivity.class);
        intent.putExtra("function", verify.mDynVer);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
