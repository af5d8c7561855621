package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerVideoPlayStatChangedListener {
    void onPlayerVideoPlayPaused(boolean paused);
}
