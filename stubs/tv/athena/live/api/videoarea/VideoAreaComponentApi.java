// Stand-in for the Athena live SDK (not served): accepts calls, keeps the state its callers read back, produces no media.
package tv.athena.live.api.videoarea;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import java.util.List;
import tv.athena.live.base.arch.IComponentApi;

public interface VideoAreaComponentApi extends IComponentApi {
    void addVideo(String sid, String uid, View container);

    void removeVideo(String sid, String uid);

    void addMultiVideo(String sid, String uid, int position);

    void removeMultiVideo(String sid, String uid, int position);

    void updateMultiVideoViewLayoutParam(List<VideoPositionWrapper> positions, VideoPositionWrapper background, Bitmap backgroundBitmap, ViewGroup container);

    void updateVideoEncoderConfig(LivePublishPlayType playType);

    void destroyView();
}
