/*
 * A SlyMessage event carrying one chat message: timestamp, fromId, topSid, uuid, the text, and the
 * two string maps extMap and innerMap. The constructor stores each argument as given, and the maps
 * are kept by reference, not copied.
 */
package tv.athena.live.component.business.chatroom.core.event;

import java.util.HashMap;

import tv.athena.core.sly.SlyMessage;

public class ChatMessageEvent implements SlyMessage {
    public long timestamp;
    public long fromId;
    public long topSid;
    public String uuid;
    public HashMap<String, String> extMap;
    public HashMap<String, String> innerMap;
    public String message;

    public ChatMessageEvent(long timestamp, long fromId, long topSid, String uuid, HashMap<String, String> extMap,
                            HashMap<String, String> innerMap, String message) {
        this.timestamp = timestamp;
        this.fromId = fromId;
        this.topSid = topSid;
        this.uuid = uuid;
        this.extMap = extMap;
        this.innerMap = innerMap;
        this.message = message;
    }
}
