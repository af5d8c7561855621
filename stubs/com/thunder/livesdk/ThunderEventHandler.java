// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

public abstract class ThunderEventHandler {
    public static class RoomStats {
        public int totalDuration;
        public int txBitrate;
        public int rxBitrate;
    }

    public static class AudioVolumeInfo {
        public String uid;
        public int volume;
        public int pts;
    }

    public static class MixAudioInfo {
        public String uid;
        public int volume;
    }

    public static class MixVideoInfo {
        public String uid;
        public int x;
        public int y;
        public int width;
        public int height;
    }
}
