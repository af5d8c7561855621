/*
 * Holds a room's basic text fields in a mutable map keyed by BasicInfoType; getInfo returns that
 * same live map.
 */
package com.syroren.im.chatroom;

import java.util.HashMap;
import java.util.Map;

/**
 * Basic information of a chat room.
 */
public class ChatRoomInfo {
    public enum BasicInfoType { Name, Description, Bulletin, AppExtra }

    private final Map<BasicInfoType, String> info = new HashMap<>();

    public Map<BasicInfoType, String> getInfo() {
        return info;
    }
}
