/*
 * Tracks time spent in a joined channel and reports it as statistic events, splitting the stay
 * into segments at each switch between foreground and background. One shared instance holds the
 * channel ids, a total session id for the whole stay, a session id for each segment, and start
 * times in elapsed-realtime seconds. Joining starts a stay and a repeating three-minute report
 * timer. Each background or foreground switch reports the segment that just ended, opens a new one
 * and restarts the timer, and leaving reports the end and clears the state. Every report fills a
 * parameter set and a statistic content with the same values and hands the content to the Hiido
 * service.
 */
package com.dorvarex.velsanor.pcureport;

import android.os.SystemClock;

import com.dorvarex.velsanor.framework.util.BasicConfig;
import com.dorvarex.velsanor.framework.util.packerng.ChannelHelper;
import com.dorvarex.velsanor.hiido.api.IHiido;
import com.yy.hiidostatis.api.HiidoSDK;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import tv.athena.auth.api.AuthModelHolder;
import tv.athena.core.axis.Axis;
import tv.athena.klog.api.KLog;
import tv.athena.util.VersionUtil;
import tv.athena.util.ActivityUtils;

public class TerminalChannelReportImpl implements ITerminalChannelReportCore {
    private static final String TAG = "TerminalChannelReportImpl";

    /**
     * True while the app is marked as backgrounded; sent as the report's background flag.
     */
    private boolean isBackGround = false;
    /**
     * Stays "0" while no channel is joined, and doReport drops any report whose sid is "0".
     */
    private String channelSid = "0";// 主频道 id
    private String subSid = "0";  //小频道 id
    private String imei; // 手机标识
    private String mac; //手机mac
    /**
     * The total session id covers the whole channel stay, while sessionId is renewed for each
     * foreground or background segment.
     */
    private String totalSessionId = "";  //总的会话id
    private String sessionId = "";//单次会话id
    private ResolutionInfo videoStatistics = new ResolutionInfo();
    private String appKey = "YOUR_HIIDO_APP_KEY";//Hiido的唯一标识
    private boolean channelStatisticStarted = false;//是否开始统计

    /**
     * Set on join and cleared on leave. A background switch before any join only records the flag.
     */
    private boolean hasJoinedChannel = false;
    private long statisticStartTime;  //统计开始时间,单位秒
    /**
     * The chained assignment gives both start times the same elapsed-seconds value at
     * construction.
     */
    private long segmentStartTime = statisticStartTime = getElapsedSeconds();  //本地维护的开始时间

    private static ITerminalChannelReportCore instance;
    private Disposable reportTimer;
    private long reportIntervalMillis = 180 * 1000;
    private String chnEnt;//入口来源id
    /**
     * Shared by all reports and sent as func_type; it is set from outside this class.
     */
    public static String funcType;

    /**
     * Cached local address. It is volatile so that a value written on one thread is seen by
     * others.
     */
    private static volatile String localIp;

    /**
     * Emits every three minutes, and the returned Disposable is kept so the timer can be
     * cancelled. Callers cancel first; otherwise an earlier timer would keep running with no
     * reference left to it.
     */
    private void startReportTimer() {
        reportTimer = Observable.interval(3, TimeUnit.MINUTES)
                .subscribe(this::onReportTick, TerminalChannelReportImpl::onReportTimerError);
    }

    /**
     * Periodic report of type 1 for the current segment, using the background flag as it stands at
     * tick time.
     */
    private void onReportTick(Long tick) throws Exception {
        int btype = isBackGround ? 1 : 0;
        KLog.i(TAG, "channelSendTask backType  = " + btype);
        doReport(btype, 1, segmentStartTime
                , sessionId, channelSid, subSid, statisticStartTime, totalSessionId, getDefaultRt(), getDefaultRk());
    }

    /**
     * An exception thrown from onReportTick ends the interval and arrives here, so periodic
     * reporting stays stopped until the timer is next restarted.
     */
    private static void onReportTimerError(Throwable throwable) throws Exception {
        KLog.e(TAG, "interval error", throwable, new Object[0]);
    }

    private void cancelReportTimer(){
        if (reportTimer != null && !reportTimer.isDisposed()) {
            KLog.d(TAG, "cancelTask");
            reportTimer.dispose();
        }
    }

