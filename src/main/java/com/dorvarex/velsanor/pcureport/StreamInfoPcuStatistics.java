/*
 * Builds and sends playback statistics events for one stream: a start event, a periodic event from
 * an RxJava timer every three minutes, an event on each orientation change, and a stop event.
 * Every event goes through buildReport, which gathers device, app and stream fields plus two
 * durations, and then through reportStatistic, which hands the content to the IHiido service. The
 * tracker keeps two session ids: a total id fixed at construction, and a per-type id that is
 * renewed after each orientation report, each with its own start time. release disposes the timer
 * and nulls the play info, after which every report method returns early.
 */
package com.dorvarex.velsanor.pcureport;

import android.content.Context;
import android.os.SystemClock;

import com.dorvarex.velsanor.framework.util.BasicConfig;
import com.dorvarex.velsanor.framework.util.packerng.ChannelHelper;
import com.dorvarex.velsanor.hiido.api.IHiido;
import com.yy.hiidostatis.api.HiidoSDK;

import io.reactivex.disposables.Disposable;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import tv.athena.auth.api.AuthModelHolder;
import tv.athena.core.axis.Axis;
import tv.athena.klog.api.KLog;
import tv.athena.util.ActivityUtils;
import tv.athena.util.VersionUtil;
import tv.athena.util.hash.HashUtils;

/**
 * Reports play statistics of a single video stream on start, periodically, on orientation change and on stop.
 */
public class StreamInfoPcuStatistics {

    private long mediaTime = 3 * 60 * 1000;

    /**
     * The constructor replaces this with the key from the IHiido service, unless the constructor
     * receives null play info.
     */
    private String appKey = "YOUR_HIIDO_APP_KEY";

    private String imei;
    private String mac;

    /**
     * A null value means released or never started, and each report method checks it first and
     * returns without sending anything.
     */
    private VideoPlayInfo videoPlayInfo;

    /**
     * Whole seconds of SystemClock.elapsedRealtime taken at construction; the report's dr field is
     * measured from this value.
     */
    private long startTotalTime;

    private String mTotalSessid;

    /**
     * Elapsed-realtime seconds when the current orientation segment began; it is reset after each
     * orientation report and used for dr2.
     */
    private long startTypeTime;

    /**
     * Starts equal to mTotalSessid and is replaced by a new random id after each orientation
     * report.
     */
    private String mTypeSessid;

    private Disposable timer;

    /**
     * Recomputed before periodic, orientation and stop reports, while the start report uses
     * whatever value the field already holds.
     */
    private String lkFlag = "0";

    /**
     * topSid and subSid are both set from the play info's sessionSid in the constructor and do not
     * change afterwards.
     */
    private long topSid;

    private long subSid;

    public StreamInfoPcuStatistics(VideoPlayInfo playInfo) {
        KLog.info("StreamInfoPcuStatistics", "init ");
        videoPlayInfo = playInfo;

        // With null play info the tracker stays inert: both times stay 0, both session ids stay
        // null, and every report method returns at once.
        if (videoPlayInfo == null) return;
        subSid = playInfo.sessionSid;
        topSid = subSid;

        startTotalTime = getElapsedSeconds();
        startTypeTime = startTotalTime;

        mTotalSessid = generateSessionId(startTotalTime, playInfo.uid);
        mTypeSessid = mTotalSessid;

        appKey = Axis.INSTANCE.getService(IHiido.class).getHiidoAppKey();
    }

    private void scheduleReport() {
        // interval emits its first tick after three minutes, not immediately, and ticks on
        // RxJava's computation scheduler, so periodic reports run off the caller's thread. An
        // error is only logged, and the subscription ends with it.
        timer = io.reactivex.Observable.interval(3L, TimeUnit.MINUTES).subscribe(this::onIntervalTick, StreamInfoPcuStatistics::logIntervalError);
    }

    private void onIntervalTick(Long time) throws Exception {
        doMediaVideoReport();
    }

    private static void logIntervalError(Throwable throwable) throws Exception {
        KLog.error("StreamInfoPcuStatistics", "interval error", throwable);
    }

    /**
     * Replaces the info used by later reports without touching session ids, start times or the
     * timer; after null, ticks still fire but each one returns early.
     */
    public void setVideoPlayInfo(VideoPlayInfo videoPlayInfo) {
        KLog.info("StreamInfoPcuStatistics", "setVideoPlayInfo called with: videoPlayInfo = [" + videoPlayInfo + "]");
        this.videoPlayInfo = videoPlayInfo;
    }

