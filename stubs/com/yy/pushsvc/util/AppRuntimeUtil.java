// Stand-in for the push SDK's runtime helpers (com.yy.pushsvc.util, not served): process names and
// the push keys from the manifest's meta-data (absent keys give 0 or "").
package com.yy.pushsvc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppRuntimeUtil {
    private static String xiaomiAppid = "";
    private static String xiaomiAppkey = "";
    private static Bundle metaData;

    public static void setXiaoInfo(String appid, String appkey) {
        xiaomiAppid = appid == null ? "" : appid;
        xiaomiAppkey = appkey == null ? "" : appkey;
    }

    public static Bundle getMetaDataParmas(Context context) {
        if (metaData == null) {
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                metaData = info.metaData != null ? info.metaData : new Bundle();
            } catch (Throwable t) {
                return new Bundle();
            }
        }
        return metaData;
    }

    private static String meta(Context context, String key) {
        Object v = getMetaDataParmas(context).get(key);
        return v == null ? "" : String.valueOf(v);
    }

    public static int getAppKey(Context context) {
        try {
            return Integer.parseInt(meta(context, "PUSH_APPID").trim());
        } catch (Throwable t) {
            return 0;
        }
    }

    public static String getYYAuthTicket(Context context) {
        return meta(context, "YY_AUTH_TICKET");
    }

    public static String getPushEfoxAppId(Context context) { return meta(context, "PUSH_EFOX_APPID"); }
    public static String getHuaweiAppid(Context context) { return meta(context, "com.huawei.hms.client.appid"); }
    public static String getMeizuPushAppId(Context context) { return meta(context, "MEIZU_APPID"); }
    public static String getMeizuPushAppKey(Context context) { return meta(context, "MEIZU_APPKEY"); }
    public static String getOpushAppkey(Context context) { return meta(context, "OPUSH_APPKEY"); }
    public static String getOpushAppSecret(Context context) { return meta(context, "OPUSH_APPSECRET"); }
    public static String getUmengAppKey(Context context) { return meta(context, "UMENG_APPKEY"); }
    public static String getUmengScret(Context context) { return meta(context, "UMENG_MESSAGE_SECRET"); }
    public static String getVivoApiKey(Context context) { return meta(context, "com.vivo.push.api_key"); }
    public static String getVivoAppId(Context context) { return meta(context, "com.vivo.push.app_id"); }

    public static String getXiaomiAppid(Context context) {
        return xiaomiAppid.isEmpty() ? meta(context, "XIAOMI_APPID") : xiaomiAppid;
    }

    public static String getXiaomiAppkey(Context context) {
        return xiaomiAppkey.isEmpty() ? meta(context, "XIAOMI_APPKEY") : xiaomiAppkey;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Throwable t) {
            return "";
        }
    }

    public static String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        try {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null && am.getRunningAppProcesses() != null) {
                for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                    if (info.pid == pid) {
                        return info.processName;
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        return context.getApplicationInfo().processName;
    }

    public static boolean isMainProcess(Context context) {
        return context.getPackageName().equals(getCurrentProcessName(context));
    }

    public static boolean isPushserviceProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.endsWith(":pushservice");
    }

    public static boolean isChannelServiceProcess(Context context) {
        String name = getCurrentProcessName(context);
        return name != null && name.endsWith(":channel");
    }
}