    /**
     * Creates the single instance lazily on the first call.
     */
    public static ITerminalChannelReportCore getInstance() {
        if (instance == null) {
            instance = new TerminalChannelReportImpl();
        }
        return instance;
    }

    @Override
    public void setChnEnt(String chnEnt) {
        this.chnEnt = chnEnt;
    }

    /**
     * Replaces the default app key with the one from the Hiido service.
     */
    private TerminalChannelReportImpl() {
        KLog.i(TAG, "onEntertaimentTemplateInit");
        appKey = Axis.getService(IHiido.class).getHiidoAppKey();
    }

    /**
     * Both start times and both session ids are reset together, so the first segment and the whole
     * stay begin at the same second. Reports type 2, then restarts the timer.
     */
    private void startChannelStatistic() {
        KLog.i(TAG, "startChannelStatistic");
        channelStatisticStarted = true;
        segmentStartTime = statisticStartTime = getElapsedSeconds();
        sessionId = totalSessionId = generateSessionId(statisticStartTime, channelSid);
        int btype = isBackGround ? 1 : 0;
        doReport(btype, 2, segmentStartTime, sessionId, channelSid, subSid, statisticStartTime, totalSessionId,
                getDefaultRt(), getDefaultRk());
        cancelReportTimer();
        startReportTimer();
    }

    /**
     * Reports type 3 only if a stay was started; the timer is cancelled either way.
     */
    private void endChannelStatistic() {
        KLog.i(TAG, "endChannelStatistic isBack " + isBackGround + " mStartChannelStatistic = " + channelStatisticStarted);
        if (channelStatisticStarted) {
            int btypeEnd = isBackGround ? 1 : 0;
            doReport(btypeEnd, 3, segmentStartTime
                    , sessionId, channelSid, subSid, statisticStartTime, totalSessionId, getDefaultRt(), getDefaultRk());
            channelStatisticStarted = false;
        }
        cancelReportTimer();
    }

    /**
     * Marks the app as backgrounded. When a channel is joined and counting has started, reports
     * type 4 with background flag 0, because the segment just closed was in the foreground. It
     * then opens a new segment with a new session id and restarts the timer.
     */
    @Override
    public void startBackGroupStatistic() {
        KLog.i(TAG, "startBackGroupStatistic isBack " + isBackGround + " mStartChannelStatistic = " + channelStatisticStarted);
        isBackGround = true;
        if (!hasJoinedChannel) {
            return;
        }
        if (channelStatisticStarted) {
            doReport(0, 4, segmentStartTime
                    , sessionId, channelSid, subSid, statisticStartTime, totalSessionId, getDefaultRt(), getDefaultRk());
        }
        segmentStartTime = getElapsedSeconds();
        sessionId = generateSessionId(segmentStartTime, channelSid);
        cancelReportTimer();
        startReportTimer();
    }

    /**
     * Acts only if the app was marked as backgrounded. Reports type 5 with flag 1 for the
     * background segment that just closed, then opens a new foreground segment. It does not check
     * hasJoinedChannel; with no channel joined, doReport drops reports because sid is "0".
     */
    @Override
    public void endBackGroupStatistic() {
        KLog.i(TAG, "endBackGroupStatistic isBack = " + isBackGround + " mStartChannelStatistic = " + channelStatisticStarted);
        if (isBackGround) {
            isBackGround = false;
            if (channelStatisticStarted) {
                doReport(1, 5, segmentStartTime
                        , sessionId, channelSid, subSid, statisticStartTime, totalSessionId, getDefaultRt(), getDefaultRk());
            }
            segmentStartTime = getElapsedSeconds();
            sessionId = generateSessionId(segmentStartTime, channelSid);
            cancelReportTimer();
            startReportTimer();
        }
    }

    /**
     * resetChannelInfo runs before the ids are set, so it cancels any old timer without wiping the
     * new sid. The main and sub channel ids both take the joined sid.
     */
    @Override
    public void onJoinChannelSuccess(long sid) {
        hasJoinedChannel = true;
        resetChannelInfo();
        channelSid = sid + "";
        subSid = sid + "";
        startChannelStatistic();
    }

    /**
     * endChannelStatistic must run before resetChannelInfo. The end report needs the joined sid,
     * and once the reset sets sid to "0", doReport would drop it.
     */
    @Override
    public void leaveCurrentChannel() {
        KLog.d(TAG, "leaveCurrentChannel");
        endChannelStatistic();
        clearVideoStatistics();
        resetChannelInfo();
        isBackGround = false;
        hasJoinedChannel = false;
    }

