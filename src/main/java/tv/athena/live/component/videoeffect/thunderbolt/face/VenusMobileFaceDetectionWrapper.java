/*
 * Runs face detection on camera frames and publishes the results in two forms. Each frame passed
 * to onCaptureVideoFrame is copied into mImageData under mVenusFaceHandleLock. A process request
 * is then posted to the handler thread that init starts. That thread copies the frame again,
 * computes a rotation from the accelerometer and camera facing, runs the Venus detector, and hands
 * the result to a pool of FacePointInfo objects and to a throttled FaceDetectionResult posted
 * through LiveData. init must run before frames are processed, and deInit tears the handle and
 * thread down.
 */
package tv.athena.live.component.videoeffect.thunderbolt.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.orangefilter.OrangeFilter.OF_FaceFrameData;
import com.orangefilter.OrangeFilter.OF_FrameData;
import com.orangefilter.OrangeFilterApi;
import com.thunder.livesdk.video.IVideoCaptureObserver;
import com.venus.Venus;
import com.venus.Venus.VN_FaceFrameData;
import com.venus.Venus.VN_FaceFrameDataArr;
import com.yy.mediaframework.CameraInterface;
import com.yy.mediaframework.CameraUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

import tv.athena.live.api.IFaceDetectCallback;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceData;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceDetection;
import tv.athena.live.component.videoeffect.render.FaceDetectionResult.FaceType;
import tv.athena.live.component.videoeffect.thunderbolt.util.LogWrapper;
import tv.athena.live.utils.ALog;
import tv.athena.live.utils.LiveRoomBeatHeartUtils;

/**
 * Receives captured frames as an IVideoCaptureObserver and serves the newest face points as a
 * FaceDetectionProducer.
 */
public class VenusMobileFaceDetectionWrapper implements IVideoCaptureObserver, FaceDetectionProducer {
    private static final String TAG = "VenusMobileFaceDetectionWrapper";

    // Venus 输入图像格式 NV12
    private static final int VENUS_NV12 = 8;

    protected AtomicBoolean isNeedFaceDetected = new AtomicBoolean(false);

    /**
     * Pool of reusable point holders, filled with mMaxFace entries by the constructor; each holder
     * is in the pool, is the latest result, or is held by a caller.
     */
    private ConcurrentLinkedQueue<FacePointInfo> mFacePointInfoQueue;
    /**
     * Newest published point holder, guarded by mLastUpdateLock; replacing it returns the previous
     * one to the pool.
     */
    private FacePointInfo mLastUpdateFacePointInfo;
    private final int mMaxFace = 5;

    //for camera to processcameradata
    private byte[] mTmpBuffer;
    private byte[] mImageData;
    private byte[] mScaleBuffer;
    private int mImageWidth;
    private int mImageHeight;
    /**
     * Divisor for the scaled buffer; it stays 1 in the code shown, so the scaled size equals the
     * full size and the downsample branch is not taken.
     */
    private int scaleFactor = 1;
    private int mScaleHeight;
    private int mScaleWidth;

    /**
     * Set from whether createFaceCpu returned a non-negative id; the handler drops every message
     * while this is false.
     */
    private boolean mIsCreateFaceDetectionHandleSucceeded = false;
    private boolean mIsPaused = false;
    private boolean mCameraChanging = false;
    private Context mContext;
    /**
     * Guards the Venus handle id, the image buffers and the handler fields across the capture
     * thread, the handler thread and init/deInit.
     */
    private final Object mVenusFaceHandleLock = new Object();
    private final Object mLastUpdateLock = new Object();
    /**
     * True between initVenus and deInitVenus; checked again under the lock before each detection
     * pass.
     */
    private AtomicBoolean mInited = new AtomicBoolean(false);
    private HandlerThread mProcessImageThread;
    private Handler mProcessImageHandler;
    /**
     * Holds a single-face copy of the first face's points from the newest result, separate from
     * the pooled holders.
     */
    private FacePointInfo mFacePoints = new FacePointInfo();

    /**
     * Base directory for the default model list below.
     */
    private String resDir = Environment.getExternalStorageDirectory().getPath();

    /**
     * Native face handle id; -1 means none was created or it has been destroyed.
     */
    private int mFaceID = -1;

    /**
     * Default model files passed to createFaceCpu when no override was set through
     * setFaceModelPathOption.
     */
    private String[] mFaceModelPath = new String[]{
            resDir + "/venus_face_data/model0.vnmodel",
            resDir + "/venus_face_data/model1.vnmodel",
            resDir + "/venus_face_data/model2.vnmodel",
            resDir + "/venus_face_data/model3.vnmodel",
            resDir + "/venus_face_data/model4.vnmodel",
            resDir + "/venus_face_data/model5.vnmodel",
            resDir + "/venus_face_data/model6.vnmodel"};

