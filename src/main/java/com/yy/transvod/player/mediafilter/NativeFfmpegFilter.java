/*
 * Decoder stage that runs samples through a NativeFfmpeg codec one packet at a time.
 * internalProcessInput copies a sample into mInputBuffer and sends it, then makes one
 * receive_frame attempt that fills mOutputBuffer and forwards the matching sample downstream.
 * Input samples are stored with their pts, so a decoded frame, which carries only a pts, can be
 * tied back to its sample and timing. Audio capture stamps are queued on input and paired with
 * send stamps on output. Message 1002 destroys the codec and releases the buffers, queues and
 * sample map, and handleEndOfStream drains any frames left in the codec.
 */
package com.yy.transvod.player.mediafilter;

import android.os.Message;

import com.yy.transvod.player.common.AudioSendStamp;
import com.yy.transvod.player.core.MediaStampBuffer;
import com.yy.transvod.player.core.QualityMonitor;
import com.yy.transvod.player.core.TransVodStatistic;
import com.yy.transvod.player.log.TLog;
import com.yy.transvod.player.mediacodec.MediaSample;
import com.yy.transvod.player.mediacodec.MediaUtils;
import com.yy.transvod.player.mediacodec.NativeFfmpeg;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.TreeMap;

abstract class NativeFfmpegFilter extends CodecFilter {
    
    private final String tag = NativeFfmpegFilter.class.getSimpleName();
    protected NativeFfmpeg mCodec;
    /**
     * This hides MediaFilter.mPlayTaskID; the task check in ffmpegProcessInput reads the base class field.
     */
    protected int mPlayTaskID;
    protected ByteBuffer mInputBuffer;
    protected ByteBuffer mOutputBuffer;
    /**
     * Cleared and refilled on each receive_frame call; the audio path reads its stamps and extra
     * info from it.
     */
    private TreeMap<Integer, Object> mSideDataMap;
    protected TreeMap<String, Object> mFFAVFrameInfoMap;
    protected int mOutputBufferCapacity;
    protected boolean mIsCodecAvailable;
    /**
     * Set just before each send_packet and used to stamp beforeDecodeTick on the next decoded
     * frame.
     */
    private long mStartDecodeTimeMs;
    
    /**
     * Capture stamps of sent audio packets, waiting to be paired with send stamps on output.
     */
    protected MediaStampBuffer mMediaCapStampBuffer;
    
