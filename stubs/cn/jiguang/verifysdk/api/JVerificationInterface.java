// Stand-in for JVerification one-key login (cn.jiguang.verifysdk, not served): the carrier's
// number-auth servers are not here, so the SIM's own number (TelephonyManager line 1) stands for the
// carrier's answer. One-key login is possible when that number is known; loginAuth then answers at
// once (no auth page is shown) with code 6000 and a login token computed from the number
// ("jv:" + the number in Base64), or 6001 without a number. Codes as the SDK's: init 8000,
// preLogin 7000 / 7001.
package cn.jiguang.verifysdk.api;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.util.Log;

public class JVerificationInterface {
    private static final String TAG = "JVerification";

    private static boolean debug;
    private static boolean initSuccess;
    private static JVerifyUIConfig customUIConfig;

    private JVerificationInterface() {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void setDebugMode(boolean enable) {
        debug = enable;
    }

    public static void init(Context context, int timeout, final RequestCallback<String> callback) {
        initSuccess = true;
        if (callback != null) {
            post(() -> callback.onResult(8000, "init success"));
        }
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    /** The SIM's number, or null when it can't be read. */
    @SuppressWarnings("MissingPermission")
    private static String phoneNumber(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null || tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            return null;
        }
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.READ_PHONE_NUMBERS) != PackageManager.PERMISSION_GRANTED) {
            return null;
        }
        try {
            String number = tm.getLine1Number();
            return number == null || number.trim().isEmpty() ? null : number.trim();
        } catch (SecurityException e) {
            return null;
        }
    }

    private static String operator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? "" : tm.getSimOperator();
        switch (op == null ? "" : op) {
            case "46000":
            case "46002":
            case "46007":
                return "CM";
            case "46001":
            case "46006":
                return "CU";
            case "46003":
            case "46005":
            case "46011":
                return "CT";
            default:
                return "UNKNOWN";
        }
    }

    public static boolean checkVerifyEnable(Context context) {
        return phoneNumber(context) != null;
    }

    public static void preLogin(Context context, int timeout, final PreLoginListener listener) {
        final boolean ok = initSuccess && phoneNumber(context) != null;
        if (listener != null) {
            post(() -> listener.onResult(ok ? 7000 : 7001, ok ? "preLogin success" : "preLogin failed: no number"));
        }
    }

    public static void setCustomUIWithConfig(JVerifyUIConfig config) {
        customUIConfig = config;
    }

    public static void loginAuth(final Context context, boolean autoFinish, final VerifyListener listener,
                                 AuthPageEventListener eventListener) {
        final String number = initSuccess ? phoneNumber(context) : null;
        if (debug) {
            Log.d(TAG, "loginAuth number " + (number != null) + ", ui " + customUIConfig);
        }
        if (listener == null) {
            return;
        }
        post(() -> {
            if (number == null) {
                listener.onResult(6001, "fetch loginToken failed", null);
            } else {
                String token = "jv:" + Base64.encodeToString(number.getBytes(), Base64.NO_WRAP);
                listener.onResult(6000, token, operator(context));
            }
        });
    }

    public static void dismissLoginAuthActivity() {
    }
}
