/*
 * Keeps one StreamInfoPcuStatistics per stream in a map keyed by StreamKey and drives each
 * tracker's report lifecycle. The first onVideoPlaying for a key creates the tracker, sends its
 * start report and starts its timer, while later calls for that key only swap in new play info.
 * onVideoStop stops and removes one entry, and leaveCurrentChannel stops every entry and then
 * empties the map. Trackers read chnEnt back through getInstance each time they build a report.
 */
package com.dorvarex.velsanor.pcureport;

import java.util.HashMap;
import java.util.Map;

import tv.athena.klog.api.KLog;

public class MediaVideoPcuCoreImpl implements IMediaVideoPcuCore {
    private static IMediaVideoPcuCore instance;
    private Map<StreamKey, StreamInfoPcuStatistics> mPcuStatisticsMap = new HashMap<>();
    private String chnEnt;

    public static IMediaVideoPcuCore getInstance() {
        if (instance == null) {
            instance = new MediaVideoPcuCoreImpl();
        }
        return instance;
    }

    public MediaVideoPcuCoreImpl() {
        KLog.info("MediaVideoPcuCoreImpl", "init");
    }

    @Override
    public void onVideoPlaying(long streamId, long sessionId, int width, int height) {
        VideoPlayInfo playInfo = new VideoPlayInfo();
        playInfo.height = height;
        playInfo.width = width;
        playInfo.streamId = streamId;
        playInfo.sessionSid = sessionId;

        // onVideoStop builds its key from the same two values in the same order, and both places
        // must stay in step for the lookup to find this entry.
        StreamKey key = new StreamKey(playInfo.streamId, playInfo.uid);
        StreamInfoPcuStatistics pcuInfo = mPcuStatisticsMap.get(key);
        KLog.info("MediaVideoPcuCoreImpl", "onVideoPlaying called with: playInfo = [" + playInfo + "], pcuInfo: %s, mPcuStatisticsMap: %s", pcuInfo, mPcuStatisticsMap);
        if (pcuInfo != null) {
            pcuInfo.setVideoPlayInfo(playInfo);
        } else {
            pcuInfo = new StreamInfoPcuStatistics(playInfo);
            mPcuStatisticsMap.put(key, pcuInfo);
            // The start report goes first because a failed start report releases the tracker, and
            // startVideoRun then returns without scheduling a timer.
            pcuInfo.doStartReport();
            pcuInfo.startVideoRun();
        }
    }

    @Override
    public void onVideoStop(long streamId, long uid) {
        StreamKey key = new StreamKey(streamId, uid);
        StreamInfoPcuStatistics pcuInfo = mPcuStatisticsMap.get(key);
        KLog.info("MediaVideoPcuCoreImpl", "onVideoStop called with: streamId = [" + streamId + "], pcuInfo: %s", pcuInfo);
        if (pcuInfo != null) {
            pcuInfo.doStopReport();
            pcuInfo.release();
            mPcuStatisticsMap.remove(key);
        }
    }

    @Override
    public void leaveCurrentChannel() {
        KLog.info("MediaVideoPcuCoreImpl", "leaveCurrentChannel mPcuStatisticsMap: " + mPcuStatisticsMap);
        forEachPcu(MediaVideoPcuCoreImpl::releasePcu);
        // Clearing waits until iteration ends, since removing from the HashMap while forEachPcu
        // walks its values would throw ConcurrentModificationException.
        mPcuStatisticsMap.clear();
    }

    private static void releasePcu(StreamInfoPcuStatistics pcu) {
        pcu.doStopReport();
        pcu.release();
    }

    @Override
    public void setChnEnt(String chnEnt) {
        this.chnEnt = chnEnt;
    }

    @Override
    public String getChnEnt() {
        return chnEnt;
    }

    @Override
    public void changeOrientation(int desOrientation) {
        forEachPcu(pcu -> changeOrientationOf(desOrientation, pcu));
    }

    private static void changeOrientationOf(int desOrientation, StreamInfoPcuStatistics pcu) {
        pcu.onOrientationChanged(desOrientation);
    }

    private void forEachPcu(Action<StreamInfoPcuStatistics> action) {
        for (StreamInfoPcuStatistics pcu : mPcuStatisticsMap.values()) {
            if (pcu != null) action.run(pcu);
        }
    }
}