    /**
     * Keeps the most recent detection array after it has been published.
     */
    private VN_FaceFrameDataArr mFaceDetectionFrameData = new VN_FaceFrameDataArr();

    /**
     * Process requests carry a Boolean in msg.obj, and the handler runs detection only when it is
     * true.
     */
    private static final int MESSAGE_PROCESS_IMAGE = 100;
    private static final int MESSAGE_RESET_FACE = 104;

    protected AccDirection mAcc;

    /**
     * Read by initVenus and resetFacePointInfo, so an override only takes effect on the next
     * handle creation.
     */
    protected String mFaceModelPathOption[] = null;

    public void setFaceModelPathOption(String[] modelPath) {
        LogWrapper.i(TAG, "venus setFaceModelPathOption");
        mFaceModelPathOption = modelPath;
    }

    /**
     * 开启或关闭人脸识别
     *
     * @param enable 是否开启
     */
    public void enableFaceDetected(boolean enable) {
        LogWrapper.i(TAG, "setNeedFaceDetected:" + enable);
        isNeedFaceDetected.set(enable);
    }


    public boolean getNeedFaceDetected() {
        return isNeedFaceDetected.get();
    }

    private volatile FrameData mCurrentFrameData = null;

    private float mMouthValue = 0.5f;

    /**
     * The stored value is handed to Venus only inside initVenus, so a change made after init is
     * not applied to the current handle.
     */
    public void setOpenMouthValue(float value) {
        LogWrapper.i(TAG, "setOpenMouthValue:" + value);
        // Values outside the range 0 to 1 are ignored and the previous value is kept.
        if (value > 1 || value < 0) {
            return;
        }
        mMouthValue = value;
    }

    /**
     * The application context is kept rather than the caller's context, while the accelerometer
     * helper receives the context as passed.
     */
    public VenusMobileFaceDetectionWrapper(Context context) {
        mContext = context.getApplicationContext();
        mFacePointInfoQueue = new ConcurrentLinkedQueue<FacePointInfo>();
        mAcc = new AccDirection(context);
        // Pre-fills the pool so addCurrentFaceDetectionFrameData can poll a holder without
        // allocating.
        for (int index = 0; index < mMaxFace; ++index) {
            FacePointInfo facePointInfo = new FacePointInfo();
            facePointInfo.mFrameData = new OF_FrameData();
            mFacePointInfoQueue.add(facePointInfo);
        }
        mInited.set(false);
        LogWrapper.i(TAG, "VenusMobileFaceDetectionWrapper construct");
    }

    /**
     * Creates the detector and its worker thread first, then starts the accelerometer that
     * processCameraData reads for the face direction.
     */
    public void init() {
        LogWrapper.i(TAG, "Venus init enter");
        initVenus();
        mAcc.start();
        LogWrapper.i(TAG, "Venus init exit");
    }

    public void deInit() {
        LogWrapper.i(TAG, "[face] Venus deInit enter");
        deInitVenus();
        mAcc.stop();
        LogWrapper.i(TAG, "[face] Venus deInit exit");
    }

