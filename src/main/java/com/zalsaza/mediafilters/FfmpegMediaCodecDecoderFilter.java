/*
 * Decodes compressed video samples taken from an input queue through an ffmpeg-backed codec that
 * follows the MediaCodec buffer protocol, and pushes the decoded frames to an output filter. All
 * codec work runs on one YMRThread: initDecoder posts an init message, while decodeFrame, the
 * queue callbacks and retries post decode messages that run doDecodeFrame. Each pass first
 * re-delivers any refused sample, then feeds input, then drains output. Timestamps pass from input
 * to output through a sorted map. A sample the output filter refuses is kept and retried after a
 * delay, and no other decoding happens until it goes through.
 */
package com.zalsaza.mediafilters;

import android.annotation.TargetApi;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Build;
import android.os.Message;
import android.util.Log;

import com.zalsaza.api.common.SampleType;
import com.zalsaza.mediacodec.VideoDecodeType;
import com.zalsaza.svplayer.CodecBufferCompatWrapper;
import com.zalsaza.svplayer.FfmpegCodecWrapper;
import com.zalsaza.svplayer.ICodec;
import com.zalsaza.svplayer.MediaInfo;
import com.zalsaza.svplayer.NativeFfmpeg;
import com.zalsaza.toolbox.log.YYLog;
import com.zalsaza.toolbox.thread.YMRThread;
import com.zalsaza.toolbox.video.VideoFormatUtils;
import com.zalsaza.ymrmodel.YYMediaSample;
import com.zalsaza.ymrmodel.YYMediaSampleAlloc;

