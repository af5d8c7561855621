/*
 * Builds the JSON text of one log entry per formatLog call. The constructor fills a map of fixed
 * app and device fields once. Each formatLog call copies that map and adds the network type, a
 * device-local timestamp, a UTC+8 timestamp, the uid and the content.
 */
package com.dorvarex.velsanor.config;

import android.annotation.SuppressLint;
import android.os.Build;

import com.dorvarex.velsanor.framework.log.ILogConfig;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONObject;

import tv.athena.klog.api.KLog;
import tv.athena.util.ActivityUtils;
import tv.athena.util.DeviceUtils;
import tv.athena.util.RuntimeInfo;
import tv.athena.util.VersionUtils;

/**
 * 云日志配置: 用于配置公共参数,可按需实现.
 */
public class LogConfig implements ILogConfig {

    /**
     * Both formatters are shared by every formatLog call on this instance, and SimpleDateFormat is
     * not thread-safe, so calls should not overlap.
     */
    private @SuppressLint("SimpleDateFormat")
    SimpleDateFormat mLocalTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private @SuppressLint("SimpleDateFormat")
    SimpleDateFormat mBeijingTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
    private Map<String, Object> mCommonParam;

    public LogConfig() {
        mCommonParam = new HashMap<>();
        // The offset is fixed at UTC+8, so beijinTime differs from time whenever the device's own
        // zone is another offset.
        mBeijingTimeFormat.setTimeZone(TimeZone.getTimeZone("GMT+08:00"));

        mCommonParam.put("scode", 50345);

        mCommonParam.put("app", "YOUR_LOG_APP_ID");
        // The device id and version name are read only once, here, so later changes are not seen
        // by formatLog.
        mCommonParam.put("devId", getDeviceId());
        mCommonParam.put("model", Build.MODEL);
        mCommonParam.put("plat", "android");
        mCommonParam.put("datatype", "0");
        mCommonParam.put("ver", getVersion());
        mCommonParam.put("osVer", Build.VERSION.RELEASE);
    }

    @Override
    public String formatLog(String uid, String content) {
        // new JSONObject(map) copies the common entries into a fresh object, so the puts below
        // never alter mCommonParam.
        JSONObject jsonObject = new JSONObject(mCommonParam);
        // If any put throws, the error is logged and the partly filled object is still returned,
        // so the caller always gets JSON text.
        try {
            jsonObject.put("net", getNetworkType());
            jsonObject.put("time", getTime());
            jsonObject.put("beijinTime", getBeijingTime());
            jsonObject.put("uid", uid);
            jsonObject.put("info", content);
        } catch (Throwable th) {
            KLog.e("YunLogConfig", "formatLog error e=" + th.toString());
        }
        return jsonObject.toString();
    }

    private Object getVersion() {
        return VersionUtils.getVersionName(RuntimeInfo.getAppContext());
    }

    private String getDeviceId() {
        return DeviceUtils.getDeviceId(RuntimeInfo.getAppContext());
    }

    private String getTime() {
        return mLocalTimeFormat.format(new Date());
    }

    private String getBeijingTime() {
        return mBeijingTimeFormat.format(new Date());
    }

    private String getNetworkType() {
        // The int code maps as 1 to wifi, 2 to 2g, 3 to 3g and 4 to 4g, and any other value, such
        // as 0 or 5, gives "unknow".
        int value = ActivityUtils.getNetworkType(RuntimeInfo.getAppContext());
        switch (value) {
            case 1:
                return "wifi";
            case 2:
                return "2g";
            case 3:
                return "3g";
            case 4:
                return "4g";
            default:
                return "unknow";
        }
    }
}
