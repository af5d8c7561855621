/*
 * Describes what the player should open: the URL plus integer codes for transport protocol,
 * container format, cache policy, live mode and preferred video quality, each taken from the
 * constants below. Only the protocol and the quality can change after construction, through their
 * setters; every other value is fixed by whichever constructor is used.
 */
package com.yy.transvod.player;

public class DataSource
{
    public static final int DASH_LIVE_LOW_LATENCY = 1;///dash低延迟直播模式
    public static final int DASH_LIVE_NORMAL = 0; ///dash普通直播模式
    private String mUrl;
    private int mProtocol;
    private int mSourceFormat;
    private int mCachePolicy;
    private boolean mIsLiveMode;
    /**
     * Starts as VIDEO_QUALITY_AUTO (-1). Only the six-argument constructor or setQuality changes
     * it, so the other constructors leave quality on auto.
     */
    private int quality = -1;
    /**
     * Defaults to normal DASH live mode, and nothing in this class changes it.
     */
    private int mDashLiveMode = DASH_LIVE_NORMAL;

    public static final int CACHE_POLICY_NOCACHE = 0;
    public static final int CACHE_POLICY_WHOLE_FILE_CONTENT = 1;
    public static final int CACHE_POLICY_STREAM_LATEST_GOP = 2;

    public static final int URL_PROTO_HTTP = 0;
    public static final int URL_PROTO_QUIC = 1;
    public static final int URL_PROTO_FILE = 2;
    public static final int URL_PROTO_USER = 100;

    public static final int VIDEO_QUALITY_AUTO = -1;
    public static final int VIDEO_QUALITY_SD   = 0;   // 标清
    public static final int VIDEO_QUALITY_HD   = 1;   // 高清

    public static final int SOURCE_FMT_AUTO    = 0;
    public static final int SOURCE_FMT_MP4     = 1;
    public static final int SOURCE_FMT_FLV     = 2;
    public static final int SOURCE_FMT_DASH    = 3;

    /**
     * The shortest form uses plain HTTP, an MP4 container, whole-file caching and non-live mode.
     * Each longer constructor below replaces more of these defaults, in that order.
     */
    public DataSource(String url)
    {
        this.mUrl = url;
        this.mProtocol = URL_PROTO_HTTP;
        this.mSourceFormat = SOURCE_FMT_MP4;
        this.mCachePolicy = CACHE_POLICY_WHOLE_FILE_CONTENT;
        this.mIsLiveMode = false;
    }

    public DataSource(String url, int urlProtocol)
    {
        this.mUrl = url;
        this.mProtocol = urlProtocol;
        this.mSourceFormat = SOURCE_FMT_MP4;
        this.mCachePolicy = CACHE_POLICY_WHOLE_FILE_CONTENT;
        this.mIsLiveMode = false;
    }

    public DataSource(String url, int urlProtocol, int sourceFmt, int cachePolicy)
    {
        this.mUrl = url;
        this.mProtocol = urlProtocol;
        this.mSourceFormat = sourceFmt;
        this.mCachePolicy = cachePolicy;
        this.mIsLiveMode = false;
    }

    /**
     * Adds the live flag. The class does not check that the flag fits the chosen format or cache
     * policy.
     */
    public DataSource(String url, int urlProtocol, int sourceFmt, int cachePolicy, boolean isLiveMode)
    {
        this.mUrl = url;
        this.mProtocol = urlProtocol;
        this.mSourceFormat = sourceFmt;
        this.mCachePolicy = cachePolicy;
        this.mIsLiveMode = isLiveMode;
    }

    public DataSource(String url, int urlProtocol, int sourceFmt, int cachePolicy, boolean isLiveMode, int defaultVideoQuality)
    {
        this.mUrl = url;
        this.mProtocol = urlProtocol;
        this.mSourceFormat = sourceFmt;
        this.mCachePolicy = cachePolicy;
        this.mIsLiveMode = isLiveMode;
        this.quality = defaultVideoQuality;
    }

    public String getUrl() {
        return this.mUrl;
    }

    public int getUrlProtocol() {
        return this.mProtocol;
    }

    /**
     * Lets the protocol be switched after construction, for example from URL_PROTO_HTTP (0) to
     * URL_PROTO_QUIC (1). The value is stored without any check.
     */
    public void setUrlProtocol(int urlProtocol) {
        this.mProtocol = urlProtocol;
    }

    public int getSourceFormat() {
        return this.mSourceFormat;
    }

    public int getCachePolicy() {
        return this.mCachePolicy;
    }

    public boolean getLiveMode() {
        return this.mIsLiveMode;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }
}
