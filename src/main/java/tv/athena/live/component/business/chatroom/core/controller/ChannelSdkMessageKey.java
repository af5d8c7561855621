/*
 * Holds public string keys for chat message fields: the content, the display type and the device
 * id.
 */
package tv.athena.live.component.business.chatroom.core.controller;

public class ChannelSdkMessageKey {
    /**
     * 聊天内容
     */
    public static String CHAT_MESSAGE_KEY = "athliveroom_nick_name";
    /**
     * 聊天的Type 不同的Type可以在View上展示不同的样式
     */
    public static String CHAT_MESSAGE_TYPE = "athliveroom_chat_type";

    public static String CHAT_DEVICEID_KEY = "athliveroom_chat_device_id";
}
