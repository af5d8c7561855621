/*
 * Wraps the platform Dialog so that show and dismiss do nothing when the host activity is gone,
 * instead of throwing. The constructors keep the context weakly when it is an Activity. show()
 * checks for the main thread and for that stored activity. dismiss() checks the dialog's own
 * getContext() through activityIsAlive.
 */
package com.dorvarex.velsanor.login.privacy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Looper;

import java.lang.ref.WeakReference;

import tv.athena.klog.api.KLog;

public class BaseDialog extends Dialog {
    private static final String TAG = "BaseDialog";
    /**
     * Weak, so the dialog does not keep the activity reachable; stays null when the constructor
     * context is not an Activity, and then show() never displays anything.
     */
    private WeakReference<Activity> attachActivity = null;

    public BaseDialog(Context context) {
        super(context);
        bindActivity(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        bindActivity(context);
    }

    public Activity getAttachActivity() {
        return attachActivity == null ? null : attachActivity.get();
    }

    private void bindActivity(Context context) {
        if (context instanceof Activity) {
            this.attachActivity = new WeakReference<>((Activity) context);
        }
    }

    @Override
    public void show() {
        // Off the main thread the call is logged and dropped.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            KLog.error(TAG, "show DialogError");
            return;
        }

        // Shows only for a stored activity that has not been collected and is not finishing; any
        // throwable from the real show is logged and swallowed.
        if (getAttachActivity() != null && !getAttachActivity().isFinishing()) {
            try {
                super.show();
            } catch (Throwable e) {
                KLog.errorWithThrowable(TAG, "throwable ", e, new Object[0]);
            }
        }
    }

    @Override
    public void dismiss() {
        if (!isHostAlive()) {
            return;
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
            KLog.error(TAG, "BaseDialog#dismiss = " + e.getMessage());
        }
    }

    /**
     * Unlike show(), this reads getContext() and treats any non-Activity context as alive, so
     * dismiss goes ahead.
     */
    private boolean isHostAlive() {
        Context context = getContext();
        if (context instanceof Activity) {
            return activityIsAlive((Activity) context);
        }

        return true;
    }

    public static boolean activityIsAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        // isDestroyed() exists only from API 17, so older releases can test isFinishing() alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isDestroyed() && !activity.isFinishing();
        } else {
            return !activity.isFinishing();
        }
    }
}
