/*
 * Opens a web dialog for phone binding after a password login or a third-party login, then
 * finishes that login with the result. Each method registers a one-shot bind-phone listener with
 * the Event singleton and then starts DialogActivity with a URL. When the listener sees code 10,
 * it runs a credit login with the uid and credit from the event and reports through the caller's
 * callback. Any other code, or a credit login that fails or asks for more verification, reports
 * failure using the original login response. The third-party method opens the dialog only when the
 * response code equals ERROR_BIND_PHONE.
 */
package com.yy.platform.loginlite;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.yy.platform.loginlite.proto.PwdLoginRsp;
import com.yy.platform.loginlite.proto.ThirdloginRsp;
import com.yy.platform.loginlite.utils.CodeUtils;

import org.json.JSONObject;

/**
 * Stateless helper; each call registers its own listener, so two binds in progress at once each
 * receive every bind-phone event until they unregister.
 */
class BindPhoneActivityLauncher {
    /**
     * Third-party result code that starts the bind flow; it is also reported as the result code
     * whenever that flow fails.
     */
    private static final int ERROR_BIND_PHONE = -16;

    /**
     * Runs when a password login needs phone binding. The password-login response res supplies
     * both the dialog URL and the error that is reported if binding does not end in a successful
     * credit login.
     */
    public static void toPasswordLoginBindActivity(
            final AuthCore authCore,
            final Context appCtx,
            final int requestId,
            final String lang,
            final PwdLoginRsp res,
            final IPasswordLoginCallback callback) {

        // Registered before the dialog starts, so the response sent from the dialog finds the
        // listener already in place.
        Event.getInstance().registerBindPhoneListener(new Event.IBindPhoneListener() {
            @Override
            public void onResponse(Event.Inform<Event.BindPhoneBean> resp) {
                LoginLog.i("passwordLogin bind phone Code: " + resp.code);
                if (resp.code == 10) {
                    String uid = resp.data.uid;
                    String credit = resp.data.credit;
                    // -1 is passed as the fallback value for yyid when uid cannot be used.
                    long yyid = CodeUtils.parseLongCode(uid, -1);

                    authCore.creditLogin(yyid, credit, new ICreditLoginCallback() {
                        @Override
                        public void onSuccess(int creditRequestId, YYInfo info) {
                            // Success reports the outer requestId together with the credit login's
                            // user info.
                            callback.onSuccess(requestId, info);
                        }

                        @Override
                        public void onFail(int creditRequestId, int errorType, int resultCode, String resultDesc) {
                            // Reports the outer requestId, not creditRequestId. The error
                            // reported is the original password-login error,
                            // not the credit login's.
                            callback.onFail(
                                    requestId,
                                    4,
                                    res.getErrcodeValue(),
                                    res.getDescription());
                        }

                        @Override
                        public void onNext(int creditRequestId, NextVerify resp) {
                            // A further verification step from the credit login is not followed
                            // here; it is reported as the original failure.
                            callback.onFail(
                                    requestId,
                                    4,
                                    res.getErrcodeValue(),
                                    res.getDescription());
                        }
                    });
                } else {
                    // Any bind-phone code other than 10 ends the login with the password-login
                    // error.
                    callback.onFail(
                            requestId,
                            4,
                            res.getErrcodeValue(),
                            res.getDescription());
                }
                // Removing itself after the first response keeps a later bind-phone event from
                // calling the callback a second time.
                Event.getInstance().unRegisterBindPhoneListener(this);
            }
        });

        // dynVer is expected to already hold a query string, so for lang "en" the URL ends in
        // "&lang=en".
        String url = res.getDynVer() + "&lang=" + lang;
        LoginLog.i("url:" + url);
        Intent intent = new Intent(appCtx, DialogActivity.class);
        intent.putExtra("url", url);
        // NEW_TASK is needed because appCtx may be an application context, and Android requires
        // this flag to start an activity from outside an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appCtx.startActivity(intent);
    }

    /**
     * Runs after a third-party login. It fails at once unless the response code is
     * ERROR_BIND_PHONE, and otherwise lets the user bind a phone before completing the login by
     * credit.
     */
    public static void toThirdLoginBindActivity(final AuthCore authCore,
                                                final Context appCtx,
                                                final int requestId,
                                                final String lang,
                                                final String channel,
                                                final ThirdloginRsp res,
                                                final IThirdLoginCallback callback) {

        String resultCodeStr = res.getRescode();
        // 99 is the fallback value passed in. A rescode of "-16" continues, while "0" fails here
        // with result code 0.
        int resultCode = CodeUtils.parseCode(resultCodeStr, 99);
        if (TextUtils.isEmpty(resultCodeStr) || resultCode != ERROR_BIND_PHONE) {
            callback.onFail(
                    requestId,
                    4,
                    resultCode,
                    res.getMessage(),
                    res.getStoken());
            return;
        }

        Event.getInstance().registerBindPhoneListener(new Event.IBindPhoneListener() {
            @Override
            public void onResponse(Event.Inform<Event.BindPhoneBean> resp) {
                LoginLog.i("thirdLogin bind phone Code: " + resp.code);
                if (resp.code == 10) {
                    String uid = resp.data.uid;
                    String credit = resp.data.credit;
                    // Kept final so the nested credit callback can copy it into ThirdInfo.mUid.
                    final long yyid = CodeUtils.parseLongCode(uid, -1);

                    authCore.creditLogin(yyid, credit, new ICreditLoginCallback() {
                        @Override
                        public void onSuccess(int creditRequestId, YYInfo info) {
                            // The JSON comes from the bind-phone event, not from the credit login.
                            String json = resp.data.json;

                            ThirdInfo thirdInfo = new ThirdInfo();
                            thirdInfo.mChannel = channel;
                            thirdInfo.mCredit = credit;
                            thirdInfo.mUid = yyid;

                            try {
                                JSONObject jsonObj = new JSONObject(json);
                                // The user is marked new only when user_status is exactly "0". A
                                // missing key throws and leaves the default value.
                                thirdInfo.mIsNewUser = jsonObj.getString("user_status").equals("0");
                                thirdInfo.mThirdInfo = jsonObj.getJSONObject("thirdData").toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                                LoginLog.i("exception: " + e.getMessage());
                            } finally {
                                // In finally, so onSuccess is still delivered when the JSON is
                                // missing or malformed, with only channel, credit and uid filled
                                // in.
                                callback.onSuccess(
                                        requestId,
                                        thirdInfo);
                            }
                        }

                        @Override
                        public void onFail(int creditRequestId, int errorType, int resultCode, String resultDesc) {
                            // Failures report ERROR_BIND_PHONE with the original message and
                            // stoken, not the credit login's own code.
                            callback.onFail(
                                    requestId,
                                    4,
                                    ERROR_BIND_PHONE,
                                    res.getMessage(),
                                    res.getStoken());
                        }

                        @Override
                        public void onNext(int creditRequestId, NextVerify resp) {
                            callback.onFail(
                                    requestId,
                                    4,
                                    ERROR_BIND_PHONE,
                                    res.getMessage(),
                                    res.getStoken());
                        }
                    });
                } else {
                    callback.onFail(
                            requestId,
                            4,
                            ERROR_BIND_PHONE,
                            res.getMessage(),
                            res.getStoken());
                }
                Event.getInstance().unRegisterBindPhoneListener(this);
            }
        });

        // For this flow the dialog URL is carried in the response message field.
        String url = res.getMessage() + "&lang=" + lang;
        LoginLog.i("url:" + url);
        Intent intent = new Intent(appCtx, DialogActivity.class);
        intent.putExtra("url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        appCtx.startActivity(intent);
    }
}
