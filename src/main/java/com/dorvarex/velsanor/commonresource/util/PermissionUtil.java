/*
 * Runs Android runtime permission requests and reports each outcome, keyed by the caller's request
 * code, to every registered listener. One lazily created instance holds the listener list, so
 * callers register with addListener before calling requestPermissions; only listeners present when
 * a result arrives are called. Below API 23 every permission is reported granted at once without
 * prompting. Otherwise RxPermissions prompts the user, and each emitted Permission is passed
 * through dispatchResult. A static helper opens the app's system settings page.
 */
package com.dorvarex.velsanor.commonresource.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import java.util.LinkedList;

import tv.athena.klog.api.KLog;

public class PermissionUtil {
    /**
     * The reject flag is true when a denied Permission reports that no rationale should be shown.
     */
    public interface OnPermissionResult {
        void hasPermission(int requestCode);
        void noPermission(int requestCode, boolean reject);
    }
    /**
     * JVM class initialization creates INSTANCE once, on the first getInstance call.
     */
    private static final class InstanceHolder {
        private static final PermissionUtil INSTANCE = new PermissionUtil();
    }
    private PermissionUtil() {
    }
    public static PermissionUtil getInstance() {
        return InstanceHolder.INSTANCE;
    }
    /**
     * Dispatch follows registration order; addListener keeps duplicates out, so each listener is
     * called once per result.
     */
    private LinkedList<OnPermissionResult> listeners = new LinkedList<>();
    public void addListener(OnPermissionResult listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }
    public void removeListener(OnPermissionResult listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }
    /**
     * With isRequestAll, listeners get a single combined result; otherwise they get one result per
     * permission, in the order given.
     */
    public void requestPermissions(FragmentActivity activity, int requestCode, boolean isRequestAll, String... permissions) {
        if (Build.VERSION.SDK_INT < 23) {
            // low android
            if (isRequestAll) {
               dispatchResult(requestCode, new Permission(permissions.toString(),true));
            } else {
                for (String p : permissions) {
                    dispatchResult(requestCode, new Permission(p,true));
                }
            }
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(activity);
        Observable<Permission> result;
        if (isRequestAll) {
            // requestEachCombined emits one Permission that is granted only when all requested
            // permissions are granted.
            result = rxPermissions.requestEachCombined(permissions);
        } else {
            result = rxPermissions.requestEach(permissions);
        }
        result.subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                dispatchResult(requestCode, permission);
            }
        }, Functions.ON_ERROR_MISSING, new Action() {
            @Override
            public void run() throws Exception {
                KLog.warn("PermissionUtil", "ON_ERROR_MISSING");
            }
        });
    }
    private void dispatchResult(int requestCode, Permission permission) {
        // Iterating a clone lets a listener add or remove itself inside its callback without a
        // ConcurrentModificationException on the live list.
        for (OnPermissionResult result : (LinkedList<OnPermissionResult>) listeners.clone()) {
            if (result != null) {
                if (permission.granted) {
                    result.hasPermission(requestCode);
                } else {
                    // reject = !shouldShowRequestPermissionRationale, so a denial with no
                    // rationale to show arrives as reject == true.
                    result.noPermission(requestCode, !permission.shouldShowRequestPermissionRationale);
                }
            }
        }
    }
    /**
     * Opens the system app-details screen for packageName; the calling activity gets request code
     * 203 back in onActivityResult.
     */
    public static void openAppSettings(Activity activity, String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", packageName, null);
        intent.setData(uri);
        activity.startActivityForResult(intent, 203);
    }
}
