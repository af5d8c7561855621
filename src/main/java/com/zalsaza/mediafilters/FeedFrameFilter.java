/*
 * Draws each incoming media sample through a GLReshape pass into an output texture, then hands
 * that texture, the sample's mThunderboltMillions value and the frame size to a registered
 * FrameConsumer before passing the sample downstream. The GL helpers are created lazily and sized
 * to the latest sample. A size change releases the TextureImageReader so it is rebuilt at the new
 * size. The first processed frame is drawn but not fed to the consumer, and deInit releases both
 * helpers.
 */
package com.zalsaza.mediafilters;

import android.opengl.GLES20;
import android.opengl.Matrix;

import com.zalsaza.toolbox.gles.reader.TextureImageReader;
import com.zalsaza.toolbox.gles.reader.GLReaderUtil;
import com.zalsaza.toolbox.log.YYLog;
import com.zalsaza.ymrmodel.YYMediaSample;

import java.nio.ByteBuffer;

public class FeedFrameFilter extends AbstractYYMediaFilter {
    private static final String TAG = "FeedFrameFilter";
    private MediaFilterContext mFilterContext = null;
    private TextureImageReader mGlImageReader = null;
    private GLReshape mGLReshape = null;
    private boolean mFlipX = false;

    private ByteBuffer mDataBuffer = null;
    private FrameConsumer mFrameConsumer = null;
    /**
     * Scratch 4x4 matrix shared by processMediaSample, which resets it to identity every frame,
     * and checkAndCrop, which builds a crop transform in it.
     */
    private float[] mTransformMatrix = new float[16];
    private int mWidth = 0;
    private int mHeight = 0;
    /**
     * These four remember the sizes from the last checkAndCrop call so an unchanged request can
     * skip rebuilding the matrix.
     */
    private int mLastSampleWidth = 0;
    private int mLastSampleHeight = 0;
    private int mLastWidth = 0;
    private int mLastHeight = 0;
    /**
     * Tolerance for comparing aspect ratios, so nearly equal ratios keep the identity matrix
     * instead of applying a tiny crop.
     */
    private static final float APPROXIMATELY_ZERO = 0.0001f;

    private boolean mIsFirstFrame = true;

    public FeedFrameFilter(MediaFilterContext filterContext) {
        super();
        mFilterContext = filterContext;
        Matrix.setIdentityM(mTransformMatrix, 0);
    }

    public void setFrameConsumer(FrameConsumer consumer){
        mFrameConsumer = consumer;
    }

    public void setFlipX(boolean flipX){
        mFlipX = flipX;
    }

    @Override
    public void deInit() {
        checkGLDestroy();
    }

    @Override
    public boolean processMediaSample(YYMediaSample sample, Object context) {
        // mWidth and mHeight start at 0, so the first sample with a real size also takes this
        // branch and logs it.
        if (mWidth != sample.mWidth || mHeight != sample.mHeight) {
            YYLog.log(TAG, " sample.mTextureId log : FeedFrameFilter checkOutputChanged mWidth = " + mWidth + " mHeight = " + mHeight + " sample.mWidth = " + sample.mWidth + " sample.mHeight = " + sample.mHeight);
            mWidth = sample.mWidth;
            mHeight = sample.mHeight;
            if (mGlImageReader != null) {
                mGlImageReader.release();
                mGlImageReader = null;
            }
        }
        // After a size change the reader was released above, so it is rebuilt here with the new
        // mWidth and mHeight.
        if (mGlImageReader == null) {
            GLReaderUtil.init(mFilterContext.getAndroidContext());
            mGlImageReader = new TextureImageReader(mWidth, mHeight);
        }

        checkGLCreate();
        int decoderTextureId = sample.mTextureId;
        // glFinish blocks until earlier GL commands complete, so the sample texture is fully drawn
        // before it is reshaped.
        GLES20.glFinish();
        Matrix.setIdentityM(mTransformMatrix, 0);
        // Overwrites the sample's transform with the identity, copying sample.mTransform.length
        // entries, so that array must hold at most 16 values.
        System.arraycopy(mTransformMatrix, 0, sample.mTransform, 0, sample.mTransform.length);
        int tmpOut;
        // Either path returns the id of the texture that is fed to the consumer; the flip case
        // goes through reshape and the other through render.
        if (mFlipX){
            tmpOut = mGLReshape.reshape(sample, mWidth, mHeight, false, mFlipX);
        } else {
            tmpOut = mGLReshape.render(sample, mWidth, mHeight, false, mFlipX);
        }
        // Waits again so the output texture is complete before the consumer receives it.
        GLES20.glFinish();
        // The first frame is not fed to the consumer
        if (!mIsFirstFrame){
            if(mFrameConsumer != null){
                long beforeTime = 0l;
                if (sample.mDebugLog) {
                    beforeTime = System.currentTimeMillis();
                }
                mFrameConsumer.onFeeding(tmpOut, sample.mThunderboltMillions, mWidth, mHeight);
                if (sample.mDebugLog) {
                    long now = System.currentTimeMillis();
                    YYLog.log(TAG, "sample.mTextureId log : FeedFrameFilter onFeeding mTextureId = " + sample.mTextureId + " to = " + tmpOut + " mWidth = " + mWidth + " mHeight = " + mHeight
                            + " onFeedingSpentTime = " + (now - beforeTime));
                }
            }
        } else {
            // The first call only clears the flag, so feeding starts with the second frame.
            mIsFirstFrame = false;
        }
        deliverToDownStream(sample);
        return false;
    }

