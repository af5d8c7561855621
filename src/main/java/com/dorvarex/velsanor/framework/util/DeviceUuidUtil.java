/*
 * Builds a device identifier from three Android identifiers: the telephony device ID, the SIM
 * serial number and ANDROID_ID. It packs their string hash codes into a UUID and returns the MD5
 * of the UUID's text as 32 lowercase hex characters. Both telephony getters turn a missing
 * service, a null value or a SecurityException into "", so getUuid still returns a value without
 * phone permission. Each step logs its value through KLog.
 */
package com.dorvarex.velsanor.framework.util;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.security.MessageDigest;
import java.util.UUID;

import tv.athena.klog.api.KLog;
import tv.athena.util.RuntimeInfo;

public class DeviceUuidUtil {
    private static String TAG = "UUidUtil";
    public static boolean enabled = false;

    public static String getUuid() {
        String uuid;
        String deviceId = "" + getDeviceId();
        String simSerialNumber = "" + getSimSerialNumber();

        // String concatenation turns a null ANDROID_ID into the text "null" rather than failing.
        String androidId = "" + Settings.Secure.getString(RuntimeInfo.appContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // ANDROID_ID's hash supplies the high 64 bits; the device ID hash, shifted left 32,
        // combined with the SIM serial hash supplies the low 64 bits.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                (long) deviceId.hashCode() << 32 | simSerialNumber.hashCode());

        uuid = md5(deviceUuid.toString());
        KLog.i(TAG,"uuid=" + uuid);
        return uuid;
    }

    public static String md5(String str) {
        char hexDigits[] = { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

        try {
            byte[] btInput = str.getBytes("UTF-8");
            MessageDigest mdInst = MessageDigest.getInstance("MD5");

            mdInst.update(btInput);

            byte[] md = mdInst.digest();

            int j = md.length;
            char[] digestChar = new char[j * 2];
            int k = 0;
            // Each byte becomes two hex digits, high nibble first; for example byte 0xAB gives 'a'
            // from >>> 4 & 0xf and 'b' from & 0xf, so a 16-byte MD5 yields 32 characters.
            for (int i = 0; i < j; i++) {
                byte byte0 = md[i];
                digestChar[k++] = hexDigits[byte0 >>> 4 & 0xf];
                digestChar[k++] = hexDigits[byte0 & 0xf];
            }

            return new String(digestChar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when encoding or digest lookup throws; callers then receive null.
        return null;
    }

    public static String getDeviceId() {
        TelephonyManager tm = (TelephonyManager) RuntimeInfo.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String deviceId = null;
        if (tm != null) {
            try {
                deviceId = tm.getDeviceId();
            } catch (SecurityException e) {
                deviceId = "";
                KLog.e(TAG,"getDeviceId error : " + e.getMessage());
            }
        }
        KLog.i(TAG,"getDeviceId=" + deviceId);
        return deviceId == null ? "" : deviceId;
    }


    public static String getSimSerialNumber() {
        TelephonyManager tm = (TelephonyManager) RuntimeInfo.appContext
                .getSystemService(Context.TELEPHONY_SERVICE);
        String simSerialNumber = null;
        if (tm != null) {
            try {
                simSerialNumber = tm.getSimSerialNumber();
            } catch (SecurityException e) {
                simSerialNumber = "";
                KLog.e(TAG,"getSimSerialNumber=" + e.getMessage());
            }
        }
        KLog.i(TAG,"simSerialNumber=" + simSerialNumber);
        return simSerialNumber == null ? "" : simSerialNumber;
    }
}