import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Video decoder filter that decodes through ffmpeg on its own thread and delivers the decoded
 * samples to the output filter.
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class FfmpegMediaCodecDecoderFilter extends AbstractMediaDecoderFilter implements MediaBufferQueue.InputCallback, MediaBufferQueue.OutputCallback<YYMediaSample>, NativeFfmpeg.Callback, YMRThread.Callback {

    /**
     * Message ids that handleMessage dispatches on the decoder thread.
     */
    private static final int MSG_END_STREAM = 20001;
    private static final int MSG_DECODER = 20000;

    private static String TAG = "FfmpegMediaCodecDecoderFilter";
    /**
     * A zero timeout makes dequeueOutputBuffer poll without waiting, so the thread is never
     * blocked inside the codec and reschedules itself instead.
     */
    private static final long TIMEOUT_US = 0L;

    /**
     * While this is set, doDecodeFrame only retries delivering it and does no other work.
     */
    protected YYMediaSample mLastDecodeSample = null; // 如果正在解码的sampel此时还未输出到下一个filter
    protected int mWidth = 0;  //实际视频宽高
    protected int mHeight = 0;
    protected int mPlanWidth = 0;
    protected int mPlanHeight = 0;
    protected MediaBufferQueue<YYMediaSample> mInputBufferQueue = null;
    protected MediaBufferQueue<YYMediaSample> mOutputBufferQueue = null;
    protected AbstractYYMediaFilter mOutputFilter = null;
    /**
     * Filled from input timestamps in milliseconds; because a TreeMap iterates in ascending key
     * order, each output frame takes the smallest pending value. For example, inputs queued at 0,
     * 66 and 33 give outputs stamped 0, 33 and 66. Equal timestamps share one key, so they leave
     * only one entry.
     */
    protected TreeMap<Long, Long> mDts2PtsMap = new TreeMap<Long, Long>();

    protected AtomicInteger mSampleCounter = new AtomicInteger(0);

    private YMRThread mDecoderThread = null;
    private static final int MSG_INIT_DECODER = 20010;
    private static final int MSG_DEINIT_DECODER = 20011;
    private boolean mOutputTextureMode = false;
    private MediaFilterContext mFilterContext = null;
    private boolean mError = false;
    private ICodec mDecoder = null;
    private boolean mInputEos = false;
    private boolean mOutputEos = false;
    private MediaCodec.BufferInfo mBufferInfo = null;
    private int mFrameNo = 1;
    /**
     * Volatile so that a write from the thread calling releaseDecoder is seen by the decoder
     * thread in doDecodeFrame.
     */
    private volatile boolean mIsStopped = false;
    /**
     * Taken from the first input sample so that output samples come from the same allocator;
     * before that, output uses the global allocator.
     */
    private YYMediaSampleAlloc mAllocator = null;
    private VideoDecoderGroupFilter mDecoderGroup = null;
    private CodecBufferCompatWrapper mCodecBufferCompatWrapper;
    public FfmpegMediaCodecDecoderFilter(MediaFilterContext ctx) {
        super();
        mFilterContext = ctx;
    }

    public void setVideoDecoderGroup(VideoDecoderGroupFilter group) {
        mDecoderGroup = group;
    }

    public void setmOutputTextureMode(boolean isTextureMode) {
        mOutputTextureMode = isTextureMode;
    }

    public void setInputBufferQueue(MediaBufferQueue<YYMediaSample> mediafilter) {
        mInputBufferQueue = mediafilter;
        // Both queue callbacks below only post a decode message, so queue activity never decodes
        // on the caller's thread.
        mInputBufferQueue.setOutputCallback(this); //其自身为Queue的输出端的Consumer
    }

    public void setOutputBufferQueue(MediaBufferQueue<YYMediaSample> buffQueue) {
        mOutputBufferQueue = buffQueue;
        mOutputBufferQueue.setInputCallback(this);  //其自身为Queue的输入端的Producer
    }

    public void setOutputFilter(AbstractYYMediaFilter mediafilter) {
        mOutputFilter = mediafilter;
    }

    /**
     * Without a group filter, errors reported by the codec wrapper are dropped.
     */
    private void onDecoderError(int ret, String msg) {
        if (mDecoderGroup != null) {
            mDecoderGroup.onDecodeError(VideoDecodeType.FFMPEG_DECODE, ret, msg);
        }
    }


    /**
     * Starts the decoder thread; the decoder itself is created on that thread.
     */
    @Override
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void initDecoder(MediaFormat format) {
        super.initDecoder(format);
        mDecoderThread = new YMRThread("ffmpegDecoder");
        mDecoderThread.setCallback(this);
        // The codec is created on the decoder thread, where every later decode pass also runs; a
        // decode pass that runs before init finishes returns early because mDecoder is still null.
        mDecoderThread.start();
        mDecoderThread.sendEmptyMessage(MSG_INIT_DECODER);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void doInitDecoder() {
        int videoFormat = VideoFormatUtils.getVideoFormat(mMediaFormat);
        // Only for these two format codes do frame and plane size start from the format's width
        // and height; otherwise they stay 0 until onFormatChanged sets them.
        if (videoFormat == 6 || videoFormat == 7) {
            int width = mMediaFormat.getInteger(MediaFormat.KEY_WIDTH);
            int height = mMediaFormat.getInteger(MediaFormat.KEY_HEIGHT);

            mWidth = width;
            mPlanWidth = width;
            mHeight = height;
            mPlanHeight = height;
            Log.e(TAG,"formatWidth: "+width);
            Log.e(TAG,"formatHeight: "+height);

            int widthBlocks = width / 16;
            int widthRemainder = width % 16;
            int heightBlocks = height / 16;
            int heightRemainder = height % 16;
        }
        mBufferInfo = new MediaCodec.BufferInfo();
        mDecoder = new FfmpegCodecWrapper(null, true, this);
        ((FfmpegCodecWrapper)mDecoder).setCallback(new FfmpegCodecWrapper.Callback() {

            @Override
            public void onError(int errorCode, String message) {
                onDecoderError(errorCode, message);
            }
        });
        Log.e(TAG,"format: "+mMediaFormat.toString());
                // configure and start must come before the buffer wrapper is built, because the
                // wrapper serves input and output ByteBuffers by index from this codec.
                mDecoder.configure(mMediaFormat, null,
                        null, 0);

        mDecoder.start();
        mCodecBufferCompatWrapper = new CodecBufferCompatWrapper(mDecoder);
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] create FfmpegCodecWrapper successed");
    }

    @Override
    public void releaseDecoder() {
        Log.e(TAG,"releaseDecoder ffmpeg");
        super.releaseDecoder();
        // Set before the thread quits so that any decode pass still queued returns at once.
        mIsStopped = true;
        if(mDecoderThread != null) {
            mDecoderThread.quit();
            mDecoderThread = null;
        }
        if (mDecoder != null) {
            mDecoder.stop();
            mDecoder.release();
            mDecoder = null;
        }

        // A null input queue also makes any later doDecodeFrame call return early.
        mInputBufferQueue = null;
        mAllocator = null;

    }


    @Override
    public void decodeFrame() {
        if(mDecoderThread != null) {
            mDecoderThread.sendEmptyMessage(MSG_DECODER );
        }
    }

    private void decodeFrameDelay(long ms) {
        if(mDecoderThread != null) {
            mDecoderThread.sendEmptyMessageDelayed(MSG_DECODER , ms);
        }
    }

    /**
     * Runs on the decoder thread and does nothing once the filter is stopped, the codec is gone or
     * there is no input queue.
     */
    public void doDecodeFrame() {
        if (mIsStopped) {
            return;
        }
        if (mDecoder == null ||
            mInputBufferQueue == null) {
            return;
        }

        if (mLastDecodeSample != null) {
            // If delivery fails again, tryToDeliverToOuputFilter has already scheduled a retry 100
            // ms later, so this pass simply ends.
            if (tryToDeliverToOuputFilter(mLastDecodeSample)) {
                //deliver success
                mLastDecodeSample.decRef();
                mLastDecodeSample = null;
            } else {
                //deliver fail
                return;
            }
        }
        if (!mInputEos) {
            addSampleToCodec();
        }

        if (!mOutputEos) {
            decodeSampleFromCodec();
        }
    }

    private void addSampleToCodec() {
        while (true) {
            // The sample is peeked, not removed, so it stays queued when no codec buffer is free
            // and is removed only after it has been handed to the codec.
            YYMediaSample sample = mInputBufferQueue.peek();
            if (sample == null) break; // add smaple to codec next time

            if (mAllocator == null) {
                mAllocator = sample.mAllocator;
            }

            int inputIndex = mDecoder.dequeueInputBuffer(0);
            if (inputIndex < 0) {
                //no buf available
                break;
            }

            // End of stream goes to the codec as an empty flagged buffer, and mInputEos stops all
            // further feeding.
            if (sample.mEndOfStream) {
                mDecoder.queueInputBuffer(inputIndex, 0, 0, 0L, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                mInputBufferQueue.remove();
                mInputEos = true;
                break;
            }

            // Used later to stamp decoded frames; see the map's field comment.
            mDts2PtsMap.put(sample.mYYPtsMillions, sample.mYYPtsMillions);

            int readBytes = sample.mBufferSize;
            // Nanoseconds to microseconds, e.g. 40,000,000 ns becomes 40,000 µs.
            long presentationTimeUs = sample.mAndoridPtsNanos / 1000;

            ByteBuffer inputBuffer = mCodecBufferCompatWrapper.getInputBuffer(inputIndex);
            // Copies the remaining bytes of the sample's buffer, while the size reported to the
            // codec comes from mBufferSize.
            inputBuffer.put(sample.mDataByteBuffer);

            mDecoder.queueInputBuffer(inputIndex, 0, readBytes, presentationTimeUs, 0);
            Log.e(TAG,"queue inputindex: "+inputIndex);

            mInputBufferQueue.remove();
        }
    }


    private void decodeSampleFromCodec() {
        int outputIndex = -1;
        while (true) {
            // Drains every ready output in one pass until the codec returns a status code.
            outputIndex = mDecoder.dequeueOutputBuffer(mBufferInfo, TIMEOUT_US);
            switch (outputIndex) {
                case MediaCodec.INFO_OUTPUT_FORMAT_CHANGED:
                    Log.e(TAG,"MediaCodec.INFO_OUTPUT_FORMAT_CHANGED");
                    return;
                // Nothing is ready yet, so the pass polls again in 10 ms unless output end of
                // stream was already seen.
                case MediaCodec.INFO_TRY_AGAIN_LATER:
                    if(!mOutputEos){
                        decodeFrameDelay(10);
                    }
                    return;
                case MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED:
                    Log.e(TAG,"MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED");
                    return;
                default:
                    if (outputIndex >= 0) {

                        Log.e(TAG,"got frame");
                        YYMediaSampleAlloc sampleAlloc = mAllocator != null ? mAllocator : YYMediaSampleAlloc.globalAllocator();
                        YYMediaSample sample = sampleAlloc.alloc();
                        // Takes and removes the smallest pending timestamp; if the map is empty,
                        // the sample keeps the value the allocator gave it.
                        Iterator<Map.Entry<Long, Long>> iterator = mDts2PtsMap.entrySet().iterator();
                        if (iterator.hasNext()) {
                            Map.Entry<Long, Long> entry = iterator.next();
                            sample.mYYPtsMillions = entry.getValue();
                            iterator.remove();
                        }

                        // The end-of-stream sample carries no pixel data, and onDecodeEnd is
                        // reported before it is delivered.
                        if ((mBufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                            //deliver eos
                            mOutputEos = true;
                            mFilterContext.mStateMonitor.onDecodeEnd(0);
                            sample.mEndOfStream = true;
                            sample.mDeliverToEncoder = true;
                            sample.mSampleType = SampleType.VIDEO;
                            if (tryToDeliverToOuputFilter(sample)) {
                                sample.decRef();
                            } else {
                                // The codec buffer is freed, but the sample stays in
                                // mLastDecodeSample for the retry; since mOutputEos is already
                                // set, later passes skip draining.
                                mDecoder.releaseOutputBuffer(outputIndex, false);
                                return;
                            }

                        } else {

                            ByteBuffer outputBuffer = mCodecBufferCompatWrapper.getOutputBuffer(outputIndex);

                            ++mFrameNo;
                            Log.e(TAG,"buffeinfo size:" + mBufferInfo.size + "data.remaing: " + outputBuffer.remaining());
                            int size = outputBuffer.remaining();
                            // Pixels are copied out because the codec buffer is released at the
                            // end of this iteration.
                            sample.mDataByteBuffer = ByteBuffer.allocate(size);
                            if (sample.mDataByteBuffer == null) {
                                YYLog.error(TAG, "no memory to allocate for decode");
                                mError = true;
                                return;
                            }

                            sample.mDataByteBuffer.put(outputBuffer);
                            // After the put, position equals size; flip sets limit to size and
                            // position to 0 so readers see the whole frame.
                            sample.mDataByteBuffer.flip();    // flip for further read
                            sample.mBufferOffset = 0;
                            sample.mDeliverToEncoder = true;
                            sample.mWidth = mWidth;
                            sample.mHeight = mHeight;
                            sample.mPlanWidth = mPlanWidth;
                            sample.mPlanHeight = mPlanHeight;
                            sample.mSampleType = SampleType.VIDEO;
                            sample.mEncodeWidth = mFilterContext.getVideoEncoderConfig().getEncodeWidth();
                            sample.mEncodeHeight = mFilterContext.getVideoEncoderConfig().getEncodeHeight();
                            // Milliseconds to nanoseconds, e.g. 33 ms becomes 33,000,000 ns.
                            sample.mAndoridPtsNanos = sample.mYYPtsMillions * 1000000;

                            mFilterContext.mStateMonitor.onDecodeFrame(0, sample.mYYPtsMillions);

                            if (tryToDeliverToOuputFilter(sample)) {
                                sample.decRef();
                            } else {
                                mDecoder.releaseOutputBuffer(outputIndex, false);
                                return;
                            }
                        }

                        // Released only after the copied sample has been delivered.
                        mDecoder.releaseOutputBuffer(outputIndex, false);

                    }
                    break;
            }
        }
    }

    /**
     * On failure the sample is stored for retry and the caller must not drop its reference,
     * because doDecodeFrame does that after a later successful delivery.
     */
    private boolean tryToDeliverToOuputFilter(YYMediaSample sample) {
        if (mOutputFilter != null && mOutputFilter.processMediaSample(sample, this)) {
            return true;
        } else {
            mLastDecodeSample = sample;
            decodeFrameDelay(100);
            return false;
        }
    }

    @Override
    public void onStart() {
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] onStart");
    }

    @Override
    public void onStop() {
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] onStop");
    }

    @Override
    public void onPause() {
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] onPause");
    }

    @Override
    public void onResume() {
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] onResume");
    }

    @Override
    public void handleMessage(Message msg) {
        int id = msg.what;
        switch (id) {
            case MSG_DECODER:
                doDecodeFrame();
                break;
            case MSG_INIT_DECODER:
                doInitDecoder();
                break;
            default:
                break;
        }
    }

    @Override
    public void getMediaSample(SampleType type) {
        // Only video requests trigger a decode pass.
        if (type == SampleType.VIDEO) {
            decodeFrame();
        }
    }

    @Override
    public void outputMediaSample(YYMediaSample sample) {
        Log.e(TAG,"[FfmpegMediaCodecDecoderFilter] outputMediaSample sample.buffersize: " + sample.mBufferSize);
        decodeFrame();
    }

    @Override
    public void onFormatChanged(MediaInfo info) {
        mWidth = info.width;
        mHeight = info.height;
        mPlanWidth = info.planeWidth;
        mPlanHeight = info.planeHeight;
        Log.e(TAG,"onFormatChanged:" + "width=" + mWidth + ",height=" + mHeight + ",planeWidth=" + mPlanWidth + ",planeHeight="  + mPlanHeight);
    }
}
