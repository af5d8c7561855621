package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerFirstVideoFrameShowListener {
    void onPlayerFirstVideoFrameShow(VodPlayer player, int width, int height, int time);
}