    /**
     * Safe to call twice: the whole setup is skipped once mInited is true.
     */
    private void initVenus() {
        synchronized (mVenusFaceHandleLock) {
            if (!mInited.get()) {
                LogWrapper.i(TAG, "[face] VenusMobileWrapper init venus begin");
                if (mFaceModelPathOption != null) {
                    for (String path : mFaceModelPathOption)
                        LogWrapper.i(TAG, "mFaceModelPathOption: " + path);
                    mFaceID = Venus.createFaceCpu(mFaceModelPathOption, 0);
                } else {
                    for (String path : mFaceModelPath)
                        LogWrapper.i(TAG, "mFaceModelPath: " + path);
                    mFaceID = Venus.createFaceCpu(mFaceModelPath, 0);
                }

                // 打开或关闭哪些表情motion
                if (mFaceID != -1) {
                    // Face actions such as blink and open mouth are switched on only when a handle
                    // exists, so handleFaceFrameData can read them later.
                    Venus.allowFaceAction(mFaceID, true);
                    Venus.setOpenMouthValue(mFaceID, mMouthValue);
                }

                if (mFaceID >= 0) {
                    LogWrapper.i(TAG, "Venus createFaceCpu success, faceId:" + mFaceID);
                    mIsCreateFaceDetectionHandleSucceeded = true;
                } else {
                    LogWrapper.i(TAG, "Venus createFaceCpu failed");
                    mIsCreateFaceDetectionHandleSucceeded = false;
                }

                // Detection runs on this dedicated thread, so the capture callback only copies
                // bytes and posts a message.
                mProcessImageThread = new HandlerThread("venus handle thread");
                mProcessImageThread.start();
                mProcessImageHandler = new Handler(mProcessImageThread.getLooper()) {
                    public void handleMessage(Message msg) {
                        try {
                            // Messages that arrive while paused, or after handle creation failed,
                            // are consumed without doing anything.
                            if (!mIsPaused && mIsCreateFaceDetectionHandleSucceeded) {
                                switch (msg.what) {
                                    case MESSAGE_PROCESS_IMAGE:
                                        if ((Boolean) msg.obj) {
                                            processCameraData();
                                        }
                                        break;
                                    case MESSAGE_RESET_FACE:
                                        resetFacePointInfo();
                                        break;
                                    default:
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            LogWrapper.e(TAG, "handleMessage  " + msg.what + " :");
                        }
                    }
                };
            }
            // Set even when initialization was already done, so the flag stays true after repeated
            // calls.
            mInited.set(true);
        }
    }

    /**
     * Destroys the handle, drops pending messages and stops the thread; the buffers and sizes are
     * cleared even if init never ran.
     */
    private void deInitVenus() {
        synchronized (mVenusFaceHandleLock) {
            if (mInited.get()) {
                LogWrapper.i(TAG, "[face] VenusMobileWrapper deInitVenus begin");
                Venus.destroyFaceCpu(mFaceID);
                mFaceID = -1;
                if (mProcessImageHandler != null) {
                    mProcessImageHandler.removeCallbacksAndMessages(null);
                    // quitSafely lets messages already due finish, which needs API 18 or later;
                    // older devices fall back to quit.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                        mProcessImageThread.quitSafely();
                    } else {
                        mProcessImageThread.quit();
                    }
                    mProcessImageHandler = null;
                    mProcessImageThread = null;
                }
                LogWrapper.i(TAG, "[face] VenusMobileWrapper deInitVenus end");
            }
            mImageData = null;
            mTmpBuffer = null;
            mScaleBuffer = null;
            mImageWidth = 0;
            mImageHeight = 0;
            mInited.set(false);
        }
    }

    /**
     * Called on the capture thread for each frame; it only copies the frame and posts work, so the
     * handler thread does the detection.
     */
    @Override
    public void onCaptureVideoFrame(int width, int height, byte[] data, int stride, int videoType) {

        // Kept before the null check, as a copy of the array. yuv2ByteArray later encodes
        // this frame for the reported snapshot.
        mCurrentFrameData = new FrameData(width,height,data == null ? null : data.clone());
        // A null frame still replaces mCurrentFrameData, so the next snapshot is null until a
        // valid frame arrives.
        if (data == null) {
            LogWrapper.e(TAG, "onPreviewFrame error, data: " + data);
            return;
        }

        // The first frame, and any frame whose area differs from the current buffers, only sizes
        // the buffers and is then dropped. For example, a 1280x720 frame sets width 720 and height
        // 1280 and allocates 1,382,400 bytes (720*1280*3/2).
        synchronized (mVenusFaceHandleLock) {
            // Only the area is compared, so 720x1280 and 1280x720 count as the same size; the
            // stored width is always the smaller side.
            if (mImageWidth == 0 || mImageHeight == 0 || hasSizeChange(mImageWidth, mImageHeight, width,
                    height)) {
                updatePreviewCallbackBufferInfo(width, height);
                LogWrapper.w(TAG, "onPreviewFrame error mImageWidth or mImageHeight is 0 !!");
                return;
            }

            // Reallocates after resetFacePointInfo has set mImageData to null.
            if (mImageData == null || mImageData.length != mImageHeight * mImageWidth * 3 / 2) {
                mImageData = new byte[mImageWidth * mImageHeight * 3 / 2];
            }

            try {
                // Copies data.length bytes. A frame larger than the buffer throws here, the
                // exception is logged, and no processing message is posted for this frame.
                System.arraycopy(data, 0, mImageData, 0, data.length);
            } catch (Exception e) {
                LogWrapper.e(TAG, "===> onCaptureVideoFrame error " + e.getMessage());
                return;
            }
        }

        // Frames still update mImageData on devices below API 14, but no detection is scheduled
        // for them.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return;
        }

        // The counter starts at 499, so the first frame logs, and after that one line is logged
        // every 500 frames.
        if (logAtomicInteger.incrementAndGet() >= 500) {
            logAtomicInteger.set(0);
            LogWrapper.i(TAG, "===> onCaptureVideoFrame, mInited=" + mInited.get());
        }

        synchronized (mVenusFaceHandleLock) {
            if (mProcessImageHandler != null && mInited.get()) {

                // Removing any pending request first means at most one process request waits in
                // the queue; a slow pass skips older frames and works on the newest copy.
                mProcessImageHandler.removeMessages(MESSAGE_PROCESS_IMAGE);
                Message message = Message.obtain();
                message.what = MESSAGE_PROCESS_IMAGE;
                message.obj = true;
                mProcessImageHandler.sendMessage(message);

            }
        }
    }

