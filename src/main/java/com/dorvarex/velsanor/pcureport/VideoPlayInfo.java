/*
 * Mutable record of one stream's playback details, filled in field by field by its callers; uid,
 * codeRate, frameRate and micPos start at -1.
 */
package com.dorvarex.velsanor.pcureport;

import java.util.HashMap;
import java.util.Map;

public class VideoPlayInfo {
    public long uid = -1;
    public long streamId;
    /**
     * Reports divide this by 1000 using integer division, so the default -1 is reported as "0" and
     * 1500000 as "1500".
     */
    public int codeRate = -1;
    public int frameRate = -1;
    public long appId;
    public boolean isMixLayout;
    /**
     * A micPos of 0 makes the report's main_road field "1", and any other value, including the
     * default -1, gives "0".
     */
    public int micPos = -1;
    public int videoIndex;

    public long playStartMillis;
    public long loadDuration;
    public long playDuration;

    public int width;
    public int height;

    public long sessionSid;

    public Map<String, String> bizInfoMap = new HashMap<>();

    /**
     * Equality looks only at uid, so two records for different streams that share a uid are equal
     * and hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoPlayInfo that = (VideoPlayInfo) o;

        return uid == that.uid;
    }

    @Override
    public int hashCode() {
        return (int) (uid ^ (uid >>> 32));
    }

    @Override
    public String toString() {
        return "VideoPlayInfo{" +
                "uid=" + uid +
                ", streamId=" + streamId +
                ", codeRate=" + codeRate +
                ", frameRate=" + frameRate +
                ", appId=" + appId +
                ", isMixLayout=" + isMixLayout +
                ", micPos=" + micPos +
                ", videoIndex=" + videoIndex +
                ", playStartMillis=" + playStartMillis +
                ", loadDuration=" + loadDuration +
                ", playDuration=" + playDuration +
                ", width=" + width +
                ", height=" + height +
                ", bizInfoMap=" + bizInfoMap +
                '}';
    }
}
