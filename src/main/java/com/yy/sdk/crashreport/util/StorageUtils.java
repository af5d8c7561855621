/*
 * Chooses a writable cache directory for the app, preferring external storage when it is mounted.
 * Above Android P it uses the app-specific external cache. On P and below it first tries a
 * package-named folder at the external storage root when write permission is granted, then the
 * app-specific external cache. When nothing is mounted it falls back to the internal cache.
 */
package com.yy.sdk.crashreport.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

public class StorageUtils {
    private static final String EXTERNAL_STORAGE_PERMISSION =
            "android.permission.WRITE_EXTERNAL_STORAGE";

    /**
     * Created eagerly, so instance never returns null.
     */
    private static StorageUtils mInstance = new StorageUtils();

    private StorageUtils() {
    }

    public static StorageUtils instance() {
        return mInstance;
    }

    public File getCacheDir(Context context) {
        if (context == null) {
            return null;
        }
        // Above P the folder at the shared root is skipped, so no permission check happens on this
        // branch.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return getExternalCacheDir(context);
            } else {
                return context.getCacheDir();
            }
        } else {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                if (hasPermission(context, EXTERNAL_STORAGE_PERMISSION)) {
                    // Gives a folder named exactly as the package directly under the external
                    // storage root; it is returned without being created.
                    return new File(Environment.getExternalStorageDirectory(), context.getPackageName());
                }
            }
            // Reached when the permission is missing; the mounted state is read again rather than
            // reused.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                return getExternalCacheDir(context);
            } else {
                return context.getCacheDir();
            }
        }
    }

    private File getExternalCacheDir(Context context) {
        File file = null;

            // Otherwise builds Android/data/<package>/cache under the external storage root by
            // hand and creates it; null is returned only when mkdirs fails.
            if (context.getExternalCacheDir() != null
                    && context.getExternalCacheDir().exists()) {
                file = context.getExternalCacheDir();
            } else {
                // android 目录下
                file = new File(Environment.getExternalStorageDirectory(),
                        "Android");
                // /data 目录下
                file = new File(file, "data");
                // 包名 目录下
                file = new File(file, context.getPackageName());
                // cache 目录下
                file = new File(file, "cache");

                if (!file.exists()) {

                    if (!file.mkdirs()) {
                        return null;
                    }
                }
            }

        return file;
    }

    private static boolean hasPermission(Context context, String permission) {
        // Below API 23 permissions are granted at install time, so the check is skipped.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        } else {
            // A granted runtime permission can still be blocked by its app op, so the op mode must
            // also be MODE_ALLOWED; a permission with no mapped op counts as granted.
            if (context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_DENIED) {
                return false;
            } else {
                String op = AppOpsManager.permissionToOp(permission);
                if (TextUtils.isEmpty(op)) {
                    return true;
                }
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                return appOps.checkOpNoThrow(op, android.os.Process.myUid(), context.getPackageName())
                        == AppOpsManager.MODE_ALLOWED;
            }
        }
    }


}
