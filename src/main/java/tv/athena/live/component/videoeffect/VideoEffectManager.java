/*
 * Ties face detection and face-beauty processing to the camera preview. The constructor always
 * creates the beauty consumer, creates the detection consumer only when face recognition is
 * enabled, and subscribes to preview start and stop events. A start runs both consumers and links
 * the detector's producer into the beauty consumer; a stop halts them. Pre-process status codes
 * are republished as a true/false face flag, and destroy releases both consumers and unsubscribes.
 */
package tv.athena.live.component.videoeffect;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import tv.athena.live.basesdk.thunderblotwrapper.AbscThunderEventListener;
import tv.athena.live.basesdk.thunderblotwrapper.AthLiveThunderEventCallback;
import tv.athena.live.basesdk.thunderblotwrapper.ThunderHandleManager;
import tv.athena.live.component.videoeffect.render.EffectRender;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult;
import tv.athena.live.component.videoeffect.render.VideoEffectConfig;
import tv.athena.live.component.videoeffect.thunderbolt.FaceBeautyConsumer;
import tv.athena.live.component.videoeffect.thunderbolt.FaceDetectionConsumer;
import tv.athena.live.component.videoeffect.thunderbolt.beauty.IPreProcessListener;
import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper;

public class VideoEffectManager {

    private static final String TAG = "VideoEffectManager";

    private FaceDetectionConsumer mFaceDetectionConsumer;
    private FaceBeautyConsumer mFaceBeautyConsumer;

    /**
     * True between register and unRegister; it is what turns a repeated start event into a
     * stop-then-start.
     */
    private boolean isVideoPreview;
    /**
     * Holds the Boolean posted by mOFPreProcessListener; postValue is used so the status may
     * arrive from any thread.
     */
    private MutableLiveData mHasFacePointInfo = new MutableLiveData();


    public VideoEffectManager(Context context, VideoEffectConfig config) {
        LogWrapper.i(TAG, "new VideoEffectManager()");
        if (config.isFaceRecognitionEnable()) {
            mFaceDetectionConsumer = new FaceDetectionConsumer(context, config);
        }
        mFaceBeautyConsumer = new FaceBeautyConsumer(config);
        AthLiveThunderEventCallback eventCallback = ThunderHandleManager.INSTANCE.getMAthLiveThunderEventCallback();
        if (eventCallback != null) {
            eventCallback.registerThunderEventListener(mVideoPreviewCallback);
            // If preview is already running when this manager is built, no start event will come,
            // so the start is triggered by hand to bring the consumers up now.
            if (ThunderHandleManager.INSTANCE.getMIsOnPreview()) {
                mVideoPreviewCallback.onStartPreview();
            }
        }
    }

    private final AbscThunderEventListener mVideoPreviewCallback = new AbscThunderEventListener() {
        @Override
        public void onStartPreview() {
            LogWrapper.i(TAG, "********** Preview.onStart() **********");
            // Locking on the FaceBeautyConsumer class serialises register and unRegister across
            // every manager instance, so start and stop handling cannot interleave.
            synchronized (FaceBeautyConsumer.class) {
                register();
            }
        }

        @Override
        public void onStopPreview() {
            LogWrapper.i(TAG, "********** Preview.onStop() **********");
            synchronized (FaceBeautyConsumer.class) {
                unRegister();
            }
        }
    };

    private final IPreProcessListener mOFPreProcessListener = new IPreProcessListener() {
        @Override
        public void onPreProcessStatus(int code) {
            // Code 1 posts true and code 2 posts false; any other code leaves the flag as it was.
            if (1 == code) {
                mHasFacePointInfo.postValue(true);
            } else if (2 == code) {
                mHasFacePointInfo.postValue(false);
            }
        }

        @Override
        public void animationCallbackBlock(String name, int iCount, int succ) {

        }
    };

    private void register() {
        if (!isVideoPreview) {
            LogWrapper.i(TAG, "=== register ===");
            isVideoPreview = true;
            if (mFaceDetectionConsumer != null) {
                mFaceDetectionConsumer.start();
            }
            if (mFaceBeautyConsumer != null) {
                // With face recognition off, the producer is null and the beauty consumer is still
                // started, just without face data.
                mFaceBeautyConsumer.setFaceDetectionProducer(mFaceDetectionConsumer != null ? mFaceDetectionConsumer.getFaceDetectionProducer() : null);
                mFaceBeautyConsumer.setVideoEffectListener(mOFPreProcessListener);
                mFaceBeautyConsumer.start();
            }
        } else {
            // 已注册时先注销再重新注册，保证成对调用
            LogWrapper.w(TAG, "Error ****** Lost unRegister *******");
            // Example: two start events arrive with no stop between them. The second call sees the
            // flag true, so unRegister stops both consumers and clears it. The recursive register
            // then takes the first branch and starts them again, so recursion never goes deeper
            // than one level.
            unRegister();
            register();
        }
    }

    private void unRegister() {
        LogWrapper.i(TAG, "=== unRegister ===");
        // Stop is called on each existing consumer whether or not it was started, since the flag
        // is not checked here.
        isVideoPreview = false;
        if (mFaceDetectionConsumer != null) {
            mFaceDetectionConsumer.stop();
        }
        if (mFaceBeautyConsumer != null) {
            mFaceBeautyConsumer.stop();
        }
    }

    public void destroy() {
        if (mFaceBeautyConsumer != null) {
            // The producer and listener are cleared before destroy, so the beauty consumer keeps
            // no references to the detector or to this manager's listener.
            mFaceBeautyConsumer.setFaceDetectionProducer(null);
            mFaceBeautyConsumer.setVideoEffectListener(null);
            mFaceBeautyConsumer.destroy();
            mFaceBeautyConsumer = null;
        }
        if (mFaceDetectionConsumer != null) {
            mFaceDetectionConsumer.destroy();
            mFaceDetectionConsumer = null;
        }
        AthLiveThunderEventCallback eventCallback = ThunderHandleManager.INSTANCE.getMAthLiveThunderEventCallback();
        if (eventCallback != null) {
            // Unsubscribing ends preview events; one arriving anyway would find both consumers
            // null and only set the flag.
            eventCallback.unRegisterRtcEventListener(mVideoPreviewCallback);
        }
        isVideoPreview = false;
    }

    /**
     * After destroy, or before any consumer exists, the renderer is logged and dropped instead of
     * rendered.
     */
    public void consumeFaceEffect(EffectRender renderer) {
        if (mFaceBeautyConsumer != null) {
            mFaceBeautyConsumer.consume(renderer);
        } else {
            LogWrapper.w(TAG, "Ignore consumeFaceEffect: " + renderer);
        }
    }

    /**
     * Without face recognition, or after destroy, the observer is not attached and never receives
     * results.
     */
    public void observeFaceFrameData(Observer<FaceDetectionResult> observer) {
        if (mFaceDetectionConsumer != null) {
            mFaceDetectionConsumer.observeFaceFrameData(observer);
        }
    }

    public void removeObserveFaceFrameData(Observer<FaceDetectionResult> observer) {
        if (mFaceDetectionConsumer != null) {
            mFaceDetectionConsumer.removeObserveFaceFrameData(observer);
        }
    }

}
