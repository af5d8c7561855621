// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.chatroom;

import java.util.HashMap;

/** A typed line (gift, system, image ...): its type is the message type the sender set. */
public class ChatExtendInfo extends BaseChatInfo {
    public int mType;
    public long mTopSid;
    public String mSenderNickName;
    public HashMap<String, String> mInfoMap;
    public Object dataObject;

    @Override
    public int getType() { return mType; }
}