    public NativeFfmpegFilter() {
        super();
        mCodec = new NativeFfmpeg();
        mPlayTaskID = 0;
        mInputBuffer = null;
        mOutputBuffer = null;
        mSideDataMap = new TreeMap<Integer, Object>();
        mFFAVFrameInfoMap = new TreeMap<String, Object>();
        mOutputBufferCapacity = 0;
        mIsCodecAvailable = false;
        
        mMediaCapStampBuffer = new MediaStampBuffer(200);
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
        case 1002: // 停止解码器
            stopCodec();
            break;
        default:
            super.handleMessage(msg);
            break;
        }
    }

    @Override
    public int internalProcessInput(MediaSample sample) {
        // The sample leaves the input queue whatever the result. Only a successful send (1)
        // triggers an output attempt, so at most one frame is read per input.
        int ret = ffmpegProcessInput(sample);
        mInputQueue.remove(sample);
        if (ret == 1) {
            ffmpegProcessOutput();
        }

        return ret;
    }
    
    private int ffmpegProcessInput(MediaSample sample) {
        if (sample == null || sample.avFrame == null || sample.info == null) {
            freeSample(sample);
            return -1;
        }
        // A sample whose idx equals endSeq marks the end: message 2002 is posted to the filter
        // thread and the sample is freed.
        if (sample.avFrame.idx == sample.avFrame.endSeq) {
        	mThread.sendEmptyMessage(2002);
        	freeSample(sample);
            return -1;
        }
        if (mInputBuffer != null && sample.info.data != null) {
            // Samples from a newer task return 0 and samples from an older task return -1; both
            // are freed.
            if (sample.avFrame.playTaskID > super.mPlayTaskID) {
                TLog.error(this, String.format("sample.avFrame.playTaskID: %d > mPlayTaskID %d",
                        sample.avFrame.playTaskID, super.mPlayTaskID));
            	freeSample(sample);
            	return 0;
            } else if (sample.avFrame.playTaskID < super.mPlayTaskID) {
                TLog.error(this, String.format("sample.avFrame.playTaskID: %d < mPlayTaskID %d",
                        sample.avFrame.playTaskID, super.mPlayTaskID));
            	freeSample(sample);
            	return -1;
            }
            mInputBuffer.clear();
            // This compares capacities, not remaining bytes. Data whose buffer is larger than the
            // input buffer is freed and -1 is returned.
            if (mInputBuffer.capacity() >= sample.info.data.capacity()) {
                if (sample.info.isVideo()) {
                    // 如果是视频则进行avcc 到Annexb 的copy
                    MediaUtils.avccToAnnexbCopy(sample.info.data, mInputBuffer);
                    // flip makes the copied bytes readable from position 0 for send_packet.
                    mInputBuffer.flip();
                } else {
                	 mInputBuffer.put(sample.info.data).flip();
                }
                // Stored before sending so that the decoded frame's pts can find this sample
                // later.
                addToMediaSampleTreeMap(sample.pts, sample);
                mStartDecodeTimeMs = System.currentTimeMillis();
                int ffmpegRet = mCodec.send_packet(mInputBuffer, sample.keyFrame, sample.avFrame.spsPps, sample.avFrame.pts, sample.avFrame.dts);
                // On failure, error 51 is reported and -1 is returned.
                if (ffmpegRet < 0) {
                    TLog.error(this, "mCodec.send_packet() failed :" + ffmpegRet + " sample info : keyFrame = "
                            + sample.keyFrame + " pts " + sample.avFrame.pts);
                    errorReport(51);
                    return -1;
                }
            } else {
                freeSample(sample);
                return -1;
            }
            if(sample.isAudio){
                // One capture stamp is pushed for each audio packet sent successfully.
                mMediaCapStampBuffer.push(sample.capStamp);
            }
            return 1;
        }
        // Reached when mInputBuffer or the sample data is null, for example after stopCodec has
        // cleared the buffers.
        freeSample(sample);
        
        return -1;
    }
    
    private int ffmpegProcessOutput() {
        if (mOutputBuffer != null) {
            int nOutBuffIndex = 0;
            // Each call reuses mOutputBuffer, so a forwarded sample's data is only valid until the
            // next call.
            mOutputBuffer.clear();
            mSideDataMap.clear();
            mFFAVFrameInfoMap.clear();
            nOutBuffIndex = mCodec.receive_frame(mOutputBuffer, mSideDataMap, mFFAVFrameInfoMap);
            // Only a positive result counts as a frame. Zero or less returns 0, which ends the
            // drain loop in handleEndOfStream.
            if (nOutBuffIndex > 0) {
                Object tempAVCPtsLong = mFFAVFrameInfoMap.get("pts");
                // A frame without a pts, or with no stored sample for that pts, returns -1 and is
                // not forwarded.
                if(tempAVCPtsLong == null)
                    return -1;
                long avcPts = ((Long)tempAVCPtsLong).longValue();
                MediaSample outSample = pollOutputMediaSample(avcPts);
                if (outSample == null) {
                    return -1;
                }
                TransVodStatistic.plant(outSample, 6);
                // The expression reduces to mStartDecodeTimeMs, the time of the latest
                // send_packet.
                outSample.beforeDecodeTick = outSample.afterDecodeTick - (outSample.afterDecodeTick - mStartDecodeTimeMs);
                
                if (TLog.isDebug() && !outSample.isAudio) {
                    TLog.traceLog(this, "[trace-decode-time]", "avc ffmpegProcessOutput : diffDecodeTick = " + (outSample.afterDecodeTick - outSample.beforeDecodeTick));
                }
                
                // Copies the current media info into the sample and points its data at the shared
                // output buffer.
                outSample.info.copy(mMediaInfo);
                outSample.info.data = mOutputBuffer;
                mOutputFrameCount++;
                QualityMonitor qualityMonitor = mQualityMonitor.get();
                if (!outSample.isAudio) {
                    if (qualityMonitor != null) {
                        qualityMonitor.addReceiveVideoDataSizeInCycle((int)outSample.avFrame.length);
                    }
                } else {
                    if (qualityMonitor != null) {
                        qualityMonitor.addReceiveAudioDataSizeInCycle((int)outSample.avFrame.length);
                    }
                }
                
                if (!outSample.isAudio) {
                    long currentTimeMs = System.currentTimeMillis();
                    // The count covers audio and video outputs alike. fps is computed once at
                    // least 1000 ms have passed; for example, 30 frames over 1200 ms gives 30 /
                    // 1.2 = 25.
                    if ((currentTimeMs - mVideoFpsStaticsTimeStart) >= 1000) {
                       float fps = mOutputFrameCount / ((currentTimeMs - mVideoFpsStaticsTimeStart) / 1000f);
                       mVideoFpsStaticsTimeStart = currentTimeMs;
                       mOutputFrameCount = 0;
                       if (qualityMonitor != null) {
                           qualityMonitor.setDecodeFps(fps);
                       }
                    }

                    outSample.decodeInWidth = mMediaInfo.planeWidth;
                    outSample.decodeInHeight = mMediaInfo.planeHeight;
                    TransVodStatistic.plant(outSample, 0, 2L);
                }
                
                if(outSample.isAudio){
                    // Audio side data supplies the mix extra info and the send stamps. Each send
                    // stamp is paired with the next capture stamp popped from the buffer.
                    outSample.mAudioExtraInfoList = NativeFfmpeg.fetchMixAudioExtraInfo(mSideDataMap);
                    ArrayList<Long> sendStampsList = NativeFfmpeg.fetchSendStamp(mSideDataMap);
                    if (sendStampsList != null) {
                        if (! sendStampsList.isEmpty()) {
                            outSample.mSendStampsList = new ArrayList<AudioSendStamp>();
                            for (Long sendStamp : sendStampsList) {
                                outSample.mSendStampsList.add(new AudioSendStamp(mMediaCapStampBuffer.pop(), sendStamp.longValue()));
                            }
                        }
                    }
                }

                // The extra info is handled, and the sample's extra lists are cleared, before the
                // sample goes downstream.
                processAVExtraInfo(outSample);
                TransVodStatistic.plant(outSample, 6);
                if (mDownStream != null) {
                    mDownStream.processMediaSample(outSample);
                }
                return 1;
            }
        }
        return 0;
    }

    @Override
    public void handleEndOfStream() {
        // send_packet with a null buffer signals the end of input, and the loop then drains the
        // frames the codec still holds.
        mStartDecodeTimeMs = System.currentTimeMillis();
        mCodec.send_packet(null, false, null, 0L, 0L);
        while (ffmpegProcessOutput() == 1) {
        }
    }

    private void stopCodec() {
        TLog.info(this, "NativeFfmpegFilter.stopCodec enter.");
        mCodec.destroy();
        // With the buffers nulled, later input calls free their samples and return -1.
        mInputBuffer = null;
        mOutputBuffer = null;
        mOutputBufferCapacity = 0;
        releaseInputQueue();
        releaseOutputQueue();
        releaseMediaSampleMap();
        mMediaInfo.reset();
        TLog.info(this, "NativeFfmpegFilter.stopCodec leave.");
    }
}
