package com.yy.platform.loginlite;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.yy.platform.loginlite.proto.ProtoHeader;
import com.yy.platform.loginlite.rpc.RpcManager;
import com.yy.platform.loginlite.utils.LocaleUtils;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The SDK's state: the app's id, key and anti-cheat name from init, this device's id, the header
 * every request carries, and the credit of each account signed in on this device (kept in
 * SharedPreferences, so a later start can log in with it).
 */
public class AuthInfo {

    private static final String PREFS = "yy_loginlite_auth";
    private static final String KEY_DEVICE_ID = "device_id";
    private static final String KEY_UID = "uid";
    private static final String KEY_CREDIT = "credit_";
    private static final String KEY_TS = "ts_";

    private static Context sContext;
    private static String sAppId = "";
    private static String sAppKey = "";
    private static String sAntiBizName = "";
    private static boolean sOverseas;
    private static boolean sEnableRisk;
    private static int sABTest;
    private static String sRegionSet;
    private static volatile Map<String, String> sExtMap = new HashMap<>();
    private static String sDeviceId = "";
    private static long sUid;

    public static void init(Context context, String appId, String key, String antiName, boolean overseas,
                            boolean enableRisk, Map<String, String> extMap) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        sAppId = appId == null ? "" : appId;
        sAppKey = key == null ? "" : key;
        sAntiBizName = antiName == null ? "" : antiName;
        sOverseas = overseas;
        sEnableRisk = enableRisk;
        sDeviceId = getDeviceId(sContext);
        sUid = prefs().getLong(KEY_UID, 0);
        setExtMap(extMap);
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static Context getAppContext() {
        return sContext;
    }

    public static String getAppId() {
        return sAppId;
    }

    public static String getAntiBizName() {
        return sAntiBizName;
    }

    /** The app's versionName, "" when it cannot be read. */
    public static String getAppVer() {
        if (sContext == null) {
            return "";
        }
        try {
            PackageInfo info = sContext.getPackageManager().getPackageInfo(sContext.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** This device's id: made once and kept in the SDK's preferences. */
    public static String getDeviceId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }

    public static String getDeviceId() {
        return sDeviceId;
    }

    public static void setABTest(int abTest) {
        sABTest = abTest;
    }

    public static void setEnableRisk(boolean enableRisk) {
        sEnableRisk = enableRisk;
    }

    public static void setRegionSet(String regionSet) {
        sRegionSet = regionSet;
    }

    public static String getRegionSet() {
        return sRegionSet;
    }

    /** The request header that carries the region set. */
    public static String getRegionSetKey() {
        return "regionset";
    }

    public static void setExtMap(Map<String, String> extMap) {
        sExtMap = extMap == null ? new HashMap<String, String>() : extMap;
    }

    /** A builder of the header every request carries: app, device, system, region, language. */
    public static ProtoHeader.Builder getHeaderBuilder() {
        ProtoHeader.Builder builder = ProtoHeader.newBuilder()
                .setAppId(sAppId)
                .setDeviceId(sDeviceId)
                .setSys("android")
                .setRegion(sOverseas ? LocaleUtils.getSystemCountry() : "CN")
                .setLang(LocaleUtils.getSystemLanguage())
                .setAppVer(getAppVer());
        for (Map.Entry<String, String> e : new HashMap<>(sExtMap).entrySet()) {
            if (e.getKey() != null && e.getValue() != null) {
                builder.putExtmap(e.getKey(), e.getValue());
            }
        }
        if (sABTest != 0) {
            builder.putExtmap("abtest", String.valueOf(sABTest));
        }
        return builder;
    }

    public static ProtoHeader getHeader() {
        return getHeaderBuilder().build();
    }

    /** Keeps the credit the login server gave this uid; ts is the server time in ms. */
    public static void saveAuth(long uid, String credit, long ts) {
        sUid = uid;
        prefs().edit()
                .putLong(KEY_UID, uid)
                .putString(KEY_CREDIT + uid, credit == null ? "" : credit)
                .putLong(KEY_TS + uid, ts)
                .apply();
    }

    /** The credit kept for uid, "" when it never signed in here. */
    public static String getCredit(long uid) {
        return prefs().getString(KEY_CREDIT + uid, "");
    }

    /** Forgets the signed-in uid; clearKv also drops every kept credit. */
    public static void logout(boolean clearKv) {
        sUid = 0;
        SharedPreferences.Editor editor = prefs().edit().remove(KEY_UID);
        if (clearKv) {
            for (String key : prefs().getAll().keySet()) {
                if (key.startsWith(KEY_CREDIT) || key.startsWith(KEY_TS)) {
                    editor.remove(key);
                }
            }
        }
        editor.apply();
    }

    /**
     * A one-time password of uid for bizData, from the SDK's native library (at the server's
     * time); empty when no uid is signed in or the library is not loaded.
     */
    public static byte[] getOtp(long uid, String bizData) {
        if (uid == 0) {
            return new byte[0];
        }
        long timestamp = System.currentTimeMillis() / 1000 + RpcManager.INSTANCE.getServerTimeStampDiff();
        byte[] ext = new JSONObject(new HashMap<>(sExtMap)).toString().getBytes(StandardCharsets.UTF_8);
        try {
            byte[] otp = AuthCore.getOtp(uid, timestamp, sAppId.getBytes(StandardCharsets.UTF_8),
                    sAppKey.getBytes(StandardCharsets.UTF_8), sDeviceId.getBytes(StandardCharsets.UTF_8),
                    (bizData == null ? "" : bizData).getBytes(StandardCharsets.UTF_8), ext);
            return otp == null ? new byte[0] : otp;
        } catch (UnsatisfiedLinkError e) {
            LoginLog.i("getOtp: native library not loaded, " + e.getMessage());
            return new byte[0];
        }
    }

    public static byte[] getOtp(String bizData) {
        return getOtp(sUid, bizData);
    }

    public static byte[] getServiceOtp(long uid) {
        return getOtp(uid, "");
    }

    public static byte[] getServiceOtp() {
        return getServiceOtp(sUid);
    }
}
