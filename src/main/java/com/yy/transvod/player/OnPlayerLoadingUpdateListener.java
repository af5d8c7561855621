package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerLoadingUpdateListener {
    void onLoadingUpdate(VodPlayer player, int progress);
}
