/*
 * Base for the stages of a media filter chain: each filter holds input and output queues of
 * MediaSample, a MediaController for player state and statistics, and a downstream filter that
 * samples and config calls are passed on to. Most lifecycle and processing hooks are empty, so a
 * subclass overrides only what it needs. mLock guards mDownStream against a disconnect() from
 * another thread while it is read or called. The statistics, error and audio timing helpers read
 * the controller, so setController must run before them. Statistics and errors are reported only
 * while the controller status is 4 or 5.
 */
package com.yy.transvod.player.mediafilter;

import android.media.MediaFormat;
import android.os.Message;
import android.os.SystemClock;

import com.yy.transvod.player.common.AVframe;
import com.yy.transvod.player.common.ConcurrentLinkedQueueX;
import com.yy.transvod.player.common.IQueue;
import com.yy.transvod.player.common.MediaAllocator;
import com.yy.transvod.player.core.IVodMessageHandler;
import com.yy.transvod.player.core.TransVodMisc;
import com.yy.transvod.player.core.TransVodProxy;
import com.yy.transvod.player.core.TransVodStatistic;
import com.yy.transvod.player.mediacodec.MediaInfo;
import com.yy.transvod.player.mediacodec.MediaSample;
import com.yy.transvod.player.mediacodec.MediaUtils;

import java.lang.ref.WeakReference;

public abstract class MediaFilter implements IMediaFilter {
	
	
	public static final String CONFIG_UPDATE_MEDIAINFO = "updateMediaInfo";
    public static final String CONFIG_SET_FORMAT       = "setFormat";
	
	private final String tag = MediaFilter.class.getSimpleName();
	
	protected static final int MAX_FREE_SAMPLE_COUNT  = 25;
	protected static final int MAX_MEDIA_SAMPLE_COUNT = 15;
	
	/**
	 * -1 means no track is assigned, and disconnect() sets it back to -1.
	 */
	protected int mTrackId;
	protected int mPlayTaskID;
	// 说明：mDownStream 可能被其他线程通过disconnect() 设为null，
	//                        因此在使用它的地方应加mLock 保护。
	protected IMediaFilter mDownStream;
	protected IQueue<MediaSample>  mInputQueue = null;  // 输入数据队列
    protected IQueue<MediaSample> mOutputQueue = null; // 输出数据队列
    protected WeakReference<IVodMessageHandler> mMessageHander = null; // message handler used to report events
    protected MediaController  mController;  // 提供播放状态、统计等接口
    protected String mMediaSource;
    /**
     * Only stored and returned here; this class does not act on it.
     */
    protected boolean mFilterEnable; 
    protected Object mLock;      // 保护mDownStream 的连接与使用
    
    public MediaFilter() {
    	mTrackId               = -1;
    	mPlayTaskID            = 0;
    	mDownStream            = null;
    	mController            = null;
    	// The queues come from the overridable factory methods below, so a subclass can change the
    	// queue type; such an override runs before the subclass constructor body.
    	mInputQueue            = createInputQueue();
    	mOutputQueue           = createOutputQueue();
    	// Starts as an empty reference, so get() returns null until setMessageHandler is called,
    	// and callers must null-check it.
    	mMessageHander         = new WeakReference<IVodMessageHandler>(null);
    	mMediaSource           = null;
    	mFilterEnable          = true;
    	mLock                  = new Object();
    }
	
    public final void setTrackId(int trackId) {
		mTrackId = trackId;
    }
    
    public final void setController(MediaController controller) {
		mController = controller;
    }
    
    // 连接下游Filter
    public final void connect(IMediaFilter downStream) {
		synchronized (mLock) {
			mDownStream = downStream;
		}
    }
	
	public final void disconnect() {
		// The track id is reset outside the lock; only the downstream link is guarded.
		mTrackId = -1;
		synchronized (mLock) {
			mDownStream = null;
		}
	}    
    
    @Override
    public void release() {
    }
    
    @Override
    public void resume(int trackId) {
    }
    
    @Override
    public void pause(int trackId) {
    }
    
    @Override
    public void stop() {
    }
	
	@Override
	public void processMediaSample(MediaSample sample) {
	}
	
	@Override
	public void processClear() {
	}
	
	@Override
	public void handlerror(int arg1) {
	}
	
	@Override
	public void setVolume(int value) {
	}
    
    public final long getCurAudioPts() {
    	TransVodStatistic vodStat = mController.getStatistic();
    	// Falls back to 0 when the controller has no statistic object.
    	return (vodStat != null) ? vodStat.getCurAudioPts() : 0;
    }
    
    public final long getAudioHardwareDelay() {
    	TransVodStatistic vodStat = mController.getStatistic();
    	// Falls back to 50 when the controller has no statistic object.
    	return (vodStat != null) ? vodStat.getAudioHardwareDelay() : 50;
    }
    
    public final void freeSample(MediaSample sample) {
    	// Null is ignored, so callers can free whatever they hold without checking it first.
    	if (sample == null) {
    		return;
    	}
    	MediaAllocator.getInstance().free(sample);
    }
    
