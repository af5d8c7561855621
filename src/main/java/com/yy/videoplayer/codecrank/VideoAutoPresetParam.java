/*
 * Holds preset values: a minimum frequency and threshold for the single* fields and another pair
 * for the lianmai* fields. It also holds two comma-separated codec name strings, each mirrored by
 * a parsed list. The constructor loads defaults, and assign copies another instance, reparsing the
 * strings so each list matches its string. equals and hashCode use only the scalars and the two
 * strings, so list contents never affect equality.
 */
package com.yy.videoplayer.codecrank;

import android.os.Build;
import android.text.TextUtils;

import com.yy.videoplayer.utils.YMFLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class VideoAutoPresetParam
{
    /**
     * Rebuilt from errCodecStr only in the constructor and assign, so writing the public string
     * directly does not change it.
     */
    private ArrayList<String> errCodecList = new ArrayList<>();
    private ArrayList<String> softPrefixesList= new ArrayList<>();

    public int autoPreset;
    public int lianmaiMinFreq;
    public int lianmaiThreshold;        // 一阶门限规则预设
    public int singleMinFreq;
    public int singleThreshold;         // 一阶门限规则预设
    public String errCodecStr;          // 逗号分隔的codec名称
    public String softPrefixesStr;      // 逗号分隔的软codec名称前缀

    /**
     * Defaults are split on commas with no trimming, so each name must be written without
     * surrounding spaces.
     */
    public VideoAutoPresetParam (){
        autoPreset = 0;
        lianmaiMinFreq = 775000;
        lianmaiThreshold = 285;
        singleMinFreq = 640000;
        singleThreshold = 285;
        errCodecStr = "OMX.IMG.TOPAZ.VIDEO.Encoder,OMX.sprd.h264.encoder,OMX.k3.ffmpeg.decoder,OMX.ffmpeg.video.decoder";
        List<String> strings = Arrays.asList(errCodecStr.split(","));
        errCodecList.clear();
        errCodecList.addAll(strings);

        softPrefixesStr = "OMX.google,OMX.SEC,c2.android,OMX.sprd";
        List<String> asList = Arrays.asList(softPrefixesStr.split(","));
        softPrefixesList.clear();
        softPrefixesList.addAll(asList);
    }

    /**
     * Returns the internal list itself, so a caller's changes to it affect this instance until the
     * next assign.
     */
    public ArrayList<String> getErrCodecList() {
        return errCodecList;
    }


    public ArrayList<String> getSoftPrefixesList() {
        return softPrefixesList;
    }

    /**
     * Copies autoPreset, both min frequencies, both thresholds and both strings.
     */
    public void assign(VideoAutoPresetParam other){
        // A null source leaves every field unchanged.
        if (null == other)
            return;

        autoPreset          = other.autoPreset;
        this.singleMinFreq  = other.singleMinFreq;
        this.lianmaiMinFreq = other.lianmaiMinFreq;
        this.singleThreshold  = other.singleThreshold;
        this.lianmaiThreshold = other.lianmaiThreshold;
        errCodecStr         = other.errCodecStr;
        softPrefixesStr     = other.softPrefixesStr;

        // A null or empty string clears the list.
        if (TextUtils.isEmpty(errCodecStr))
            errCodecList.clear();
        else {
            String[] codec_split = errCodecStr.split(",");
            // String.split drops trailing empty pieces, so a string of commas only, such as ",,",
            // gives length 0 and leaves the previous list in place; "a,,b" gives [a, , b].
            if (codec_split.length != 0){
                List<String> strings = Arrays.asList(codec_split);
                errCodecList.clear();
                errCodecList.addAll(strings);
            }
        }

        if (TextUtils.isEmpty(softPrefixesStr))
            softPrefixesList.clear();
        else {
            String[] softPrefixes_split = softPrefixesStr.split(",");
            // Same rules as the codec list: a string of commas only keeps the previous prefixes.
            if (softPrefixes_split.length != 0){
                List<String> strings = Arrays.asList(softPrefixes_split);
                softPrefixesList.clear();
                softPrefixesList.addAll(strings);
            }
        }
        YMFLog.info(this, PkgConfig.RANK_TASK, "VideoAutoPresetParam assign : " + toString());
    }

    @Override
    public String toString() {
        return "VideoAutoPresetParam{" +
                ", autoPreset=" + autoPreset +
                ", lianmaiMinFreq=" + lianmaiMinFreq +
                ", lianmaiThreshold=" + lianmaiThreshold +
                ", singleMinFreq=" + singleMinFreq +
                ", singleThreshold=" + singleThreshold +
                ", errCodecStr='" + errCodecStr + '\'' +
                ", softPrefixesStr='" + softPrefixesStr + '\'' +
                ", errCodecList=" + errCodecList +
                ", softPrefixesList=" + softPrefixesList +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a base instance.
        if (o == null || getClass() != o.getClass()) return false;
        VideoAutoPresetParam that = (VideoAutoPresetParam) o;
        // Strings are compared exactly. The derived lists are not compared.
        return this.autoPreset == that.autoPreset &&
                this.lianmaiMinFreq == that.lianmaiMinFreq &&
                this.lianmaiThreshold == that.lianmaiThreshold &&
                this.singleMinFreq == that.singleMinFreq &&
                this.singleThreshold == that.singleThreshold &&
                TextUtils.equals(this.errCodecStr, that.errCodecStr) &&
                TextUtils.equals(this.softPrefixesStr, that.softPrefixesStr);
    }

    @Override
    public int hashCode() {
        // Each branch is stable within one process, but they give different values for the same
        // fields because Objects.hash starts from 1 and the fallback from 17. Hashes from devices
        // below and above API 19 are therefore not comparable.
        if (Build.VERSION.SDK_INT >= 19)
            return java.util.Objects.hash(errCodecStr,softPrefixesStr,autoPreset,lianmaiMinFreq,lianmaiThreshold,singleMinFreq,singleThreshold);

        // API 19 以下没有 Objects.hash，手动计算
        int result = 17;
        result = 31 * result + (errCodecStr == null ? 0 : errCodecStr.hashCode());
        result = 31 * result + (softPrefixesStr == null ? 0 : softPrefixesStr.hashCode());

        result = 31 * result + autoPreset;
        result = 31 * result + lianmaiMinFreq;
        result = 31 * result + lianmaiThreshold;
        result = 31 * result + singleMinFreq;
        result = 31 * result + singleThreshold;
        return result;
    }
}
