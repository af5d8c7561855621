// Stand-in for the TransVod SDK's native play session (the engine is not served): it accepts the
// player's calls, decodes and renders nothing, and posts no engine message, so its settings have
// no effect.
package com.yy.transvod.player.core;

import android.content.Context;
import android.os.Message;

import com.yy.transvod.player.DataSource;
import com.yy.transvod.player.PlayerOptions;
import com.yy.transvod.player.VodPlayer;

import java.util.concurrent.Executor;

public class MediaPlaySession {

    public interface OnMediaSessionMessageListener {
        void onMediaSessionMessage(Message msg);
    }

    public interface MediaPlaySessionCallback {
        void onVideoFrameDataInfo(long timestamp, int dataLen);
    }

    private final int mUid = hashCode();

    public MediaPlaySession(PlayerOptions options) {
    }

    public void setOnMediaSessionMessageListener(OnMediaSessionMessageListener listener) {
    }

    public void setMediaPlaySessionCallback(MediaPlaySessionCallback callback) {
    }

    public void setup(Context context, Object playerView) {
    }

    public int getUid() {
        return mUid;
    }

    public void setDataSource(DataSource dataSource) {
    }

    public void setQuality(int quality) {
    }

    public void setDashLiveMode(int mode) {
    }

    public void setAvSyncStrategy(int strategy) {
    }

    public void setAvAlignEnable(boolean avAlignEnable) {
    }

    /** Accepted; 0 as the engine gives for a started session. */
    public int start() {
        return 0;
    }

    public void pause() {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void release() {
    }

    public void seekTo(long seekToTime) {
    }

    public void resetSeekTime() {
    }

    public void setNumberOfLoops(int loops) {
    }

    public void setAudioVolumeIndication(int interval, int moreThanThd, int lessThanThd, int smooth) {
    }

    public void setVideoExtrasInfoEnable(boolean enable) {
    }

    public void setVolume(int volume) {
    }

    public void setDisplayMode(int displayMode) {
    }

    public void setIsSpecialMp4WithAlpha(boolean isSpecialMp4WithAlpha) {
    }

    public void setRotateMode(int rotateMode) {
    }

    public void setOrientationMode(int orientationMode) {
    }

    /** No engine state message is ever posted, so the session stays in its initial state 0. */
    public int getCurrentState() {
        return 0;
    }

    /** Nothing is rendered, so the shot delivers no picture. */
    public void screenShot(Executor executor, final VodPlayer.VodPlayerScreenShotCallback callback) {
        if (callback == null) {
            return;
        }
        Runnable deliver = new Runnable() {
            @Override
            public void run() {
                callback.onScreenShot(null);
            }
        };
        if (executor != null) {
            executor.execute(deliver);
        } else {
            deliver.run();
        }
    }

    public void testHwDecodeSwitchToSwDecode() {
    }

    public void testHwDecodeSwitchToBufferMode() {
    }

    /** No stream is opened, so no codec is known. */
    public long getCurrentVideoNetCodec() {
        return 0L;
    }

    public void pausePlayWithAudio() {
    }

    public void resumePlayWithAudio() {
    }

    public void pausePlayWithVideo() {
    }

    public void resumePlayWithVideo() {
    }

    /** No decoder is set up here. */
    public boolean isH264HwDecodeEnabled() {
        return false;
    }

    public boolean isH265HwDecodeEnabled() {
        return false;
    }
}
