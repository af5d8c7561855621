/*
 * Pulls the chat queue to listeners on a 500 ms loop on the main looper. The constructor posts the
 * first pull, and each pull re-posts itself before reading ChatDataManager's collection. It stops
 * only when destroy sets isDestroy and removes the pending callback.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import android.os.Handler;
import android.os.Looper;

import tv.athena.live.utils.ALog;

public class ChannelChatMessageController {
    static String TAG = "ChannelChatMessageController";
    ChatDataManager mChannelSdkDataManager;
    Handler mHandler;
    Runnable mGrapDataRunnable;
    boolean isDestroy = false;
    private static final int CHAT_DISPLAY_INTERVAL = 500;

    public ChannelChatMessageController(ChatDataManager dataManager) {
        mChannelSdkDataManager = dataManager;
        mHandler = new Handler(Looper.getMainLooper());
        mGrapDataRunnable = new Runnable() {
            @Override
            public void run() {
                grapDataFromChatMessageCollection();
            }
        };
        mHandler.postDelayed(mGrapDataRunnable, CHAT_DISPLAY_INTERVAL);
    }

    private void grapDataFromChatMessageCollection() {
        if (isDestroy) {
            ALog.i(TAG, "isDestroy");
            return;
        }
        // Re-posting before the pull keeps the cycle going even while the manager reference is
        // null.
        mHandler.postDelayed(mGrapDataRunnable, CHAT_DISPLAY_INTERVAL);
        if (mChannelSdkDataManager != null) {
            // getMessages returns null when nothing changed, and setChatMessageList ignores null,
            // so idle cycles notify nobody.
            mChannelSdkDataManager.setChatMessageList(mChannelSdkDataManager.getChatMessageCollection().getMessages());
        }
    }

    public void destroy() {
        // The flag makes any run that still executes return without re-posting.
        isDestroy = true;
        if (mHandler != null) {
            mHandler.removeCallbacks(mGrapDataRunnable);

        }
        mChannelSdkDataManager = null;
        mHandler = null;
        mGrapDataRunnable = null;
    }

}
