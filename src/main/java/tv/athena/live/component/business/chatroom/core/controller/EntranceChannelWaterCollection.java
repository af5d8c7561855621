/*
 * Turns user-entry notifications into EntranceChannelWaterEvent posts on SlyBus. Entries where the
 * entering user is the streamer are ignored. The local user's own entry is posted once until clear
 * runs. Every other entry is posted on each call with a count of 1, using the uid as the name when
 * none is given. createTimer separately starts a 5-second task that posts the window's unique-uid
 * count under firstEntranceName and then resets that window state.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import android.text.TextUtils;

import java.util.HashSet;
import java.util.Timer;
import java.util.TimerTask;

import tv.athena.core.sly.SlyBus;
import tv.athena.live.utils.ALog;

public class EntranceChannelWaterCollection {

    /**
     * The period in milliseconds between timer runs.
     */
    static long interval = 5000;
    String firstEntranceName = "";
    long firstEntranceUid = 0;
    /**
     * The number of distinct uids in the current window becomes the event's entranceCount.
     */
    HashSet<Long> enterUidSet = new HashSet<>();
    Timer mTimer;
    TimerTask mTimerTask;
    private static final String TAG = "EntranceChannelWaterCollection";
    /**
     * Reset only by clear, so the self-entry event fires once per session.
     */
    private boolean selfHasEnter = false;
    private String extend;

    public void collectCurrentStreamCount(long currentUid, final long userId, String userName, String otherName, final long streamId, final String streamName, final String extend) {
        if (userId == streamId) {
            return;
        }
        if (currentUid == userId) {
            if (!selfHasEnter) {
                selfHasEnter = true;
                ALog.i(TAG, "selfHasEnter");
                ALog.i(TAG, "EntranceChannelWaterCollection self currentUid: " + currentUid + ",otherUid: " + userId + ", streamerId: " + streamId + ", username: " + userName + ", extend: " + extend);
                // userId equals currentUid on this branch, so the event carries the local uid.
                sendSingleEvent(currentUid, userId, userName, extend);
            }
        } else {
            String nickName = userName;
            if (TextUtils.isEmpty(userName)) {
                // The fallback display name is the entering userId.
                nickName = String.valueOf(userId);
            }
            String streamerNickName = streamName;
            if (TextUtils.isEmpty(streamName)) {
                streamerNickName = String.valueOf(streamId);
            }
            if (!TextUtils.isEmpty(nickName) && !TextUtils.isEmpty(streamerNickName)) {
                ALog.i(TAG, "nickName =" + nickName + ", streamerNickName = " + streamerNickName);
                ALog.i(TAG, "EntranceChannelWaterCollection other currentUid: " + currentUid + ",otherUid: " + userId + ", streamerId: " + streamId + ", username: " + nickName + ", extend: " + extend);
                // The count is 1 and the uid is the entering user's, which is separate from the
                // timer's batched count.
                SlyBus.INSTANCE.post(new EntranceChannelWaterEvent(nickName, 1, userId, extend));
            }
        }
    }


    private void sendSingleEvent(long currentUid, long otherUid, String userName, final String extend) {
        String nickName = userName;
        if (TextUtils.isEmpty(userName)) {
            // The fallback name is the local uid.
            nickName = String.valueOf(currentUid);
        }

        if (!TextUtils.isEmpty(nickName)) {
            ALog.i(TAG, "EntranceChannelWaterCollection.sendSingleEvent  currentUid: " + currentUid + ",otherUid: " + otherUid + ", username: " + nickName + ", extend: " + extend);
            SlyBus.INSTANCE.post(new EntranceChannelWaterEvent(nickName, 1, otherUid, extend));
        }
    }

    public void createTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // The window is posted only when it holds at least one uid and a name. The reset
                // below runs either way, including the extend value.
                if (enterUidSet != null && enterUidSet.size() > 0 && !TextUtils.isEmpty(firstEntranceName)) {
                    ALog.i(TAG, "firstEntranceName =" + firstEntranceName);
                    SlyBus.INSTANCE.post(new EntranceChannelWaterEvent(firstEntranceName, enterUidSet.size(), firstEntranceUid, extend));
                }
                extend = "";
                firstEntranceName = "";
                firstEntranceUid = 0;
                enterUidSet.clear();
            }
        };
        // The first run happens at once, and later runs follow every 5000 ms with fixed delay.
        mTimer.schedule(mTimerTask, 0, interval);
    }

    public void clear() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
        }
        mTimerTask = null;
        mTimer = null;
        enterUidSet.clear();
        firstEntranceName = "";
        // Resetting this lets the local user's entry post again after the next collect call.
        selfHasEnter = false;
    }
}