    /**
     * Runs on the handler thread: it snapshots the frame under the lock, computes the angle
     * without the lock, runs detection under the lock, and publishes the result outside it.
     */
    private void processCameraData() {
        synchronized (mVenusFaceHandleLock) {
            if (!mInited.get()) {
                return;
            }

            // Reallocates the working copy when the size changed or the camera is switching, so it
            // matches mImageData before the copy.
            if (mTmpBuffer == null || mCameraChanging || mTmpBuffer.length !=
                    mImageHeight * mImageWidth * 3 / 2) {
                mTmpBuffer = new byte[mImageWidth * mImageHeight * 3 / 2];
            }

            // A length mismatch or a null mImageData (after a reset) skips this pass with a
            // warning.
            if (mTmpBuffer != null && mImageData != null && mTmpBuffer.length == mImageData.length) {
                System.arraycopy(mImageData, 0, mTmpBuffer, 0, mImageData.length);
            } else {
                LogWrapper.w(TAG, "mTmpBuffer or mImageData null");
                return;
            }
        }

        boolean isFrontCamera = CameraInterface.getInstance().getCameraFacing() ==
                CameraUtils.CameraFacing.FacingFront;
        // The raw direction is kept for processFaceResult, while mAngle becomes the input rotation
        // for the detector.
        int direction = mAcc.getDirection();
        int mAngle = direction;

        // 后置摄像头上下方向互换
        if (!isFrontCamera) {
            // For the back camera 0 and 2 are swapped, so direction 0 becomes angle 2 and 2
            // becomes 0, while 1 and 3 are left alone.
            if (mAngle == 0) {
                mAngle = 2;
            } else if (mAngle == 2) {
                mAngle = 0;
            }
        }

        // && binds tighter than ||, so the flip applies to an odd angle on a 270° sensor or an
        // even angle on a 90° sensor. XOR 2 maps 0↔2 and 1↔3: a back camera with direction 0 gives
        // angle 2, and on a 90° sensor it becomes 0.
        if (CameraInterface.getInstance().getCameraInfo().orientation == 270 && (mAngle & 1) ==
                1 || CameraInterface.getInstance().getCameraInfo().orientation == 90 &&
                (mAngle & 1) == 0) {
            mAngle ^= 2;
        }

        // True when the display rotation is 0; in that case the raw direction is used, otherwise
        // it is shifted by one below.
        boolean hadDisplayRotation = CameraInterface.getInstance().getDisplayRotation() == 0;

        // A fresh array per pass, so the previous result stored in mFaceDetectionFrameData is not
        // overwritten in place.
        VN_FaceFrameDataArr tmpFrameData = new VN_FaceFrameDataArr();

        synchronized (mVenusFaceHandleLock) {
            if (!mIsCreateFaceDetectionHandleSucceeded || !mInited.get()) {
                LogWrapper.w(TAG, "processCameraData while mSTMobileHumanActionNative is null, just return");
                return;
            }

            // The downsample and the scaled-buffer call run only when scaleFactor is not 1.
            if (scaleFactor != 1) {
                OrangeFilterApi.nv12DownSample(mTmpBuffer, mScaleBuffer, mImageHeight, mImageWidth, mScaleHeight, mScaleWidth);
            }

            if (scaleFactor != 1) {
                Venus.applyFaceCpu2(mFaceID, VENUS_NV12, mAngle, mImageHeight, mImageWidth, mScaleBuffer, tmpFrameData);
            } else {
                Venus.applyFaceCpu2(mFaceID, VENUS_NV12, mAngle, mImageHeight, mImageWidth, mTmpBuffer, tmpFrameData);
            }

            //Venus对人脸检测结果做旋转
            if (hadDisplayRotation) {
                Venus.processFaceResult(tmpFrameData, isFrontCamera, direction);
            } else {
                // Adds one to the direction with wraparound: 0→1, 1→2, 2→3, 3→0.
                if (direction == 3) {
                    Venus.processFaceResult(tmpFrameData, isFrontCamera, 0);
                } else {
                    Venus.processFaceResult(tmpFrameData, isFrontCamera, direction + 1);
                }
            }
        }

        // Results are published only when no camera switch or pause is in progress, so the last
        // published points stay in place during those states.
        if (!mCameraChanging && !mIsPaused) {
            addCurrentFaceDetectionFrameData(tmpFrameData);
            handleFaceFrameData(tmpFrameData);
            mFaceDetectionFrameData = tmpFrameData;
        }
    }

