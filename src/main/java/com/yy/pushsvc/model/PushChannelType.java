package com.yy.pushsvc.model;

/** Maps a push channel name to the bit the push server uses for it, and back. */
public class PushChannelType {
    private static final String[] CHANNELS = {"yypush", "Umeng", "Xiaomi", "Huawei", "Meizu", "OPPO", "vivo", "FCM", "JiGuang"};

    public static int toMask(String channel) {
        for (int i = 0; i < CHANNELS.length; i++) {
            if (CHANNELS[i].equalsIgnoreCase(channel)) {
                return 1 << i;
            }
        }
        return 0;
    }

    public static String toChannel(int mask) {
        for (int i = 0; i < CHANNELS.length; i++) {
            if (mask == (1 << i)) {
                return CHANNELS[i];
            }
        }
        return "";
    }
}