    private void resetChannelInfo() {
        channelSid = "0";
        subSid = "0";
        cancelReportTimer();
    }

    private void clearVideoStatistics() {
        if (videoStatistics != null) {
            videoStatistics.reset();
        }
    }

    /**
     * MD5 of the time, the imei, the sid and a random number from 0 to 9998, appended as text. For
     * example, time 120 and sid "555" give "120", then the imei, then "555", then the random
     * number. A null imei is appended as the text null.
     */
    private String generateSessionId(long time, String sidNumber) {
        StringBuilder sb = new StringBuilder();
        sb.append(time);
        sb.append(getImei());
        sb.append(sidNumber);
        sb.append(new Random().nextInt(9999));

        return tv.athena.util.hash.MD5Utils.getMD5String(sb.toString());
    }

    // Maps the network type code to the report's network value
    private String getNetworkType() {
        // Defaults to "0" when there is no app context or when the type code has no case; for
        // example, code 2 becomes "1".
        String network = "0";
        if (BasicConfig.INSTANCE.getAppContext() != null) {
            int networkType = ActivityUtils.getNetworkType(BasicConfig.INSTANCE.getAppContext());
            switch (networkType) {
                case 1:
                    network = "3";
                    break;
                case 2:
                    network = "1";
                    break;
                case 3:
                    network = "2";
                    break;
                case 4:
                    network = "4";
                    break;
            }
        }
        return network;
    }

    /**
     * Durations are elapsed-realtime seconds: dr is the current segment's length and tdr the whole
     * stay's. For example, a stay start of 100, a segment start of 280 and a current time of 400
     * give dr 120 and tdr 300. The ot and time fields use wall-clock seconds instead. Several
     * fields use different keys in params and in the content, such as sed and sessid or key and
     * token, and params also carries ip and hdid.
     */
    private void fillReportParams(ChannelStatisContent statisContent, int btype, long curTime, StatisParams params,
                                  String sessionId, int type, long segmentStartTime,
                                  String uid, String sid, String subSid, long statisticStartTime, String tSessionId,
                                  String rt, String rk) {
        long dr = curTime - segmentStartTime;
        String imei = getImei();
        String mac = getMac2();
        String source = ChannelHelper.INSTANCE.getChannel(BasicConfig.INSTANCE.getAppContext());

        String netIp = getLocalIp();

        String version = VersionUtil.getLocalVersion(BasicConfig.INSTANCE.getAppContext()).getVersionName();
        String networkType = getNetworkType();
        String infoJ = "null";

        String chnEnt = getChnEnt();
        String defItem = "YOUR_TOKEN_SALT";

        long statisticTime = System.currentTimeMillis() / 1000;
        params.put("ot", String.valueOf(statisticTime));
        params.put("sed", sessionId);
        params.put("te", String.valueOf(type));
        params.put("ak", appKey);
        params.put("vr", version);
        params.put("ii", imei);
        params.put("mc", mac);
        params.put("sr", source);
        params.put("ud", uid);
        params.put("sd", sid);
        params.put("sbd", subSid);
        params.put("dr", String.valueOf(dr));
        params.put("ip", netIp);
        params.put("nt", networkType);
        params.put("in", infoJ);

        // The token is the MD5 of the session id, the current elapsed seconds and a fixed salt
        // string.
        String key = tv.athena.util.hash.MD5Utils.getMD5String(sessionId + String.valueOf(curTime) + defItem);
        long curDr = curTime - statisticStartTime;
        params.put("tdr", String.valueOf(curDr));
        params.put("tsed", tSessionId);
        params.put("rt", rt);
        params.put("key", key);
        params.put("bte", String.valueOf(btype));
        params.put("hdid", Axis.getService(IHiido.class).getHdid());
        params.put("rk", rk);
        params.put("chn_ent", chnEnt);

        params.put("func_type", funcType);

        statisContent.put("time", String.valueOf(statisticTime));
        statisContent.put("sessid", sessionId);
        statisContent.put("type", String.valueOf(type));
        statisContent.put("appkey", appKey);
        statisContent.put("ver", version);
        statisContent.put("imei", imei);
        statisContent.put("mac", mac);
        statisContent.put("source", source);
        statisContent.put("uid", uid);
        statisContent.put("sid", sid);
        statisContent.put("subsid", subSid);
        statisContent.put("dr", String.valueOf(dr));
        statisContent.put("net", networkType);
        statisContent.put("info", infoJ);
        statisContent.put("tdr", String.valueOf(curDr));
        statisContent.put("tsed", tSessionId);
        statisContent.put("rt", rt);
        statisContent.put("token", key);
        statisContent.put("btype", String.valueOf(btype));
        statisContent.put("rk", rk);
        statisContent.put("chn_ent", chnEnt);

        statisContent.put("func_type", funcType);
    }

