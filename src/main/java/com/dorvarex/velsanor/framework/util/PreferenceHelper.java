/*
 * Process-wide wrapper over the app's default SharedPreferences, created lazily by getInstance()
 * with double-checked locking. Each put writes through apply(), which updates memory at once and
 * persists in the background, so a following get sees the value. Each getter returns its default,
 * or "" for getString, when the key is missing or preferences is null.
 */
package com.dorvarex.velsanor.framework.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import tv.athena.util.RuntimeInfo;

public class PreferenceHelper {

    /**
     * volatile so a thread that skips the lock cannot see a partly constructed instance.
     */
    private static volatile PreferenceHelper instance;
    private SharedPreferences preferences;
    private Context context;

    /**
     * Takes the application context from RuntimeInfo, so that context must be available before the
     * first getInstance() call.
     */
    private PreferenceHelper() {
        if (context == null)
            context = RuntimeInfo.getAppContext();
        if (preferences == null)
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static PreferenceHelper getInstance() {
        if (instance == null) {
            synchronized (PreferenceHelper.class) {
                if (instance == null)
                    instance = new PreferenceHelper();
            }
        }
        return instance;
    }

    public void putString(String key, String value) {
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putLong(String key, long value) {
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public void putInt(String key, int value) {
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public void putBoolean(String key, boolean value) {
        if (preferences == null) return;
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }


    public boolean getBoolean(String key, boolean defaultValue) {
        if (preferences == null)
            return defaultValue;

        return preferences.getBoolean(key, defaultValue);
    }

    /**
     * Has no default parameter: a missing key and a stored empty string both read as "".
     */
    public String getString(String key) {
        if (preferences == null)
            return "";

        return preferences.getString(key, "");
    }

    public long getLong(String key, long defaultValue) {
        if (preferences == null)
            return defaultValue;

        return preferences.getLong(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        if (preferences == null)
            return defaultValue;

        return preferences.getInt(key, defaultValue);
    }
}
