/*
 * Holds the start-up options for face detection and beauty rendering: the detection switch, where
 * face models come from, the open-mouth threshold, a crop flag and a device performance level. The
 * nested Builder changes one config that it creates when the builder itself is created, and
 * build() hands back that same object. FaceDetectionConsumer reads the model options to choose
 * between a given path list and an assets zip. FaceBeautyConsumer reads the crop flag and the
 * performance level when it starts.
 */
package tv.athena.live.component.videoeffect.render;

import tv.athena.live.component.videoeffect.PerformanceLevel;

/**
 * 初始化设置
 *
 */
public class VideoEffectConfig {

    /**
     * face detection
     */
    private boolean faceRecognitionEnable = true;

    /**
     * This is the default assets zip. Its last path segment, facemodel.zip, is the file name
     * FaceDetectionConsumer looks for after copying the zip into the cache.
     */
    private String faceModelInitFromAssetsPath = "facemodel/facemodel.zip";
    /**
     * FaceDetectionConsumer appends this to its cache directory name, giving venusFaceData_v1.1 by
     * default. A new version string therefore leads to a fresh directory for the copied and
     * unzipped models.
     */
    private String faceModelInitVersion = "v1.1";

    private boolean isCropOFVersion = false;
    /**
     * model
     */
    private String[] faceModeArray;

    /**
     * open mouth
     */
    private float openMouthValue = 0.5f;


    /**
     * cpu level
     */
    private PerformanceLevel performanceLevel = PerformanceLevel.Level_0;

    public boolean getIsCropOFVersion() {
        return isCropOFVersion;
    }

    /**
     * Sets the same values as the field initializers. The other fields keep their initializer
     * values, and faceModeArray stays null, which makes FaceDetectionConsumer load from assets.
     */
    public VideoEffectConfig() {
        faceRecognitionEnable = true;
        isCropOFVersion = false;
        performanceLevel = PerformanceLevel.Level_0;
    }

    /**
     * The instance initializer below creates the config, so each new Builder starts from the
     * defaults.
     */
    public static class Builder {
        private VideoEffectConfig config;

        {
            config = new VideoEffectConfig();
        }

        public Builder setFaceRecognitionEnable(boolean enable) {
            config.faceRecognitionEnable = enable;
            return this;
        }

        public Builder setFaceModelInitFromAssetsPath(String faceModelInitFromAssetsPath) {
            config.faceModelInitFromAssetsPath = faceModelInitFromAssetsPath;
            return this;
        }

        public Builder setFaceModelInitVersion(String faceModelInitVersion) {
            config.faceModelInitVersion = faceModelInitVersion;
            return this;
        }

        /**
         * A non-null array makes FaceDetectionConsumer use these paths directly and skip the
         * assets copy.
         */
        public Builder setFaceModelArray(String[] faceModeArray) {
            config.faceModeArray = faceModeArray;
            return this;
        }

        /**
         * 配置openMouthValue
         *
         * @param openMouthValue 张嘴判定值
         * @return Builder
         */
        public Builder setOpenMouthValue(float openMouthValue) {
            config.openMouthValue = openMouthValue;
            return this;
        }

        public Builder setIsCropOFVersion(boolean isCropOFVersion) {
            config.isCropOFVersion = isCropOFVersion;
            return this;
        }

        public Builder setPhonePerformanceLevel(PerformanceLevel level) {
            config.performanceLevel = level;
            return this;
        }

        /**
         * Returns the same object every time, so setters called after build() still change a
         * config that has already been handed out.
         */
        public VideoEffectConfig build() {
            return config;
        }
    }

    public boolean isFaceRecognitionEnable() {
        return faceRecognitionEnable;
    }

    public String getFaceModelInitFromAssetsPath() {
        return faceModelInitFromAssetsPath;
    }

    public String getFaceModelInitVersion() {
        return faceModelInitVersion;
    }

    public String[] getFaceModeArray() {
        return faceModeArray;
    }

    public PerformanceLevel getPerformanceLevel() {
        return performanceLevel;
    }

    public float getOpenMouthValue() {
        return openMouthValue;
    }



    @Override
    public String toString() {
        return "VideoEffectConfig{" +
                "faceRecognitionEnable=" + faceRecognitionEnable +
                ", faceModelInitFromAssetsPath='" + faceModelInitFromAssetsPath + '\'' +
                ", faceModelInitVersion='" + faceModelInitVersion + '\'' +
                ", isCropOFVersion='" + isCropOFVersion + '\'' +
                ", faceModeArray='" + faceModeArray + '\'' +
                ", openMouthValue='" + openMouthValue + '\'' +
                ", performanceLevel='" + performanceLevel + '\'' +
                '}';
    }
}