    public void doStartReport() {
        try {
            if (videoPlayInfo == null) return;

            if (!isValid()) {
                release();
                return;
            }

            StatisParams statisParams = new StatisParams();

            //保存为hido格式的
            ChannelStatisContent channelStatisContent = new ChannelStatisContent();

            // Type 2 with fs "0" marks the start event.
            buildReport(channelStatisContent, statisParams, mTotalSessid, 2, startTotalTime, AuthModelHolder.getUid(),
                    topSid, subSid, videoPlayInfo.uid, "0", videoPlayInfo,
                    lkFlag, mTypeSessid, startTypeTime);

            KLog.info("StreamInfoPcuStatistics", "doStartMediaVideoReport");

            reportStatistic(statisParams, channelStatisContent);
        } catch (Throwable throwable) {
            KLog.error("StreamInfoPcuStatistics", "error", throwable);
            release();
        }
    }

    public void startVideoRun() {
        KLog.info("StreamInfoPcuStatistics", "doVideoRun");
        if (videoPlayInfo == null) {
            KLog.info("StreamInfoPcuStatistics", "doVideoRun return ");
            return;
        }

        // Periodic reports are scheduled only while play info is present.
        scheduleReport();
    }

    private void doMediaVideoReport() {
        try {
            if (videoPlayInfo == null) {
                KLog.info("StreamInfoPcuStatistics", "doMediaVideoReport return ");
                return;
            }
            lkFlag = isLkEnabled() ? "1" : "0";

            if (!isValid()) {
                release();
                return;
            }

            StatisParams statisParams = new StatisParams();
            //保存为hido格式的
            ChannelStatisContent channelStatisContent = new ChannelStatisContent();
            // Type 1 with fs "1" marks a periodic event.
            buildReport(channelStatisContent, statisParams, mTotalSessid, 1, startTotalTime, AuthModelHolder.getUid(),
                    topSid, subSid, videoPlayInfo.uid, "1", videoPlayInfo,
                    lkFlag, mTypeSessid, startTypeTime);

            KLog.info("StreamInfoPcuStatistics", "doMediaVideoReport");

            reportStatistic(statisParams, channelStatisContent);
        } catch (Throwable throwable) {
            KLog.error("StreamInfoPcuStatistics", "error", throwable);
            release();
        }
    }

    public void onOrientationChanged(final int desOrientation) {
        try {
            if (videoPlayInfo == null) {
                KLog.info("StreamInfoPcuStatistics", "doMediaVideoReport return ");
                return;
            }
            lkFlag = isLkEnabled() ? "1" : "0";
            if (!isValid()) return;

            StatisParams statisParams = new StatisParams();
            int type;
            String fs;
            // desOrientation 1 gives type 4 with fs "1", and any other value gives type 5 with fs
            // "0".
            if (desOrientation == 1) {
                type = 4;
                fs = "1";
            } else {
                type = 5;
                fs = "0";
            }

            ChannelStatisContent channelStatisContent = new ChannelStatisContent();
            buildReport(channelStatisContent, statisParams, mTotalSessid, type,
                    startTotalTime, AuthModelHolder.getUid(),
                    topSid, subSid, videoPlayInfo.uid, fs, videoPlayInfo,
                    lkFlag, mTypeSessid, startTypeTime);

            KLog.info("StreamInfoPcuStatistics", "doMediaVideoChanageOrientationReport desOrientation = " + desOrientation);

            reportStatistic(statisParams, channelStatisContent);

            // The orientation report closes the current segment, so a fresh per-type id and start
            // time follow and the next report's dr2 counts from this change. For example, a change
            // at elapsed 400 s followed by a periodic report at 460 s gives dr2 = 60.
            mTypeSessid = generateSessionId(startTotalTime, videoPlayInfo.uid);
            startTypeTime = getElapsedSeconds();
        } catch (Throwable throwable) {
            KLog.error("StreamInfoPcuStatistics", "error", throwable);
            release();
        }
    }

    private void reportStatistic(StatisParams statisParams, ChannelStatisContent channelStatisContent) {
        // The same content is handed to the IHiido service's reportStatisticContent and then sent
        // by its own send method, both under the same event name.
        Axis.INSTANCE.getService(IHiido.class).reportStatisticContent("sjyyvediodo", channelStatisContent);
        channelStatisContent.send("sjyyvediodo");
    }

    public void doStopReport() {
        try {
            if (videoPlayInfo == null) return;
            lkFlag = isLkEnabled() ? "1" : "0";
            StatisParams statisParams = new StatisParams();

            //保存为hido格式的
            ChannelStatisContent channelStatisContent = new ChannelStatisContent();
            // Type 3 with fs "0" marks the stop event.
            buildReport(channelStatisContent, statisParams, mTotalSessid, 3, startTotalTime, AuthModelHolder.getUid(),
                    topSid, subSid, videoPlayInfo.uid, "0", videoPlayInfo,
                    lkFlag, mTypeSessid, startTypeTime);

            KLog.info("StreamInfoPcuStatistics", "doStopMediavideoReport");

            reportStatistic(statisParams, channelStatisContent);
        } catch (Throwable throwable) {
            KLog.error("StreamInfoPcuStatistics", "error", throwable);
            release();
        }
    }

