/*
 * Reports whether the app may draw overlay windows, with the check chosen by SDK level. From API
 * 23 it uses Settings.canDrawOverlays, or a checkOp call on AppOpsManager when
 * RomChecker.shouldUseDeclaredCheck() is true. On API 19 to 22 it calls checkOp through reflection
 * on the service's runtime class. Below API 19 it treats the permission as held.
 */
package com.dorvarex.velsanor.framework.util;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;

import java.lang.reflect.Method;

import tv.athena.klog.api.KLog;

public class PermissionUtil2 {
    /**
     * 判断应用是否开启了悬浮窗权限
     *
     * @param context 上下文
     * @return 返回是否开启了悬浮窗权限
     */
    public static boolean canDrawOverlays(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The declared-method path returns its answer directly and skips the logged Settings
            // check.
            if (RomChecker.shouldUseDeclaredCheck()) {
                return checkOverlayOpDeclared(context);
            }
            boolean b = Settings.canDrawOverlays(context);
            KLog.i("PermissionUtil", "canDrawOverlays is " + b);
            return b;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return checkOverlayOpReflect(context);
        }
        // Below KITKAT neither AppOpsManager path is tried, so the answer is always true.
        return true;
    }

    //反射获取 appOps 是否支持 OP_SYSTEM_ALERT_WINDOW 权限
    private static boolean checkOverlayOpReflect(Context context) {
        try {
            Object object = context.getSystemService(Context.APP_OPS_SERVICE);
            if (object == null) {
                return false;
            }
            Class localClass = object.getClass();
            Class[] arrayOfClass = new Class[3];
            arrayOfClass[0] = Integer.TYPE;
            arrayOfClass[1] = Integer.TYPE;
            arrayOfClass[2] = String.class;
            // getMethod searches only public methods of the runtime class and its supertypes. A
            // missing method throws NoSuchMethodException, which the catch below turns into false.
            Method method = localClass.getMethod("checkOp", arrayOfClass);
            if (method == null) {
                return false;
            }
            Object[] arrayOfObject = new Object[3];
            arrayOfObject[0] = Integer.valueOf(24);//这个就是 AppOpsManager.OP_SYSTEM_ALERT_WINDOW;但是 @hide 的
            // Binder.getCallingUid() gives this process's own uid unless the call is handling a
            // binder transaction.
            arrayOfObject[1] = Binder.getCallingUid();
            arrayOfObject[2] = context.getPackageName();
            int m = (Integer) method.invoke(object, arrayOfObject);
            // 未授权时，仅在该检查成立的情况下才判定为无权限
            if ((m != AppOpsManager.MODE_ALLOWED) && RomChecker.shouldReturnGranted()) {
                return false;
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached only after an exception, so any reflection or invocation failure reads as no
        // permission.
        return false;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static boolean checkOverlayOpDeclared(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppOpsManager manager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            try {
                // getDeclaredMethod looks on AppOpsManager itself and can find non-public
                // declarations there, unlike getMethod.
                Method method = AppOpsManager.class.getDeclaredMethod("checkOp", int.class, int.class, String.class);
                // 24 即 AppOpsManager.OP_SYSTEM_ALERT_WINDOW（@hide）
                int invoke = (int) method.invoke(manager, 24, Binder.getCallingUid(), context.getPackageName());
                return invoke == AppOpsManager.MODE_ALLOWED;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        // Returned only below KITKAT; callers reach this method only on API 23 or higher.
        return false;
    }
}
