/*
 * Owns the chat pipeline for one room and fans its output out to registered listeners. onCreate
 * must run first: it builds the listener list, the polling controller, the message collection and
 * the entrance collection, and the null checks make most methods do nothing before it or after
 * onDestroy. Incoming messages go into ChatMessageCollection. The controller then polls it every
 * 500 ms and calls setChatMessageList, which hands each changed batch to every listener. Entry
 * notifications go to EntranceChannelWaterCollection, which posts bus events rather than calling
 * listeners.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import tv.athena.live.api.chatroom.IChatInfo;
import tv.athena.live.utils.ALog;

public class ChatDataManager {

    private static final String TAG = "ChannelDataManager";

    private List<IChannelDataListener> mChannelDataListeners;

    private ChannelChatMessageController mChatController;

    private ChatMessageCollection mChatMessageCollection;

    private EntranceChannelWaterCollection mEntransCollection;

    public void onCreate() {
        ALog.i(TAG, "default ChannelSdkDataManager this = " + this.hashCode());
        mChannelDataListeners = new ArrayList<>();
        // The controller's first pull is posted 500 ms later, after the collections below are
        // created.
        mChatController = new ChannelChatMessageController(this);
        mChatMessageCollection = new ChatMessageCollection();
        mEntransCollection = new EntranceChannelWaterCollection();
    }

    public void onDestroy() {
        ALog.i(TAG, "onDestroy this = " + this.hashCode());
        if (mChatController != null) {
            // The controller is stopped before the collection is cleared, so no further poll reads
            // from it.
            mChatController.destroy();
        }
        if (mChatMessageCollection != null) {
            mChatMessageCollection.clear();

        }
        if (mEntransCollection != null) {
            mEntransCollection.clear();
        }

        removeAllChannelDataListener();
        // Nulling the parts sends later calls down their null-guard paths until onCreate runs
        // again.
        mChatMessageCollection = null;
        mChatController = null;
        mEntransCollection = null;
    }

    public ChatDataManager() {

    }

    public void addChannelDataListener(IChannelDataListener channelDataListener) {
        // The contains check keeps each listener once, so registering it twice still gives one
        // callback per batch.
        if (mChannelDataListeners != null && !mChannelDataListeners.contains(channelDataListener)) {
            ALog.i(TAG, "add listener = " + channelDataListener.toString());
            mChannelDataListeners.add(channelDataListener);
        }
    }

    public void removeChannelDataListener(IChannelDataListener channelDataListener) {
        if (mChannelDataListeners != null && mChannelDataListeners.contains(channelDataListener)) {
            ALog.i(TAG, "remove listener = " + channelDataListener.toString());
            mChannelDataListeners.remove(channelDataListener);
        }
    }

    private void removeAllChannelDataListener() {
        if (mChannelDataListeners != null) {
            ALog.i(TAG, "removeAllChannelDataListener");
            mChannelDataListeners.clear();
        }
    }

    public ChatMessageCollection getChatMessageCollection() {
        return mChatMessageCollection;
    }


    /**
     * The list received here is the collection's own queue object, not a copy, so every listener
     * shares it. A null or empty batch returns without notifying anyone.
     */
    public void setChatMessageList(final LinkedList<IChatInfo> messages) {
        if (messages == null || messages.isEmpty()) {
            return;
        }
        if (mChannelDataListeners != null) {
            for (int i = 0; i < mChannelDataListeners.size(); i++) {
                mChannelDataListeners.get(i).setChatMessageList(messages);
            }
        }
    }


    /**
     * Unlike message batches, a count of zero is still forwarded. The log branch runs only when
     * the listener list is null, so it always prints -1.
     */
    public void setChatUserCount(final long userCount) {
        if (mChannelDataListeners != null) {
            for (int i = 0; i < mChannelDataListeners.size(); i++) {
                mChannelDataListeners.get(i).setChatUserCount(userCount);
            }
        } else {
            ALog.i(TAG, "setChatUserCount something mChannelDatalisteners.size = " + (mChannelDataListeners != null ? mChannelDataListeners.size() : -1));
        }
    }

    public void receiveChatMessage(IChatInfo chatMessage) {
        if (chatMessage == null) {
            return;
        }
        ALog.i(TAG, "setChatMessage mChatMessageCollection =" + mChatMessageCollection);
        // A message is stored only after onCreate has built the listener list, even if that list
        // is empty.
        if (chatMessage != null && mChannelDataListeners != null && mChatMessageCollection != null) {
            mChatMessageCollection.receiveMessage(chatMessage);
        }
    }

    /**
     * This replaces the queue with the roaming history followed by the messages already received.
     */
    public void receiveRoamingMessages(List<IChatInfo> messages) {
        mChatMessageCollection.receiveRoamingMessages(messages);
    }

    public void collectCurrentStreamCount(long currentUid, final long userId, String userName, String otherName, final long streamId, final String streamName, final String extend) {
        if (mEntransCollection != null) {
            mEntransCollection.collectCurrentStreamCount(currentUid, userId, userName, otherName, streamId, streamName, extend);
        }
    }

    /**
     * This is the collection's running position counter, not the queue size, so it can exceed the
     * 200 entries the queue keeps.
     */
    public int getChatInfoCount() {
        if (mChatMessageCollection != null) {
            return mChatMessageCollection.getChatCount();
        }
        return 0;
    }

    /**
     * Marks the queue as changed, so the next poll re-delivers it even with no new message.
     */
    public void setCanReceiveChatmessageAgain() {
        if (mChatMessageCollection != null) {
            mChatMessageCollection.setCanReceiveChatmessageAgain();
        }
    }

    /**
     * Unlike onDestroy's clear, this marks the queue changed, so the next poll hands the emptied
     * queue on.
     */
    public void clearChatMessages() {
        if (mChatMessageCollection != null) {
            mChatMessageCollection.clearChatMessages();
    }
    }
}
