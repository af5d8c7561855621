/*
 * Wraps a MediaPlaySession as an Android video player and turns the session's numbered messages
 * into typed callbacks for the app. Public control methods log the call and forward it to the
 * session, and they do nothing once release has cleared the session. Session messages arrive in
 * onMediaSessionMessage. That method updates the cached atomic fields (duration, position, size
 * and so on), packs the payload into a MsgParamsEventArgs, and posts it to a main-looper Handler.
 * The handler then picks a weakly held listener by the packed type. Posting and release both lock
 * on this instance, so a message is never queued to a handler that release has already discarded.
 */
package com.yy.transvod.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.TextureView;

import com.yy.transvod.player.common.NetRequestStatusInfo;
import com.yy.transvod.player.common.YYCodecRankReflector;
import com.yy.transvod.player.core.MediaPlaySession;
import com.yy.transvod.player.cronet.CronetInitializer;
import com.yy.transvod.player.log.TLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public class VodPlayer {
	/**
	 * video display scale extend whole screen
	*/
	public static final int VIDEO_DISPLAY_MODE_EXTEND = 0;
	/**
	 * video display scale but not full screen
	 */
	public static final int VIDEO_DISPLAY_MODE_SCALE = 1;
	/**
	 * video display adjust and crop
	 */
	public static final int VIDEO_DISPLAY_MODE_CROP = 2;

	/**
	 * video rotate 0 degree
	 */
	public static final int VIDEO_ROTATE_MODE_0 = 0;
	/**
	 * video rotate 90 degree
	 */
	public static final int VIDEO_ROTATE_MODE_90 = 1;
	/**
	 * video rotate 180 degree
	 */
	public static final int VIDEO_ROTATE_MODE_180 = 2;
	/**
	 * video rotate 270 degree
	 */
	public static final int VIDEO_ROTATE_MODE_270 = 3;
    
	/**
	 * Starts as this object's hashCode and is replaced by the session uid once doInit has run
	 * setup, so the "VodPlayer create" log line still shows the hashCode value.
	 */
	private int 			mPlayerUID				= hashCode();
	/**
	 * Recorded by setDataSource and passed as the url argument of every error callback; it stays
	 * null if no source was set while a session existed.
	 */
	private String			mCurUrl 				= null;
	private Context			mContext				;
	/**
	 * Created at the end of doInit and set back to null by release; onMediaSessionMessage posts
	 * only while it is non-null, so session messages before creation or after release are dropped.
	 */
	private Handler			mHandler                = null;
	/**
	 * The only what value ever posted; the real event kind travels in MsgParamsEventArgs.type and
	 * selects the inner switch case.
	 */
	private static final int MSG_CALLBACK_MAIN_LOOPER = 1;
	
	private MediaPlaySession mMediaPlaySession        = null;

	/**
	 * Every listener is held weakly, so the app must keep its own strong reference or the listener
	 * can be collected and its events silently skipped; each get() may return null and is checked
	 * before use.
	 */
	private WeakReference<OnPlayerInfoListener> 			  mOnPlayerInfoListener          	 = new WeakReference<OnPlayerInfoListener>(null);
	private WeakReference<OnPlayerErrorListener> 			  mOnPlayerErrorListener         	 = new WeakReference<OnPlayerErrorListener>(null);
	private WeakReference<OnPlayerStatisticsListener>		  mOnPlayerStatisListener        	 = new WeakReference<OnPlayerStatisticsListener>(null);
	private WeakReference<OnPlayerStateUpdateListener>        mOnPlayerStateUpdateListener   	 = new WeakReference<OnPlayerStateUpdateListener>(null);
	private WeakReference<OnPlayerPlayCompletionListener>     mOnPlayerPlayCompletionListener	 = new WeakReference<>(null);
	private WeakReference<OnPlayerLoadingUpdateListener>      mOnPlayerLoadingUpdateListener 	 = new WeakReference<>(null);
	private WeakReference<OnPlayerPlayPositionUpdateListener> mOnPlayerPlayPositionUpdateListener = new WeakReference<>(null);
	private WeakReference<OnPlayerFirstVideoFrameShowListener> mOnPlayerFirstVideoFrameShowListener = new WeakReference<>(null);
	private WeakReference<OnPlayerCachePositionUpdateListener> mOnPlayerCachePositionUpdateListener = new WeakReference<>(null);
	private WeakReference<OnPlayerAVExtraInfoListener>         mOnPlayerAVExtraInfoListener    		  = new WeakReference<>(null);
	private WeakReference<OnPlayerNetRequestStatusListener> mOnPlayerNetRequestStatusListener = new WeakReference<>(null);
	private WeakReference<OnPlayerQualityMonitorListener>   mOnPlayerQualityMonitorListener   = new WeakReference<>(null);
	private WeakReference<OnPlayerVideoPlayStatChangedListener> mOnPlayerVideoPlayStatChangedListener = new WeakReference<>(null);
	
	/**
	 * These values are written in onMediaSessionMessage and stop and read by the public getters
	 * with no lock, so atomic access keeps each single value consistent.
	 */
	private AtomicInteger					mDuration				    = new AtomicInteger(0);		//	Movie total time
	private AtomicInteger					mCacheTime					= new AtomicInteger(0);		//	Cached data time
	private AtomicInteger					mTotalSize					= new AtomicInteger(0);		//	Movie total size
	private AtomicInteger					mVideoWidth                 = new AtomicInteger(0);//	video width
	private AtomicInteger					mVideoHeight                = new AtomicInteger(0);//	video height
	private AtomicInteger					mCurrentPosition            = new AtomicInteger(0);//	player current progress
	private AtomicInteger					mDashSwitchCount = new AtomicInteger(0);
	/**
	 * Written only by the main-looper handler for state types 1 to 6; type 7 reports a state
	 * without changing this value.
	 */
	private AtomicInteger					mPlayerEngineState		= new AtomicInteger(0);//	player engine state

	/**
	 * Holds either a SurfaceView or a TextureView, picked in doInit from options.usingSurfaceView,
	 * and is returned untyped by getPlayerView.
	 */
	private Object mPlayerView = null;

	@Override
	protected void finalize() throws Throwable {
		super.finalize();
	}

	/**
	 * Payload for one session event as carried to the main looper: type picks the handler case,
	 * and each case reads only the fields its message kind filled. param3 is filled from any
	 * String msg.obj, whatever the kind.
	 */
	private class MsgParamsEventArgs {
		public int				type			= 0;
		public long				param1			= 0;
		public long				param2			= 0;
		public String           param3          = null;
		public Object 			paramObj 		= null;
		public Bundle			bundle			= null;
	};

	private VodPlayer() {

	}
	public static String getVersion() {
		return "11.5.0.1";
	}

	/**
	 * options must be non-null because doInit and the log line read its fields; the log reports
	 * how many milliseconds doInit took.
	 */
	public VodPlayer(Context context, PlayerOptions options){
		long timeBegin = System.currentTimeMillis();
		mContext = context;
		doInit(context, options);
		TLog.info(this, "[transvod] create VodPlayer cost: " + (System.currentTimeMillis() - timeBegin) + " sdkVersion: " + getVersion() + " options : directRenderToSurface " + options.directRenderToSurface
				+ " forceUse601ColorStandard " + options.forceUse601ColorStandard + " usingSurfaceView " + options.usingSurfaceView + " audioCodec " + options.audioCodec + " videoCodec " + options.videoCodec
				+ " clearRender " + options.clearRender + " samplerFilter " + options.samplerFilter + " videoSeekMode " + options.videoSeekMode + " playerMode " + options.playerMode
				+ " cacheDirectory " + options.cacheDirectory + " id " + options.toString());
	}
	
	/**
	 * Returns true when either the hardware check or the software check passes, so a device
	 * without hardware support still counts if the software decoder is supported.
	 */
	public static boolean isSupport265Decode(){
		boolean isSupportHw = YYCodecRankReflector.Instance().isSupportHW265Decode();
		boolean isSupportSw = YYCodecRankReflector.Instance().isSupportSW265Decode(1);

		return isSupportHw || isSupportSw;
	}
	
	/**
	 * The order matters: the view is created first because setup receives it, and the session
	 * message listener is set before setup so setup-time messages reach this player. The Handler
	 * is built after setup, so messages posted during setup find mHandler null and are not
	 * delivered.
	 */
	private void doInit(Context context, PlayerOptions options) {
		TLog.info(this, String.format(Locale.getDefault(), "VodPlayer create(%d)", mPlayerUID));
		if (options.usingSurfaceView) {
			mPlayerView = new SurfaceView(context);
		}
		else {
			mPlayerView = new TextureView(context);
		}
		mMediaPlaySession = new MediaPlaySession(options);
		mMediaPlaySession.setOnMediaSessionMessageListener(mOnMediaSessionMessageListener);
		mMediaPlaySession.setup(context, mPlayerView);
		// Replaces the hashCode-based id with the session's uid, so later logs and getPlayerUID
		// report the session id.
		mPlayerUID = mMediaPlaySession.getUid();
		// Runs on the main looper, so every callback dispatched here reaches the app on the UI
		// thread. The cases run in posting order, so listeners see events in the order the session
		// sent them.
		mHandler = new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case MSG_CALLBACK_MAIN_LOOPER:
				{
					// msg.obj is always a MsgParamsEventArgs here, because onMediaSessionMessage
					// posts nothing else under MSG_CALLBACK_MAIN_LOOPER.
					MsgParamsEventArgs msgParams = (MsgParamsEventArgs)msg.obj;
					switch (msgParams.type) {
					// Types 1 to 5 share one pattern: store the state number in
					// mPlayerEngineState, then report it to the state listener with 0 as the extra
					// argument.
					case 1:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state stopped(%d)", mPlayerUID));
						mPlayerEngineState.set(1);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 1, 0);
						}
					}
					break;

					case 2:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state ready(%d)", mPlayerUID));
						mPlayerEngineState.set(2);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 2, 0);
						}
					}
					break;

					case 3:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state loading(%d)", mPlayerUID));
						mPlayerEngineState.set(3);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 3, 0);
						}
					}
					break;

					case 4:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state playing(%d)", mPlayerUID));
						mPlayerEngineState.set(4);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 4, 0);
						}
					}
					break;

					case 5:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state paused(%d)", mPlayerUID));
						mPlayerEngineState.set(5);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 5, 0);
						}
					}
					break;

					case 6:
					{
						// The completion listener is called before the engine state becomes 6 and
						// before the state listener runs, so a completion handler still sees the
						// previous engine state.
						TLog.info(this, String.format(Locale.getDefault(), "player play end(%d)", mPlayerUID));
						OnPlayerPlayCompletionListener l_playEnd = mOnPlayerPlayCompletionListener.get();
						if (l_playEnd != null) {
							l_playEnd.onPlayerPlayCompletion(VodPlayer.this);
						}
						mPlayerEngineState.set(6);
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 6, 0);
						}
					}
					break;

					// Unlike states 1 to 6, invalid state 7 is reported without updating
					// mPlayerEngineState.
					case 7:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player state invalid(%d)", mPlayerUID));
						OnPlayerStateUpdateListener l = mOnPlayerStateUpdateListener.get();
						if (l != null) {
							l.onPlayerStateUpdate(VodPlayer.this, 7, 0);
						}
					}
					break;

					case 5001:
					{
						TLog.debug(this, String.format(Locale.getDefault(), "player loading (%d)", msgParams.param1));

						OnPlayerLoadingUpdateListener l = mOnPlayerLoadingUpdateListener.get();
						if (l != null) {
							// The loading value is cast from long to int before it reaches the
							// listener.
							int duration = (int) msgParams.param1;
							l.onLoadingUpdate(VodPlayer.this, duration);
						}
					}
					break;

					case 5003:
					{
						// When the duration was not yet known, onMediaSessionMessage left param1
						// at 0, so the listener receives position 0.
						OnPlayerPlayPositionUpdateListener l = mOnPlayerPlayPositionUpdateListener.get();
						if (l != null) {
							l.onPlayerPlayPositionUpdate(VodPlayer.this, msgParams.param1);
						}
					}
					break;

					case 5004:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player cache (%d)", msgParams.param1));
						
						OnPlayerCachePositionUpdateListener l = mOnPlayerCachePositionUpdateListener.get();
						if (l != null) {
							l.onPlayerCachePositionUpdate(VodPlayer.this, msgParams.param1);
						}
					}
					break;
					case 5002:
					{
						// Info listener kinds used here: 3 for duration; below, 2 for total size,
						// 0 for download speed and 1 for stutter count. Kinds 4 and 5 come from
						// the frame-data callback in doInit.
						TLog.info(this, String.format(Locale.getDefault(), "player resource duration:%d  (%d)", msgParams.param1, mPlayerUID));

						OnPlayerInfoListener l_duration = mOnPlayerInfoListener.get();
						if (l_duration != null) {
							l_duration.onPlayerInfo(VodPlayer.this, 3, msgParams.param1);
						}
						break;
					}
					case 5005:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player resource total size: (%d)", msgParams.param1, mPlayerUID));

						OnPlayerInfoListener l_totalSize = mOnPlayerInfoListener.get();
						if (l_totalSize != null) {
							l_totalSize.onPlayerInfo(VodPlayer.this, 2, msgParams.param1);
						}
						break;
					}
					case 5013:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player download speed(%d)", msgParams.param1));

						OnPlayerInfoListener l_downloadSpeed = mOnPlayerInfoListener.get();
						if (l_downloadSpeed != null) {
							l_downloadSpeed.onPlayerInfo(VodPlayer.this, 0, msgParams.param1);
						}
						break;
					}
					case 5014:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player caton times: %d  (%d)", msgParams.param1, mPlayerUID));

						OnPlayerInfoListener l_stutteringTimes = mOnPlayerInfoListener.get();
						if (l_stutteringTimes != null) {
							l_stutteringTimes.onPlayerInfo(VodPlayer.this, 1, msgParams.param1);
						}
						break;
					}
					case 5015:
					{
						TLog.info(this, String.format(Locale.getDefault(), "player resolution  w: %d  h: %d (%d)", msgParams.param1, msgParams.param2, mPlayerUID));

						// This case runs only when the width or height really changed, because
						// onMediaSessionMessage filters repeats before posting.
						OnPlayerInfoListener l_videoSizeChange = mOnPlayerInfoListener.get();
						if (l_videoSizeChange != null) {
							l_videoSizeChange.onPlayerVideoSizeUpdate(VodPlayer.this, (int) msgParams.param1, (int) msgParams.param2);
						}
						break;
					}
					case 5102:
					{
						// paramObj must be a Long; both the log line and the listener call cast
						// it, so any other object type throws here on the main thread.
						TLog.info(this, String.format(Locale.getDefault(), "player first frame show(%d)", ((Long) msgParams.paramObj).intValue()));
						OnPlayerFirstVideoFrameShowListener l_playOneLoopEnd = mOnPlayerFirstVideoFrameShowListener.get();
						if (l_playOneLoopEnd != null) {
							l_playOneLoopEnd.onPlayerFirstVideoFrameShow(VodPlayer.this, (int) msgParams.param1, (int)msgParams.param2, ((Long) msgParams.paramObj).intValue());
						}
						break;
					}
					case 5010:
					{
						Log.i("transvod", "player error code " + msgParams.param1);
						TLog.error(this, String.format(Locale.getDefault(), "player error code : %d", msgParams.param1));
						OnPlayerErrorListener l_error = mOnPlayerErrorListener.get();
						if (l_error != null) {
							// Only the error code from param1 reaches the app; the extra argument
							// is always 0, even though param2 carries msg.arg2.
							l_error.onPlayerError(VodPlayer.this, mCurUrl, (int)msgParams.param1, 0);
						}
					}
					break;
					case 5017:
					{
						// A finished loop only notifies onPlayerPlayCompletionOneLoop; position
						// and cache were already reset to 0 before posting, and the engine state
						// stays as it was.
						TLog.info(this, String.format(Locale.getDefault(), "player one loop end(%d)", mPlayerUID));
						OnPlayerPlayCompletionListener l_playOneLoopEnd = mOnPlayerPlayCompletionListener.get();
						if (l_playOneLoopEnd != null) {
							l_playOneLoopEnd.onPlayerPlayCompletionOneLoop(VodPlayer.this);
						}
						break;
					}
					 case 5018:
					 {
					 	// param3 is the String from msg.obj, or null when the session sent no
					 	// String.
					 	OnPlayerCachePositionUpdateListener cacheListerner = mOnPlayerCachePositionUpdateListener.get();
					 	if(cacheListerner != null)
					 	{
					 		cacheListerner.onPlayerCacheWriteToDiskCompleted(VodPlayer.this, msgParams.param3);
					 	}
					     break;
					 }
					case 5200:
					{
						// An EGL setup failure is reported through the normal error listener with
						// 5200 as the code, the same code testPlayerThrowError uses.
						Log.i("transvod", "play egl setup fail");
						TLog.error(this, String.format(Locale.getDefault(), "egl setup failed"));
						OnPlayerErrorListener l_error = mOnPlayerErrorListener.get();
						if (l_error != null) {
							l_error.onPlayerError(VodPlayer.this, mCurUrl, 5200, 0);
						}
					}
					break;
					//	Video statistics call-back message.
					case 5009:
					{
						// param1 and param3 are both filled only when msg.obj was a String;
						// otherwise the listener gets 0 and null.
						OnPlayerStatisticsListener l_statistics = mOnPlayerStatisListener.get();
						if (l_statistics != null) {
							l_statistics.onPlayerStatistics(VodPlayer.this, (int)msgParams.param1, msgParams.param3);
						}
						break;
					}
					case 5019:
					{
						OnPlayerNetRequestStatusListener l = mOnPlayerNetRequestStatusListener.get();
						if (l != null) {
							// paramObj is cast to NetRequestStatusInfo, so the session must send
							// that type in msg.obj for message 5019.
							l.onPlayerNetRequestStatus(VodPlayer.this, (int) msgParams.param1, (NetRequestStatusInfo)msgParams.paramObj);
						}
						break;
					}
					case 6000:
					{
						// Quality monitor cases 6000 to 6007 pass arg1, and arg2 where present,
						// from the session straight to the matching monitor method.
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerReceiveToRenderDelay(VodPlayer.this, (int)msgParams.param1);
						}
						break;
					}
					case 6001:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerRenderFramerate(VodPlayer.this, (int)msgParams.param1);
							Log.i("hello", "rendering frameRate " + (int)msgParams.param1 );
						}
						break;
					}
					case 6002:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerDecodeType(VodPlayer.this, (int)msgParams.param1);
						}
						break;
					}
					case 6007:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerDecodeFps(VodPlayer.this, msgParams.param1);
						}
						break;
					}
					case 6003:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							TLog.info(this, String.format(Locale.getDefault(), "decoder output size %d * %d", (int)msgParams.param1, (int)msgParams.param2));
							l.onPlayerDecodeOuputSize(VodPlayer.this, (int)msgParams.param1, (int)msgParams.param2);
						}
						break;
					}
					case 6004:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerDecodeBitrate(VodPlayer.this, (int)msgParams.param1, (int)msgParams.param2);
							Log.i("hello", "videoBitrate " + (int)msgParams.param1 + " audioBitrate " + (int)msgParams.param2);
						}
						break;
					}
					case 6005:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							// A param1 of exactly 1 means the stall flag is true; any other value
							// is reported as false.
							l.onPlayerVideoStalls(VodPlayer.this,	msgParams.param1 == 1,(int)msgParams.param2);
						}
						break;
					}
					case 6006:
					{
						OnPlayerQualityMonitorListener l = mOnPlayerQualityMonitorListener.get();
						if (l != null) {
							l.onPlayerAudioStalls(VodPlayer.this,	msgParams.param1 == 1, (int)msgParams.param2);

						}
						break;
					}
					case 5022:
					{
						OnPlayerInfoListener l = mOnPlayerInfoListener.get();
						if (l != null) {
							// The quality string is param3, which is null unless msg.obj was a
							// String.
							l.onPlayerVideoQualityChange(msgParams.param3);
						}
						break;
					}
					case 5201:
					{
						// 5201 and 5202 share one listener method: true for 5201 and false for
						// 5202.
						OnPlayerVideoPlayStatChangedListener l_paused = mOnPlayerVideoPlayStatChangedListener.get();
						if (l_paused != null) {
							l_paused.onPlayerVideoPlayPaused(true);
						}
						break;
					}
					case 5202:
					{
						OnPlayerVideoPlayStatChangedListener l_resumed = mOnPlayerVideoPlayStatChangedListener.get();
						if (l_resumed != null) {
							l_resumed.onPlayerVideoPlayPaused(false);
						}
						break;
					}
					// Types with no case here end the dispatch without a callback. This includes a
					// 5000 message whose state innerPlayerStateChange did not map, and the kinds
					// already delivered directly on the session side.
					default:
						break;
					}
				}
				break;
				}
			}
		};
		// Frame data is reported directly on whatever thread the session calls this callback, not
		// through the Handler; each frame gives two info events, kind 4 with the timestamp and
		// kind 5 with the data length.
		mMediaPlaySession.setMediaPlaySessionCallback(new MediaPlaySession.MediaPlaySessionCallback() {
			
			@Override
			public void onVideoFrameDataInfo(long timestamp, int dataLen)
			{
				OnPlayerInfoListener l_videoFrame = mOnPlayerInfoListener.get();
				if (l_videoFrame != null) {
					l_videoFrame.onPlayerInfo(VodPlayer.this, 4, timestamp);
					l_videoFrame.onPlayerInfo(VodPlayer.this, 5, dataLen);
				}
			}
		});
	}

	/**
	 * Set media source.
	 *
	 * @param dataSource player parameter.
	 * @return void.
	 */
	public void setDataSource(DataSource dataSource){
		TLog.info(this, mPlayerUID + " VodPlay.setDataSource " + " Url =" + dataSource.getUrl() + " UrlProtocol =" + dataSource.getUrlProtocol() + " SourceFormat ="
				+ dataSource.getSourceFormat() + " Quality =" + dataSource.getQuality() + " LiveMode =" + dataSource.getLiveMode() + " CachePolicy ="
				+ dataSource.getCachePolicy());
		// For protocol 1 the string comparison always matches, so the protocol is reset to 0 and
		// logged before Cronet is initialised with the context kept by the constructor.
		if(dataSource.getUrlProtocol() == 1)
		{
			if(TextUtils.equals("nocronet", "nocronet"))
			{
				TLog.error(this, "flavor not support quic BuildConfig.FLAVOR=nocronet,nocronet_flavor_name =nocronet");
				dataSource.setUrlProtocol(0);//cronet not support
			}
			CronetInitializer.initial(mContext);//cronet init

		}
		// After release the session is null, so the source is ignored and mCurUrl keeps its old
		// value.
		if (null != mMediaPlaySession) {
			mCurUrl = dataSource.getUrl();//record current playing url
			mMediaPlaySession.setDataSource(dataSource);
		}
	}

	public String getPlayingUrl(){
		// Reads mCurUrl under the instance lock that release and the posting path also use.
		synchronized (this) {
			return mCurUrl;
		}
	}

	/**
	 * set quality.
	 *
	 * @param quality specifies resolution.
	 * @return void.
	 */
	public void setQuality(int quality) {
		TLog.info(this, mPlayerUID + " VodPlay.setQuality " + quality);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setQuality(quality);
		}
	}
	
	/**
	 * set Dash LiveMode.
	 *
	 * @param mode specifies LiveMode.
	 * @return void.
	 */
	public void setDashLiveMode(int mode) {
		TLog.info(this, mPlayerUID + " VodPlay.setDashLiveMode " + mode);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setDashLiveMode(mode);
		}
	}
	
	public int getDashSwitchCount()
	{
		return mDashSwitchCount.get();
	}

	/**
	 * set sync strategy.
	 *
	 * @param strategy sync strategy.
	 * @return void.
	 */
	public void setAvSyncStrategy(int strategy) {
		TLog.info(this, mPlayerUID + " VodPlay.setAvSyncStrategy " + strategy);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setAvSyncStrategy(strategy);
		}
	}

	/**
	 * set av start together.
	 *
	 * @param avAlignEnable av start together.
	 * @return void.
	 */
	public void setAvAlignEnable(boolean avAlignEnable){
		TLog.info(this, mPlayerUID + " VodPlay.setAvAlignEnable " + avAlignEnable);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setAvAlignEnable(avAlignEnable);
		}
	}

	/**
	 * start or resume player.
	 * @return -1 if the player has been released, otherwise the session result.
	 */
	public int start() {
		TLog.info(this, mPlayerUID + " VodPlay.start [trace-vfvs] start");
		// Returns the session's result, or -1 once release has cleared the session.
		if (null != mMediaPlaySession) {
			return mMediaPlaySession.start();
		}
		return -1;
	}
	
	/**
	 * pause player.
	 *
	 * @return void.
	 */
	public void pause() {
		TLog.info(this, mPlayerUID + " VodPlay.pause ");
		if (null != mMediaPlaySession) {
			mMediaPlaySession.pause();
		}
	}
	
	/**
	 * resume player.
	 *
	 * @return void.
	 */
	public void resume(){
		TLog.info(this, mPlayerUID + " VodPlay.resume ");
		if (null != mMediaPlaySession){
			mMediaPlaySession.resume();
		}

	}

	/**
	 * stop play and reset the playback progress.
	 *
	 * @return void.
	 */
	public void stop() {
		// Besides stopping the session, clears every cached value that the getters report, so
		// getDuration, getCurrentPosition and the size getters return 0 until the session sends
		// new values; mPlayerEngineState is left as is.
		TLog.info(this, mPlayerUID + " VodPlay.stop ");
		if (null != mMediaPlaySession) {
			mMediaPlaySession.stop();
		}
		mTotalSize.set(0);
		mCacheTime.set(0);
		mDuration.set(0);
		mCurrentPosition.set(0);
		mDashSwitchCount.set(0);
		mVideoWidth.set(0);
		mVideoHeight.set(0);
	}

	/**
	 * release player resources.
	 *
	 * @return void.
	 */
	public void release() {
		// The session is released and nulled first, so later control calls turn into no-ops. The
		// Handler is then cleared inside the same lock that onMediaSessionMessage takes before
		// posting, so no new message can be queued after this block.
		TLog.info(this, mPlayerUID + " VodPlay.release ");
		if (null != mMediaPlaySession) {
			mMediaPlaySession.release();
			mMediaPlaySession = null;
		}
		synchronized (this) {
			if (null != mHandler) {
				// Passing null drops every pending callback and message, so events already queued
				// but not yet handled never reach the listeners.
				mHandler.removeCallbacksAndMessages(null);
				mHandler = null;
			}
		}
	}

	/**
	 * seek to the certain position, clamped between 0 and the duration.
	 *
	 * @param seekToTime seek target.
	 * @return void.
	 */
	public void seekTo(long seekToTime) {
		TLog.info(this, mPlayerUID + " VodPlay.seekTo :seekToTime " + seekToTime);
		// The position is clamped to [0, duration]: with duration 60000, a request of 90000
		// becomes 60000 and -5 becomes 0. While the duration is still 0, after stop or before
		// message 5002, any request becomes 0.
		if (seekToTime > mDuration.get()) {
			seekToTime = mDuration.get();
		}
		if (seekToTime < 0) {
			seekToTime = 0;
		}
		
		if (null != mMediaPlaySession) {
			mMediaPlaySession.seekTo(seekToTime);
		}		
	}
	/**
	 * set circulation times.
	 *
	 * @param looptimes circulation times.
	 * @return void.
	 */
	public void setNumberOfLoops(int looptimes)
	{
		TLog.info(this, mPlayerUID + "VodPlay.setNumberOfLoops: numberOfLoops " + looptimes );
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setNumberOfLoops(looptimes);
		}
	}

	/**
	 * 设置播放时的音量提示
	 *
	 * @return void.
	 */
	public void setAudioVolumeIndication(int interval, int moreThanThd, int lessThanThd, int smooth)
	{
		TLog.info(this, mPlayerUID + "VodPlay.setAudioVolumeIndication: "
				+ " interval " + interval + " moreThanThd " + moreThanThd + " lessThanThd " + lessThanThd + " smooth " + smooth);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setAudioVolumeIndication(interval, moreThanThd, lessThanThd, smooth);
		}
	}

	/**
	 * 使能视频的额外信息。
	 *
	 * @param videoExtrasInfoEnable 使能视频的额外信息。
	 * @return void.
	 */
	public void setVideoExtrasInfoEnable(boolean videoExtrasInfoEnable)
	{
		TLog.info(this, mPlayerUID + "VodPlay.setVideoExtrasInfoEnable: enable " + videoExtrasInfoEnable );
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setVideoExtrasInfoEnable(videoExtrasInfoEnable);
		}
	}

	public void setOnPlayerLoadingUpdateListener(OnPlayerLoadingUpdateListener listener) {
		// Each setter replaces the weak reference; passing null turns those callbacks off.
		mOnPlayerLoadingUpdateListener = new WeakReference<>(listener);
	}

	public void setOnPlayerPlayPositionUpdateListener(OnPlayerPlayPositionUpdateListener listener) {
		mOnPlayerPlayPositionUpdateListener = new WeakReference<>(listener);
	}

	public void setOnPlayerFirstVideoFrameShowListener(OnPlayerFirstVideoFrameShowListener listener) {
		mOnPlayerFirstVideoFrameShowListener = new WeakReference<>(listener);
	}

	public void setOnPlayerCachePositionUpdateListener(OnPlayerCachePositionUpdateListener listener) {
		mOnPlayerCachePositionUpdateListener = new WeakReference<>(listener);
	}

	public void setOnPlayerStateUpdateListener(OnPlayerStateUpdateListener l) {
		this.mOnPlayerStateUpdateListener = new WeakReference<>(l);
	}

	public void setOnPlayerInfoListener(OnPlayerInfoListener l) {
		this.mOnPlayerInfoListener = new WeakReference<>(l);
	}
	
	public void setOnPlayerStatisticsListener(OnPlayerStatisticsListener l) {
		this.mOnPlayerStatisListener = new WeakReference<>(l);
	}

	public void setOnPlayerErrorListener(OnPlayerErrorListener l) {
		this.mOnPlayerErrorListener = new WeakReference<>(l);
	}

	public void setOnPlayerPlayCompletionListener(OnPlayerPlayCompletionListener l) {
		this.mOnPlayerPlayCompletionListener = new WeakReference<>(l);
	}

	public void setOnPlayerAVExtraInfoListener(OnPlayerAVExtraInfoListener l) {
		this.mOnPlayerAVExtraInfoListener = new WeakReference<>(l);
	}

	public void setOnPlayerNetRequestStatusListener(OnPlayerNetRequestStatusListener l) {
		this.mOnPlayerNetRequestStatusListener = new WeakReference<>(l);
	}

	public void setOnPlayerQualityMonitorListener(OnPlayerQualityMonitorListener l) {
		this.mOnPlayerQualityMonitorListener = new WeakReference<>(l);
	}

	public void setOnPlayerVideoPlayStatChangedListener(OnPlayerVideoPlayStatChangedListener l) {
		this.mOnPlayerVideoPlayStatChangedListener = new WeakReference<>(l);
	}
	/**
	* set media volume.
	*/
	public void setVolume(int volume) {
		TLog.info(this, mPlayerUID + " VodPlay.setVolume: volume " + volume);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setVolume(volume);
		}
	}
		
	public void setDisplayMode(int displayMode) {
		TLog.info(this, mPlayerUID + " VodPlay.setDisplayMode: displayMode " + displayMode);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setDisplayMode(displayMode);
		}
	}

	public void setIsSpecialMp4WithAlpha(boolean isSpecialMp4WithAlpha) {
		TLog.info(this, mPlayerUID + " VodPlay.setIsSpecialMp4WithAlpha: isSpecialMp4WithAlpha " + isSpecialMp4WithAlpha);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setIsSpecialMp4WithAlpha(isSpecialMp4WithAlpha);
		}
	}

	public void setRotateMode(int rotateMode) {
		TLog.info(this, mPlayerUID + " VodPlay.setRotateMode: rotateMode " + rotateMode);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setRotateMode(rotateMode);
		}
	}
	
	/**
	 * set orientation mode.
	 * @param orientateMode orientation mode
	 */
	public void setOrientateMode(int orientateMode) {
		TLog.info(this, mPlayerUID + " VodPlay.setOrientateMode: orientateMode " + orientateMode);
		if (null != mMediaPlaySession) {
			mMediaPlaySession.setOrientationMode(orientateMode);
		}
	}
	
	/**
	 * get viewport
	 * @return a view
	 */
	public Object getPlayerView() {
		TLog.info(this, mPlayerUID + " VodPlay.getPlayerView ");
		// The caller must cast the result to SurfaceView or TextureView to match
		// options.usingSurfaceView and attach it to a layout.
		return mPlayerView;
	}

	/**
	 * get current position
	 * @return current position
	 */
	public long getCurrentPosition() {
		// Reflects the last position message the session sent while the duration was known; stop,
		// a play end or a finished loop set it back to 0.
		return mCurrentPosition.get();
	}

	public int getPlayerUID() {
		return mPlayerUID;
	}


	/**
	 * get total video length
	 * @return total video length
	 */
	public long getDuration() {
		return mDuration.get();
	}

	
	/**
	 * get video width
	 * @return video width
	 */
	public int getVideoWidth() {
		return mVideoWidth.get();
	}
	
	/**
	 * get video height
	 * @return video height
	 */
	public int getVideoHeight() {
		return mVideoHeight.get();
	}

	/**
	 * get current state
	 * @return current state, 0 once the player has been released
	 */
	public int getCurrentState() {
		// Reads the state from the session under the instance lock and returns 0 after release.
		synchronized (this) {
			if (null != mMediaPlaySession) {
				return mMediaPlaySession.getCurrentState();
			}
			return 0;
		}
	}
	
	/**
	 * screen shot
	 * @param executor executor for the screen shot
	 * @param screenShotCallback: final screen shot result is delivered through the 'onScreenShot' method.
	 */
	public void screenShot(final Executor executor, final VodPlayerScreenShotCallback screenShotCallback) {
		// The bitmap arrives only through the callback; after release the call does nothing and
		// the callback is never invoked.
		synchronized (this) {
			if (null != mMediaPlaySession) {
				mMediaPlaySession.screenShot(executor, screenShotCallback);
			}
		}
	}	
	/**
	 * hw switch to sw
	 */
	public void testHwDecodeSwitchToSwDecode(){
		synchronized (this) {
			if (null != mMediaPlaySession) {
				mMediaPlaySession.testHwDecodeSwitchToSwDecode();
			}
		}
	}
	/**
	 * switch to BufferMode
	 */
	public void testHwDecodeSwitchToBufferMode(){
		synchronized (this) {
			if (null != mMediaPlaySession) {
				mMediaPlaySession.testHwDecodeSwitchToBufferMode();
			}
		}
	}
	/**
	 * test player throw error
	 * 测试播放器给app上报error。
	 */
	public void testPlayerThrowError() {
		// Stops playback, which clears the cached values, then calls the error listener
		// synchronously on the caller's thread with code 5200 instead of going through the
		// Handler.
		stop();
		OnPlayerErrorListener l = mOnPlayerErrorListener.get();
		if (l != null) {
			l.onPlayerError(this, mCurUrl, 5200, 0);
		}
	}
	
	/**
	 * get current video network codec
	 * return codec level
	 */
	public long getCurrentVideoNetCodec()
	{
		// Returns 0 after release.
		synchronized (this) {
			if (null != mMediaPlaySession) {
				return mMediaPlaySession.getCurrentVideoNetCodec();
			}
		}
		return 0l;
	}

	/**
	 * is hw decode h264 supported
	 */
	public static boolean isSupportH264HwDecode(){
		return YYCodecRankReflector.Instance().isSupportHW264Decode();
	}
	
	/**
	 * is hw decode h265 supported
	 */
	public static boolean isSupportH265HwDecode(){
		return YYCodecRankReflector.Instance().isSupportHW265Decode();
	}
	

	public void pausePlayWithAudio() {
		TLog.info(this, mPlayerUID + "VodPlay.pausePlayWithAudio enter." );
		// This and the three methods after it lock on the instance, so they cannot overlap the
		// posting check in onMediaSessionMessage, and they do nothing after release.
		synchronized (this){
			if(null != mMediaPlaySession){
				mMediaPlaySession.pausePlayWithAudio();
			}
		}
	}

	public void resumePlayWithAudio() {
		TLog.info(this,  mPlayerUID + "VodPlay.resumePlayWithAudio enter." );
		synchronized (this){
			if(null != mMediaPlaySession){
				mMediaPlaySession.resumePlayWithAudio();
			}
		}
	}

	public void pausePlayWithVideo() {
		TLog.info(this, mPlayerUID + "VodPlay.pausePlayWithVideo enter." );
		synchronized (this){
			if(null != mMediaPlaySession){
				mMediaPlaySession.pausePlayWithVideo();
			}
		}
	}

	public void resumePlayWithVideo() {
		TLog.info(this,  mPlayerUID + "VodPlay.resumePlayWithVideo enter." );
		synchronized (this){
			if(null != mMediaPlaySession){
				mMediaPlaySession.resumePlayWithVideo();
			}
		}
	}
	
	/**
	 * is H264 hw decode enabled
	 */
	public boolean isH264HwDecodeEnabled() {
		// Returns false after release, whatever the device supports.
		synchronized (this) {
			if (null != mMediaPlaySession) {
				return mMediaPlaySession.isH264HwDecodeEnabled();
			}
		}
		return false;
	}
	
	/**
	 * is H265 hw decode enabled
	 */
	public boolean isH265HwDecodeEnabled() {
		synchronized (this) {
			if (null != mMediaPlaySession) {
				return mMediaPlaySession.isH265HwDecodeEnabled();
			}
		}
		return false;
	}

	/**
	 * Maps a 5000 state message to handler type 1 to 6 by overwriting msgParams.type; any other
	 * state leaves the type at 5000, which the handler ignores.
	 */
	private void innerPlayerStateChange(int state, MsgParamsEventArgs msgParams) {
		TLog.info(this, String.format("mPlayerUID = %d, MET_CALLBACK_PLAYER_STATE_CHANGE state = %d", mPlayerUID, state));
		switch (state) {
		case 1:
			msgParams.type = 1;
			break;

		case 2:
			msgParams.type = 2;				
			break;

		case 3:
			msgParams.type = 3;
			break;

		case 4:
			msgParams.type = 4;
			break;

		case 5:
			msgParams.type = 5;
			break;

		case 6:
			msgParams.type = 6;
			// Play end: the position and duration are captured into the payload before both
			// counters reset. For example, at position 59800 with duration 60000, the payload gets
			// 59800 and 60000, then the position and cache time become 0.
			msgParams.param1 = mCurrentPosition.get();
			msgParams.param2 = mDuration.get();
			mCurrentPosition.set(0);
			mCacheTime.set(0);
			break;

		default:
			break;
		}
	}

	/**
	 * Called by the session for every event. It updates the cached fields right away, then decides
	 * per message kind whether a copy must go to the main-looper Handler.
	 */
	private MediaPlaySession.OnMediaSessionMessageListener mOnMediaSessionMessageListener = new MediaPlaySession.OnMediaSessionMessageListener() {	

		@Override
		public void onMediaSessionMessage(Message msg) {
			// A fresh payload per message keeps queued messages independent, since the Handler
			// reads each one later.
			MsgParamsEventArgs msgParams = new MsgParamsEventArgs();
			boolean needToMainLooper = false;
			if (msg.obj instanceof String) {
				msgParams.param3 = (String) msg.obj;
			}
			
			// The session's what becomes the handler type by default; only message 5000 remaps it.
			msgParams.type = msg.what;
			switch (msg.what) {
			case 5000: // player state change
			{
				needToMainLooper = true;
				innerPlayerStateChange(msg.arg1, msgParams);
			}
			break;

			case 5001: // buffering update
			{
				msgParams.param1 = msg.arg1;
				needToMainLooper = true;
			}
			break;

			case 5003: // play position update
			{
				// The position is stored and forwarded only once a duration is known; otherwise
				// the message is still posted with param1 left at 0.
				if (mDuration.get() > 0) {
					mCurrentPosition.set(msg.arg1);
					msgParams.param1 = msg.arg1;
				}
				needToMainLooper = true;
			}
			break;
			case 5004: // cache position update
			{
				// The same guard as for position: cache time is ignored until message 5002 has set
				// a duration.
				if (mDuration.get() > 0) {
					mCacheTime.set(msg.arg1);
					msgParams.param1 = msg.arg1;
				}
				needToMainLooper = true;
			}
			break;

			case 5005: // total size
			{
				msgParams.param1 = msg.arg1;
				mTotalSize.set(msg.arg1);
				needToMainLooper = true;
			}
			break;

			case 5010: // player error
			{
				msgParams.param1 = msg.arg1;
				msgParams.param2 = msg.arg2;
				needToMainLooper = true;
			}
			break;

			case 5002: // total duration
			{
				msgParams.param1 = msg.arg1;
				// This is the only place mDuration is set, and seekTo clamps against it while the
				// position and cache guards depend on it.
				mDuration.set(msg.arg1);
				needToMainLooper = true;
			}
			break;
			case 5013: // download speed
			{
				msgParams.param1 = msg.arg1;
				msgParams.param2 = msg.arg2;
				msgParams.paramObj = msg.obj;
				needToMainLooper = true;
			}
			break;
			case 5014: // stuttering times
			{
				msgParams.param1 = msg.arg1;
				msgParams.paramObj = msg.obj;
				needToMainLooper = true;
			}
			break;
			case 5015: // video size change, only forwarded when the size really changed
			{
				// Repeats are dropped: with 1280x720 stored, another 1280x720 message posts
				// nothing, while 1920x1080 is stored and posted.
				if (mVideoWidth.get() != msg.arg1 
						|| mVideoHeight.get() != msg.arg2) {
					msgParams.param1 = msg.arg1;
					msgParams.param2 = msg.arg2;
					mVideoWidth.set(msg.arg1);
					mVideoHeight.set(msg.arg2);
					needToMainLooper = true;
				}
			}
			break;
			case 5102: // first video frame show
			{
				msgParams.param1 = msg.arg1;
				msgParams.param2 = msg.arg2;
				msgParams.paramObj = msg.obj;
				needToMainLooper = true;
			}
			break;

			case 5200: { // egl setup fail
				needToMainLooper = true;
				break;
			}
			case 5017: // one loop end
			{
				// The seek time is reset before the position snapshot, and then position and cache
				// restart at 0 for the next loop.
				if (mMediaPlaySession != null) {
					mMediaPlaySession.resetSeekTime();
				}
				msgParams.param1 = mCurrentPosition.get();
				msgParams.param2 = mDuration.get();
				mCurrentPosition.set(0);
				mCacheTime.set(0);
				needToMainLooper = true;
			}
			break;

			case 5018: { // cache written to disk
					needToMainLooper = true;
			}
			break;

			case 5009: // video statistics
			{
				// Statistics values are copied only when the payload is a String; the message is
				// posted either way.
				if (msg.obj instanceof String) {
					msgParams.param1 = msg.arg1;
					msgParams.param3 = (String) msg.obj;
				}
				needToMainLooper = true;
			}
			break;
			
			case 5022: // quality change
			{
				needToMainLooper = true;
			}
			break;

			// SEI / DSE data is delivered directly on the session thread
			case 60:
			{
				// Kinds 60 to 64 call the extra-info listener directly with msg.obj, cast to
				// byte[] or ArrayList per kind. The payload is then posted as well, but no handler
				// case matches these kinds.
				OnPlayerAVExtraInfoListener l = mOnPlayerAVExtraInfoListener.get();
				if (l != null) {
					l.onSEIVideoOriginalData(VodPlayer.this, (byte[]) msg.obj, msg.arg1);
				}
				needToMainLooper = true;
			}
			break;
			case 61:
			{
				OnPlayerAVExtraInfoListener l = mOnPlayerAVExtraInfoListener.get();
				if (l != null) {
					l.onSEIAudioOriginalData(VodPlayer.this, (byte[]) msg.obj, msg.arg1);
				}
				needToMainLooper = true;
			}
			break;
			case 62:
			{
				OnPlayerAVExtraInfoListener l = mOnPlayerAVExtraInfoListener.get();
				if (l != null) {
					l.onSEIVideoExtraInfoV1(VodPlayer.this, (ArrayList) msg.obj);
				}
				needToMainLooper = true;
				break;
			}
			case 63:
			{
				OnPlayerAVExtraInfoListener l = mOnPlayerAVExtraInfoListener.get();
				if (l != null) {
					l.onSEIMixVideoExtraInfoV1(VodPlayer.this, (ArrayList) msg.obj);
				}
				needToMainLooper = true;
				break;
			}
			case 64:
			{
				OnPlayerAVExtraInfoListener l = mOnPlayerAVExtraInfoListener.get();
				if (l != null) {
					l.onDSEMixAudioExtraInfoV1(VodPlayer.this, msg.arg1, (ArrayList) msg.obj);
				}
				needToMainLooper = true;
				break;
			}
			
			case 5019: { // net request status
				msgParams.param1 = msg.arg1;
				msgParams.paramObj = msg.obj;
				needToMainLooper = true;
				break;
			}
				
			// quality monitor
			case 6000:
			case 6001:
			case 6003:
			case 6004:
			case 6005:
			case 6006:
				// These monitor kinds copy both arguments; 6007 below copies only arg1 because its
				// listener takes one value.
				msgParams.param1 = msg.arg1;
				msgParams.param2 = msg.arg2;
				needToMainLooper = true;
				break;
				
			case 6002:
				msgParams.param1 = msg.arg1;
				msgParams.param2 = msg.arg2;
				needToMainLooper = true;
				break;
			
			case 6007:
				msgParams.param1 = msg.arg1;
				needToMainLooper = true;
				break;
			
			case 5201:
			case 5202:
				needToMainLooper = true;
				break;

			// State kinds sent directly as what, rather than wrapped in 5000, keep their number as
			// the handler type and are posted unchanged.
			case 1:
			case 2:
			case 3:
			case 4:
			case 5:
			case 7:
				needToMainLooper = true;
				break;

			case 5100: // error reported directly on the session thread
			{
				// Reported on the session's thread with 5000 as the error code, not 5100; the
				// posted copy then finds no handler case.
				OnPlayerErrorListener l_error = mOnPlayerErrorListener.get();
				if (l_error != null) {
					l_error.onPlayerError(VodPlayer.this, mCurUrl, 5000, 0);
				}
				needToMainLooper = true;
			}
			break;
			default:
				// Unknown kinds are still posted, carrying any String payload in param3; the
				// handler's default branch ignores them.
				needToMainLooper = true;
				break;
			}
			
			// The double check is needed: the first read skips the lock in the common case, and
			// the second read inside the lock that release holds ensures the Handler was not
			// cleared in between.
			if (mHandler != null && needToMainLooper) {
				synchronized (VodPlayer.this) {
					if (mHandler != null) {
						mHandler.sendMessage(Message.obtain(mHandler, MSG_CALLBACK_MAIN_LOOPER, msgParams));
					}
				}
			}
		}
	};
	
	/**
	 * Implemented by the caller of screenShot to receive the captured Bitmap.
	 */
	public interface VodPlayerScreenShotCallback {
		void onScreenShot(Bitmap screenShotBmp);
	}
}
