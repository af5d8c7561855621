// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.component.business.chatroom.core.bean;

import tv.athena.live.api.chatroom.BaseChatInfo;

/** "X entered the room" line. */
public class ChatEntranceWaterInfo extends BaseChatInfo {
    public static final int TYPE = -8707;
    public long enterUid;
    public String nikeName;
    public long count;
    public String extend;

    @Override
    public int getType() { return TYPE; }
}
