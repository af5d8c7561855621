// Stand-in for the OrangeFilter effect engine (not served): keeps contexts, filters and their parameters, renders no frames.
package com.orangefilter;

import java.util.HashMap;
import java.util.Map;

/**
 * Filters and effects are numbered per context from 1; 0 means none. A filter's float parameters
 * keep what setFilterParamf stored, in a 0 to 100 range until set. applyFrame leaves the output
 * textures as they are.
 */
public class OrangeFilter {

    public static class OF_Texture {
        public int textureID;
        public int format;
        public int width;
        public int height;
        public int target;
    }

    public static class OF_Paramf {
        public float val;
        public float minVal;
        public float maxVal;
    }

    public static class OF_FaceFrameData {
        public float[] facePoints;
    }

    public static class OF_AudioFrameData {
        public float microphoneVolume;
    }

    public static class OF_FrameData {
        public OF_FaceFrameData[] faceFrameDataArr;
        public OF_AudioFrameData audioFrameData;
    }

    private static final Map<Integer, Integer> lastId = new HashMap<>();
    private static final Map<String, Float> params = new HashMap<>();
    private static final Map<String, Float> animationTimes = new HashMap<>();

    private static String key(int context, int id) {
        return context + ":" + id;
    }

    private static synchronized int nextId(int context) {
        Integer last = lastId.get(context);
        int id = last == null ? 1 : last + 1;
        lastId.put(context, id);
        return id;
    }

    public static int createFilter(int context, String filterType) {
        return context == 0 ? 0 : nextId(context);
    }

    public static int createEffectFromFile(int context, String path, String configPath) {
        return context == 0 || path == null ? 0 : nextId(context);
    }

    public static boolean updateEffectFromFile(int context, int effect, String path, String configPath) {
        return context != 0 && effect != 0 && path != null;
    }

    public static synchronized void destroyEffect(int context, int effect) {
        String prefix = key(context, effect) + ":";
        params.keySet().removeIf(k -> k.startsWith(prefix));
        animationTimes.remove(key(context, effect));
    }

    public static void destroyFilter(int context, int filter) {
        destroyEffect(context, filter);
    }

    public static synchronized boolean getFilterParamfData(int context, int filter, int index, OF_Paramf out) {
        Float value = params.get(key(context, filter) + ":" + index);
        out.minVal = 0f;
        out.maxVal = 100f;
        out.val = value == null ? 0f : value;
        return filter != 0;
    }

    public static synchronized void setFilterParamf(int context, int filter, int index, float value) {
        params.put(key(context, filter) + ":" + index, value);
    }

    public static synchronized void seekEffectAnimation(int context, int effect, float time) {
        animationTimes.put(key(context, effect), time);
    }

    public static void prepareFrameData(int context, int width, int height, OF_FrameData frameData) {
    }

    public static int applyFrame(int context, int filter, OF_Texture[] inputs, OF_Texture[] outputs) {
        return context != 0 && filter != 0 ? 0 : -1;
    }
}
