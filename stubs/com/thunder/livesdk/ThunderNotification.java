// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

public class ThunderNotification {
    public static class RoomStats {
        public int temp;
        public int txBitrate;
        public int rxBitrate;
    }
}
