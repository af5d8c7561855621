/*
 * Drives the GPU beauty filter that the RTC engine calls with captured video textures, and applies
 * EffectRender settings to it. start() creates a new filter from the VideoEffectConfig, gives it
 * the face detection producer and registers it with the engine. stop() unregisters the filter and
 * drops both it and any cached render. A render passed to consume() while no filter exists is
 * cached and replayed on the main thread after the next start().
 */
package tv.athena.live.component.videoeffect.thunderbolt;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandleManager;
import tv.athena.live.component.videoeffect.render.EffectRender;
import tv.athena.live.component.videoeffect.render.VideoEffectConfig;
import tv.athena.live.component.videoeffect.thunderbolt.beauty.GPUImageBeautyOrangeFilter;
import tv.athena.live.component.videoeffect.thunderbolt.beauty.IPreProcessListener;
import tv.athena.live.component.videoeffect.thunderbolt.face.FaceDetectionProducer;
import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper;

public class FaceBeautyConsumer {

    protected static final String TAG = "FaceBeautyConsumer";

    private GPUImageBeautyOrangeFilter mGpuBeauty;
    private EffectRender mCacheThunderRender;
    private FaceDetectionProducer mFaceDetectionProducer;
    private VideoEffectConfig mVideoEffectConfig;
    /**
     * The handler is bound to the main looper, so the cached render is replayed on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public FaceBeautyConsumer(@NonNull VideoEffectConfig videoEffectConfig) {
        mVideoEffectConfig = videoEffectConfig;
    }

    /**
     * Each call creates a fresh filter. Settings applied to an earlier filter carry over only
     * through the cached render.
     */
    public void start() {
        LogWrapper.i(TAG, "*** FaceBeautyConsumer.start() ***");
        mGpuBeauty = new GPUImageBeautyOrangeFilter();
        mGpuBeauty.setIsCropOF(mVideoEffectConfig.getIsCropOFVersion());
        mGpuBeauty.setPhonePerformanceLevel(mVideoEffectConfig.getPerformanceLevel());
        mGpuBeauty.setFaceDetectionProducer(mFaceDetectionProducer);
        ThunderHandleManager.INSTANCE.getMYYLiveRtcEngine().registerVideoCaptureTextureObserver(mGpuBeauty);
        // postDelayed with 0 runs the replay on a later turn of the main loop rather than inside
        // start().
        if (mCacheThunderRender != null) {
            mHandler.postDelayed(delayPerformCacheThunderRender, 0L);
        }
    }

    public void stop() {
        LogWrapper.i(TAG, "*** FaceBeautyConsumer.stop() ***");
        // 停止美颜
        ThunderHandleManager.INSTANCE.getMYYLiveRtcEngine().registerVideoCaptureTextureObserver(null);
        mGpuBeauty = null;
        mCacheThunderRender = null;
        // Removes a replay still pending from the last start().
        mHandler.removeCallbacks(delayPerformCacheThunderRender);
    }

    public void destroy() {
        stop();
        LogWrapper.i(TAG, "*** FaceBeautyConsumer.destroy() ***");
    }

    /**
     * The listener goes only to the current filter and is not stored. It has no effect before
     * start() and is not given to the filter that a later start() creates.
     */
    public void setVideoEffectListener(IPreProcessListener listener) {
        if (mGpuBeauty != null) {
            mGpuBeauty.setListener(listener);
        }
    }

    /**
     * The producer is stored so a later start() can hand it to the new filter. If a filter is
     * already running, it gets the producer at once.
     */
    public void setFaceDetectionProducer(FaceDetectionProducer faceDetectionProducer) {
        mFaceDetectionProducer = faceDetectionProducer;
        if (mGpuBeauty != null) {
            mGpuBeauty.setFaceDetectionProducer(faceDetectionProducer);
        }
    }

    // 应用 start() 之前缓存的效果
    private final Runnable delayPerformCacheThunderRender = new Runnable() {
        @Override
        public void run() {
            // Both fields are checked again because stop() may have cleared them after the
            // runnable was posted.
            if (mCacheThunderRender != null && mGpuBeauty != null) {
                consume(mCacheThunderRender);
            }
        }
    };

    /**
     * There are three cases. With no filter, the render replaces any earlier cached one, so the
     * latest wins. A null render resets the sticker, lookup table and strengths to empty or zero
     * and clears face shape. Otherwise only fields that differ from the markers "invalid" and -1f
     * are passed on. For example, a render built with only setLookUpTableParam(0.5f) changes the
     * lookup strength and leaves everything else as before. Any exception is printed and
     * swallowed.
     */
    public void consume(EffectRender thunderRender) {
        try {
            if (mGpuBeauty == null) {
                LogWrapper.i(TAG, "GpuBeauty null");
                mCacheThunderRender = thunderRender;
                return;
            }
            if (thunderRender == null) {
                mGpuBeauty.setStickerDirPath(null);
                mGpuBeauty.setLookupTable("");
                mGpuBeauty.setBeautyParam(0);
                mGpuBeauty.setLookUpTableParam(0);
                mGpuBeauty.setWitnessEffectParam(0f);
                mGpuBeauty.setBeauty5EffectParam(0f);
                // 美型
                mGpuBeauty.setFaceLiftValue(null);
                mGpuBeauty.setFaceLiftValueOpt(null);
                //美妆
                mGpuBeauty.setBeauty6EffectParam(0f);
                LogWrapper.i(TAG, "consume null param");
                return;
            }
            // Clearing the cache here stops a pending replay from applying an older render over
            // this one.
            mCacheThunderRender = null;
            LogWrapper.i(TAG, "consume->" + thunderRender);
            if (!"invalid".equals(thunderRender.stickerDirPath)) {
                mGpuBeauty.setStickerDirPath(thunderRender.stickerDirPath);
            }
            if (!"invalid".equals(thunderRender.beauty5EffectPath)) {
                mGpuBeauty.setBeauty5Effect(thunderRender.beauty5EffectPath);
            }
            if (thunderRender.beauty5EffectParam != -1f) {
                mGpuBeauty.setBeauty5EffectParam(thunderRender.beauty5EffectParam);
            }
            if (thunderRender.beauty6EffectParam != -1f) {
                mGpuBeauty.setBeauty6EffectParam(thunderRender.beauty6EffectParam);
            }
            if (!"invalid".equals(thunderRender.lookupTablePath)) {
                mGpuBeauty.setLookupTable(thunderRender.lookupTablePath);
            }
            if (thunderRender.lookupTableParam != -1f) {
                mGpuBeauty.setLookUpTableParam(thunderRender.lookupTableParam);
            }
            if (!"invalid".equals(thunderRender.witnessEffectPath)) {
                mGpuBeauty.setWitnessEffect(thunderRender.witnessEffectPath);
            }
            if (thunderRender.witnessEffectParam != -1f) {
                mGpuBeauty.setWitnessEffectParam(thunderRender.witnessEffectParam);
            }
            if (thunderRender.beautyParam != -1f) {
                mGpuBeauty.setBeautyParam(thunderRender.beautyParam);
            }
            // faceLiftValueOpt wins when both maps are set. When both are null, the filter keeps
            // its previous face-shape values.
            if (thunderRender.faceLiftValueOpt != null) {
                mGpuBeauty.setFaceLiftValueOpt(thunderRender.faceLiftValueOpt);
            } else if (thunderRender.faceLiftValue != null) {
                mGpuBeauty.setFaceLiftValue(thunderRender.faceLiftValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
