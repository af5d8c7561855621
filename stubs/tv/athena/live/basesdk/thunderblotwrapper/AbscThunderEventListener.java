// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.basesdk.thunderblotwrapper;

import com.thunder.livesdk.ThunderEventHandler;
import com.thunder.livesdk.ThunderNotification;

/** Engine event listener; every event defaults to nothing. */
public abstract class AbscThunderEventListener {
    public void onCaptureVolumeIndication(int totalVolume, int cpt, int micVolume) { }
    public void onNetworkQuality(String uid, int txQuality, int rxQuality) { }
    public void onConnectionStatus(int status) { }
    public void onError(int error) { }
    public void onJoinRoomSuccess(String room, String uid, int elapsed) { }
    public void onLeaveRoom(ThunderEventHandler.RoomStats stats) { }
    public void onRoomStats(ThunderNotification.RoomStats stats) { }
    public void onUserJoined(String uid, int elapsed) { }
    public void onUserOffline(String uid, int reason) { }
    public void onFirstLocalAudioFrameSent(int elapsed) { }
    public void onFirstLocalVideoFrameSent(int elapsed) { }
    public void onPlayVolumeIndication(ThunderEventHandler.AudioVolumeInfo[] speakers, int totalVolume) { }
    public void onVideoSizeChanged(String uid, int width, int height, int rotation) { }
    public void onRemoteAudioStopped(String uid, boolean stop) { }
    public void onRemoteVideoStopped(String uid, boolean stop) { }
    public void onNetworkTypeChanged(int type) { }
    public void onRemoteAudioPlay(String uid, int elapsed) { }
    public void onRemoteVideoPlay(String uid, int width, int height, int elapsed) { }
    public void onAudioPlayData(byte[] audioData, long sampleRate, long channels, String uid, long duration) { }
    public void onStartPreview() { }
    public void onStopPreview() { }
}
