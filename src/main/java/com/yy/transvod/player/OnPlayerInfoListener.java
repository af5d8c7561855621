package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerInfoListener {
    void onPlayerInfo(VodPlayer player, int what, long extra);

    void onPlayerVideoQualityChange(String info);

    void onPlayerVideoSizeUpdate(VodPlayer player, int width, int height);
}
