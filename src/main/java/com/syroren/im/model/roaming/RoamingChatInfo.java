/*
 * Mutable holder for one chat's summary: its target, latest message and unread count. Each setter
 * returns this, so a call such as setTarget(t).setUnreadCount(3) builds the whole object in one
 * expression.
 */
package com.syroren.im.model.roaming;

import com.syroren.im.model.chat.Message;
import com.syroren.im.model.id.Identifiable;

public class RoamingChatInfo {
    private Identifiable target;
    private Message latestMessage;
    /**
     * Holds 0 until set, and the setter does not check for negative values.
     */
    private int unreadCount;

    public Identifiable getTarget() {
        return target;
    }

    public RoamingChatInfo setTarget(Identifiable target) {
        this.target = target;
        return this;
    }

    public Message getLatestMessage() {
        return latestMessage;
    }

    public RoamingChatInfo setLatestMessage(Message latestMessage) {
        this.latestMessage = latestMessage;
        return this;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public RoamingChatInfo setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
        return this;
    }
}
