/*
 * Gives every CameraListener callback an empty body, so a subclass overrides only the camera
 * lifecycle events it needs and does nothing on the rest.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.preview.PreviewConfig;
import com.webank.mbank.wecamera.view.CameraView;

/**
 * CameraLister 适配器，避免不必要的接口实现
 *
 */
public abstract class CameraListenerAdapter implements CameraListener {

    @Override
    public void cameraOpened(CameraDevice cameraDevice, CameraV cameraV, CameraConfig cameraConfig) {

    }

    @Override
    public void cameraConfigChanged(PreviewConfig previewConfig, CameraV cameraV, CameraConfig cameraConfig) {

    }

    /**
     * Receives the preview view, camera config, selected preview config and CameraV before preview
     * begins; this default ignores all four.
     */
    @Override
    public void previewBeforeStart(CameraView cameraView, CameraConfig cameraConfig,
                                   PreviewConfig configSelectors, CameraV unifyV) {

    }

    @Override
    public void previewAfterStart(CameraDevice cameraDevice) {

    }

    @Override
    public void previewBeforeStop(CameraDevice cameraDevice) {

    }

    @Override
    public void cameraClosed() {

    }
}