    /**
     * This can run repeatedly: the timer is disposed only while still live, and nulling the play
     * info makes every later report method return early.
     */
    public void release() {
        if (timer != null && !timer.isDisposed()) {
            timer.dispose();
        }
        videoPlayInfo = null;
    }

    private boolean isLkEnabled() {
        return false;
    }

    private String getToken() {
        return "0";
    }

    /**
     * Fills statisParams with short keys and channelStatisContent with long keys from the same
     * values, so both carry identical data under different names. On any failure it releases the
     * tracker and rethrows the error wrapped in a RuntimeException, which the calling report
     * method catches, logs and follows with another release.
     */
    private void buildReport(ChannelStatisContent channelStatisContent,
                             StatisParams statisParams, String sessid, int type, long startTotalTime, long uid, long topSid, long subSid,
                             long hostid, String fs, VideoPlayInfo videoPlayInfo,
                             String mLK, String type2SessId, long startTypeTime) {
        try {
            String token = getToken();

            // Both durations use the elapsed clock, so wall-clock changes do not affect them; for
            // example, a start at 100 s and a current reading of 280 s give dr = 180.
            long now = getElapsedSeconds();

            long drSubtraction = now - startTotalTime;
            // A negative gap is replaced by a random 0 to 49 seconds here, and by 0 to 9 seconds
            // for dr2 below.
            if (drSubtraction < 0) drSubtraction = new Random().nextInt(50);
            long dr2Subtraction = now - startTypeTime;
            if (dr2Subtraction < 0) dr2Subtraction = new Random().nextInt(10);

            String imei = getImei();
            String mac = getMac3();
            String ip = getLocalIp();
            String version = VersionUtil.getLocalVersion(BasicConfig.INSTANCE.getAppContext()).getVersionName();
            String source = ChannelHelper.INSTANCE.getChannel(BasicConfig.INSTANCE.getAppContext());
            String net = getNetType();

            String main_road = videoPlayInfo.micPos == 0 ? "1" : "0";

            // now is reused for the wall-clock timestamp in epoch seconds only after both
            // durations have been computed from the elapsed clock.
            now = System.currentTimeMillis() / 1000;
            long ot = now;

            String chnEnt = getChnEntCode();
            KLog.debug("StreamInfoPcuStatistics", "chnEnt=" + chnEnt);

            String mid = "", res = "", rate = "", frameRate = "";
            // A failure while reading these fields is only logged; any field not yet assigned
            // stays an empty string, and the report still goes out.
            try {
                mid = String.valueOf(this.videoPlayInfo.streamId);
                // For example, width 1280 and height 720 give "1280_720".
                res = this.videoPlayInfo.width + "_" + this.videoPlayInfo.height;
                rate = String.valueOf(this.videoPlayInfo.codeRate / 1000);
                frameRate = String.valueOf(this.videoPlayInfo.frameRate);
            } catch (Throwable throwable) {
                KLog.error("StreamInfoPcuStatistics", "error", throwable);
            }

            String tempid = getTempId();

            statisParams.put("ot", String.valueOf(ot));
            statisParams.put("sed", sessid);
            statisParams.put("te", String.valueOf(type));
            statisParams.put("ak", appKey);
            statisParams.put("vr", version);
            statisParams.put("ii", imei);
            statisParams.put("mc", mac);
            statisParams.put("sr", source);
            statisParams.put("ip", ip);
            statisParams.put("sd", String.valueOf(topSid));
            statisParams.put("sbd", String.valueOf(subSid));
            statisParams.put("ud", String.valueOf(uid));
            statisParams.put("hid", String.valueOf(hostid));
            statisParams.put("lk", mLK);
            statisParams.put("fs", fs);
            statisParams.put("dr", String.valueOf(drSubtraction));
            statisParams.put("nt", net);
            statisParams.put("in", "null");
            statisParams.put("hdid", Axis.INSTANCE.getService(IHiido.class).getHdid());
            statisParams.put("mid", mid);
            statisParams.put("res", res);
            statisParams.put("ra", rate);
            statisParams.put("hz", frameRate);
            statisParams.put("token", token);
            statisParams.put("main_road", main_road);
            statisParams.put("tempid", tempid);
            statisParams.put("sessid2", type2SessId);
            statisParams.put("dr2", String.valueOf(dr2Subtraction));
            statisParams.put("chn_ent", chnEnt);

            channelStatisContent.put("time", String.valueOf(ot));
            channelStatisContent.put("sessid", sessid);
            channelStatisContent.put("type", String.valueOf(type));
            channelStatisContent.put("appkey", appKey);
            channelStatisContent.put("ver", version);
            channelStatisContent.put("imei", imei);
            channelStatisContent.put("mac", mac);
            channelStatisContent.put("source", source);
            channelStatisContent.put("ip", ip);
            channelStatisContent.put("sid", topSid);
            channelStatisContent.put("subsid", subSid);
            channelStatisContent.put("uid", String.valueOf(uid));
            channelStatisContent.put("hostid", String.valueOf(hostid));
            channelStatisContent.put("lk", mLK);
            channelStatisContent.put("fs", fs);
            channelStatisContent.put("dr", String.valueOf(drSubtraction));
            channelStatisContent.put("net", net);
            channelStatisContent.put("info", "null");
            channelStatisContent.put("mid", mid);
            channelStatisContent.put("res", res);
            channelStatisContent.put("rate", rate);
            channelStatisContent.put("hz", frameRate);
            channelStatisContent.put("token", token);
            channelStatisContent.put("main_road", main_road);
            channelStatisContent.put("tempid", tempid);
            channelStatisContent.put("sessid2", type2SessId);
            channelStatisContent.put("dr2", String.valueOf(dr2Subtraction));
            channelStatisContent.put("chn_ent", chnEnt);
        } catch (Throwable throwable) {
            KLog.error("StreamInfoPcuStatistics", "error", throwable);
            release();
            throw new RuntimeException(throwable);
        }
    }

