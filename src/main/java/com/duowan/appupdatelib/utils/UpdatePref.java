package com.duowan.appupdatelib.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.duowan.appupdatelib.UpdateManager;
import com.duowan.appupdatelib.bean.UpdateEntity;

/**
 * The update's saved state: the download folder name, the pending update (target version, APK
 * name, rule id, upgrade type) and the version that was running before it.
 */
public class UpdatePref {
    private static final String NAME = "appupdatelib_pref";
    private static final String KEY_CACHE_DIR = "cache_dir";
    private static final String KEY_TARGET_VERSION = "target_version";
    private static final String KEY_SOURCE_VERSION = "source_version";
    private static final String KEY_APK_NAME = "apk_name";
    private static final String KEY_RULE_ID = "rule_id";
    private static final String KEY_UPGRADE_TYPE = "upgrade_type";

    private static final UpdatePref INSTANCE = new UpdatePref();

    public static UpdatePref instance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return UpdateManager.INSTANCE.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** The download folder's name (the package name unless a folder was set). */
    public String getPackageName() {
        return getCacheDir();
    }

    public void setPackageName(String packageName) {
        prefs().edit().putString(KEY_CACHE_DIR, packageName).apply();
    }

    public String getCacheDir() {
        return prefs().getString(KEY_CACHE_DIR, "");
    }

    /** Whether an update is installed over the running app without asking. */
    public boolean isSilentInstall() {
        return UpdateManager.INSTANCE.getForceInstall();
    }

    /** 0 a full APK, 1 a patch merged with the installed APK. */
    public int getUpgradeType() {
        return prefs().getInt(KEY_UPGRADE_TYPE, 0);
    }

    public void setUpgradeType(int upgradeType) {
        prefs().edit().putInt(KEY_UPGRADE_TYPE, upgradeType).apply();
    }

    public String getTargetVersion() {
        return prefs().getString(KEY_TARGET_VERSION, "");
    }

    public String getSourceVersion() {
        return prefs().getString(KEY_SOURCE_VERSION, "");
    }

    public void saveSourceVersion(String version) {
        prefs().edit().putString(KEY_SOURCE_VERSION, version).apply();
    }

    public String getApkName() {
        return prefs().getString(KEY_APK_NAME, "");
    }

    public int getRuleId() {
        return prefs().getInt(KEY_RULE_ID, 0);
    }

    /** Keeps the found update, to know it installed at the next start. */
    public void saveUpdateEntity(UpdateEntity entity) {
        prefs().edit()
                .putString(KEY_TARGET_VERSION, entity.getVer())
                .putString(KEY_APK_NAME, entity.getTargetApkFileName())
                .putInt(KEY_RULE_ID, entity.getRuleId())
                .apply();
    }

    public void clear() {
        prefs().edit().clear().apply();
    }
}
