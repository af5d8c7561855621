/*
 * Fans each camera lifecycle callback out to a list of registered listeners while acting as a
 * single CameraListener itself. Listeners are added or removed through chainable methods that skip
 * null. The add method also skips duplicates. Open, config-change and preview-start events reach
 * listeners in registration order, while preview-stop and close events reach them in reverse
 * order, so teardown unwinds setup.
 */
package com.webank.mbank.wecamera;

import com.webank.mbank.wecamera.config.CameraConfig;
import com.webank.mbank.wecamera.hardware.CameraDevice;
import com.webank.mbank.wecamera.hardware.CameraV;
import com.webank.mbank.wecamera.preview.PreviewConfig;
import com.webank.mbank.wecamera.view.CameraView;

import java.util.ArrayList;
import java.util.List;

public class MultiCameraListener implements CameraListener{

    /**
     * Each listener appears at most once, in the order added, and that order decides the dispatch
     * order.
     */
    private List<CameraListener> listeners = new ArrayList<>();

    /**
     * Skips null and any listener already present by equals, so one listener never gets an event
     * twice; returns this for chaining.
     */
    public MultiCameraListener addListener(CameraListener listener){
        if(listener != null && !listeners.contains(listener)){
            listeners.add(listener);
        }
        return this;
    }

    /**
     * Removing null or a listener that was never added changes nothing.
     */
    public MultiCameraListener removeListener(CameraListener listener){
        if(listener != null && listeners.contains(listener)){
            listeners.remove(listener);
        }
        return this;
    }

    @Override
    public void cameraOpened(CameraDevice device, CameraV cameraV, CameraConfig config) {
        // Indexed loop in registration order: with A added before B, A gets cameraOpened first.
        for(int i = 0; i < listeners.size(); i++){
            listeners.get(i).cameraOpened(device, cameraV, config);
        }
    }

    @Override
    public void cameraConfigChanged(PreviewConfig previewConfig, CameraV cameraV, CameraConfig config) {
        for(int i = 0; i < listeners.size(); i++){
            listeners.get(i).cameraConfigChanged(previewConfig, cameraV, config);
        }
    }

    @Override
    public void previewBeforeStart(CameraView view, CameraConfig config,
                                   PreviewConfig configSelectors, CameraV unifyV) {
        for(int i = 0; i < listeners.size(); i++){
            listeners.get(i).previewBeforeStart(view, config, configSelectors, unifyV);
        }
    }

    @Override
    public void previewAfterStart(CameraDevice device) {
        for(int i = 0; i < listeners.size(); i++){
            listeners.get(i).previewAfterStart(device);
        }
    }

    @Override
    public void previewBeforeStop(CameraDevice device) {
        // Reverse order: with A then B registered, B gets previewBeforeStop before A, mirroring
        // the order of previewAfterStart.
        for(int i = listeners.size() - 1; i >= 0; i--){
            listeners.get(i).previewBeforeStop(device);
        }
    }

    @Override
    public void cameraClosed() {
        // Also last-registered first, so the first listener told the camera opened is the last one
        // told it closed.
        for(int i = listeners.size() - 1; i >= 0; i--){
            listeners.get(i).cameraClosed();
        }
    }
}
