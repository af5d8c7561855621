/*
 * Holds push notifications that arrive while the screen is locked and re-delivers one of them when
 * the user unlocks. ScreenChangeReceiver drives the lock state: init reads the current state and
 * registers this object, onScreenOff marks locked, and onUnlockScreen marks unlocked and may
 * repush. addMsg stores intents only while locked. prevTime, which starts at today's midnight,
 * gates repushing to at most once per hour. The stack and flags are shared across these callbacks
 * without synchronization.
 */
package com.yy.pushsvc.repush;

import android.content.Context;
import android.content.Intent;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.pushsvc.YYPushManager;
import com.yy.pushsvc.bridge.YYPushMsgDispacher;
import com.yy.pushsvc.core.log.PushLog;
import com.yy.pushsvc.receiver.ScreenChangeReceiver;
import com.yy.pushsvc.services.report.PushReporter;
import com.yy.pushsvc.util.NotificationUtil;

import java.util.Calendar;
import java.util.Stack;

public class RepushManager implements ScreenChangeReceiver.OnScreenChangeListener {


    private static final String TAG = "RepushManager";
    /**
     * Lazily created singleton; volatile plus the double check in getInstance lets the
     * unsynchronized first read see a fully constructed instance.
     */
    private static volatile RepushManager instance;
    /**
     * Pending locked-screen messages; as a stack, pop in onUnlockScreen yields the most recently
     * added one.
     */
    private Stack<RepushEntity> msgList = new Stack<>();
    /**
     * Time of the last repush, or today's midnight until one happens; compared against ONE_HOUR on
     * unlock.
     */
    private long prevTime = 0L;
    private static final long ONE_HOUR = 60L * 60L * 1000L;
    /**
     * True between a screen-off event (or a locked state seen in init) and the next unlock; addMsg
     * stores nothing while false.
     */
    private boolean isLock;

    public static RepushManager getInstance() {
        if (instance == null) {
            synchronized (RepushManager.class) {
                if (instance == null) {
                    instance = new RepushManager();
                }
            }
        }
        return instance;
    }

    private RepushManager() {

    }

    public void init(Context context) {
        try {
            // Starting from midnight lets the first unlock of the day repush once an hour has
            // passed since midnight, e.g. init at 10:00 gives a 10-hour gap.
            prevTime = getStartTime();
            ScreenChangeReceiver.getInstance().registerListener(this);
            isLock = !ScreenChangeReceiver.getInstance().isUnLock();
            PushLog.inst().log("RepushManager:init,prevTime=" + prevTime + ",isLock=" + isLock);
        } catch (Throwable e) {
            PushLog.inst().log("RepushManager,init.erro= " + e);
        }


    }

    /**
     * 锁屏期间把消息通过notificationIntent存下来，解锁后重新推送
     */
    public void addMsg(Intent intent) {

        try {
            PushLog.inst().log("RepushManager,addMsg()");
            if (isLock) {
                // Marks the intent with type 4 so the later dispatch can tell it is a repush;
                // reportShow passes the same 4.
                intent.putExtra("notification_type", 4);
                // If the intent has no "payload" bytes, the String constructor throws and the
                // catch below logs it, so nothing is stored.
                RepushEntity pEntity = new RepushEntity(System.currentTimeMillis(),
                        new String(intent.getByteArrayExtra("payload")),
                        intent.getLongExtra("PushID", 0L),
                        intent.getLongExtra("MsgID", 0L),
                        intent);

                // Messages are deduplicated by msgId, so a second intent with the same id while
                // locked is dropped.
                boolean isContant = false;
                for (RepushEntity entity : msgList) {
                    if (entity.msgId == pEntity.msgId) {
                        isContant = true;
                    }
                }
                if (!isContant) {
                    msgList.add(pEntity);
                    PushLog.inst().log("RepushManager,addMsg,success,msgId = " + pEntity.msgId);
                }
            }
        } catch (Throwable e) {
            PushLog.inst().log("RepushManager,addMsg.erro= " + e);
        }


    }

    /**
     * 去除所有消息
     */
    public void removeAll() {
        try {
            PushLog.inst().log("RepushManager,removeAll");
            msgList.clear();
        } catch (Throwable e) {
            PushLog.inst().log("RepushManager,removeMsg.erro= " + e);
        }


    }

    @Override
    public void onScreenOff() {
        // Screen-off alone counts as locked, so messages are held even before the keyguard
        // actually engages.
        isLock = true;
    }

    @Override
    public void onScreenOn() {
    }

    @Override
    public void onUnlockScreen() {
        try {
            isLock = false;
            long currenTime = System.currentTimeMillis();
            // Example: last repush at 09:00 and unlock at 10:30 gives 90 minutes, above ONE_HOUR,
            // so a repush happens; an unlock at 09:40 gives 40 minutes and leaves the stored
            // messages for a later unlock.
            long deltTime = currenTime - prevTime;
            PushLog.inst().log("RepushManager,minuteTime = " + deltTime / 1000 / 60);

            if (deltTime > ONE_HOUR) {
                if (msgList.size() > 0) {
                    // Only the newest message is re-shown; the old notification with the same id
                    // is cancelled first so the dispatch replaces it rather than duplicating it.
                    RepushEntity entity = msgList.pop();
                    if (entity != null) {
                        NotificationUtil.cancleNotification(YYPushManager.getInstance().getContext(), NotificationUtil.createNotificationId(entity.msgId));
                        reportShow(entity.msgId, entity.payload, "" + entity.pushId, "fcm");
                        YYPushMsgDispacher.getInstance().dispatch(YYPushManager.getInstance().getContext(), entity.intent);
                        // prevTime moves only when something was actually repushed, so an empty
                        // stack does not restart the one-hour window.
                        prevTime = currenTime;
                    }
                }
                // All remaining older messages are discarded once the hour has passed, whether or
                // not one was repushed.
                removeAll();
            }
        } catch (Throwable e) {
            PushLog.inst().log("RepushManager,onUnlockScreen.erro= " + e);
        }


    }

    /**
     * Returns the epoch millis of the current day's 00:00:00.000 in the default time zone.
     */
    private Long getStartTime() {
        Calendar todayStart = Calendar.getInstance();
        try {
            todayStart.set(Calendar.HOUR_OF_DAY, 0);
            todayStart.set(Calendar.MINUTE, 0);
            todayStart.set(Calendar.SECOND, 0);
            todayStart.set(Calendar.MILLISECOND, 0);

        } catch (Throwable e) {
            PushLog.inst().log("RepushManager,getStartTime.erro= " + e);
        }
        return todayStart.getTime().getTime();
    }

    /**
     * 上报展示消息
     */

    private void reportShow(long msgId, String payload, String pushId, String pushType) {
        // pushId arrives as a decimal string built from a long, so Long.valueOf turns it back into
        // the same number; the payload is re-encoded with the default charset.
        YYPushMsgDispacher.getInstance().onNotificationArrived(msgId, Long.valueOf(pushId), payload.getBytes(), pushType, YYPushManager.getInstance().getContext(),
                4);
        //上报展示
        Property property = new Property();
        property.putString("msgid", String.valueOf(msgId));
        property.putString("pushid", String.valueOf(pushId));

        PushReporter.getInstance().reportNotificationEventToHiido("REPORT_SEND_REPUSH", pushType, property);
    }
}
