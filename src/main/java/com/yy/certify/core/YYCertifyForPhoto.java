/*
 * Runs a two-step photo identity check against a remote certify service. doCertify posts the app
 * and user fields to the request endpoint, reads the signing data and face id from the reply, and
 * starts a face scan through the face helper. sendResult then posts the scan outcome as a JSON
 * string, together with the server token, to the result endpoint. Every outcome reaches the caller
 * through OnCertifyResult, and onFaceScanStart and onFaceScanFinish bracket the scan. The host is
 * static and shared by all instances, and test mode overrides it on each request.
 */
package com.yy.certify.core;

import android.content.Context;
import android.text.TextUtils;

import com.webank.facelight.api.ub349.u8998;
import com.webank.facelight.api.ub349.u9554;
import com.yy.certify.callback.OnCertifyResult;
import com.yy.certify.network.HttpSender;
import com.yy.certify.tencent.TencentFaceHelper;
import com.yy.certify.tencent.TencentUserInfo;
import com.yy.certify.utils.YYSDKLog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 认证相关入口
 */
public class YYCertifyForPhoto {

    private static final String RSA_PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAo/navcwAzV0VuVBvXJoibVwkk3+66w9ScTU1x6PBHlqAN7c/EDDGRqhnHRJAKsyfoN85nSf7Gyft3xqqnUxrtriO3TLuwqDWcQKVUuXa0X9ZaKyqFyfUcdsVWCO8pOUlgqBEGl3hBL2F8n3Fvch0XLbukBsNcMkseUsTfNMnlhtPFfdOCWWQWX0HZi+INtnfZlRRqTvEZGPzJMxCMwvibolUZ+Wt4lYn/3/vP8Oc0vbLPmyWmTaOVlFk/y4Hbj4GT/UT2RIBQT9ij8cMBoLp4BtCWLCI0K/WDyDypXqQJrXsbcLAemlO84rwKyp4FY643E5kVRsejmnoel8CDfFhGQIDAQAB";

    private static final String HOST_PRODUCT_DEFAULT = "https://api.example";//生产环境地址
    /**
     * Used instead of sHost whenever YYCertifyClient.isTestEnv() is true, so setHost has no effect
     * on requests made in test mode.
     */
    private static final String HOST_TEST = "https://test-api.example";//测试环境地址，无法修改

    private static final String SERVER_URL_REQUEST   = "/certificate-service/realface/getFaceId";//申请校验权限接口
    private static final String SERVER_URL_RESULT    = "/certificate-service/realface/checkResult";//认证结果返回接口
    /**
     * Static, so a setHost call changes the base address for every instance, including objects
     * created before the call.
     */
    private static       String sHost;//真实地址
    private              String mGender;//用户性别 "male"：男， "female"：女， 空：未知
    private              String mAppid;//认证需要，通知后台
    private              String mSubAppid;
    private              long   mUid;
    private              String mOtp       = "";//加密信息
    /**
     * Once filled from a server response, the value is kept for later doCertify calls on the same
     * object, because the empty check no longer passes.
     */
    private              String mKeyLicence;//权限license，为空时使用服务端返回的值
    private Context mContext;

    static {
        // Starts as the production host until setHost replaces it.
        sHost = HOST_PRODUCT_DEFAULT;
    }

    /**
     * 设置认证服务地址
     */
    public static void setHost(String host) {
        // The check only logs; the given value is stored either way.
        if (host == null || host.isEmpty()) {
            YYSDKLog.error("The host is null or empty!!!");
        }
        YYSDKLog.info("setHost:" + host);
        sHost = host;
    }

    /**
     * 构造函数
     *
     * @param context
     * @param appId   认证需要，通知后台
     * @param uid     用户id
     * @param otp     加密信息
     * @param gender  性别  男：1   女：0  其他：未知
     * @param licence 唯一性授权 app的标识
     */
    public YYCertifyForPhoto(Context context, String appId, String subAppid, long uid, String otp,
                             int gender, String licence) {
        mContext = context;
        mAppid = appId;
        mSubAppid = subAppid;
        mUid = uid;
        mOtp = otp;
        mKeyLicence = licence;//授权许可字符串
        // Maps the numeric gender to the text the result endpoint expects, e.g. 1 becomes "male".
        // Any value other than 0 or 1 gives an empty string, which sendResult then leaves out of
        // the request.
        switch (gender) {
            case 0:
                mGender = "female";
                break;
            case 1:
                mGender = "male";
                break;
            default:
                mGender = "";
                break;
        }
    }


    private String getRequestUrl(String url) {
        if (!YYCertifyClient.isTestEnv()) {
            url = sHost + url;
        } else {
            url = HOST_TEST + url;
        }
        YYSDKLog.debug("getRequestUrl:" + url);
        return url;
    }

