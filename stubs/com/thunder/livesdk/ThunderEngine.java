// Stand-in for the Thunder live/media engine SDK (not served): keeps the state its callers read back, produces no media.
package com.thunder.livesdk;

import com.thunder.livesdk.video.IVideoCaptureObserver;

/** The engine: holds the capture observers set on it; no camera frames are produced. */
public class ThunderEngine {
    private IVideoCaptureObserver frameObserver;
    private Object textureObserver;

    public int registerVideoCaptureFrameObserver(IVideoCaptureObserver observer) {
        frameObserver = observer;
        return 0;
    }

    public int registerVideoCaptureTextureObserver(Object observer) {
        textureObserver = observer;
        return 0;
    }

    public IVideoCaptureObserver getVideoCaptureFrameObserver() {
        return frameObserver;
    }

    public Object getVideoCaptureTextureObserver() {
        return textureObserver;
    }
}
