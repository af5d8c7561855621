/*
 * A SlyMessage event carrying one system message text, which the constructor stores as given.
 */
package tv.athena.live.component.business.chatroom.core.event;

import tv.athena.core.sly.SlyMessage;

public class ChatSystemMessageEvent implements SlyMessage {
    public String systemMessage;

    public ChatSystemMessageEvent(String systemMessage) {
        this.systemMessage = systemMessage;
    }
}
