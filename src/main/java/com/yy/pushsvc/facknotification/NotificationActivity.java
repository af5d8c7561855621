/*
 * Full-screen activity that imitates a heads-up notification for a NotificationEntity passed in
 * its intent. onCreate reads the entity, sets up the window and container, and asks ViewBuilder
 * for the content view; two seconds later it slides the container in, adds the content and
 * schedules dismissal after the configured show time. Dismissal runs through finishAct, called by
 * a fling, by that timer or by a click in ViewBuilder; it slides the container up, finishes 400 ms
 * later, and runs once per instance thanks to isFinishAct. Show statistics are reported when the
 * view is built, before it appears.
 */
package com.yy.pushsvc.facknotification;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.aivacom.tcduiai.R;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.FackManager;
import com.yy.pushsvc.FakeNotificationConfig;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.template.NoficationBar;
import com.yy.pushsvc.util.ScreenUtil;

public class NotificationActivity extends Activity {
    private static final String TAG = "NotificationActivity";
    private static final String INTENT_ENTITY = "INTENT_ENTITY";
    /**
     * Minimum fling travel in pixels along one axis that dismisses the banner.
     */
    private static final float FLIP_DISTANCE = 50;
    private GestureDetector mDetector;
    /**
     * Used twice: as the delay before the content appears and as the span after creation during
     * which flings are ignored.
     */
    private static final long NOTIFICATION_SHOW_DELAY = 2000;
    private NotificationEntity entity;
    private LinearLayout notificationView;


    /**
     * Read once when the instance is created; hideNotificationView takes the show time from it.
     */
    private FakeNotificationConfig fackConfig = FackManager.getInstance().getFackConfig();

    public static void startMyself(Context context, NotificationEntity entity) {
        if(entity==null){
            return;
        }
        Intent intent = new Intent(context, NotificationActivity.class);
        // If an instance is already on top, SINGLE_TOP delivers the intent to it instead of
        // creating a new one, so onCreate does not run again; NEW_TASK lets callers start it from
        // a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The entity travels as a Serializable extra and is read back with getSerializableExtra in
        // onCreate.
        intent.putExtra(INTENT_ENTITY, entity);
        context.startActivity(intent);
        PushLog.inst().log(TAG + ",startActivity()");
    }


    /**
     * 创建的时间点
     */
    private long createTime = 0;

