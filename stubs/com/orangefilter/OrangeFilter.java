// Stand-in for the OrangeFilter effect SDK (com.orangefilter, not served): filters and effects are
// registered per context with their float parameters (range 0..1 unless set), and frames pass
// through unchanged: no rendering happens.
package com.orangefilter;

import java.util.HashMap;
import java.util.Map;

public class OrangeFilter {

    public static class OF_Texture {
        public int textureID;
        public int target;
        public int format;
        public int width;
        public int height;
    }

    public static class OF_Paramf {
        public String name = "";
        public float val;
        public float defVal;
        public float minVal;
        public float maxVal = 1f;
    }

    public static class OF_FaceFrameData {
        public float[] facePoints;
    }

    public static class OF_AudioFrameData {
        public float microphoneVolume;
    }

    public static class OF_FrameData {
        public OF_FaceFrameData[] faceFrameDataArr;
        public OF_AudioFrameData audioFrameData = new OF_AudioFrameData();
        public int width;
        public int height;
    }

    private static int nextId = 1;
    /** Filter or effect id to its float parameters by index. */
    private static final Map<Integer, Map<Integer, Float>> params = new HashMap<>();

    private static synchronized int register() {
        int id = nextId++;
        params.put(id, new HashMap<>());
        return id;
    }

    public static int createFilter(int context, String filterType) {
        return register();
    }

    public static int createEffectFromFile(int context, String path, String resDir) {
        return register();
    }

    public static boolean updateEffectFromFile(int context, int effectId, String path, String resDir) {
        return params.containsKey(effectId);
    }

    public static synchronized void destroyEffect(int context, int effectId) {
        params.remove(effectId);
    }

    public static boolean seekEffectAnimation(int context, int effectId, long timeMs) {
        return params.containsKey(effectId);
    }

    public static synchronized void getFilterParamfData(int context, int filterId, int paramIndex, OF_Paramf out) {
        Map<Integer, Float> values = params.get(filterId);
        Float value = values == null ? null : values.get(paramIndex);
        out.minVal = 0f;
        out.maxVal = 1f;
        out.val = value == null ? out.defVal : value;
    }

    public static synchronized void setFilterParamf(int context, int filterId, int paramIndex, float value) {
        Map<Integer, Float> values = params.get(filterId);
        if (values != null) {
            values.put(paramIndex, value);
        }
    }

    public static void prepareFrameData(int context, int width, int height, OF_FrameData frameData) {
        frameData.width = width;
        frameData.height = height;
    }

    public static boolean applyFrame(int context, int effectId, OF_Texture[] inputs, OF_Texture[] outputs) {
        return params.containsKey(effectId);
    }
}