    @Override
    public String getChnEnt() {
        return PageIdMapper.toPageId(chnEnt);
    }

    /**
     * By how they are used, eventType is the background flag and pid is the report type. Returns
     * without reporting when sid is "0", meaning no channel is joined. Video statistics fields are
     * added before the common fields.
     */
    private void doReport(int eventType, int pid, long segmentStartTime,
                          String sessionId, String sid,
                          String subSid, long statisticStartTime, String tSessionId, String rt, String rk) {
        if ("0".equals(sid)) {
            KLog.i(TAG, "doReport sid==0");
            return;
        }
        // params is only logged; the content is what goes to the Hiido service and to send.
        StatisParams params = new StatisParams();
        ChannelStatisContent content = new ChannelStatisContent();
        KLog.i(TAG, "mVideoStatisticsData=" + videoStatistics);
        if (videoStatistics != null) {
            params.append("fs", "0");
            params.append("ra", videoStatistics.rate);
            params.append("ra2", videoStatistics.rate2);
            params.append("res", videoStatistics.resolution);
            params.append("rs2", videoStatistics.resolution2);
            params.append("sc", videoStatistics.second);

            content.put("fs", "0");
            content.put("ra", videoStatistics.rate);
            content.put("ra2", videoStatistics.rate2);
            content.put("res", videoStatistics.resolution);
            content.put("rs2", videoStatistics.resolution2);
            content.put("sc", videoStatistics.second);
        }
        String uid = String.valueOf(AuthModelHolder.getUid());

        long curTime = this.getElapsedSeconds();
        fillReportParams(content, eventType, curTime, params, sessionId, pid,
                segmentStartTime, uid, sid, subSid, statisticStartTime, tSessionId, rt, rk);
        KLog.i(TAG, "doReport param:" + params);
        // The content is passed to the Hiido service under this act name, and send is then called
        // with the same name.
        Axis.getService(IHiido.class).reportStatisticContent("sjyychndo", content);
        content.send("sjyychndo");
    }

    private long getElapsedSeconds() {
        return SystemClock.elapsedRealtime() / 1000;
    }

    /**
     * Only reads the imei field and logs it; a null value is logged and returned as it is.
     */
    private String getImei() {
        if (imei == null) {
            KLog.i(TAG, "lastmIMEI==null,mIMEI:" + imei);
        }
        KLog.i(TAG, "mIMEI:" + imei);

        return imei;
    }

    /**
     * Fetches the MAC from the Hiido SDK on first use and caches it. A null result is fetched
     * again on the next call.
     */
    private String getMac2() {
        if (mac == null) {
            mac = HiidoSDK.instance().getMac(BasicConfig.INSTANCE.getAppContext());
        }

        return mac;
    }

    /**
     * Returns the cached address when there is one. A null result from resolveLocalIp is not
     * cached, so the interfaces are scanned again on the next call.
     */
    public static String getLocalIp() {
        if (localIp != null) {
            return localIp;
        }

        localIp = resolveLocalIp();
        return localIp;
    }

    /**
     * Returns the first non-loopback address found across the interfaces in enumeration order,
     * which may be IPv4 or IPv6. Returns null on a SocketException or when no such address exists.
     */
    private static String resolveLocalIp() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements(); ) {
                NetworkInterface networkInterface = en.nextElement();
                for (Enumeration<InetAddress> enAddr = networkInterface
                        .getInetAddresses(); enAddr.hasMoreElements(); ) {
                    InetAddress inetAddress = enAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (SocketException e) {
            KLog.e(TAG, "NetworkUtils getLocalIpAddress:", e, new Object[0]);
        }

        return null;
    }

    /**
     * Fixed "0" values sent as rt and rk in every report.
     */
    private String getDefaultRt() {
        return "0";
    }

    private String getDefaultRk() {
        return "0";
    }
}
