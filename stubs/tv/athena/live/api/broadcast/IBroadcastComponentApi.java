// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.broadcast;

import android.view.View;
import android.view.ViewGroup;
import com.thunder.livesdk.IThunderMediaExtraInfoCallback;
import com.thunder.livesdk.ThunderVideoEncoderConfiguration;
import com.yy.liveplatform.proto.nano.LpfMedia;
import java.nio.ByteBuffer;
import tv.athena.live.api.IDataCallback;
import tv.athena.live.api.broadcast.bean.StartLiveParams;
import tv.athena.live.base.arch.IComponentApi;
import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener;

public interface IBroadcastComponentApi extends IComponentApi {
    void startPreview(View container);

    void stopPreview();

    void setPreviewZOrderOnTop(boolean onTop);

    void switchLocalVideoContainer(ViewGroup container);

    void switchFrontCamera(boolean front);

    void startLive(StartLiveParams params);

    void stopLive();

    void stopLive(String extend, boolean keepPreview, IDataCallback<Boolean> callback);

    void changeLiveMediaType(int mediaType, IDataCallback<Boolean> callback);

    void stopLocalAudioStream(boolean stop);

    void stopLocalVideoStream(boolean stop);

    void stopRemoteAudioStream(String uid, boolean stop);

    void setAudioSourceType(int type);

    void setAudioConfig(int profile, int commutMode, int scenarioMode);

    void setMicVolume(int volume);

    void setLoudspeaker(int volume, IDataCallback<Boolean> callback);

    void setRemotePlayType(int type);

    void setRoomMode(int mode);

    void setVideoEncoderConfig(ThunderVideoEncoderConfiguration config);

    int setMediaExtraInfoCallback(IThunderMediaExtraInfoCallback callback);

    int sendMediaExtraInfo(ByteBuffer data, int dataLen);

    void registerAbsThunderEventListener(AbscThunderEventListener listener);

    void unRegisterAllAbsThunderEventListener();

    void destroyBroadcastView();

    IAudioFilePlayer getAudioFilePlayer();

    IAudioPcmPlayer getAudioPcmPlayer();

    // Uploads the room cover file at filePath; the callback gets the cover's url.
    void uploadCoverUrl(String filePath, IDataCallback<String> callback);

    void updateUserAudioControlStatus(long sid, long uid, int operator, int liveBzType, IDataCallback<LpfMedia.UpdateUserAudioControlStatusResp> callback);
}
