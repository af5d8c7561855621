/*
 * Carries one extended chat message as a SlyMessage event. It holds the message type, top channel
 * id, sender uid and nickname, text, a string key-value map of extra info, an arbitrary data
 * object, a timestamp and a uuid, all in public mutable fields.
 */
package tv.athena.live.component.business.chatroom.core.event;

import java.util.HashMap;

import tv.athena.core.sly.SlyMessage;

/**
 * 聊天扩展信息事件
 */

public class ChatExtendInfoEvent implements SlyMessage {
    public int mType;
    public long mTopSid;
    public long mSenderUid;
    public String mSenderNickName;
    /**
     * 扩展信息map
     */
    public HashMap<String, String> mInfoMap;
    public String message;
    public long timestamp;
    public String uuid;
    public Object dataObject;

    /**
     * Takes message before infoMap, which is the reverse of the field order, so callers must
     * follow this parameter order. The map and the data object are stored as given.
     */
    public ChatExtendInfoEvent(int type, long topSid, long senderUid, String senderNickName, String message, HashMap<String, String> infoMap,
                               Object datatObject, long timestamp, String uuid) {
        this.mType = type;
        this.mTopSid = topSid;
        this.mSenderUid = senderUid;
        this.mSenderNickName = senderNickName;
        this.mInfoMap = infoMap;
        this.message = message;
        this.dataObject = datatObject;
        this.timestamp = timestamp;
        this.uuid = uuid;
    }

}
