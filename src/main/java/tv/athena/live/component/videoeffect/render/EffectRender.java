/*
 * Carries one fixed set of beauty and effect settings built through the nested Builder. The
 * builder's defaults mark a field as not set: "invalid" for each path, -1f for each strength and
 * null for the maps. FaceBeautyConsumer.consume skips fields that still hold these markers, so one
 * render can change a single effect and leave the others as they were. The face-shape maps are
 * assigned by reference, so the render and its builder share the same HashMap objects.
 */
package tv.athena.live.component.videoeffect.render;

import java.util.HashMap;

public class EffectRender {
    /**
     * 贴纸资源位置
     */
    public final String stickerDirPath;
    /**
     * 滤镜效果资源位置
     */
    public final String lookupTablePath;
    /**
     * 滤镜效果程度
     */
    public final float lookupTableParam;
    /**
     * 魔法帽效果资源位置
     */
    public final String witnessEffectPath;
    /**
     * 魔法帽效果程度
     */
    public final float witnessEffectParam;
    /**
     * 美颜效果资源
     */
    public final String beauty5EffectPath;
    /**
     * 美颜效果程度
     */
    public final float beauty5EffectParam;
    /**
     * 美妆效果程度
     */
    public final float beauty6EffectParam;
    /**
     * 美颜程度
     */
    @Deprecated
    public final float beautyParam;
    /**
     * 基础小脸效果强度
     */
    public final float baseFaceLiftParam;
    /**
     * 美型数据
     */
    public HashMap<Integer, Float> faceLiftValue;
    /**
     * 美型数据，优先于 faceLiftValue
     */
    public HashMap<Integer, Float> faceLiftValueOpt;
    /**
     * 高级效果
     */
    public final String multiEffectPath;
    /**
     * 高级参数
     */
    public final HashMap<String, Float> multiEffectParams;

    /**
     * Only Builder.build() reaches this constructor, so each field takes the builder's value at
     * build time. Later builder calls do not change the render, except through the shared maps.
     */
    private EffectRender(Builder builder) {
        stickerDirPath = builder.stickerDirPath;
        lookupTablePath = builder.lookupTablePath;
        lookupTableParam = builder.lookupTableParam;
        beautyParam = builder.beautyParam;
        baseFaceLiftParam = builder.baseFaceLiftParam;
        beauty5EffectPath = builder.beauty5EffectPath;
        beauty5EffectParam = builder.beauty5EffectParam;
        beauty6EffectParam = builder.beauty6EffectParam;
        witnessEffectPath = builder.witnessEffectPath;
        witnessEffectParam = builder.witnessEffectParam;
        multiEffectPath = builder.multiEffectPath;
        multiEffectParams = builder.multiEffectParams;
        faceLiftValue = builder.faceLiftValue;
        faceLiftValueOpt = builder.faceLiftValueOpt;
    }

    @Override
    public String toString() {
        // The base face-lift strength is printed under the name thinFaceParam, the same name as
        // the deprecated setter that writes it.
        return "EffectRender{"
                + "stickerDirPath='" + stickerDirPath + '\''
                + ", lookupTablePath='" + lookupTablePath + '\''
                + ", lookupTableParam=" + lookupTableParam
                + ", witnessEffectPath='" + witnessEffectPath + '\''
                + ", witnessEffectParam=" + witnessEffectParam
                + ", beauty5EffectPath='" + beauty5EffectPath + '\''
                + ", beauty5EffectParam=" + beauty5EffectParam
                + ", beauty6EffectParam=" + beauty6EffectParam
                + ", beautyParam=" + beautyParam
                + ", thinFaceParam=" + baseFaceLiftParam
                + ", faceLiftValue=" + faceLiftValue
                + ", faceLiftValueOpt=" + faceLiftValueOpt
                + '}';
    }

    /**
     * Each setter overwrites one field and returns this, so calls can be chained. A setter called
     * twice keeps the last value, and any field never set reaches the render as its marker
     * default.
     */
    public static class Builder {
        /**
         * "invalid" and -1f are the unset markers that consume tests for. Passing exactly
         * "invalid" or -1f to a setter therefore has the same effect as not calling it.
         */
        private String stickerDirPath = "invalid";
        private String lookupTablePath = "invalid";
        public float lookupTableParam = -1f;
        public float witnessEffectParam = -1f;
        public float beauty5EffectParam = -1f;
        public float beauty6EffectParam = -1f;
        private float beautyParam = -1f;
        private float baseFaceLiftParam = -1f;
        private String beauty5EffectPath = "invalid";
        private String witnessEffectPath = "invalid";
        private String multiEffectPath = "invalid";
        private HashMap<String, Float> multiEffectParams = null;
        /**
         * Both face-shape maps stay null unless set. consume applies faceLiftValueOpt when it is
         * non-null and otherwise falls back to faceLiftValue.
         */
        private HashMap<Integer, Float> faceLiftValue = null;
        private HashMap<Integer, Float> faceLiftValueOpt = null;

        public EffectRender build() {
            return new EffectRender(this);
        }

        public Builder setSticker(String dirName) {
            stickerDirPath = dirName;
            return this;
        }

        public Builder setLookUpTable(String dirName) {
            lookupTablePath = dirName;
            return this;
        }

        public Builder setLookUpTableParam(float param) {
            lookupTableParam = param;
            return this;
        }

        public Builder setBeauty5EffectPath(String beauty5EffectPath) {
            this.beauty5EffectPath = beauty5EffectPath;
            return this;
        }

        /**
         * Only -1f counts as unset, so 0f is a real value that consume passes on to the filter.
         */
        public Builder settBeauty5EffectParam(float beauty5EffectParam) {
            this.beauty5EffectParam = beauty5EffectParam;
            return this;
        }

        public Builder settBeauty6EffectParam(float beauty6EffectParam) {
            this.beauty6EffectParam = beauty6EffectParam;
            return this;
        }

        public Builder setWitnessEffectPath(String witnessEffectPath) {
            this.witnessEffectPath = witnessEffectPath;
            return this;
        }

        public Builder setWitnessEffectParam(float witnessEffectParam) {
            this.witnessEffectParam = witnessEffectParam;
            return this;
        }

        /**
         * 美颜程度
         * @param param 参数
         * @return Builder
         */
        @Deprecated
        public Builder setBeautyParam(float param) {
            this.beautyParam = param;
            return this;
        }

        /**
         * 基础小脸效果强度
         * @param param 参数
         * @return Builder
         */
        @Deprecated
        public Builder setThinFaceParam(float param) {
            // This writes the same field as setBaseFaceLiftParam, so whichever of the two is
            // called last wins.
            this.baseFaceLiftParam = param;
            return this;
        }

        public Builder setBaseFaceLiftParam(float param) {
            this.baseFaceLiftParam = param;
            return this;
        }

        /**
         * The map is stored, not copied, so changing it after build() also changes what the render
         * holds.
         */
        public Builder setFaceLiftValue(HashMap<Integer, Float> value) {
            this.faceLiftValue = value;
            return this;
        }

        public Builder setFaceLiftValueOpt(HashMap<Integer, Float> value) {
            this.faceLiftValueOpt = value;
            return this;
        }
    }
}