    private void checkAndCrop(YYMediaSample sample, int targetWidth, int targetHeight){
        if (mLastWidth == targetWidth && mLastHeight == targetHeight
                && sample.mWidth == mLastSampleWidth && sample.mHeight == mLastSampleHeight) {
            return;
        }
        mLastWidth = targetWidth;
        mLastHeight = targetHeight;
        mLastSampleWidth = sample.mWidth;
        mLastSampleHeight = sample.mHeight;

        float srcRatio = (float) sample.mWidth / (float) sample.mHeight;
        float dstRatio = (float) targetWidth / (float) targetHeight;
        YYLog.logInfo(TAG, "checkAndCrop srcRatio:" + srcRatio + ", dstRatio:" + dstRatio);
        Matrix.setIdentityM(mTransformMatrix, 0);
        // Example: a 1920x1080 source (1.778) into a 1080x1080 target (1.0) gives ratio 0.5625.
        // The matrix maps x to 0.21875 + 0.5625x, keeping the centred horizontal band.
        if (srcRatio - dstRatio > APPROXIMATELY_ZERO) {
            // 裁剪左右
            float ratio = dstRatio / srcRatio;
            Matrix.translateM(mTransformMatrix, 0, (1.0f-ratio)*0.5f, 0.0f, 0.0f);
            Matrix.scaleM(mTransformMatrix, 0, ratio, 1.0f, 1.0f);
        } else if (dstRatio - srcRatio > APPROXIMATELY_ZERO) {
            // 裁剪上下
            float ratio = srcRatio / dstRatio;
            // Same idea vertically: when the target is wider than the source, y is scaled by
            // srcRatio/dstRatio and shifted to stay centred.
            Matrix.translateM(mTransformMatrix, 0, 0.0f, (1.0f-ratio)*0.5f, 0.0f);
            Matrix.scaleM(mTransformMatrix, 0, 1.0f, ratio, 1.0f);
        }
    }

    /**
     * The reader is sized from mWidth and mHeight, so they must be set before this runs.
     */
    private void checkGLCreate(){
        if (mGlImageReader == null) {
            GLReaderUtil.init(mFilterContext.getAndroidContext());
            mGlImageReader = new TextureImageReader(mWidth, mHeight);
        }
        if (mGLReshape == null){
            mGLReshape = new GLReshape();
        }
    }

    /**
     * Fields are nulled after release so a later processMediaSample would create fresh helpers.
     */
    private void checkGLDestroy(){
        if (mGlImageReader != null) {
            mGlImageReader.release();
            mGlImageReader = null;
        }
        if (mGLReshape != null){
            mGLReshape.deInit();
            mGLReshape = null;
        }
    }

}
