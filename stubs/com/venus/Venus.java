// Stand-in for the Venus face detection engine (not served): keeps detector handles and their options, finds no faces.
package com.venus;

import java.util.HashMap;
import java.util.Map;

/**
 * A detector handle is a number from 0 up; -1 means creation failed (no model path). Detection
 * reports zero faces.
 */
public class Venus {

    public static class VN_FaceFrameData {
        public float[] facePoints;
        public float scores;
        public float[] faceRect;
        public float faceYaw;
        public boolean blinkLeftEye;
        public boolean blinkRightEye;
        public boolean openMouth;
        public boolean shakeHead;
        public boolean nodHead;
    }

    public static class VN_FaceFrameDataArr {
        public int faceCount;
        public VN_FaceFrameData[] faceItemArr;
    }

    private static int nextId = 0;
    private static final Map<Integer, Boolean> faceAction = new HashMap<>();
    private static final Map<Integer, Float> openMouthValue = new HashMap<>();

    public static synchronized int createFaceCpu(String[] modelPath, int mode) {
        if (modelPath == null || modelPath.length == 0) {
            return -1;
        }
        int id = nextId++;
        faceAction.put(id, false);
        return id;
    }

    public static synchronized void destroyFaceCpu(int id) {
        faceAction.remove(id);
        openMouthValue.remove(id);
    }

    public static synchronized void allowFaceAction(int id, boolean allow) {
        if (faceAction.containsKey(id)) {
            faceAction.put(id, allow);
        }
    }

    public static synchronized void setOpenMouthValue(int id, float value) {
        if (faceAction.containsKey(id)) {
            openMouthValue.put(id, value);
        }
    }

    public static int applyFaceCpu2(int id, int format, int angle, int height, int width, byte[] data, VN_FaceFrameDataArr out) {
        if (out != null) {
            out.faceCount = 0;
            out.faceItemArr = null;
        }
        return faceAction.containsKey(id) ? 0 : -1;
    }

    public static void processFaceResult(VN_FaceFrameDataArr frameData, boolean isFrontCamera, int direction) {
    }
}
