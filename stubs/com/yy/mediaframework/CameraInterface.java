// Stand-in for the YY media framework (com.yy.mediaframework, not served): the camera the media engine opened. No camera
// is opened here; it keeps the facing, camera info and display rotation its callers read (front
// camera, mounted at 270 degrees, display rotation 0 until set).
package com.yy.mediaframework;

import android.hardware.Camera;

public class CameraInterface {
    private static final CameraInterface INSTANCE = new CameraInterface();

    private CameraUtils.CameraFacing cameraFacing = CameraUtils.CameraFacing.FacingFront;
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
    private int displayRotation = 0;

    private CameraInterface() {
        cameraInfo.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        cameraInfo.orientation = 270;
    }

    public static CameraInterface getInstance() {
        return INSTANCE;
    }

    public CameraUtils.CameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public Camera.CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public int getDisplayRotation() {
        return displayRotation;
    }
}
