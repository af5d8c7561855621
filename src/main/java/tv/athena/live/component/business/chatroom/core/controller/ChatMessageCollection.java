/*
 * Buffers chat messages for display in a queue capped at 200 entries. Each message gets a running
 * position, and the dataEnter flag tells the poller that something changed. getMessages returns
 * the queue object itself and resets the flag, so a change is delivered once per poll. Roaming
 * history is spliced in front of the live messages. Every queue mutation synchronizes on the
 * queue.
 */
package tv.athena.live.component.business.chatroom.core.controller;

import java.util.LinkedList;
import java.util.List;

import tv.athena.live.api.chatroom.BaseChatInfo;
import tv.athena.live.api.chatroom.IChatInfo;
import tv.athena.live.utils.ALog;

public class ChatMessageCollection {
    static String TAG = "ChatMessageCollection";
    /**
     * This object is the one handed to listeners, so it is cleared and refilled in place and never
     * replaced.
     */
    LinkedList<IChatInfo> mMessageQueue = new LinkedList<>();
    /**
     * Set by every change except clear, and reset by getMessages.
     */
    boolean dataEnter = false;
    /**
     * This counter also counts type -8706 messages that are dropped as duplicates below.
     */
    int chatCount = 0;
    // 该队列不参与聊天页面展示显示，仅做漫游数据的临时交换
    private final LinkedList<IChatInfo> mRoamingQueue = new LinkedList<>();

    private static final int MAX_CHAT_COUNT = 200;

    public void receiveMessage(IChatInfo chatMessage) {
        if (mMessageQueue == null) {
            ALog.i(TAG, "mMessageQueue is null");
            return;
        }
        dataEnter = true;
        chatCount++;
        if (chatMessage instanceof BaseChatInfo) {
            ((BaseChatInfo) chatMessage).setRealPosition(chatCount);
        }
        synchronized (mMessageQueue) {
            // The oldest entry is trimmed before inserting. For example, with 200 queued the head
            // is removed and the new message is appended, so the size stays 200.
            if (mMessageQueue.size() >= MAX_CHAT_COUNT) {
                mMessageQueue.pollFirst();
            }
            // 系统消息固定放在队首，且只保留一条
            if (chatMessage.getType() == -8706) {
                ALog.i(TAG, "receive systemMessage");
                if (mMessageQueue.size() > 0) {
                    // Only the head is inspected, so a second -8706 message is discarded while one
                    // already leads the queue.
                    if (mMessageQueue.get(0).getType() != -8706) {
                        mMessageQueue.addFirst(chatMessage);
                    } else {
                        ALog.i(TAG, "receiveMessage mMessageQueue has added");
                    }
                } else {
                    mMessageQueue.addFirst(chatMessage);
                }

            } else {
                mMessageQueue.addLast(chatMessage);
            }
            return;
        }
    }

    /**
     * 该方法将在进入直播频道时，用来拉取漫游聊天消息列表，并按照正确的顺序，将漫游消息及当前的消息拼接为一条链表，统一呈现
     */
    public void receiveRoamingMessages(List<IChatInfo> messages) {
        if (mRoamingQueue == null) {
            ALog.i(TAG, "mMessageQueue is null");
            return;
        }

        // 为目前的消息做更新，暂不组合
        chatCount = 0;
        // Positions are renumbered from 1. For example, 3 roaming messages become 1 to 3, and 2
        // live ones then become 4 and 5.
        dataEnter = true;

        // 这里暂时不处理大于200条消息的情况
        mRoamingQueue.clear();
        for (IChatInfo chat : messages) {
            if (chat instanceof BaseChatInfo) {
                ((BaseChatInfo)chat).setRealPosition(++chatCount);
            }
            mRoamingQueue.add(chat);
        }

        synchronized (mMessageQueue) {
            // 添加消息已存在的消息
            for (IChatInfo chat : mMessageQueue) {
                if (chat instanceof BaseChatInfo) {
                    ((BaseChatInfo)chat).setRealPosition(++chatCount);
                }
                if (chat.getType() == -8706) {
                    // A -8706 message keeps its number in sequence but is moved ahead of the
                    // roaming history.
                    mRoamingQueue.addFirst(chat);
                } else {
                    mRoamingQueue.add(chat);
                }
            }

            // 清除预加载的聊天消息
            mMessageQueue.clear();

            // 替换为新的链表
            mMessageQueue.addAll(mRoamingQueue);
        }
    }

    public void setCanReceiveChatmessageAgain() {
        dataEnter = true;
    }

    /**
     * A null return means nothing changed since the last call.
     */
    public LinkedList<IChatInfo> getMessages() {
        if (dataEnter) {
            dataEnter = false;
            return mMessageQueue;
        }
        return null;
    }


    public int getChatCount() {
        return chatCount;
    }

    public void clear() {
        synchronized (mMessageQueue) {
            // dataEnter stays false here, so the emptied queue is not pushed on the next poll.
            dataEnter = false;
            chatCount = 0;
            mMessageQueue.clear();
        }
    }

    public void clearChatMessages() {
        synchronized (mMessageQueue) {
            dataEnter = true;
            chatCount = 0;
            mMessageQueue.clear();
        }
    }
}
