// Stand-in for Tencent TXCopyrightedMedia (not served): progress of a song download.
package com.tencent.txcopyrightedmedia;

public interface ITXMusicPreloadCallback {
    void onPreloadStart(String musicId, String bitrateDefinition);

    void onPreloadProgress(String musicId, String bitrateDefinition, float progress);

    /** errorCode 0: done. */
    void onPreloadComplete(String musicId, String bitrateDefinition, int errorCode, String msg);
}
