/*
 * Turns the side data carried by decoded media samples into messages for an IVodMessageHandler and
 * forwards audio send timestamps to the proxy registered through init. For audio, the raw payload
 * is sent with code 61, and per-anchor volumes are then tracked in AnchorStreamStats; threshold
 * crossings and a periodic sweep produce a code 64 volume list, with the loudest volume in arg1.
 * For video, the raw SEI is sent with code 60, and version 1 payloads are decoded into video
 * extras (code 62, only when enabled) and mixed video extras (code 63, only when they differ from
 * the last ones sent). Volume messages need a positive interval from setAudioVolumeIndication, and
 * reset clears the per-playback state between sessions.
 */
package com.yy.transvod.player.core;

import android.os.Message;

import com.yy.transvod.player.common.AudioSendStamp;
import com.yy.transvod.player.common.MixAudioExtraInfo;
import com.yy.transvod.player.common.MixVideoExtraInfo;
import com.yy.transvod.player.common.VideoExtraInfo;
import com.yy.transvod.player.log.TLog;
import com.yy.transvod.player.mediacodec.MediaSample;
import com.yy.transvod.player.mediacodec.SEIUtility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public class TransVodMisc {
    /**
     * Null until init; processSendStamp drops stamp lists while it is null.
     */
    private AtomicReference<TransVodProxy> mVodProxy = new AtomicReference<TransVodProxy>(null);

    ArrayList<AudioSendStamp> mAudioSendStampList = new ArrayList<AudioSendStamp>();
    /**
     * Volumes by uid collected for the next code 64 report; it is cleared after each report is
     * sent.
     */
    TreeMap<String, Long> mAnchorVolumeInfo = new TreeMap<String, Long>();

    /**
     * Copy of the last mixed video list sent, compared with each new decode so that code 63 goes
     * out only on a change.
     */
    CopyOnWriteArrayList<MixVideoExtraInfo> mLastMixVideoExtraInfo = new CopyOnWriteArrayList<>();

    /**
     * Capture stamps popped one per decoded send stamp in processAudioSEIInfo.
     */
    private MediaStampBuffer mMediaCapStampBuffer = new MediaStampBuffer(200);
    /**
     * True after a DSE message with entries has gone out; the next sample without a payload then
     * sends one empty list and clears it.
     */
    private boolean mDSESwitchOn = false;

    /**
     * Wall-clock time of the last volume sweep; zero means no sweep has been timed yet.
     */
    long mLastCallBackPlayVolumeStamp = 0;
    /**
     * Sweep interval in milliseconds; zero or less turns volume reporting off.
     */
    long mAudioIndInterval = 0;
    long mAudioMoreThanThd = 0;
    long mAudioLessThanThd = 0;

    public void init(TransVodProxy vodProxy) {
        mVodProxy.set(vodProxy);
    }

    /**
     * Interval and thresholds, the pending volume map and the capture stamp buffer are left as
     * they are.
     */
    public void reset() {
        mLastCallBackPlayVolumeStamp = 0;
        mMixVideoExtraInfoCnt = 0;
        mAnchorListStats.clear();
        mAudioSendStampList.clear();
        mLastMixVideoExtraInfo.clear();
        mDSESwitchOn = false;
    }

    public synchronized void setVideoExtrasInfoEnable(boolean enable) {
        mVideoExrtraInfoEnable = enable;
    }

    /**
     * Sets the interval and both thresholds together under this object's lock.
     */
    public synchronized void setAudioVolumeIndication(int interval, int more, int less, int speekVol) {
        setAudioIndInterval(interval);
        setAudioMoreThanThd(more);
        setAudioLessThanThd(less);
    }

    public void setAudioIndInterval(long audioIndInterval) {
        mAudioIndInterval = audioIndInterval;
    }

    public void setAudioMoreThanThd(long audioMoreThanThd) {
        mAudioMoreThanThd = audioMoreThanThd;
    }

    public void setAudioLessThanThd(long audioLessThanThd) {
        mAudioLessThanThd = audioLessThanThd;
    }


    /**
     * SEI and DSE handling needs a frame, a stream key and a handler, while send stamps are
     * forwarded in any case, except when an audio frame has no payload, because the early return
     * also skips this sample's stamps.
     */
    public final void processAVExtraInfo(MediaSample sample, IVodMessageHandler messageHandler, String streamkey) {
        if (sample.avFrame != null && streamkey != null) {
            if (messageHandler != null) {
                if (sample.isAudio) {
                    byte[] dseLoad = sample.avFrame.sei;
                    int extraVer = sample.avFrame.seiType;
                    int playVersion = sample.avFrame.playTaskID;
                    if (dseLoad == null) {
                        // Sends a single empty list to end the previous non-empty report, so a run
                        // of empty samples produces just one message.
                        if (mDSESwitchOn) {
                            TLog.info(this, "[dse] send a empty dse message");
                            sendDseMessage(extraVer, null, messageHandler, playVersion);
                        }
                        mDSESwitchOn = false;
                        return;
                    }
                    Message msg = Message.obtain();
                    msg.what = 61;
                    msg.arg1 = extraVer;
                    msg.obj = dseLoad;
                    messageHandler.handleMessage(msg);
                    // The mixed audio list comes already decoded on the sample, so the payload
                    // itself is not decoded here.
                    processMixAudioExtraInfo(sample.mAudioExtraInfoList, messageHandler);
                } else if (sample.avFrame.sei != null) {
                    processVideoSEIInfo(streamkey, sample.avFrame.sei, sample.avFrame.seiType, messageHandler, sample.avFrame.playTaskID);
                }
            }
        }
        if (sample.mSendStampsList != null && !sample.mSendStampsList.isEmpty()) {
            processSendStamp(sample.mSendStampsList);
        }
    }

    /**
     * The raw SEI always goes out with code 60, while only version 1 is decoded further.
     */
    private void processVideoSEIInfo(String streamkey, byte[] sei, int extraVer,
                                     IVodMessageHandler messageHandler, int playVersion) {
        //如果SEI为空，返回了
        if (sei == null || messageHandler == null) {
            return;
        }
        Message msg = Message.obtain();
        msg.what = 60;
        msg.obj = sei;
        messageHandler.handleMessage(msg);

        if (extraVer == 1) {
            ArrayList<VideoExtraInfo> videoExtraInfo = new ArrayList<VideoExtraInfo>();
            ArrayList<MixVideoExtraInfo> mixVideoExtraInfo = new ArrayList<MixVideoExtraInfo>();
            SEIUtility.decodeSEIPayload(streamkey, sei, videoExtraInfo,mixVideoExtraInfo);

            if (!videoExtraInfo.isEmpty() && mVideoExrtraInfoEnable) {
                Message extraMsg = Message.obtain();
                extraMsg.what = 62;
                extraMsg.obj = videoExtraInfo;
                messageHandler.handleMessage(extraMsg);
            }

            // List equality compares the elements in order, so a repeated identical decode is not
            // sent again, and an empty decode after a non-empty one sends one empty list.
            if (!mLastMixVideoExtraInfo.equals(mixVideoExtraInfo)) {
                Message extraMsg = Message.obtain();
                extraMsg.what = 63;
                extraMsg.obj = mixVideoExtraInfo;
                messageHandler.handleMessage(extraMsg);
                mLastMixVideoExtraInfo.clear();
                mLastMixVideoExtraInfo.addAll(mixVideoExtraInfo);
            }

        }

        // The post-increment logs on the first call and on every 500th call after it.
        if (mMixVideoExtraInfoCnt++ % 500 == 0) {
            for (MixVideoExtraInfo e : mLastMixVideoExtraInfo) {
                TLog.info(this, "==mixVideoExtraInfo: " + e.toString());
            }
        }
    }

    /**
     * Handles a DSE payload like the audio branch of processAVExtraInfo, but decodes it itself and
     * takes its send stamps from the payload.
     */
    private void processAudioSEIInfo(String streamkey, byte[] dseLoad, int extraVer,
                                     IVodMessageHandler messageHandler, int playVersion) {
        if (dseLoad == null) {
            if (mDSESwitchOn) {
                TLog.info(this, "[dse] send a empty dse message");
                sendDseMessage(extraVer, null, messageHandler, playVersion);
            }
            mDSESwitchOn = false;
            return;
        }

        //回调dse数据
        Message msg = Message.obtain();
        msg.what = 61;
        msg.arg1 = extraVer;
        msg.obj = dseLoad;
        messageHandler.handleMessage(msg);
        //只处理第一版dse数据
        if (extraVer == 1) {
            ArrayList<MixAudioExtraInfo> list = new ArrayList<MixAudioExtraInfo>();
            ArrayList<Long> sendStampList = new ArrayList<Long>();
            int cnt = SEIUtility.decodeDSEPayLoadV1(dseLoad, list, sendStampList);
            // A decode with entries sends them and turns the switch on; an empty decode while the
            // switch is on sends one empty list and turns it off.
            if (cnt > 0) {
                sendDseMessage(extraVer, list, messageHandler, playVersion);
                mDSESwitchOn = true;
            } else if (mDSESwitchOn) {
                sendDseMessage(extraVer, null, messageHandler, playVersion);
                mDSESwitchOn = false;
            }

            //处理声音发送时间戳
            ArrayList<AudioSendStamp> audioSendStampList = new ArrayList<AudioSendStamp>();
            if(!sendStampList.isEmpty()) {
                for (Long extraStamp : sendStampList) {
                    // Pairs each decoded send stamp with the next capture stamp popped from the
                    // buffer.
                    AudioSendStamp stamp = new AudioSendStamp(mMediaCapStampBuffer.pop(), extraStamp);
                    audioSendStampList.add(stamp);
                }
            }
            processSendStamp(audioSendStampList);
        }
    }

    private void sendDseMessage(int extraVer, Object list, IVodMessageHandler messageHandler, int playVersion) {
        Message msg = Message.obtain();
        if (extraVer == 1) {
            msg.what = 64;
        }

        // A null list is replaced with a new empty list, so the handler always receives a list.
        if (null == list) {
            if (extraVer == 1) {
                msg.obj = new ArrayList<MixAudioExtraInfo>();
            } else {
                msg.obj = new ArrayList<MixAudioExtraInfo>();
            }
        } else {
            msg.obj = list;
        }

        messageHandler.handleMessage(msg);
    }


    long mSendStampLogCnt = 0;

    private void processSendStamp(ArrayList<AudioSendStamp> list) {

        // Logs only the first two lists, then forwards any non-empty list to the proxy.
        if (mSendStampLogCnt++ < 2) {
            for (AudioSendStamp s : list) {
                TLog.info("ancdata", "===========send" + s.toString());
            }
        }

        TransVodProxy vodproxy = mVodProxy.get();
        if (!list.isEmpty() && vodproxy != null) {
            vodproxy.notifyAudioStamp(list);
        }
    }

    long mAudioMixLogCnt = 0;

    private void processMixAudioExtraInfo(List<MixAudioExtraInfo> list, IVodMessageHandler messageHandler) {
        if (mAudioMixLogCnt++ < 2) {
            for (MixAudioExtraInfo s : list) {
                TLog.info("ancdata", "======================" + s.toString());
            }
        }

        // Returning here leaves the anchor stats untouched while reporting is off.
        if (mAudioIndInterval <= 0) {
            return;
        }

        long maxTmpVolume = 0;
        long timeStamp = System.currentTimeMillis();
        // The first call only starts the clock, so the first sweep comes after one full interval.
        if (mLastCallBackPlayVolumeStamp == 0) {
            mLastCallBackPlayVolumeStamp = timeStamp;
        }

        // Serializes the stats and map updates with the synchronized setters.
        synchronized (this) {
            for (MixAudioExtraInfo info : list) {
                AnchorStreamStats anchorStreamStats = mAnchorListStats.get(info.uid);
                if (anchorStreamStats == null) {
                    anchorStreamStats = new AnchorStreamStats(info.uid);
                    mAnchorListStats.put(info.uid, anchorStreamStats);
                }

                // True only on a threshold crossing: with more 30 and less 10, an inactive anchor
                // going from 5 to 35 becomes active, and then going from 35 to 8 becomes inactive.
                boolean volChanged = anchorStreamStats.updateVolume(info.volume, mAudioMoreThanThd, mAudioLessThanThd, timeStamp);
                if (volChanged) {
                    mAnchorVolumeInfo.put(info.uid, (long) info.volume);
                    Long audioVol = mAnchorVolumeInfo.put(info.uid, (long) info.volume);
                    if (audioVol != null) {
                        audioVol = (long) info.volume;
                    }
                    if (maxTmpVolume <= info.volume) {
                        maxTmpVolume = info.volume;
                    }
                }
                // Updating the stamp inside the loop lets at most one sweep run per interval, even
                // when the list holds several anchors.
                if (timeStamp - mLastCallBackPlayVolumeStamp > mAudioIndInterval) {
                    mLastCallBackPlayVolumeStamp = timeStamp;
                    Iterator<Map.Entry<String, AnchorStreamStats>> iter = mAnchorListStats.entrySet().iterator();
                    while (iter.hasNext()) {
                        Map.Entry<String, AnchorStreamStats> entry = iter.next();
                        AnchorStreamStats s = entry.getValue();
                        // Anchors with no update for 5000 ms are removed from the stats.
                        if (s.isTimeout(timeStamp, 5000)) {
                            iter.remove();
                            continue;
                        }
                        // Drops to zero when the anchor has had no update for 200 ms.
                        long curVol = s.getCurrentVolume(timeStamp);
                        Long vol = mAnchorVolumeInfo.put(entry.getKey(), curVol);
                        if (vol != null) {
                            vol = curVol;
                        }
                        if (maxTmpVolume <= curVol) {
                            maxTmpVolume = curVol;
                        }
                    }
                }
            }
        }
        //回调
        if (!mAnchorVolumeInfo.isEmpty() && messageHandler != null) {
            // A report goes out only if a crossing or a sweep added entries; arg1 is the highest
            // of those volumes cast to int.
            Message msg = Message.obtain();
            msg.what = 64;
            msg.arg1 = (int) maxTmpVolume;

            msg.obj = new ArrayList<MixAudioExtraInfo>();
            Iterator<String> iterator = mAnchorVolumeInfo.keySet().iterator();
            String key = null;
            Long value = null;
            while (iterator.hasNext()) {
                key = iterator.next();
                value = mAnchorVolumeInfo.get(key);

                // Entries are rebuilt from the map, so they come out in uid order, since the map
                // is a TreeMap.
                MixAudioExtraInfo obj = new MixAudioExtraInfo();
                obj.uid = key;
                obj.volume = value.intValue();

                ((ArrayList<MixAudioExtraInfo>) msg.obj).add(obj);
            }
            // Clearing here means each report holds only the entries added during this call.
            mAnchorVolumeInfo.clear();

            messageHandler.handleMessage(msg);
        }
    }


    /**
     * Volume state for one anchor, keyed by uid; mActive gives the hysteresis between the upper
     * and lower thresholds.
     */
    public static class AnchorStreamStats {
        public String mStreamKey;//uid
        public long mCurrentVolume;//当前音量

        public long mAudioCurrntPts = 0;
        public long mLastUpdateVolueStamp = 0;

        public long mFrameCount;
        public long mTotalLength;
        public boolean mActive;

        public AnchorStreamStats(String streamKey) {
            mCurrentVolume = 0;
            mFrameCount = 0;
            mTotalLength = 0;
            mStreamKey = streamKey;
            mActive = false;
        }

        public void addFrame(long length) {
            ++mFrameCount;
            mTotalLength += length;
        }

        /**
         * The volume and stamp are stored on every call; a threshold of zero or less disables that
         * direction of crossing.
         */
        public boolean updateVolume(long volValue, long more, long less, long currentTimeStamp) {
            long oldVolue = mCurrentVolume;
            mCurrentVolume = volValue;
            mLastUpdateVolueStamp = currentTimeStamp;
            if (mActive && less > 0 && oldVolue >= less && mCurrentVolume < less) {
                mActive = false;
                return true;
            }
            if (!mActive && more > 0 && oldVolue < more && mCurrentVolume >= more) {
                mActive = true;
                return true;
            }
            return false;

        }

        /**
         * The zero is stored, so the volume stays zero until the next updateVolume; a stamp of
         * zero means never updated, and then nothing is zeroed.
         */
        public long getCurrentVolume(long timeStamp) {
            if (mLastUpdateVolueStamp != 0 && timeStamp - mLastUpdateVolueStamp > 200) {
                mCurrentVolume = 0;
            }
            return mCurrentVolume;
        }

        /**
         * An anchor that has never been updated never times out.
         */
        public boolean isTimeout(long timeStamp, long timeout) {
            if (mLastUpdateVolueStamp != 0 && timeStamp - mLastUpdateVolueStamp > timeout) {
                return true;
            }
            return false;
        }
    }

    private static final int sMaxAudioSendStampCount = 100;
    /**
     * Per-anchor stats by uid, pruned during sweeps and cleared by reset.
     */
    TreeMap<String, AnchorStreamStats> mAnchorListStats = new TreeMap<String, AnchorStreamStats>();

    /**
     * Gates the code 62 video extra messages.
     */
    boolean mVideoExrtraInfoEnable = false;
    long mMixVideoExtraInfoCnt = 0;

}
