// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.component.business.chatroom.core.bean;

import tv.athena.live.api.chatroom.BaseChatInfo;

/** A system notice line. */
public class ChatSystemCommonInfo extends BaseChatInfo {
    public static final int TYPE = -8706;

    @Override
    public int getType() { return TYPE; }
}
