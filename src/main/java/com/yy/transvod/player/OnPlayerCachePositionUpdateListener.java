package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerCachePositionUpdateListener {
    void onPlayerCachePositionUpdate(VodPlayer player, long position);

    void onPlayerCacheWriteToDiskCompleted(VodPlayer player, String path);
}
