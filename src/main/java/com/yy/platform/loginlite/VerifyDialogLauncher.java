/*
 * When a login or SMS request comes back needing extra verification, these methods run a dialog
 * step and then retry the request. For the SMS-send, password-login and SMS-login flows, a
 * NextVerify with a non-empty mDynVer causes a one-shot verify listener to be registered with
 * Event, and DialogActivity is opened with mDynVer as its "function" extra. If the dialog returns
 * success with a non-empty dynCode, the same request is sent again through AuthCore with that
 * dynCode and the caller's own callback, so the retry's outcome reaches the caller directly. In
 * every other case, the caller gets a failure built from the original response's error code and
 * description.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.SendSmsRsp;
import com.yy.platform.loginlite.proto.SmsLoginRsp;

class VerifyDialogLauncher {
    public static final String NextVerify = "com.yy.platform.loginlite.NextVerify";

    /**
     * Retries sending the SMS code once the verify dialog yields a dynCode. Phone number, type and
     * length are passed through unchanged.
     */
    public static void getSms(
            final AuthCore authCore,
            final Context appCtx,
            final int requestId,
            final NextVerify obj,
            final SendSmsRsp res,
            final String userPhoneNumber,
            final String smsType,
            final String smsLength,
            final IGetCodeCallback callback) {

        // A null obj or an empty mDynVer cannot start the dialog, so the original failure is
        // reported immediately.
        if (obj != null && !TextUtils.isEmpty(obj.mDynVer)) {
            Event.getInstance().registerVerifyListener(new Event.IVerifyListener() {
                @Override
                public void onResponse(Event.Inform<Event.VerifyBean> resp) {
                    LoginLog.i("getSms resultCode: " + resp.code);
                    String dynCode;
                    // Short-circuit order matters: resp.data is read and dynCode assigned only
                    // when resp is not a failure.
                    if(resp.isFail() || TextUtils.isEmpty(dynCode = resp.data.dynCode)) {
                        callback.onFail(
                                requestId,
                                4,
                                res.getErrcodeValue(),
                                res.getDescription());
                    } else {
                        // 发送验证码到相应手机
                        authCore.getSms(
                                userPhoneNumber,
                                smsType,
                                smsLength,
                                dynCode,
                                callback);
                    }
                    // Unregistering after the first response keeps later verify events from
                    // triggering another retry.
                    Event.getInstance().unRegisterVerifyListener(this);
                }
            });

            Intent intent = new Intent(appCtx, DialogActivity.class);
            // The dialog receives mDynVer under the key "function", unlike the bind flow, which
            // passes a "url" extra.
            intent.putExtra("function", obj.mDynVer);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appCtx.startActivity(intent);
        } else {
            callback.onFail(
                    requestId,
                    4,
                    res.getErrcodeValue(),
                    res.getDescription());
        }
    }

    /**
     * Retries the password login with the same account, password and flags, adding the dynCode
     * from the verify dialog.
     */
    public static void passwordLogin(
            final AuthCore authCore,
            final Context appCtx,
            final int requestId,
            final PwdLoginRsp res,
            final NextVerify obj,
            final String account,
            final String password,
            final boolean isBindMobile,
            final boolean isPasswordEncrypt,
            final IPasswordLoginCallback callback) {

        if (obj != null && !TextUtils.isEmpty(obj.mDynVer)) {
            Event.getInstance().registerVerifyListener(new Event.IVerifyListener() {
                @Override
                public void onResponse(Event.Inform<Event.VerifyBean> resp) {
                    LoginLog.i("passwordLogin resultCode: " + resp.code);
                    String dynCode;
                    if(resp.isFail() || TextUtils.isEmpty(dynCode = resp.data.dynCode)) {
                        callback.onFail(
                                requestId,
                                4,
                                res.getErrcodeValue(),
                                res.getDescription());
                    } else {
                        // The retry reuses the caller's callback, so its success or failure goes
                        // straight to the caller, not to requestId.
                        authCore.passwordLogin(
                                account,
                                password,
                                dynCode,
                                isBindMobile,
                                isPasswordEncrypt,
                                callback);
                    }
                    Event.getInstance().unRegisterVerifyListener(this);
                }
            });

            Intent intent = new Intent(appCtx, DialogActivity.class);
            intent.putExtra("function", obj.mDynVer);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appCtx.startActivity(intent);
        } else {
            callback.onFail(
                    requestId,
                    4,
                    res.getErrcodeValue(),
                    res.getDescription());
        }
    }

    /**
     * Retries the SMS login with the same phone and SMS code, adding the dynCode from the verify
     * dialog.
     */
    public static void smsLogin(
            final AuthCore authCore,
            final Context appCtx,
            final int requestId,
            final SmsLoginRsp res,
            final NextVerify obj,
            final String phone,
            final String smsCode,
            final ISmsLoginCallback callback) {

        if (obj != null && !TextUtils.isEmpty(obj.mDynVer)) {
            Event.getInstance().registerVerifyListener(new Event.IVerifyListener() {
                @Override
                public void onResponse(Event.Inform<Event.VerifyBean> resp) {
                    LoginLog.i("smsLogin resultCode: " + resp.code);
                    String dynCode;
                    if(resp.isFail() || TextUtils.isEmpty(dynCode = resp.data.dynCode)) {
                        callback.onFail(requestId,
                                4,
                                res.getErrcodeValue(),
                                res.getDescription());

                    } else {
                        // The retry's callbacks are not wrapped here; AuthCore reports to the
                        // caller directly.
                        authCore.smsLogin(phone,
                                smsCode,
                                dynCode,
                                callback);
                    }
                    Event.getInstance().unRegisterVerifyListener(this);
                }
            });

            Intent intent = new Intent(appCtx, DialogActivity.class);
            intent.putExtra("function", obj.mDynVer);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            appCtx.startActivity(intent);
        } else {
            callback.onFail(requestId,
                    4,
                    res.getErrcodeValue(),
                    res.getDescription());
        }
    }
}
