// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

public interface IThunderAudioFilePlayerEventCallback {
    void onAudioFileVolume(long volume, long currentMs, long totalMs);

    void onAudioFileStateChange(int event, int errorCode);
}