    /**
     * Moves the detector's points into a pooled holder, makes it the latest result, and returns
     * the previous latest holder to the pool.
     */
    private void addCurrentFaceDetectionFrameData(VN_FaceFrameDataArr frameData) {
        try {
            if (mCameraChanging || frameData == null) {
                return;
            }
            // With all five holders out, for example if callers keep holders instead of releasing
            // them, this frame's points are dropped.
            FacePointInfo info = mFacePointInfoQueue.poll();
            if (info == null) {
                LogWrapper.i(TAG, "[face] not point info in queue!!!");
                return;
            }

            // The holder's arrays are reallocated only when the face count changes; with an
            // unchanged count they are overwritten in place, so a caller holding an older
            // reference can see the new values.
            if (frameData.faceCount > 0) {
                if (frameData.faceCount != info.mFaceCount ||
                        info.mFrameData == null) {
                    info.mFrameData = new OF_FrameData();
                }
                if (frameData.faceCount != info.mFaceCount ||
                        info.mFacePoints == null) {
                    info.mFacePoints = new float[frameData.faceCount][106 * 2];
                }
                if (frameData.faceCount != info.mFaceCount
                        || info.mFrameData.faceFrameDataArr == null) {
                    info.mFrameData.faceFrameDataArr = new OF_FaceFrameData[frameData.faceCount];

                    for (int i = 0; i < frameData.faceCount; ++i) {
                        info.mFrameData.faceFrameDataArr[i] = new OF_FaceFrameData();
                    }
                }
                info.mFaceCount = frameData.faceCount;

                float[][] pts = info.mFacePoints;

                // Copies each face's points as interleaved x,y pairs into its 212-float row and
                // links that row into the OrangeFilter frame data.
                for (int index = 0; index < frameData.faceCount; ++index) {
                    int numPoints = frameData.faceItemArr[index].facePoints.length / 2;
                    float[] tmpPoints = frameData.faceItemArr[index].facePoints;
                    for (int i = 0; i < numPoints; ++i) {
                        pts[index][2 * i] = tmpPoints[2 * i];
                        pts[index][2 * i + 1] = tmpPoints[2 * i + 1];
                    }
                    info.mFrameData.faceFrameDataArr[index].facePoints = info.mFacePoints[index];
                }
            } else {
                // With no faces, the count is zeroed and the face array is dropped, but the points
                // array is kept for reuse.
                info.mFaceCount = 0;
                if (info.mFrameData != null)
                    info.mFrameData.faceFrameDataArr = null;
            }


            // Only the first face is mirrored into mFacePoints, together with its score; a zero
            // count clears it.
            if (mFacePoints != null) {
                if (info.mFaceCount > 0) {
                    float score = 0.0f;
                    if (frameData.faceItemArr != null && frameData.faceItemArr[0] != null)
                        score = frameData.faceItemArr[0].scores;
                    mFacePoints.updateFacePoints(info.mFaceCount, score, new float[1][106 * 2]);
                    System.arraycopy(info.mFacePoints[0], 0, mFacePoints.mFacePoints[0], 0, 106 * 2);
                } else {
                    mFacePoints.updateFacePoints(0, 0, (float[][]) null);
                }
            }

            // The swap happens under the lock so that getCurrentFacePointInfo and
            // releaseFacePointInfo see either the old or the new latest holder and never a partial
            // state.
            FacePointInfo lastInfo;
            synchronized (mLastUpdateLock) {
                lastInfo = mLastUpdateFacePointInfo;
                mLastUpdateFacePointInfo = info;
            }

            // The displaced holder goes back to the pool outside the lock.
            if (lastInfo != null) {
                mFacePointInfoQueue.add(lastInfo);
            }
        } catch (Exception e) {
            LogWrapper.e(TAG, "[face] exception:", e);
        }
    }

