// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

import java.nio.ByteBuffer;
import java.util.ArrayList;

public interface IThunderMediaExtraInfoCallback {
    void onSendMediaExtraInfoFailedStatus(int status);

    void onRecvMediaExtraInfo(String uid, ByteBuffer data, int dataLen);

    default void onRecvMixAudioInfo(String uid, ArrayList<ThunderEventHandler.MixAudioInfo> infos) {
    }

    default void onRecvMixVideoInfo(String uid, ArrayList<ThunderEventHandler.MixVideoInfo> infos) {
    }
}
