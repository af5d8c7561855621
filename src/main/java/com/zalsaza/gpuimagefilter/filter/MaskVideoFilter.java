/*
 * Composites regions of an mp4 video, and optionally the incoming camera texture, into one frame
 * through an OrangeFilter effect. updateParams feeds updateEffectPath, which reads the effect
 * directory's uiinfo.conf into maskRects and the video path, creates or updates the effect,
 * allocates one framebuffer per slot and opens the video player. Each processMediaSample call
 * advances the player by wall-clock time and draws each video crop into its slot's framebuffer. It
 * passes the slot textures to applyFrame, which renders into this filter's texture before the
 * sample is delivered downstream. Effect messages arriving through doOFCallbackMsg start, pause or
 * seek the video and can play an audio file with MediaPlayer.
 */
package com.zalsaza.gpuimagefilter.filter;

import android.annotation.TargetApi;
import android.content.Context;
import android.media.MediaPlayer;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Build;
import android.text.TextUtils;

import com.orangefilter.OrangeFilter;
import com.zalsaza.gpuimagefilter.param.EffectParam;
import com.zalsaza.gpuimagefilter.param.FilterParam;
import com.zalsaza.gpuimagefilter.utils.FilterKeys;
import com.zalsaza.gpuimagefilter.utils.VideoPlayer;
import com.zalsaza.toolbox.gles.core.FrameBuffer;
import com.zalsaza.toolbox.gles.core.GlDebug;
import com.zalsaza.toolbox.gles.core.GlUtil;
import com.zalsaza.toolbox.gles.render.OesTextureDrawer;
import com.zalsaza.toolbox.log.YYLog;
import com.zalsaza.ymrmodel.YYMediaSample;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.FloatBuffer;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MaskVideoFilter extends BaseFilter {

    /**
     * Plays the audio file named by effect message id 1; it is released in clearAction.
     */
    private MediaPlayer mediaPlayer = null;
    private String effectPath;
    /**
     * True only after the effect was created or updated from a non-null path, and it gates the
     * multi-texture path in processMediaSample.
     */
    private boolean effectReady = false;
    private OrangeFilter.OF_FrameData frameData = null;
    private int frameWidth = 0;
    private int frameHeight = 0;

    /**
     * Zero-based slot in maskRects that holds the camera input, taken as the config's cameraIndex
     * minus one, so a config value of 0 gives -1 and no camera slot.
     */
    private int cameraIndex;

    /**
     * One entry per mask slot, allocated in parseUiConfig and refilled on every frame instead of
     * being reallocated.
     */
    OrangeFilter.OF_Texture[] rectTextures = null;
    OrangeFilter.OF_Texture[] outputTextures = null;

    public static class MaskRect {
        public int x;
        public int y;
        public int width;
        public int height;

        public MaskRect(int x, int y, int width, int height) {
            this.x = x;
            this.y = y;
            this.width = width;
            this.height = height;
        }
    }

    /**
     * Slots in the order handed to the effect, with the camera slot inserted at cameraIndex and
     * the config rects filling the rest.
     */
    private MaskRect maskRects[] = null;

    /**
     * Parallel to maskRects, with every buffer sized to maskRects[0] by initConfigFrameBuffers.
     */
    private FrameBuffer configFrameBuffers[] = null;
    private FloatBuffer texCoordBuffers[] = null;

    public String videoPath;
    private VideoPlayer videoPlayer = null;
    /**
     * Reused when no newer video frame was decoded during a call, so the last picture stays on
     * screen.
     */
    private int lastTextureId = -1;
    private boolean playing = false;
    /**
     * Wall-clock time that maps to video position zero, so elapsed video time is now minus this
     * value.
     */
    private long startTimeMs = 0;
    private MaskVideoEventCallBack eventCallBack = null;

    /**
     * Scratch array that updateTexCoords overwrites for each slot, with vertices ordered (x0,y0),
     * (x1,y0), (x0,y1), (x1,y1).
     */
    private float texCoords[] = {
            0.0f,  0.0f,
            1.0f,  0.0f,
            0.0f,  1.0f,
            1.0f,  1.0f};

    private OesTextureDrawer externalTexture = null;

    public static interface MaskVideoEventCallBack {
        public void onPrepared();
    }

    /**
     * prepareAsync in doOFCallbackMsg returns at once, so playback starts here when preparation
     * finishes, provided the player has not been released meanwhile.
     */
    private MediaPlayer.OnPreparedListener m_playlistener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mp) {
            if(mediaPlayer != null) {
                mediaPlayer.start();
            }
        }
    };

    @Override
    public void init(Context context, int outputWidth, int outputHeight, boolean isLastFilter, int ofContext) {
        GlDebug.trace("init start");
        super.init(context, outputWidth, outputHeight, isLastFilter, ofContext);
        // Records the size that resizeIfNeeded compares against to decide whether a re-init is
        // needed.
        frameWidth = outputWidth;
        frameHeight = outputHeight;
        GlDebug.trace("init end");
        YYLog.trace("MaskVideoFilter", "init outputWidth=" + outputWidth + " outputHeight=" + outputHeight);
        frameData = new OrangeFilter.OF_FrameData();
        externalTexture = new OesTextureDrawer();
        externalTexture.init(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
    }

    /***
     * 初始化一路播放器，用于输出mp4视频的纹理
     */
    private boolean initVideoPlayer(String videoPath) {
        // The flag is set even when a player already exists, and an existing player is kept as is,
        // so a later path is not reopened until clearAction has nulled it.
        mUseForPlayer = true;
        if (videoPlayer != null) {
            return true;
        }

        YYLog.trace("MaskVideoFilter", "initVideoPlayer videoPath:" + videoPath);
        videoPlayer = new VideoPlayer(mUseForPlayer);
        boolean result = videoPlayer.open(videoPath);
        boolean result1 = videoPlayer.prepare();
        videoPlayer.reset();
        // The player is kept even when open or prepare fails, with ready set to false, so later
        // calls return early instead of retrying.
        if (result && result1) {
            YYLog.trace("MaskVideoFilter", "initVideoPlayer success:" + videoPath);
            videoPlayer.ready.set(true);
            return true;
        } else {
            YYLog.error((Object) "MaskVideoFilter", "initVideoPlayer error:" + videoPath);
            videoPlayer.ready.set(false);
            return false;
        }
    }

    /***
     * 暂停或重新播放
     */
    @Override
    public void restart() {
        super.restart();
        // Clearing playing makes processMediaSample send no extra texture, so the effect falls
        // back to the single input texture.
        playing = false;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void destroy() {
        GlDebug.trace("destroy start");
        super.destroy();
        GlDebug.trace("destroy end");
        // GL resources are released before the effect is destroyed, and mFilterId is reset to -1
        // so restoreAction will not reopen the video.
        destroyConfigFrameBuffers();
        if (externalTexture != null) {
            externalTexture.release();
            externalTexture = null;
        }
        if(mFilterId != -1) {
            OrangeFilter.destroyEffect(mOFContext, mFilterId);
            mFilterId = -1;
        }
        GlDebug.trace("destroy end");
        YYLog.trace("MaskVideoFilter", "destroy");
    }

    @Override
    protected void clearAction() {
        // Both players are released, and restoreAction recreates the video player through
        // openMaskVideo once the effect exists again.
        if(mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playing = false;
        if (videoPlayer != null) {
            videoPlayer.release();
            videoPlayer = null;
        }
    }

    @Override
    protected void restoreAction() {
        super.restoreAction();
        if (videoPlayer == null && mFilterId != -1) {
            openMaskVideo(effectPath);
        }
    }

    private void resizeIfNeeded(int outputWidth, int outputHeight) {
        // Re-runs init at the new size with reuse off around clear and init. For example, a
        // 540x960 frame with a 720x1280 first slot is re-initialised at 720x1280.
        if (outputWidth != frameWidth || outputHeight != frameHeight) {
            setFrameBufferReuse(false);
            super.clear();
            init(mContext, outputWidth, outputHeight, false, mOFContext);
            setFrameBufferReuse(true);
        }
    }

    @Override
    protected void updateParams() {
        // Each entry's opType is a bit set: 0x10 stores the callback ref, 0x1 loads the path,
        // 0x100 starts the video at param.timestamp, and 0x40 seeks the effect animation. mOPType
        // keeps the last entry's value.
        for (Map.Entry<Integer, FilterParam> e : mFilterInfo.params.entrySet()) {
            EffectParam param = (EffectParam) e.getValue();
            mOPType = param.opType;
            if ((mOPType & 0x10) > 0 ) {
                mFilterMessageCallbackRef = param.callbackRef;
            }
            if ((mOPType & 0x1) > 0) {
                updateEffectPath(param);
            }

            /**
             * 设置视频开始播放的时间
             */
            if ((mOPType & 0x100) != 0) {
                long startTimestamp = param.timestamp;
                startVideoAt(startTimestamp);
            }
            if ((mOPType & 0x40) != 0) {                                                            //Seek animation
                OrangeFilter.seekEffectAnimation(mOFContext, mFilterId, param.seekTime);
            }
        }
    }

    public void updateEffectPath(EffectParam param) {
        if (param.path != null) {
            effectPath = param.path;
            YYLog.trace("MaskVideoFilter", "updateParamPath mEffectPath:" + param.path);
            //get the config directory from effect path.
            int index = param.path.lastIndexOf("/");
            if (index < 0) {
                YYLog.error((Object) "MaskVideoFilter", "MergedVideoFilter_backup param is invalid:" + param.path + ",just return!!!");
                return;
            }
            String configPath = param.path.substring(0, index);
            // Parsing comes first because it fills maskRects and videoPath, and it may resize this
            // filter, before the effect and framebuffers are built from them.
            parseUiConfig(configPath);
            // Any id of zero or below counts as no effect, so the effect is created on the first
            // load and updated in place afterwards.
            if (mFilterId <= 0) {
                mFilterId = OrangeFilter.createEffectFromFile(mOFContext, param.path, configPath);
                //因为我们的createEffect可能出错，返回值为-1，此时需要及时处理，以避免后面的流程出错。
                if (mFilterId <= 0) {
                    YYLog.error((Object) "MaskVideoFilter", "createEffectFromFile failed.just return");
                    effectReady = false;
                    return;
                }
            } else {
                OrangeFilter.updateEffectFromFile(mOFContext, mFilterId, param.path, configPath);
            }
            // Framebuffer sizes depend on the maskRects just parsed, so the buffers are built only
            // after parsing.
            initConfigFrameBuffers();
            effectReady = true;

            registerOFCallbackMsg();

            // Logs the given path, but openMaskVideo opens the videoPath field that parseUiConfig
            // set.
            openMaskVideo(this.effectPath);
        } else {
            effectReady = false;
        }
    }

    @Override
    protected void doOFCallbackMsg(int msgType, String jsonMsg) {
        try {
            JSONObject jsonObject = new JSONObject(jsonMsg);
            // Message ids: 1 plays an audio file, 2 starts the video from 0, 3 pauses it, 4 starts
            // at "timestamp" or pauses when it is negative. A missing key throws and is only
            // printed.
            int id = jsonObject.getInt("id");
            switch (id) {
                case 1://播放音乐
                    String audioMusic = jsonObject.getString(FilterKeys.KEY_AUDIO_FILE);
                    int index = effectPath.lastIndexOf("/");
                    if (index < 0)
                        return;

                    // The audio file is resolved relative to the effect's directory.
                    String configPath = effectPath.substring(0, index) + "/" + audioMusic;
                    if(mediaPlayer == null) {
                        mediaPlayer = new MediaPlayer();
                        mediaPlayer.setOnPreparedListener(m_playlistener);
                    }
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(configPath);
                    mediaPlayer.prepareAsync();
                    break;
                case 2:
                    startVideoAt(0);
                    break;
                case 3:
                    pauseVideo();
                    break;
                case 4:
                    int startTimeMs = jsonObject.getInt("timestamp");
                    if (startTimeMs < 0) {
                        pauseVideo();
                    }
                    else {
                        startVideoAt(startTimeMs);
                    }
                    // Fires after both the pause and the start branch of message 4.
                    if (eventCallBack != null) {
                        eventCallBack.onPrepared();
                    }
                    break;
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void parseUiConfig(String effectPath) {
        String configPath = effectPath + "/uiinfo.conf";
        FileInputStream inputStream;
        InputStreamReader reader;
        BufferedReader bufferReader;
        try {
            inputStream = new FileInputStream(configPath);
            reader = new InputStreamReader(inputStream, "UTF-8");
            bufferReader = new BufferedReader(reader);
        }
        catch (Exception e) {
            YYLog.error((Object) "MaskVideoFilter", "parse filter config exception:" + e.getMessage());
            return;
        }

        try {
            StringBuilder sb = new StringBuilder();
            String line = null;
            while ((line = bufferReader.readLine()) != null) {
                sb.append(line);
            }

            JSONObject root = new JSONObject(sb.toString());
            // Expected layout is root.videoConfig.cameraIndex, root.videoConfig.mergedVideo.url
            // and root.videoConfig.mergedVideo.videoConfig.rect[].
            JSONObject videoConfig = root.getJSONObject("videoConfig");
            JSONObject mergedVideo = videoConfig.getJSONObject("mergedVideo");
            JSONObject videoConfig2 = mergedVideo.getJSONObject("videoConfig");
            JSONArray rectArray = videoConfig2.getJSONArray("rect");
            cameraIndex = videoConfig.getInt("cameraIndex") - 1;
            videoPath = effectPath + "/" + mergedVideo.getString("url");

            int maskCount = rectArray.length();
            // The camera slot adds one entry beyond the config rects.
            if (cameraIndex >= 0) {
                maskCount += 1;
            }

            maskRects = new MaskRect[maskCount];
            for (int i = 0; i < maskCount; ++i) {
                if (i != cameraIndex) {
                    // Indices after the camera slot shift back by one. With two rects and
                    // cameraIndex 1: slot 0 uses rect[0], slot 1 is the camera, and slot 2 uses
                    // rect[1].
                    JSONObject mask = rectArray.getJSONObject((cameraIndex >= 0 && i > cameraIndex) ? i-1 : i);
                    int x = mask.getInt("x");
                    int y = mask.getInt("y");
                    int width = mask.getInt("width");
                    int height = mask.getInt("height");
                    maskRects[i] = new MaskRect(x, y, width, height);
                }
                else {
                    JSONObject mask = rectArray.getJSONObject(0);
                    int width = mask.getInt("width");
                    int height = mask.getInt("height");
                    // The camera slot always covers the whole output, starting at the origin.
                    maskRects[i] = new MaskRect(0, 0, mOutputWidth, mOutputHeight);
                }
                YYLog.trace("MaskVideoFilter", "i:" + i + ", rect:(" + maskRects[i].x+","+maskRects[i].y+","+maskRects[i].width+","+maskRects[i].height+")");
            }
        }
        catch (Exception e) {
            YYLog.error((Object) "MaskVideoFilter", "parse filter config exception:" + e.getMessage());
        }

        try {
            // A null maskRects from a failed first parse throws here, and the catch below only
            // logs it.
            if(maskRects.length > 0 &&maskRects[0] != null) {
                rectTextures = new OrangeFilter.OF_Texture[maskRects.length];
                for(int i = 0; i < maskRects.length; ++i) {
                    rectTextures[i] = new OrangeFilter.OF_Texture();
                }
                outputTextures  = new OrangeFilter.OF_Texture[1];
                outputTextures[0] = new OrangeFilter.OF_Texture();

                // The frame is sized to the first slot, which is the full output when cameraIndex
                // is 0.
                resizeIfNeeded(maskRects[0].width, maskRects[0].height);
            }
        }
        catch (Exception e){
            YYLog.error((Object) "MaskVideoFilter", "parse filter config exception:" + e.getMessage());
        }
        finally {
            try {
                inputStream.close();
                reader.close();
                bufferReader.close();
            }
            catch (Exception e) {
                YYLog.error((Object) "MaskVideoFilter", "parse filter config exception:" + e.getMessage());
            }
        }
    }

    @Override
    public boolean processMediaSample(YYMediaSample mediaSample, Object watermarkRectList) {
        // Audio data is copied into frameData on every frame, while face data is prepared only
        // when the face array is non-null.
        frameData.audioFrameData = mediaSample.mAudioFrameData;
        frameData.audioFrameData.microphoneVolume = mediaSample.mRecordAudioVolume;
        if (frameData.faceFrameDataArr != null) {
            OrangeFilter.prepareFrameData(mOFContext, mOutputWidth, mOutputHeight, frameData);
        }

        /*
         *更新scene: 设为输入纹理。
         * 开始滤镜渲染主流程:
         * 纹理输入
         */
        int textureId;
        boolean playFinish = false;

        if (playing) {
            long now = System.currentTimeMillis();
            // duration is elapsed video time. Decoding continues until a frame's timestamp passes
            // it: at 500 ms elapsed with a frame at 480, the next frame at 520 is decoded and
            // kept.
            long duration = now - startTimeMs;
            long timeStamp = videoPlayer.bufferInfo.presentationTimeUs / 1000;
            textureId = lastTextureId;
            if (duration <= videoPlayer.durationUs / 1000) {
                while (duration >= timeStamp) {
                    textureId = videoPlayer.nextFrame();
                    if (textureId == -1)
                        break;

                    timeStamp = videoPlayer.bufferInfo.presentationTimeUs / 1000;
                }
                // A drift of more than one second between the clock and the decoded frame triggers
                // a seek instead of decoding frame by frame.
                if (Math.abs(duration - timeStamp) > 1000) {
                    textureId = videoPlayer.seekTo(duration);
                }
            }
            else {
                // Past the video's duration, no frame is fetched. The last texture is reused, and
                // restart runs after this frame is delivered.
                playFinish = true;
            }

            lastTextureId = textureId;
            if (textureId != -1) {
                mediaSample.mExtraTextureId = textureId;
                mediaSample.mExtraTextureWidth = videoPlayer.width;
                mediaSample.mExtraTextureHeight = videoPlayer.height;
            }
        }
        else {
            mediaSample.mExtraTextureId = -1;
            mediaSample.mExtraTextureWidth = 0;
            mediaSample.mExtraTextureHeight = 0;
        }

        OrangeFilter.OF_Texture[] inputTextures;
        // All slots are used only with a ready effect, parsed rects, built framebuffers and a
        // valid video texture; otherwise only the input texture goes in.
        if(effectReady && maskRects != null && configFrameBuffers != null &&
                mediaSample.mExtraTextureId != -1 && mediaSample.mExtraTextureWidth > 0 && mediaSample.mExtraTextureHeight > 0) {
            int videoWidth = (int)mediaSample.mExtraTextureWidth;
            int videoHeight = (int)mediaSample.mExtraTextureHeight;
            for(int i = 0; i < maskRects.length; ++i) {
                if(cameraIndex != i) {
                    rectTextures[i].format = GLES20.GL_RGBA;
                    rectTextures[i].width = (int) maskRects[i].width;
                    rectTextures[i].height = (int) maskRects[i].height;
                    rectTextures[i].target = GLES20.GL_TEXTURE_2D;

                    // Each non-camera slot crops its rect from the external video texture into its
                    // own framebuffer, whose texture becomes that slot's input.
                    configFrameBuffers[i].bind();

                    //先把视频内容绘制到fbo，然后再做背景合成
                    updateTexCoords(i, maskRects[i], videoWidth, videoHeight);
                    externalTexture.draw(mediaSample.mExtraTextureId, GlUtil.WRAP_MODE,
                            2, texCoordBuffers[i],
                            2, GlUtil.FILTER_MODE, GlUtil.FILTER_MODE, false);

                    configFrameBuffers[i].unbind();
                    rectTextures[i].textureID = configFrameBuffers[i].getTexture();
                }
                else {
                    // The camera slot passes the current input texture at output size without any
                    // drawing.
                    rectTextures[i].format = GLES20.GL_RGBA;
                    rectTextures[i].textureID = mediaSample.mTextureId;
                    rectTextures[i].width = (int)mOutputWidth;
                    rectTextures[i].height = (int)mOutputHeight;
                    rectTextures[i].target = GLES20.GL_TEXTURE_2D;
                }
            }
            inputTextures = rectTextures;
        }
        else {
            // Fallback passes only the sample's own texture, so the effect renders the camera
            // frame alone.
            inputTextures = new OrangeFilter.OF_Texture[1];
            inputTextures[0] = new OrangeFilter.OF_Texture();
            inputTextures[0].format = GLES20.GL_RGBA;
            inputTextures[0].textureID = mediaSample.mTextureId;
            inputTextures[0].width = (int)mOutputWidth;
            inputTextures[0].height = (int)mOutputHeight;
            inputTextures[0].target = GLES20.GL_TEXTURE_2D;
        }

        //output
        if (outputTextures == null) {
            outputTextures = new OrangeFilter.OF_Texture[1];
            outputTextures[0] = new OrangeFilter.OF_Texture();
        }
        outputTextures[0].format = GLES20.GL_RGBA;
        // The output size follows the first input, which is the first slot's size in the
        // multi-texture case.
        outputTextures[0].width = inputTextures[0].width;
        outputTextures[0].height = inputTextures[0].height;
        outputTextures[0].target = GLES20.GL_TEXTURE_2D;
        outputTextures[0].textureID = (int)mTexture.getTextureId();

        OrangeFilter.applyFrame(mOFContext, mFilterId, inputTextures, outputTextures);

        super.drawToFrameBuffer(mediaSample);
        //这里要注意，把扩展纹理置为无效，避免传递到后面的管线中，导致后面的滤镜会使用扩展纹理计算导致缓存出错
        mediaSample.mExtraTextureId = -1;
        mediaSample.mWidth = mOutputWidth;
        mediaSample.mHeight = mOutputHeight;
        deliverToDownStream(mediaSample);

        // Restarting after delivery lets the final frame still reach downstream filters.
        if (playFinish)
            restart();

        return true;
    }

    private void updateTexCoords(int index, MaskRect rect, int videoWidth, int videoHeight) {
        // The buffer array is reallocated only when the slot count changes.
        if (texCoordBuffers == null || texCoordBuffers.length != maskRects.length)
            texCoordBuffers = new FloatBuffer[maskRects.length];

        // Pixel rect to normalised coords: rect (0,0,360,640) in a 720x1280 video gives corners
        // (0,0), (0.5,0), (0,0.5), (0.5,0.5).
        texCoords[0] = (float)rect.x / videoWidth;
        texCoords[1] = (float)rect.y / videoHeight;
        texCoords[2] = (float)(rect.x + rect.width) / videoWidth;
        texCoords[3] = texCoords[1];
        texCoords[4] = texCoords[0];
        texCoords[5] = (float)(rect.y + rect.height) / videoHeight;
        texCoords[6] = texCoords[2];
        texCoords[7] = texCoords[5];

        texCoordBuffers[index] = GlUtil.createFloatBuffer(texCoords);
    }

    public void initConfigFrameBuffers() {
        if (maskRects == null || maskRects.length == 0 || maskRects[0] == null)
            return;

        // Every buffer takes the first slot's size, even when other slots are smaller.
        int width = (int) maskRects[0].width;
        int height = (int) maskRects[0].height;

        // Buffers are rebuilt when the first slot's size or the slot count changes.
        if (configFrameBuffers != null && configFrameBuffers[0] != null) {
            if (configFrameBuffers.length == maskRects.length
                    && configFrameBuffers[0].getWidth() == width && configFrameBuffers[0].getHeight() == height) {
                return;
            }
            else {
                destroyConfigFrameBuffers();
            }
        }

        configFrameBuffers = new FrameBuffer[maskRects.length];
        for (int i = 0; i < maskRects.length; ++i) {
            configFrameBuffers[i] = new FrameBuffer(width, height);
        }
        GlDebug.trace("initVideoConfigFrameBuffer end");
    }

    public void destroyConfigFrameBuffers() {
        if(configFrameBuffers != null) {
            for(int i = 0; i < configFrameBuffers.length; ++i) {
                configFrameBuffers[i].release();
            }
            // Nulling after release makes a second call a no-op and lets initConfigFrameBuffers
            // rebuild from scratch.
            configFrameBuffers = null;
            GlDebug.trace("destroyConfigFrameBuffer end");
        }
    }

    public void setEventCallBack(MaskVideoEventCallBack cb) {
        // Invoked when effect message id 4 is handled.
        eventCallBack = cb;
    }

    //region mergeVideo控制
    //Video Action
    private void openMaskVideo(String videoPath) {
        // Opening leaves the video stopped; playback begins only when startVideoAt is called from
        // a message or a 0x100 param.
        playing = false;
        YYLog.trace("MaskVideoFilter", "OpenMaskVideo:" + videoPath);
        if (!TextUtils.isEmpty(this.videoPath)) {
            initVideoPlayer(this.videoPath);
        }
        this.restart();
    }

    private void startVideoAt(long startTimestampMs) {
        if (!TextUtils.isEmpty(this.videoPath)) {
            initVideoPlayer(this.videoPath);
        }
        if (videoPlayer == null) {
            return;
        }
        // startTimeMs is shifted back by the start offset. Starting at 2000 ms with a clock of
        // 10000 gives 8000, so the next frame sees 2000 ms elapsed.
        videoPlayer.seekTo(startTimestampMs);
        playing = true;
        startTimeMs = System.currentTimeMillis() - startTimestampMs;
    }

    private void pauseVideo() {
        // Player position and startTimeMs stay unchanged, so resuming needs startVideoAt to set a
        // new clock origin.
        playing = false;
    }
    //endregion
}
