package com.yy.transvod.player;

import com.yy.transvod.player.common.NetRequestStatusInfo;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerNetRequestStatusListener {
    void onPlayerNetRequestStatus(VodPlayer player, int status, NetRequestStatusInfo info);
}
