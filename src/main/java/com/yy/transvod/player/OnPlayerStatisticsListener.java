package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerStatisticsListener {
    void onPlayerStatistics(VodPlayer player, int type, String statistics);
}