    /**
     * Largest number of in-bounds faces seen since the heartbeat callback last read it with
     * isFinalPacket true.
     */
    int maxFaceCount = 0;
    private final Object mMaxFaceCountLock = new Object();
    /**
     * Counts passes since the last report, for the every-tenth-pass rule in handleFaceFrameData.
     */
    private AtomicInteger faceHandleNums = new AtomicInteger(0);

    /**
     * Builds a FaceDetectionResult from the faces whose rectangles lie within the normalized range
     * 0 to 1, and sends it and the heartbeat face count out at a reduced rate.
     */
    private void handleFaceFrameData(VN_FaceFrameDataArr frameData) {

        try {
            if (mCameraChanging) {
                return;
            }

            if (frameData == null) {
                return;
            }
            FaceDetectionResult detectionResult = new FaceDetectionResult();
            boolean isSpecial = false;
            if (frameData.faceCount > 0 && frameData.faceItemArr != null) {
                ArrayList<FaceData> faceDatas = new ArrayList<>();

                // 遍历检测到的人脸数组
                for (VN_FaceFrameData frameFace : frameData.faceItemArr) {
                    //排除越界的人脸区域
                    if (frameFace.faceRect != null && (frameFace.faceRect[0] < 0f || frameFace.faceRect[1] < 0f ||
                            frameFace.faceRect[2] > 1f || frameFace.faceRect[3] > 1f)) {
                        // A face whose rectangle starts below 0 or ends above 1 is left out of the
                        // list and of the face count; a face with no rectangle is kept.
                        continue;
                    }

                    // Only the first true flag is reported, in the order left blink, right blink,
                    // open mouth, shake, nod, so a face that blinks and opens its mouth reports
                    // just the left or right blink.
                    FaceDetection faceDetection = FaceDetection.NONE;

                    // 判断是否触发左眼眨眼
                    if (frameFace.blinkLeftEye) {
                        faceDetection = FaceDetection.BLINK_LEFT_EYE;
                        isSpecial = true;
                    }

                    // 判断是否触发右眼眨眼
                    else if (frameFace.blinkRightEye) {
                        faceDetection = FaceDetection.BLINK_RIGHT_EYE;
                        isSpecial = true;
                    }

                    // 判断是否触发张开嘴巴
                    else if (frameFace.openMouth) {
                        faceDetection = FaceDetection.OPEN_MOUTH;
                        isSpecial = true;
                    }

                    // 判断是否触发摇头
                    else if (frameFace.shakeHead) {
                        faceDetection = FaceDetection.SHAKE_HEAD;
                        isSpecial = true;
                    }

                    // 判断是否触发点头
                    else if (frameFace.nodHead) {
                        faceDetection = FaceDetection.NOD_HEAD;
                        isSpecial = true;
                    }

                    faceDatas.add(new FaceData(faceDetection, frameFace.faceRect, frameFace.faceYaw));
                }
                detectionResult.setFaceDatas(faceDatas);

                ALog.i(TAG, "maxFaceCount:" + maxFaceCount + ",faceDatas.size:" + faceDatas.size());

                // Counts faces after the bounds filter, so two detected faces with one out of
                // bounds add 1.
                synchronized (mMaxFaceCountLock) {
                    maxFaceCount = Math.max(maxFaceCount, faceDatas.size());
                }
                // The type follows the filtered list, so faces that were all out of bounds give
                // NONE even though faceCount was positive.
                if (faceDatas.size() == 0) {
                    detectionResult.setFaceType(FaceType.NONE);
                } else if (faceDatas.size() == 1) {
                    detectionResult.setFaceType(FaceType.SINGLE);
                } else {
                    detectionResult.setFaceType(FaceType.MULTI);
                }

            } else {
                detectionResult.setFaceType(FaceType.NONE);
                detectionResult.setFaceDatas(null);
            }
            // 降低识别上报频率：每10帧上报一次或者检测到特殊面部表情时上报
            if ((faceHandleNums.incrementAndGet() == 10) || isSpecial) {
                // Any special expression also resets the counter. For example, an expression on
                // pass 4 reports at once, and the next regular report comes 10 passes later at
                // pass 14.
                faceHandleNums.set(0);
                // Encodes the latest captured frame, which may be newer than the frame that was
                // just detected.
                detectionResult.setVideoFrameByteArray(yuv2ByteArray());
                if (mFaceFrameLiveData != null && mFaceFrameLiveData.hasActiveObservers()) {
                    mFaceFrameLiveData.postValue(detectionResult);
                }
                // Registered again on every report; it returns the running maximum and resets it
                // only when the caller passes isFinalPacket as true.
                LiveRoomBeatHeartUtils.INSTANCE.setFaceDetectCallback(new IFaceDetectCallback() {
                    @Override
                    public int onDetectFaceCount(boolean isFinalPacket) {
                        synchronized (mMaxFaceCountLock) {
                            int count = maxFaceCount;
                            if (isFinalPacket) {
                                maxFaceCount = 0;
                            }
                            return count;
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogWrapper.e(TAG, "[face] handleFaceFrameData error:", e);
        }
    }

    /**
     * Starts one below the threshold so the first captured frame is logged.
     */
    private AtomicInteger logAtomicInteger = new AtomicInteger(499);

    /**
     * Snapshot of one captured frame, stored for yuv2ByteArray.
     */
    class FrameData {

        int width;
        int height;
        byte[] data;

        public FrameData(int width, int height, byte[] data) {
            this.width = width;
            this.height = height;
            this.data = data;
        }

    }

    /**
     * Turns the latest frame into PNG bytes by encoding it as JPEG at quality 80, decoding it,
     * rotating it -90°, and compressing it again; returns null if there is no frame or the size is
     * not positive.
     */
    private byte[] yuv2ByteArray() {

        FrameData frame = mCurrentFrameData;
        if (frame == null || frame.data == null
                || frame.width <= 0 || frame.height <= 0) {
            return null;
        }

        // The bytes are read as NV21 here, while detection is told the buffer is NV12.
        YuvImage yuvimage = new YuvImage(frame.data, ImageFormat.NV21, frame.width,
                frame.height, null);
        ByteArrayOutputStream baos = null;
        ByteArrayOutputStream actualOutper = null;

        try {
            baos = new ByteArrayOutputStream();
            yuvimage.compressToJpeg(new Rect(0, 0, frame.width, frame.height), 80, baos);
            byte[] bytetarry = baos.toByteArray();

            // A bitmap is required to rotate, since YuvImage can only write JPEG.
            Bitmap bmp = BitmapFactory.decodeByteArray(bytetarry, 0, bytetarry.length);

            Matrix matrix = new Matrix();
            matrix.reset();
            matrix.setRotate(-90);

            Bitmap rotateBitmap = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);

            actualOutper = new ByteArrayOutputStream();
            rotateBitmap.compress(Bitmap.CompressFormat.PNG, 100, actualOutper);

            baos.close();
            actualOutper.close();
            bmp.recycle();
            rotateBitmap.recycle();

            return actualOutper.toByteArray();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 更新当前camera数据
     *
     * @param cameraWidth 预览宽度
     * @param cameraHeight 预览高度
     */
    public void setPreviewCallbackBufferInfo(int cameraWidth, int cameraHeight) {
        LogWrapper.i(TAG, "[kmt]setPreviewCallbackWithBuffer,previewWidth: " +
                cameraWidth + " ,previewHeight: " + cameraHeight);

        // Stores the smaller side as width. For example, 1920x1080 gives width 1080 and height
        // 1920, and each buffer is 3,110,400 bytes; the size fields are written before the lock is
        // taken.
        if (cameraWidth < cameraHeight) {
            this.mImageWidth = cameraWidth;
            this.mImageHeight = cameraHeight;
        } else {
            this.mImageWidth = cameraHeight;
            this.mImageHeight = cameraWidth;
        }

        this.mScaleWidth = this.mImageWidth / scaleFactor;
        this.mScaleHeight = this.mImageHeight / scaleFactor;
        synchronized (mVenusFaceHandleLock) {
            mImageData = new byte[this.mImageWidth * this.mImageHeight * 3 / 2];
            mTmpBuffer = new byte[this.mImageWidth * this.mImageHeight * 3 / 2];
            mScaleBuffer = new byte[mScaleWidth * mScaleHeight * 3 / 2];
        }
    }

    /**
     * 释放人脸数据
     *
     * @param pointInfo 待归还的人脸数据
     */
    public void releaseFacePointInfo(FacePointInfo pointInfo) {
        // If nothing newer was published, the returned holder becomes the latest again, so the
        // next read gets the same points; otherwise it goes back to the pool.
        synchronized (mLastUpdateLock) {
            if (mLastUpdateFacePointInfo == null) {
                mLastUpdateFacePointInfo = pointInfo;
                pointInfo = null;
            }
        }
        if (pointInfo != null) {
            mFacePointInfoQueue.add(pointInfo);
        }
    }

    /**
     * 重置人脸数据
     */
    public void resetFacePointInfo() {
        // Recreates the face handle and clears the published holder and pending requests; it is
        // run on the handler thread through MESSAGE_RESET_FACE, or directly.
        FacePointInfo lastInfo = null;
        synchronized (mLastUpdateLock) {
            // Setting this to null makes processCameraData skip passes until onCaptureVideoFrame
            // reallocates the buffer on its next frame.
            mImageData = null;
            lastInfo = mLastUpdateFacePointInfo;
            mLastUpdateFacePointInfo = null;
            if (lastInfo != null) {
                mFacePointInfoQueue.add(lastInfo);
            }
            // Requires init to have run, since mProcessImageHandler is null otherwise.
            mProcessImageHandler.removeMessages(MESSAGE_PROCESS_IMAGE);
            Venus.destroyFaceCpu(mFaceID);
            if (mFaceModelPathOption != null) {
                mFaceID = Venus.createFaceCpu(mFaceModelPathOption, 0);
            } else {
                mFaceID = Venus.createFaceCpu(mFaceModelPath, 0);
            }

            // A failed recreate makes the handler ignore all later messages until a later reset or
            // init succeeds.
            if (mFaceID >= 0) {
                mIsCreateFaceDetectionHandleSucceeded = true;
            } else {
                mIsCreateFaceDetectionHandleSucceeded = false;
            }
        }
    }

    public boolean isFaceDetectionInitiated() {
        return mInited.get();
    }

    /**
     * observeForever keeps each observer until removeObserveFaceFrameData is called; the result is
     * posted only when an observer is active.
     */
    private MutableLiveData<FaceDetectionResult> mFaceFrameLiveData = new MutableLiveData<>();

    public void observeFaceFrameData(Observer<FaceDetectionResult> observer) {
        mFaceFrameLiveData.observeForever(observer);
    }

    public void removeObserveFaceFrameData(Observer<FaceDetectionResult> observer) {
        mFaceFrameLiveData.removeObserver(observer);
    }

    /**
     * Compares areas only; callers normalize width to the smaller side.
     */
    private boolean hasSizeChange(int oldWidth, int oldHeight, int newWidth, int newHeight) {
        return oldWidth * oldHeight != newWidth * newHeight;
    }

    public void resetFaceLimit() {

    }

    public void setFaceLimit(int limit) {

    }

    /**
     * Takes the latest holder and hands it back at once, so it stays the latest unless a newer
     * frame replaced it; the result is null before the first detection.
     */
    @NotNull
    @Override
    public FacePointInfo getFacePointInfo() {
        FacePointInfo info;
        info = getCurrentFacePointInfo();
        releaseFacePointInfo(info);
        return info;
    }

    private FacePointInfo getCurrentFacePointInfo() {

        // After deInit, the latest holder is handed out with zero faces and no points.
        if (!mInited.get()) {
            if (mLastUpdateFacePointInfo != null) {
                mLastUpdateFacePointInfo.mFaceCount = 0;
                mLastUpdateFacePointInfo.mFacePoints = null;
            }
        }

        synchronized (mLastUpdateLock) {
            FacePointInfo info = mLastUpdateFacePointInfo;
            mLastUpdateFacePointInfo = null;
            return info;
        }
    }

    /**
     * Same sizing as setPreviewCallbackBufferInfo, called from onCaptureVideoFrame when the first
     * frame arrives or the frame area changes.
     */
    private void updatePreviewCallbackBufferInfo(int cameraWidth, int cameraHeight) {
        LogWrapper.i(TAG, "[kmt]setPreviewCallbackWithBuffer,previewWidth: " +
                cameraWidth + " ,previewHeight: " + cameraHeight);

        if (cameraWidth < cameraHeight) {
            this.mImageWidth = cameraWidth;
            this.mImageHeight = cameraHeight;
        } else {
            this.mImageWidth = cameraHeight;
            this.mImageHeight = cameraWidth;
        }

        this.mScaleWidth = this.mImageWidth / scaleFactor;
        this.mScaleHeight = this.mImageHeight / scaleFactor;
        synchronized (mVenusFaceHandleLock) {
            mImageData = new byte[this.mImageWidth * this.mImageHeight * 3 / 2];
            mTmpBuffer = new byte[this.mImageWidth * this.mImageHeight * 3 / 2];
            mScaleBuffer = new byte[mScaleWidth * mScaleHeight * 3 / 2];
        }
    }
}