    /**
     * 认证入口
     *
     * @param imgUrl   图片地址，可为空
     * @param callback 回调
     */
    public void doCertify(String imgUrl, OnCertifyResult callback) {
        YYSDKLog.info("doCertify start. isTestEnv:" + YYCertifyClient.isTestEnv());
        try {
            // Request body always has appId, uid as a string and otp; subAppId and imgUrl are
            // added only when non-empty.
            JSONObject js = new JSONObject();
            js.put("appId", mAppid);
            if (!TextUtils.isEmpty(mSubAppid)) {
                js.put("subAppId", mSubAppid);
            }
            js.put("uid", String.valueOf(mUid));
            js.put("otp", mOtp);
            if (imgUrl != null && !imgUrl.isEmpty()) {
                js.put("imgUrl", imgUrl);
            }
            // Asynchronous: doCertify returns right after the request is queued, and the handlers
            // below run later on the HTTP client's callback thread.
            HttpSender.INSTANCE.sentPostRequest(getRequestUrl(SERVER_URL_REQUEST), js.toString(),
                    new HttpSender.OnResponse() {
                        @Override
                        public void onSuccess(String response) {
                            try {
                                JSONObject root = new JSONObject(response);
                                int code = root.optInt("code");
                                String message = root.optString("message");
                                // Any non-zero service code ends the flow here and is passed to
                                // the caller unchanged, along with the server message.
                                if (code != 0) {
                                    YYSDKLog.error("doCertify onSuccess code=" + code);
                                    callback.onCertifyResult(code, null, message);
                                    return;
                                }

                                // A missing or non-object data field makes getJSONObject throw
                                // JSONException, which the catch below reports as 100004.
                                JSONObject js = root.getJSONObject("data");
                                if (js == null) {
                                    YYSDKLog.error("doCertify onSuccess data == null");
                                    callback.onCertifyResult(100201,
                                            null, "server response error");
                                    return;
                                }
                                // Copies the signing fields from the service reply into the user
                                // info the face helper needs. optString yields an empty string for
                                // any field the reply lacks.
                                TencentUserInfo info = new TencentUserInfo();
                                info.openApiUserId = String.valueOf(mUid);
                                info.openApiAppVersion = js.optString("version");
                                info.openApiAppId = js.optString("wbAppId");
                                info.openApiNonce = js.optString("nonce");
                                info.openApiOrderNo = js.optString("orderNo");
                                info.openApiSign = js.optString("sign");
                                String faceId = js.optString("faceId");
                                // The server licence is used only when the constructor was given
                                // an empty one.
                                if (mKeyLicence.isEmpty()) {
                                    mKeyLicence = js.optString("keyLicence");
                                }
                                // Token from the first reply is kept for the second request, where
                                // sendResult sends it as stoken.
                                String stoken = js.optString("token");
                                // The caller hears that the scan starts before the helper is
                                // opened, and onFaceScanFinish is the first thing called in the
                                // helper's callback.
                                callback.onFaceScanStart();//扫脸
                                TencentFaceHelper.openFaceCertify(mContext, info, faceId, mKeyLicence,
                                        new TencentFaceHelper.OnTencentCallback() {
                                            @Override
                                            public void onTencentCallback(boolean isSucc, u8998 result,
                                                                          String msg) {
                                                YYSDKLog.info("onCertifyResult: isSucc:" + isSucc +
                                                        ",msg:" + msg);
                                                callback.onFaceScanFinish(isSucc, msg);
                                                String strJson = "";

                                                // Builds the JSON that sendResult forwards as
                                                // wbFaceVR. It holds isSuccess, liveRate, orderNo,
                                                // sign and similarity, plus a nested error object
                                                // when the result carries one. If result is null,
                                                // the string stays empty.
                                                if (result != null) {
                                                    result.煮(null);
                                                    JSONObject jsr = new JSONObject();
                                                    try {
                                                        jsr.put("isSuccess", result.愵());
                                                        jsr.put("liveRate", result.ᶈ());
                                                        jsr.put("orderNo", result.轒());
                                                        jsr.put("sign", result.ᶞ());
                                                        jsr.put("similarity", result.煮());
                                                        u9554 error = result.仿();
                                                        if (error != null) {
                                                            JSONObject errjs = new JSONObject();
                                                            errjs.put("code", error.ᶞ());
                                                            errjs.put("desc", error.煮());
                                                            errjs.put("domain", error.愵());
                                                            errjs.put("reason", error.ᶈ());
                                                            jsr.put("error", errjs);
                                                        }
                                                    } catch (JSONException e) {
                                                        YYSDKLog.info("onCertifyResult: err " + e.getMessage());
                                                        e.printStackTrace();
                                                    }
                                                    strJson = jsr.toString();
                                                    YYSDKLog.info("onCertifyResult: tojson");
                                                    YYSDKLog.debug("onCertifyResult json:" + strJson);
                                                } else {
                                                    YYSDKLog.error("doCertify onTencentCallback result is null");
                                                }

                                                // Error code 41000 stops the flow without contacting
                                                // the result endpoint and reports 341000 (300000
                                                // plus 41000) with the error's description. Every
                                                // other outcome, including a null result, goes on to
                                                // sendResult.
                                                u9554 error = result != null ? result.仿() : null;
                                                if (error != null && error.ᶞ().equals("41000")) {
                                                    callback.onCertifyResult(300000 +
                                                            Integer.parseInt(error.ᶞ()), null,
                                                            error.煮());
                                                    return;
                                                }
                                                sendResult(stoken, strJson, callback);

                                            }
                                        });
                            } catch (JSONException e) {
                                e.printStackTrace();
                                YYSDKLog.error("doCertify onSuccess JSONException " + e.getMessage());
                                callback.onCertifyResult(100004, null, e.getMessage());
                            } catch (Exception e) {
                                e.printStackTrace();
                                String errmsg =
                                        String.valueOf(e.getClass()) + ":" + e.getMessage();
                                YYSDKLog.error("doCertify onSuccess " + errmsg);
                                callback.onCertifyResult(100099, null, errmsg);
                            }
                        }

                        @Override
                        public void onFail(int err, String errMsg) {
                            YYSDKLog.error("doCertify onFail (" + err + ")" + errMsg);
                            callback.onCertifyResult(err, null, errMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            YYSDKLog.error("doCertify JSONException:" + e.getMessage());
            callback.onCertifyResult(100004, null, e.getMessage());
        }
    }


    /**
     * Second step: posts the scan outcome together with the token from the first reply, and turns
     * the answer into a single final onCertifyResult call.
     */
    private void sendResult(String stoken, String strWbFaceVR, OnCertifyResult callback) {
        YYSDKLog.info("sendResult start");
        try {
            JSONObject js = new JSONObject();
            js.put("appId", mAppid);
            if (!TextUtils.isEmpty(mSubAppid)) {
                js.put("subAppId", mSubAppid);
            }
            js.put("uid", String.valueOf(mUid));
            js.put("stoken", stoken);
            // Gender is left out of the body when it is unknown.
            if (mGender != null && !mGender.isEmpty()) {
                js.put("gender", mGender);
            }
            // The scan JSON is sent as a string value, not a nested object, so it arrives escaped
            // inside the body.
            js.put("wbFaceVR", strWbFaceVR);
            YYSDKLog.info("sendResult send");
            HttpSender.INSTANCE.sentPostRequest(getRequestUrl(SERVER_URL_RESULT), js.toString(),
                    new HttpSender.OnResponse() {
                        @Override
                        public void onSuccess(String response) {
                            YYSDKLog.info("sendResult onSuccess");
                            try {
                                String data;
                                JSONObject root = new JSONObject(response);
                                int code = root.optInt("code");
                                String message = root.optString("message");
                                // optString turns a JSON null into the text "null" and a missing
                                // key into an empty string. The check below maps only the text
                                // "null" back to null, so the caller gets null for data:null and
                                // "" when data is absent.
                                data = root.optString("data");
                                if (data != null) {
                                    if (data.equals("null")) {
                                        data = null;
                                    }
                                }
                                // Both branches hand the same data and message to the caller; only
                                // the result code and the log level differ.
                                if (code == 0) {
                                    YYSDKLog.info("sendResult onSuccess ok");
                                    callback.onCertifyResult(0, data, message);
                                    return;
                                }
                                YYSDKLog.error("sendResult onSuccess code=" + code);
                                callback.onCertifyResult(code, data, message);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                YYSDKLog.error("sendResult onSuccess JSONException" + e.getMessage());
                                callback.onCertifyResult(100004, null, e.getMessage());
                            }

                        }

                        @Override
                        public void onFail(int err, String errMsg) {
                            YYSDKLog.error("sendResult onFail (" + err + ")" + errMsg);
                            callback.onCertifyResult(err, null, errMsg);
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();
            YYSDKLog.error("sendResult " + e.getMessage());
            callback.onCertifyResult(100004, null, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            String errmsg = String.valueOf(e.getClass()) + ":" + e.getMessage();
            YYSDKLog.error("sendResult " + errmsg);
            callback.onCertifyResult(100099, null, errmsg);
        }
    }
}
