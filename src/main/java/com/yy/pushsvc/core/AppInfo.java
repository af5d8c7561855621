package com.yy.pushsvc.core;

import android.content.Context;
import android.provider.Settings;

import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.util.AppRuntimeUtil;

import java.net.NetworkInterface;
import java.util.Collections;

/** The push SDK's build facts (version, region, server domain) and the device's ids. */
public class AppInfo {
    private static final AppInfo INSTANCE = new AppInfo();

    /** Domain of the push servers (UrlConstans' default); FetchOutlineMsgService reloads it from the saved settings. */
    public static String httpsDNS = "pushsvc.example";
    public static final String HIIDO_APP_KEY = "yypush";
    /** The SDK version the other files name: 4.0.91-duowan. */
    private static final String YYPUSH_VERSION = "4.0.91-duowan";
    private static final int YYPUSH_VERSION_NO = 40091;
    private static volatile boolean abroad = false;

    public static AppInfo instance() {
        return INSTANCE;
    }

    public static boolean isAbroad() {
        return abroad;
    }

    public static void setAbroad(boolean isAbroad) {
        abroad = isAbroad;
    }

    public static int getYYPushVersionNo() {
        return YYPUSH_VERSION_NO;
    }

    public static String getYYPushVersion() {
        return YYPUSH_VERSION;
    }

    /** Version name of the app that holds the SDK, "" before init. */
    public static String getAppVersion() {
        Context context = YYPushManager.getInstance().getContext();
        return context == null ? "" : AppRuntimeUtil.getAppVersion(context);
    }

    public OptionConfig getOptConfig() {
        return OptionConfig.instance();
    }

    /** Test servers' address, from the yypush.test.ip system property (this machine by default). */
    public String getTestIP() {
        return System.getProperty("yypush.test.ip", "127.0.0.1");
    }

    /** No caller turns account sync on in this build. */
    public boolean getIsNeedAccountSync() {
        return false;
    }

    public String getDeviceID(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if ("wlan0".equalsIgnoreCase(ni.getName()) && mac != null) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        if (sb.length() > 0) sb.append(':');
                        sb.append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Throwable ignored) {
        }
        return "";
    }
}
