// Stand-in for the QQ open SDK (com.tencent.tauth / connect, not served): the QQ client and its login server are not
// here. A login signs in at once as an account computed from the app id and the app (openid and
// token derived from them); the session (openid, token, expiry) is kept for callers to read. Shares
// are accepted and completed. Results are answered directly, so no activity result arrives.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Tencent {
    private static final String TAG = "Tencent";
    private static final long EXPIRES_IN_SECONDS = 90L * 24 * 3600;

    private final String appId;
    private final Context context;
    private String openId;
    private String accessToken;
    private long expiresAt;

    private Tencent(String appId, Context context) {
        this.appId = appId;
        this.context = context.getApplicationContext();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId, context);
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    /** expiresIn in seconds, as text. */
    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
        long seconds;
        try {
            seconds = Long.parseLong(expiresIn);
        } catch (NumberFormatException e) {
            seconds = 0;
        }
        this.expiresAt = System.currentTimeMillis() + seconds * 1000;
    }

    public boolean isSessionValid() {
        return accessToken != null && !accessToken.isEmpty() && openId != null && !openId.isEmpty()
                && System.currentTimeMillis() < expiresAt;
    }

    private static String sha1(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.getBytes());
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02X", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        if (appId == null || appId.trim().isEmpty()) {
            post(() -> listener.onError(new UiError(-6, "appid is empty", null)));
            return -1;
        }
        final String id = sha1("openid:" + appId + ":" + context.getPackageName()).substring(0, 32);
        final String token = sha1("token:" + id + ":" + scope).substring(0, 32);
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", id);
            response.put("access_token", token);
            response.put("expires_in", String.valueOf(EXPIRES_IN_SECONDS));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Log.i(TAG, "login appId=" + appId + " openid=" + id);
        post(() -> listener.onComplete(response));
        return 0;
    }

    public void logout(Context context) {
        openId = null;
        accessToken = null;
        expiresAt = 0;
    }

    private void share(String target, Bundle params, final IUiListener listener) {
        Log.i(TAG, target + " " + params);
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(() -> listener.onComplete(response));
    }

    /**
     * The params bundle is only logged and never read or checked, and the listener always
     * completes; the QQ SDK builds the share from these params and reports missing or invalid ones
     * through onError.
     */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share("shareToQQ", params, listener);
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share("shareToQzone", params, listener);
    }

    /** Results are answered directly, so there is never one pending here. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public static boolean handleResultData(Intent data, IUiListener listener) {
        return false;
    }
}
