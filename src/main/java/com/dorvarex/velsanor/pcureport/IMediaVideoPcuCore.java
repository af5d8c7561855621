package com.dorvarex.velsanor.pcureport;

/**
 * Play statistics of the video streams in the current channel, one per stream from its first
 * frame until it stops or the channel is left.
 */
public interface IMediaVideoPcuCore {
    void onVideoPlaying(long streamId, long sessionId, int width, int height);

    void onVideoStop(long streamId, long uid);

    void leaveCurrentChannel();

    void setChnEnt(String chnEnt);

    String getChnEnt();

    void changeOrientation(int desOrientation);
}
