/*
 * Scales a sample's texture to a target size by drawing it into an offscreen frame buffer and
 * returning that buffer's texture id, or returns the sample's own texture when no drawing is
 * needed. The renderer and frame buffer are built lazily and rebuilt whenever the target size
 * changes, so the GL objects always match the last requested size.
 */
package com.zalsaza.mediafilters;

import com.zalsaza.toolbox.gles.core.FrameBuffer;
import com.zalsaza.toolbox.gles.core.MatrixUtils;
import com.zalsaza.toolbox.gles.render.TextureRenderer;
import com.zalsaza.toolbox.log.YYLog;
import com.zalsaza.toolbox.video.VideoModeUtils;
import com.zalsaza.ymrmodel.YYMediaSample;

/**
 * Renders a sample's texture into an offscreen frame buffer of the requested size.
 */
public class GLReshape {
    private TextureRenderer mTextureRenderer = null;
    private FrameBuffer mFrameBuffer = null;
    protected int mOutputWidth  = 0;
    protected int mOutputHeight = 0;
    private VideoModeUtils.VideoMode mVideoMode = VideoModeUtils.VideoMode.ScacleToFill;
    /**
     * Already true after construction; the first render with a nonzero size still builds the GL
     * objects, because the initial 0x0 output size always differs from it.
     */
    private boolean mInited = false;  //IS gl Model Inited.

    /**
     * 带参数的GLReshape初始化方法，用户可以根据自己的需求，初始化video的显示模式
     * @param videoMode video的显示模式
     */
    public GLReshape(VideoModeUtils.VideoMode videoMode) {
        mInited = true;
        mVideoMode = videoMode;
    }

    /**
     * 无参的GLReshape初始化方法，用户采用默认的显示方式 ScaceToFill初始化
     */
    public GLReshape() {
        this(VideoModeUtils.VideoMode.ScacleToFill);
    }

    /**
     * gl render init
     */
    public void init() {
        YYLog.info(this,  "[Preprocess]ClipFilter init");
        mTextureRenderer = new TextureRenderer();
        mTextureRenderer.setVideoMode(mVideoMode);
        // Sized from the current output fields, so those must be set before init runs.
        mFrameBuffer = new FrameBuffer(mOutputWidth,mOutputHeight);
        mInited = true;
    }

    public void deInit() {
        YYLog.info(this,  "[Preprocess]ClipFilter deInit");

        if (mFrameBuffer != null) {
            mFrameBuffer.destroy();
            mFrameBuffer = null;
        }
        if (mTextureRenderer != null) {
            mTextureRenderer.release();
            mTextureRenderer = null;
        }
        mInited = false;
    }

    /**
     * For example, going from 1280x720 to 640x360 destroys and recreates the frame buffer at
     * 640x360 and returns true, while an unchanged size keeps the existing objects.
     */
    private boolean checkOutputChanged(int dstWidth, int dstHeight) {
        if (dstHeight != mOutputHeight || dstWidth != mOutputWidth) {
            YYLog.debug("TAG", " sample.mTextureId log : mGLReshape checkOutputChanged mOutputWidth = " + mOutputWidth + " mOutputHeight = " + mOutputHeight + " dstWidth = " + dstWidth + " dstHeight = " + dstHeight);
            deInit();
            mOutputWidth = dstWidth;
            mOutputHeight = dstHeight;
            init();
            return true;
        }
        return false;
    }

    /**
     * reshape gl analyze function interface.
     * @param sample
     * @param dstWidth
     * @param dstHeight
     */
    public int reshape(YYMediaSample sample, final int dstWidth, final int dstHeight, boolean aspectRatio, boolean vertivalFlip) {

        // The texture passes through untouched only when the size already matches and neither
        // aspect-ratio handling nor flipping is requested.
        if (sample.mWidth == dstWidth && sample.mHeight == dstHeight && !aspectRatio && !vertivalFlip) {
            return sample.mTextureId;
        }
        int dstTextureId = render(sample, dstWidth, dstHeight, aspectRatio, vertivalFlip);
        return dstTextureId;
    }

    /**
     * gl render interface.
     * @param sample
     * @param dstWidth
     * @param dstHeight
     * @return the output texture id.
     */
    public int render(YYMediaSample sample, final int dstWidth, final int dstHeight, boolean aspectRatio, boolean vertivalFlip) {
        // A size with either dimension equal to 0 is rejected.
        if (dstWidth == 0 || dstHeight == 0) {
            YYLog.error(this, "[Preprocess]invalid encoder width or height");
            return sample.mTextureId;
        }
        // Makes sure the renderer and frame buffer exist at this exact size before they are bound.
        checkOutputChanged(dstWidth, dstHeight);
        if (!mInited) {
            return sample.mTextureId;
        }
        mFrameBuffer.bind();
        mTextureRenderer.setKeepAspectRatio(aspectRatio);
        mTextureRenderer.setVerticalFlip(vertivalFlip);
         mTextureRenderer.drawTexture(sample.mTextureId, sample.mTransform,
         sample.mWidth, sample.mHeight, mOutputWidth, mOutputHeight);
         // Resets the sample's transform to identity after drawing, because the transform has
         // already been applied to the output texture and must not be applied twice.
         System.arraycopy(MatrixUtils.IDENTITY_MATRIX, 0, sample.mTransform, 0,
         sample.mTransform.length);
        mFrameBuffer.unbind();
         // The returned texture belongs to the frame buffer, so the next render overwrites it and
         // a size change destroys it.
         return mFrameBuffer.getTextureId();
    }
}
