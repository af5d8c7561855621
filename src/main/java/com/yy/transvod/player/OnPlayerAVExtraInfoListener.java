package com.yy.transvod.player;

import java.util.ArrayList;

/** A VodPlayer event listener (the engine stand-in calls it on the main thread). */
public interface OnPlayerAVExtraInfoListener {
    void onDSEMixAudioExtraInfoV1(VodPlayer player, int pts, ArrayList infos);

    void onSEIAudioOriginalData(VodPlayer player, byte[] data, int pts);

    void onSEIMixVideoExtraInfoV1(VodPlayer player, ArrayList infos);

    void onSEIVideoExtraInfoV1(VodPlayer player, ArrayList infos);

    void onSEIVideoOriginalData(VodPlayer player, byte[] data, int pts);
}