    /**
     * Set by the first finishAct call so that later calls from the timer, a fling or a click do
     * nothing.
     */
    private boolean isFinishAct = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            PushLog.inst().log(TAG + ",onCreate()");
            // Saved so the fling handler can ignore flings made before the content has appeared.
            createTime = System.currentTimeMillis();
            // Without the extra, the entity is null; ViewBuilder then fails inside its own catch
            // and returns null, so the activity finishes below.
            entity = (NotificationEntity) getIntent().getSerializableExtra(INTENT_ENTITY);
            //隐藏虚拟按键
            hideNavigation();
            //设置状态栏
            setStatusBarColor();
            setContentView(2131428004);
            notificationView = findViewById(R.id.notification_view);
            //横竖屏布局宽度的处理
            if (ScreenUtil.isLandscape(this)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) notificationView.getLayoutParams();
                layoutParams.width = getNotificationWidth();
                notificationView.setLayoutParams(layoutParams);
            }
            boolean isDarkNotification = new NoficationBar().isDarkNotificationBar(this);
            notificationView.setBackgroundColor(isDarkNotification ? Color.BLACK : Color.WHITE);

            // A null view ends the activity at once, but initDetector below still runs on that
            // path.
            final View view = new ViewBuilder().getNotificationView(entity, notificationView, this);
            if (view == null) {
                PushLog.inst().log(TAG + ",view=null");
                finish();
            } else {
                //展示Notification，只处理展示.并且延时展示
                notificationView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The activity may have been dismissed during the two-second delay, so
                            // nothing is added then.
                            if (isFinishing() || notificationView == null) {
                                return;
                            }
                            // The animation is attached before the child is added, so the
                            // container slides down from one own height above into place.
                            topMoveToViewLocation(notificationView, 300);
                            notificationView.addView(view);
                            hideNotificationView();
                        } catch (Throwable e) {
                            PushLog.inst().log(TAG + ".erro= " + e.toString());
                        }
                    }
                }, NOTIFICATION_SHOW_DELAY);
                // 统计展示率
                reportShow(entity.msgId,entity.pushId,entity.channelType);
            }
            initDetector();
        } catch (Throwable e) {
            finish();
            PushLog.inst().log(TAG + ",onCreate(),erro=" + e.toString());
        }
    }

    /**
     * 统计展示率
     */
    private void reportShow(long msgId,String pushId,String channelType) {
        try {
            // pushId is parsed as a long; an empty or non-numeric value throws
            // NumberFormatException, which is only logged, and the event below is still sent.
            YYPushMsgDispacher.getInstance().onNotificationArrived(msgId, Long.valueOf(pushId), entity.payload.getBytes(),
                    channelType, getApplicationContext(), 3);
        } catch (NumberFormatException e) {
            PushLog.inst().log(TAG + ",reportShow,erro=" + e);
        }

        //统计点：伪推送展示
        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        property.putString("pushid", String.valueOf(pushId));
        PushReporter.getInstance().reportNotificationEventToHiido("PushFackNotificationShow", channelType, property);
    }

    /**
     * 获取横竖屏下通知栏view的宽度
     *
     * @return
     */
    private int getNotificationWidth() {
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return ScreenUtil.isLandscape(this) ? displayMetrics.heightPixels : displayMetrics.widthPixels;

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // The detector consumes only the flings it accepts; every other event goes through
            // normal dispatch, so clicks still reach the content view.
            if (mDetector != null && mDetector.onTouchEvent(event)) {
                return true;
            }
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ".erro= " + e.toString());
        }
        return super.dispatchTouchEvent(event);
    }

    private void initDetector() {
        mDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                boolean isMe = false;
                // 滑动的距离
                if (System.currentTimeMillis() - createTime > NOTIFICATION_SHOW_DELAY) {
                    if ((e1.getX() - e2.getX() > FLIP_DISTANCE)) {
                        // 向左滑动
                        PushLog.inst().log(TAG + ",向左滑...");
                        isMe = true;
                        finishAct();
                    } else if ((e2.getX() - e1.getX() > FLIP_DISTANCE)) {
                        // 向右滑动
                        PushLog.inst().log(TAG + ",向右滑...");
                        isMe = true;
                        finishAct();
                    } else if (e1.getY() - e2.getY() > FLIP_DISTANCE) {
                        //向上滑动
                        PushLog.inst().log(TAG + ",向上滑...");
                        isMe = true;
                        finishAct();
                    }
                }
                // Returning false lets the event continue to normal dispatch.
                return isMe;
            }
        });
    }

    // 将指定View移动到某个坐标,相对自身位置(即最后位置-原来位置)
    public void topMoveToViewLocation(final View view, long time) {
        view.setVisibility(View.VISIBLE);
        // The Y offset goes from -1.0 to 0 of the view's own height, which slides it down into
        // place over the given time.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
        translateAnimation.setDuration(time);
        view.clearAnimation();
        view.setAnimation(translateAnimation);
    }

    // 将指定View移动到某个坐标
    public void topFinishToViewLocation(View view, long time) {
        // The Y offset goes from 0 to -1.0 of the view's own height, which slides it up out of
        // sight.
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0F,
                TranslateAnimation.RELATIVE_TO_SELF, -1.0f);
        translateAnimation.setDuration(time);
        view.clearAnimation();
        view.setAnimation(translateAnimation);
        view.setVisibility(View.GONE);
    }

    public void finishAct() {
        try {
            // Calls after the first return here, so finish is scheduled only once.
            if (isFinishAct) {
                return;
            }
            isFinishAct = true;
            topFinishToViewLocation(notificationView, 300);
            // The 400 ms wait is 100 ms longer than the 300 ms slide-out, so the animation can end
            // before the activity closes.
            notificationView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (!isFinishing()) {
                            finish();
                        }
                    } catch (Throwable e) {
                        PushLog.inst().log(TAG + ",finishAct,erro=" + e);
                    }
                }
            }, 400);
        } catch (Throwable e) {
            PushLog.inst().log(TAG + ",finishAct,erro=" + e);
            finish();
        }
    }

    private void hideNotificationView() {
        // postDelayed takes milliseconds, so the banner stays on screen for about 2000 ms plus the
        // show time after creation, unless it is dismissed earlier.
        PushLog.inst().log(TAG + ",showTime=" + fackConfig.getShowTime());
        notificationView.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity can already be closing; finishAct would also ignore a second call
                // through isFinishAct.
                if (!isFinishing()) {
                    finishAct();
                }
            }
        }, fackConfig.getShowTime());

    }

    @SuppressLint("NewApi")
    private void hideNavigation() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Hides the navigation bar in immersive mode so the banner covers the screen without the
        // system buttons.
        lp.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        getWindow().setAttributes(lp);
    }

    private void setStatusBarColor() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // setStatusBarColor exists only from Lollipop on, so older devices keep their default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        PushLog.inst().log(TAG + ",onDestroy");
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish path, including the ones in onCreate, swaps the default close transition
        // for the notification_close_exit animation.
        overridePendingTransition(0, R.anim.notification_close_exit);
    }
}
