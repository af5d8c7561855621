/*
 * Callbacks through which a VodPlayer reports playback quality: audio and video stalls with a
 * duration, decoded bitrates and frame rate, decoder output size and type, render frame rate, and
 * the delay from receipt to render.
 */
package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerQualityMonitorListener {
    void onPlayerAudioStalls(VodPlayer player, boolean stalled, int duration);

    void onPlayerDecodeBitrate(VodPlayer player, int videoBitrate, int audioBitrate);

    void onPlayerDecodeFps(VodPlayer player, long fps);

    void onPlayerDecodeOuputSize(VodPlayer player, int width, int height);

    void onPlayerDecodeType(VodPlayer player, int type);

    void onPlayerReceiveToRenderDelay(VodPlayer player, int delay);

    void onPlayerRenderFramerate(VodPlayer player, int framerate);

    void onPlayerVideoStalls(VodPlayer player, boolean stalled, int duration);
}
