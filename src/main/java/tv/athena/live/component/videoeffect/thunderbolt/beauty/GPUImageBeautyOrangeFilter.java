/*
 * Holds the render settings that callers push in: each setter replaces one value, so a later call
 * overrides an earlier one. setBeauty6EffectParam forwards straight to the Beauty6EffectRender
 * this processor owns, instead of keeping a field. The three map setters copy the entries into
 * maps of their own. The listener, the delegate list and the face producer are kept as the
 * caller's objects.
 */
package tv.athena.live.component.videoeffect.thunderbolt.beauty;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tv.athena.live.component.videoeffect.PerformanceLevel;
import tv.athena.live.component.videoeffect.thunderbolt.face.FaceDetectionProducer;

/**
 * The camera beauty processor that FaceBeautyConsumer registers as the engine's capture texture
 * observer. It keeps the beauty, lookup-table, sticker, face-lift and effect settings applied to
 * the camera frames, and the beauty-6 effect rendered through OrangeFilter.
 */
public class GPUImageBeautyOrangeFilter implements IBeautyRenderProcessor {

    private boolean isCropOF;
    /**
     * Stays Level_0 until setPhonePerformanceLevel is called.
     */
    private PerformanceLevel performanceLevel = PerformanceLevel.Level_0;
    private FaceDetectionProducer faceDetectionProducer;
    private IPreProcessListener listener;
    private ArrayList<IOrangeFilterRenderDelegate> renderDelegates;
    /**
     * Final and created with the processor, so a beauty-6 value set before any other call still
     * reaches it.
     */
    private final Beauty6EffectRender beauty6EffectRender = new Beauty6EffectRender();

    private float beautyParam;
    private float basicThinFaceParam;
    private String lookupTablePath;
    private float lookupTableParam;
    private String stickerDirPath;
    private String witnessEffectPath;
    private float witnessEffectParam;
    private String beauty5EffectPath;
    private float beauty5EffectParam;
    private String multiEffectPath;
    /**
     * These maps are owned here: setters clear and refill them, so they are never null, and later
     * changes to a caller's map are not seen.
     */
    private final Map<String, Float> multiEffectParams = new HashMap<>();
    private final Map<Integer, Float> faceLiftValue = new HashMap<>();
    private final Map<Integer, Float> faceLiftValueOpt = new HashMap<>();

    public void setIsCropOF(boolean isCropOF) {
        this.isCropOF = isCropOF;
    }

    public void setPhonePerformanceLevel(PerformanceLevel level) {
        performanceLevel = level;
    }

    public void setFaceDetectionProducer(FaceDetectionProducer producer) {
        faceDetectionProducer = producer;
    }

    /**
     * Unlike the other level setters, this one keeps no field; the value lives only in
     * beauty6EffectRender.
     */
    public void setBeauty6EffectParam(float level) {
        beauty6EffectRender.setFilterBeauty6Param(level);
    }

    @Override
    public void setWitnessEffectParam(float level) {
        witnessEffectParam = level;
    }

    @Override
    public void setWitnessEffect(String effectPath) {
        witnessEffectPath = effectPath;
    }

    /**
     * A null path removes the sticker.
     */
    @Override
    public void setStickerDirPath(String path) {
        stickerDirPath = path;
    }

    @Override
    public void setBeauty5EffectParam(float level) {
        beauty5EffectParam = level;
    }

    @Override
    public void setBeautyParam(float level) {
        beautyParam = level;
    }

    @Override
    public void setLookUpTableParam(float level) {
        lookupTableParam = level;
    }

    @Override
    public void setLookupTable(String path) {
        lookupTablePath = path;
    }

    @Override
    public void setBasicThinFaceParam(float level) {
        basicThinFaceParam = level;
    }

    /**
     * A null map clears the face-lift values.
     */
    @Override
    public void setFaceLiftValue(Map<Integer, Float> value) {
        // Clearing first makes each call a full replacement: {1: 0.5} followed by {2: 0.3} leaves
        // only {2: 0.3}, not both.
        faceLiftValue.clear();
        if (value != null) {
            faceLiftValue.putAll(value);
        }
    }

    @Override
    public void setFaceLiftValueOpt(Map<Integer, Float> value) {
        // Same full replacement as setFaceLiftValue, kept apart in faceLiftValueOpt.
        faceLiftValueOpt.clear();
        if (value != null) {
            faceLiftValueOpt.putAll(value);
        }
    }

    @Override
    public void setMultiEffectParams(Map<String, Float> params) {
        // Replaces all previous effect parameters; null or an empty map leaves none.
        multiEffectParams.clear();
        if (params != null) {
            multiEffectParams.putAll(params);
        }
    }

    @Override
    public void setMultiEffectPath(String path) {
        multiEffectPath = path;
    }

    @Override
    public void setBeauty5Effect(String effectPath) {
        beauty5EffectPath = effectPath;
    }

    @Override
    public void setListener(IPreProcessListener listener) {
        this.listener = listener;
    }

    @Override
    public void setOrangeFilterRenderDelegateList(ArrayList<IOrangeFilterRenderDelegate> delegate) {
        // The list is kept by reference, not copied: later changes the caller makes to it are seen
        // here, and null is stored as it is.
        renderDelegates = delegate;
    }
}
