/*
 * Builds the views for push messages shown on the lock-screen activity and handles taps on them.
 * getNotificationView turns each LockInfo payload into a template-driven view through
 * YYPushCustomViewUtil, and wires every view to a MyViewClickListener bound to that activity. On a
 * tap, the listener does one of two things. On API 26+ outside Oppo ROMs, it asks the system to
 * dismiss the keyguard and broadcasts the click intent once dismissal succeeds. Elsewhere, it
 * launches DisableKeyguardActivity through gotoDisableKeyguard if the device is still locked.
 * Paths that go ahead report the click to Hiido and finish the activity.
 */
package com.yy.pushsvc.locknotification;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.LockInfo;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.OnViewClickListener;
import com.yy.pushsvc.template.PushNotModleUtil;
import com.yy.pushsvc.template.TemplateManager;
import com.yy.pushsvc.template.ViewEntity;
import com.yy.pushsvc.template.YYPushCustomViewUtil;
import com.yy.pushsvc.util.RomUtils;
import com.yy.pushsvc.widget.ClipLinearview;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ViewBuilder {
    private static final String TAG = "LockViewBuilder";

    /**
     * 请求关闭锁屏
     */
    public static void gotoDisableKeyguard(final Activity act) {
        // The delay is 0 on API 26+ outside Oppo ROMs and 500 ms otherwise. It runs on the main
        // looper before the launch, which uses act's Application rather than the activity itself.
        long delayTime = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo()) {
            delayTime = 0;
        } else {
            delayTime = 500;
        }
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DisableKeyguardActivity.launch(act.getApplication());
            }
        }, delayTime);

    }

    /**
     * Inner (non-static) class so it can call the enclosing reportClick; it holds the activity
     * hosting the views, which is finished after a handled tap.
     */
    class MyViewClickListener implements OnViewClickListener {
        private Activity act;

        public MyViewClickListener(Activity act) {
            this.act = act;
        }

        @Override
        public void onViewClick(final Intent intent) {
            try {
                if (act == null) {
                    return;
                }
                KeyguardManager keyguardManager = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
                if (keyguardManager == null) {
                    return;
                }
                // On this path everything waits for the system callback. The intent is broadcast
                // with notification_type 2, reported and the activity finished only in
                // onDismissSucceeded, so an error or cancel leaves the activity open and sends
                // nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !RomUtils.isOppo()) {
                    KeyguardManager.KeyguardDismissCallback keyguardDismissCallback = new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissError() {
                            PushLog.inst().log("KeyguardDismissCallback,onDismissError");
                            super.onDismissError();
                        }

                        @Override
                        public void onDismissSucceeded() {
                            PushLog.inst().log("KeyguardDismissCallback,onDismissSucceeded");
                            intent.putExtra("notification_type", 2);
                            act.sendBroadcast(intent);
                            reportClick(intent);
                            act.finish();
                            super.onDismissSucceeded();
                        }

                        @Override
                        public void onDismissCancelled() {
                            PushLog.inst().log("KeyguardDismissCallback,onDismissCancelled");
                            super.onDismissCancelled();
                        }
                    };

                    keyguardManager.requestDismissKeyguard(act, keyguardDismissCallback);
                } else {
                    // When still locked, the intent is not broadcast here; DisableKeyguardActivity
                    // is launched after the 500 ms delay these devices get, and the click is
                    // reported before finishing. When unlocked, this does the same as the success
                    // callback above.
                    if (isKeyguardLocked()) {
                        gotoDisableKeyguard(act);
                        reportClick(intent);
                        act.finish();
                    } else {
                        intent.putExtra("notification_type", 2);
                        act.sendBroadcast(intent);
                        reportClick(intent);
                        act.finish();
                    }
                }
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ",onViewClick,erro=" + e);
            }
        }

        /**
         * 判断是否处于锁屏状态
         */
        private boolean isKeyguardLocked() {
            // Gives false when the service is missing or below API 16, so on such devices the
            // unlocked branch runs and the intent is broadcast directly.
            KeyguardManager km = (KeyguardManager) act.getSystemService(Context.KEYGUARD_SERVICE);
            boolean isKeyguardLocked = false;
            if (km != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                isKeyguardLocked = km.isKeyguardLocked();
            }
            return isKeyguardLocked;
        }
    }

    /**
     * For each LockInfo, parses its payload as JSON, reads the template id from
     * yycustompushlargetype and looks up the stored template content. Entries with no template, or
     * whose parse yields no view, are skipped, so the list can be shorter than infoList: three
     * infos where the second has no template give two views. One YYPushCustomViewUtil is reused,
     * re-initialised per entry.
     */
    public List<View> getNotificationView(Activity activity, ArrayList<LockInfo> infoList, boolean isNightMode) {
        List<View> viewList = new ArrayList<>();
        try {
            YYPushCustomViewUtil customViewUtil = new YYPushCustomViewUtil();
            if (infoList != null && infoList.size() > 0) {
                for (LockInfo info : infoList) {
                    ClipLinearview view = new ClipLinearview(activity);
                    view.setBackgroundColor(isNightMode ? Color.BLACK : Color.WHITE);
                    JSONObject clickData = new JSONObject(info.payload);
                    // A payload without an integer yycustompushlargetype throws here. That ends
                    // the whole loop at the catch below, and the views built so far are still
                    // returned.
                    int templateId = clickData.getInt("yycustompushlargetype");
                    String largeContent = PushNotModleUtil.getInstance().getFromData(templateId + "");
                    if (!TextUtils.isEmpty(largeContent)) {
                        customViewUtil.init(info.pushId+"" , info.msgId, info.channelType, 0, clickData, activity, true, largeContent, TemplateManager.getInstance().getConfig().getImgFailCallback());
                        ViewEntity viewEntity = customViewUtil.parsePushCustomContent(false, view, new MyViewClickListener(activity));
                        if (null != viewEntity && viewEntity.mView != null) {
                            view.addView(viewEntity.mView);
                            viewList.add(view);
                        }
                    }
                }
            }
            // Image handling runs once after all entries are parsed, also when infoList is null or
            // empty.
            customViewUtil.handlePushImages(null, 0);
        } catch (Throwable t) {
            PushLog.inst().log(TAG + ",showNotification(),erro=" + t.toString());
        }
        return viewList;
    }

    /**
     * Reads msgId (0 if absent), pushId and channelType from the click intent's extras and sends a
     * PushLockNotificationClicked event. A missing pushId goes through String.valueOf(Object) and
     * is reported as the text "null".
     */
    private void reportClick(Intent intent) {
        if (intent != null) {
            try {
                long msgId = intent.getLongExtra("msgId", 0);
                String pushId = intent.getStringExtra("pushId");
                String channelType = intent.getStringExtra("channelType");
                Property property = new Property();
                property.putString("msgid", String.valueOf(msgId));
                property.putString("pushid", String.valueOf(pushId));
                PushReporter.getInstance().reportNotificationEventToHiido("PushLockNotificationClicked", channelType, property);
            } catch (Throwable e) {
                PushLog.inst().log(TAG + ",reportClick,erro=" + e);
            }
        }
    }
}
