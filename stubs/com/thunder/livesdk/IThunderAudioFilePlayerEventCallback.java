// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

/**
 * Events of an audio file player; a listener overrides the ones it needs.
 */
public abstract class IThunderAudioFilePlayerEventCallback {
    public void onAudioFileVolume(long volume, long currentMs, long totalMs) {
    }

    public void onAudioFileStateChange(int event, int errorCode) {
    }
}
