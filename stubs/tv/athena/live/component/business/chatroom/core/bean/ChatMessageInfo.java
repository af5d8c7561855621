// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.component.business.chatroom.core.bean;

import tv.athena.live.api.chatroom.BaseChatInfo;

/** A plain chat line. */
public class ChatMessageInfo extends BaseChatInfo {
    public static final int TYPE = -8705;
    public String nickName;
    public long sid;

    @Override
    public int getType() { return TYPE; }
}
