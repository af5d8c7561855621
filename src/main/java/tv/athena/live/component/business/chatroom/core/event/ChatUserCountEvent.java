/*
 * Carries the user count of one top channel as a SlyMessage event, set through the constructor.
 */
package tv.athena.live.component.business.chatroom.core.event;

import tv.athena.core.sly.SlyMessage;

/**
 * @Description: 用户数量通知
 */
public class ChatUserCountEvent implements SlyMessage {
    public long topSid;
    public long userCount;

    public ChatUserCountEvent(long topSid, long count) {
        this.topSid = topSid;
        this.userCount = count;
    }
}