    public final boolean statisticReport(MediaSample sample, boolean keep) {
    	boolean drawFrame = false;
    	int statusCode = mController.getStatus();
    	// In any status other than 4 or 5, nothing is reported and the method returns false.
    	if (statusCode == 4  || statusCode == 5) {
    		TransVodStatistic vodStat = mController.getStatistic();
        	if (vodStat != null) {
        		// The flag returned by report becomes this method's result.
        		drawFrame = vodStat.report(sample, keep);
        	}
    	}
    	return drawFrame;
    }

    public final void checkVideoSizeChanged(int sampleW, int sampleH, MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return;
        }
        // Any difference in width or height sends message 5015 with the media info's size, not the
        // sample's. For example, a 1280x720 sample against media info of 1920x1080 reports 1920
        // and 1080.
        if (sampleW != mediaInfo.width || sampleH != mediaInfo.height) {
            IVodMessageHandler msgHandler = mMessageHander.get();
            if (msgHandler != null) {
                Message msg = Message.obtain();
                msg.what = 5015; // 视频尺寸变化
                msg.arg1 = mediaInfo.width;
                msg.arg2 = mediaInfo.height;
                msgHandler.handleMessage(msg);
            }
        }
    }
    
	@Override
	public void setMessageHandler(IVodMessageHandler msgHander) {
		// Held weakly, so the filter does not keep the handler alive, and every use must check
		// get() for null.
		mMessageHander = new WeakReference<IVodMessageHandler>(msgHander);
	}
	
	@Override
	public void setMediaSource(String mediaSource) {
		mMediaSource = mediaSource;
	}
	
	public final void processAVExtraInfo(MediaSample sample) {
	    TransVodMisc vodMisc = mController.getVodMisc();
        if (vodMisc == null) {
            return;
        }

        // The handler passed here is null if none was set or it has been collected.
        vodMisc.processAVExtraInfo(sample, mMessageHander.get(), mMediaSource);

        // Once the extra info has been handed over, the SEI and the per-sample lists are dropped
        // so later stages do not process them again.
        if (sample.avFrame != null) {
            sample.avFrame.sei = null;
        }

        sample.mAudioExtraInfoList = null;
        sample.mSendStampsList = null;
	}
	
	public final void statisticDrop(MediaSample sample, int dropCount, String mediaType) {
    	int statusCode = mController.getStatus();
    	if (statusCode == 4  || statusCode == 5) {
    		mController.getStatistic();
    	}
    }
	
	protected MediaFormat createVideoMediaFormat(MediaSample sample) {
        MediaFormat mediaFormat = null;
        AVframe avFrame = sample.avFrame;
        // netCodec 2000 selects the AVC format and 2002 the HEVC format. Any other value leaves
        // the result null, and callers must handle that.
        if (avFrame.netCodec == 2000) {
            mediaFormat = MediaUtils.createAVCFormat(avFrame);
        } else if (avFrame.netCodec == 2002) {
            mediaFormat = MediaUtils.createHevcFormat(avFrame);
        }

        return mediaFormat;
    }
	
	protected MediaFormat createAudioMediaFormat(MediaSample sample) {
        MediaFormat mediaFormat = null;
        AVframe avFrame = sample.avFrame;
        // Codecs that are not AAC give null.
        if (MediaUtils.isAACFormat(avFrame.netCodec)) {
            mediaFormat = MediaUtils.createAACMediaFormat(avFrame);
        }

        return mediaFormat;
    }

	public final void errorReport(int errorCode) {
		int statusCode = mController.getStatus();
		// Errors are passed to the proxy only in status 4 or 5; in any other status they are
		// dropped.
		if (statusCode == 4 || statusCode == 5) {
			TransVodProxy vodProxy = mController.getVodProxy();
			if (vodProxy != null) {
				vodProxy.error(errorCode);
			}
		}
	}
	
	@Override
	public void config(String key, Object arg0, int arg1, boolean isAsyc) {
	    synchronized(mLock) {
            // Forwarding happens only when isAsyc is true, so a synchronous config stops at this
            // filter unless a subclass overrides the method. Holding mLock keeps mDownStream from
            // becoming null during the call.
            if (mDownStream != null) {
                if (isAsyc) {
                    mDownStream.config(key, arg0, arg1, isAsyc);
                }
            }
        }
	}
	
	@Override
	public void setFilterEnable(boolean filterEnable) {
	    mFilterEnable = filterEnable;
	}
	
	@Override
	public boolean isFilterEnabled() {
	    return mFilterEnable;
	}
	
	@Override
	public IQueue<MediaSample> createInputQueue() {
	    return new ConcurrentLinkedQueueX<MediaSample>();
	}
	
	@Override
    public IQueue<MediaSample> createOutputQueue() {
        return new ConcurrentLinkedQueueX<MediaSample>();
    }
	
	public boolean shouldIgnoreJankForBackground() {
	    // 后台或切换到前台后5秒内，忽略卡顿检测。
	    return mController.isAppBackground() || ((SystemClock.elapsedRealtime() - mController.getAppStateUpdateTime()) < 5000);
	}
}
