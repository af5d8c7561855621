package com.yy.transvod.player;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerPlayPositionUpdateListener {
    void onPlayerPlayPositionUpdate(VodPlayer player, long position);
}