    private String getTempId() {
        return "";
    }

    private String getChnEntCode() {
        // Reads the channel entry from the shared MediaVideoPcuCoreImpl instance at report time,
        // so a change there shows up in the next report of every tracker.
        return PageIdMapper.toPageId(MediaVideoPcuCoreImpl.getInstance().getChnEnt());
    }

    // Maps the device network type to the report's net code
    private String getNetType() {
        // Network types 1 to 4 map to codes "3", "1", "2" and "4"; any other type, or a missing
        // app context, gives "0".
        String net = "0";
        Context context = BasicConfig.INSTANCE.getAppContext();
        if (context == null) return net;
        switch (ActivityUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext())) {
            case 1:
                net = "3";
                break;
            case 2:
                net = "1";
                break;
            case 3:
                net = "2";
                break;
            case 4:
                net = "4";
                break;
        }
        return net;
    }

    private boolean isValid() {
        return true;
    }

    private long getElapsedSeconds() {
        // Whole seconds, truncated. elapsedRealtime keeps counting through deep sleep and is
        // unaffected by wall-clock changes.
        return SystemClock.elapsedRealtime() / 1000;
    }

    private String getImei() {
        if (imei == null) {
            imei = "";
        }
        return imei;
    }

    private String getMac3() {
        // Fetched from HiidoSDK on first use and cached for this tracker; a null result is fetched
        // again on the next call.
        if (mac == null) {
            mac = HiidoSDK.instance().getMac(BasicConfig.INSTANCE.getAppContext());
        }
        return mac;
    }

    private String generateSessionId(long time, long uid) {
        // The random suffix from 0 to 9998 makes ids differ even for the same time and uid, so
        // each call yields a new session id.
        return HashUtils.hash(String.valueOf(time) + getImei() + String.valueOf(uid) + String.valueOf(new Random().nextInt(9999)));
    }

    @Override
    public String toString() {
        return "StreamInfoPcuStatistics{" +
                "mediaTime=" + mediaTime +
                ", appKey='" + appKey + '\'' +
                ", mIMEI='" + imei + '\'' +
                ", mMAC='" + mac + '\'' +
                ", mVideoPlayInfo=" + videoPlayInfo +
                ", startTotalTime=" + startTotalTime +
                ", mTotalSessid='" + mTotalSessid + '\'' +
                ", startTypeTime=" + startTypeTime +
                ", mTypeSessid='" + mTypeSessid + '\'' +
                ", lk='" + lkFlag + '\'' +
                ", topSid=" + topSid +
                ", subSid=" + subSid +
                '}';
    }

    /**
     * Shared by all trackers and filled on the first lookup that finds an address.
     */
    private static volatile String localIp;

    public static String getLocalIp() {
        // A null lookup result is not cached, so later calls scan the interfaces again.
        if (localIp != null) return localIp;

        localIp = fetchLocalIp();
        return localIp;
    }

    private static String fetchLocalIp() {
        try {
            // Returns the first non-loopback address of any interface, in enumeration order, which
            // may be IPv4 or IPv6; it returns null if none is found or the listing throws
            // SocketException.
            Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
            while (interfaces.hasMoreElements()) {
                NetworkInterface netInterface = interfaces.nextElement();
                Enumeration<InetAddress> addresses = netInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    InetAddress address = addresses.nextElement();
                    if (!address.isLoopbackAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            KLog.error("StreamInfoPcuStatistics", "NetworkUtils getLocalIpAddress:", e);
        }
        return null;
    }
}
