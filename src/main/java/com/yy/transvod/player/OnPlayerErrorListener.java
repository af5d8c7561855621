package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerErrorListener {
    void onPlayerError(VodPlayer player, String url, int errorCode, int extra);
}
