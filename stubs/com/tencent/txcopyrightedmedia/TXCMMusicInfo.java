// Stand-in for Tencent TXCopyrightedMedia (not served): which track of which song at which bitrate.
package com.tencent.txcopyrightedmedia;

public class TXCMMusicInfo {
    public final String musicId;
    public final String bitrateDefinition;
    /** 0: original vocal, 1: accompaniment. */
    public final int trackIndex;

    public TXCMMusicInfo(String musicId, String bitrateDefinition, int trackIndex) {
        this.musicId = musicId;
        this.bitrateDefinition = bitrateDefinition;
        this.trackIndex = trackIndex;
    }

    @Override
    public String toString() {
        return "TXCMMusicInfo{musicId=" + musicId + ", bitrate=" + bitrateDefinition + ", track=" + trackIndex + "}";
    }
}
