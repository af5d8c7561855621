/*
 * Decides whether H.265 and H.264 can be encoded or decoded on hardware codecs, and whether the
 * CPU is fast enough for software H.265 decoding. One shared instance caches a packed int from
 * executeAutoPreset: bit 24 is the hardware H.265 encode flag, bit 16 the hardware H.265 decode
 * flag, and the low bits the CPU max frequency divided by 1000. setAutoPresetParam clears that
 * cache to -1 when given different params, so the next query recomputes. A codec counts as
 * hardware only if a name is found and isSWCodec does not flag it against the param's error and
 * software-prefix lists.
 */
package com.yy.videoplayer.codecrank;

import android.text.TextUtils;

import com.yy.videoplayer.utils.YMFLog;

import java.util.ArrayList;

public class YYCodecRank {
    private final static String TAG = "[YYCodecRank]";

    /**
     * Filled in place by assign in setAutoPresetParam, so the reference set in the constructor is
     * kept.
     */
    private VideoAutoPresetParam mAutoPresetParam;
    private static YYCodecRank mInstance = null;
    // 自定义解码上传结果,因为一次上传,所有不用每次都去重新读取cpu频率以及分辨是否硬解
    private int mUploadResults;

    /**
     * Lazy singleton under the class lock; the first call also runs CpuFreqStatistic.initialize
     * through the constructor.
     */
    public static YYCodecRank Instance() {
        synchronized (YYCodecRank.class) {
            if (mInstance == null) {
                mInstance = new YYCodecRank();
            }
            return mInstance;
        }
    }

    private YYCodecRank() {
        CpuFreqStatistic.initialize();

        // executeAutoPreset treats -1 as "not yet computed".
        this.mUploadResults = -1;//初始化为第一次运行
        mAutoPresetParam = new VideoAutoPresetParam();
    }

    public void setAutoPresetParam(VideoAutoPresetParam param){
        // Only params that differ reset the cache; setting equal values again keeps the cached
        // result.
        if (!mAutoPresetParam.equals(param)){
            mAutoPresetParam.assign(param);
            //复位上传结果
            mUploadResults = -1;
        }
    }

    // 返回值: 1 硬编h265, 2 硬编h264, 3 其他
    public int getEncoderType() {
        // Hardware H.265 encode wins; otherwise H.264 encoders are queried live on each call,
        // since only H.265 results are cached.
        int result = executeAutoPreset();
        int accEncode = (result & 0xFF000000) >> 24; // 能否硬编h265
        if (accEncode == 1) {
            return 1;
        }

        ArrayList<String> hwPrefixesList = new ArrayList<>();
        hwPrefixesList.add("264");
        hwPrefixesList.add("avc");
        hwPrefixesList.add("AVC");
        String codecName = MediaCodecCapabilities.Instance().isEncoderSupport(hwPrefixesList);

        //用户自定义硬编设置
        ArrayList<String> errList = mAutoPresetParam.getErrCodecList();
        //用户自定义软编设置
        ArrayList<String> swList = mAutoPresetParam.getSoftPrefixesList();
        boolean isSWCodec = MediaCodecCapabilities.Instance().isSWCodec(codecName, errList, swList);
        boolean isHardCodec = !TextUtils.isEmpty(codecName);
        // An empty or null codec name and a name flagged as software both end as not hardware.
        if (!isHardCodec || isSWCodec) {
            isHardCodec = false;
        }
        if (isHardCodec) {
            return 2;
        } else {
            return 3;
        }
    }

    // 返回值: 1 硬解h265, 3 软解h265, 2 其他
    public int getDecoderType(int codecType) {
        // codecType is passed on as the room type of isSupportSW265Decode, so only 1 (single) or 2
        // (multi) can ever yield 3.
        int result = executeAutoPreset();
        int accDecode = (result & 0x00FF0000) >> 16; // 能否硬解h265
        if (accDecode == 1) {
            return 1;
        }
        if (isSupportSW265Decode(codecType)) {
            return 3;
        }
        return 2;
    }


    public int getAutoPresetFlag() {
        VideoAutoPresetParam autoPresetParam = mAutoPresetParam;
        return (autoPresetParam != null) ? autoPresetParam.autoPreset : 0;
    }

    //注: 需要保证一次上传,每次上传的结果,cpu频率,是否支持硬编,是否支持硬解都要一样
    public int executeAutoPreset() {
        //如果有上传结果,直接返回
        //注: 当设置预设参数后要复位上传结果.
        if (mUploadResults != -1) {
            return mUploadResults;
        }

        YMFLog.info(this, TAG,"VideoAutoPresetParam : " + mAutoPresetParam.toString());

        ArrayList<String> hwPrefixesList = new ArrayList<>();
        hwPrefixesList.add("265");
        hwPrefixesList.add("hevc");
        hwPrefixesList.add("HEVC");
        //用户自定义硬编设置
        ArrayList<String> errList = mAutoPresetParam.getErrCodecList();
        //用户自定义软编设置
        ArrayList<String> swList = mAutoPresetParam.getSoftPrefixesList();
        boolean supportHwEncode;
        boolean supportHwDecode;
        String codecName;
        boolean isSWCodec;
        boolean isHardCodec;
        // The same error and software lists judge both the encoder here and the decoder below.
        codecName = MediaCodecCapabilities.Instance().isEncoderSupport(hwPrefixesList);
        isSWCodec = MediaCodecCapabilities.Instance().isSWCodec(codecName, errList, swList);
        isHardCodec = !TextUtils.isEmpty(codecName);
        if (!isHardCodec || isSWCodec) {
            isHardCodec = false;
        }
        supportHwEncode = isHardCodec;
        YMFLog.info(this, TAG,codecName + " support hard h265 encoder : " + supportHwEncode);
        codecName = MediaCodecCapabilities.Instance().isDecoderSupport(hwPrefixesList);
        isSWCodec = MediaCodecCapabilities.Instance().isSWCodec(codecName, errList, swList);
        isHardCodec = !TextUtils.isEmpty(codecName);
        if (!isHardCodec || isSWCodec) {
            isHardCodec = false;
        }
        supportHwDecode = isHardCodec;
        YMFLog.info(this, TAG,codecName + " support hard h265 decoder : " + supportHwDecode);
        // 单路软解配置
        int singleMinFreq = mAutoPresetParam.singleMinFreq;
        // Thresholds are percentages: singleThreshold 80 becomes 0.8, so with singleMinFreq
        // 1500000 the CPU must exceed 1200000.
        float singleThreshold = (float) mAutoPresetParam.singleThreshold / 100.0f;
        // 多路软解配置
        int lianmaiMinFreq = mAutoPresetParam.lianmaiMinFreq;
        float lianmaiThreshold = (float) mAutoPresetParam.lianmaiThreshold / 100.0f;
        float cpuCurFreq = CpuFreqStatistic.getInstance().getCpuRunningTimeMaxFreq();
        // These two tests are only logged; the stored result keeps the frequency, and
        // isSupportSW265Decode evaluates the thresholds again live.
        YMFLog.info(this, TAG,"single support soft h265 : " + (cpuCurFreq > singleMinFreq * singleThreshold));
        YMFLog.info(this, TAG,"multi support soft h265 : " + (cpuCurFreq > lianmaiMinFreq * lianmaiThreshold));
        // 结果: 第24位起为硬编标志, 第16位起为硬解标志, 低位为cpu频率/1000
        mUploadResults = Math.round(cpuCurFreq);
        int resultsEncode = (supportHwEncode ? 1 : 0) << 24;
        int resultsDecode = (supportHwDecode ? 1 : 0) << 16;
        // Example: cpuCurFreq 1800000.4 rounds to 1800000, divided by 1000 gives 1800 (0x708);
        // with both hardware flags set the result is 0x01010708.
        mUploadResults = (resultsEncode | resultsDecode | (mUploadResults / 1000));

        return mUploadResults;
    }

    // 是否支持软解265
    public boolean isSupportSW265Decode(int roomType) {
        // Reads the frequency live rather than from the cached result, so it follows the current
        // CPU statistic; true means the CPU is fast enough.
        float cpuCurFreq = CpuFreqStatistic.getInstance().getCpuRunningTimeMaxFreq();
        boolean heavyLoad;
        if (roomType == 1) {// 单路
            int singleMinFreq = mAutoPresetParam.singleMinFreq;
            float singleThreshold = (float) mAutoPresetParam.singleThreshold / 100.0f;
            heavyLoad = (cpuCurFreq > singleMinFreq * singleThreshold);
            return heavyLoad;
        } else if (roomType == 2) {// 多路
            int lianmaiMinFreq = mAutoPresetParam.lianmaiMinFreq;
            float lianmaiThreshold = (float) mAutoPresetParam.lianmaiThreshold / 100.0f;
            heavyLoad = (cpuCurFreq > lianmaiMinFreq * lianmaiThreshold);
            return heavyLoad;
        }
        // Any room type other than 1 or 2 is treated as unable to soft-decode.
        return false;
    }

    public boolean isSupportHW265Decode() {
        int result = executeAutoPreset();
        // Takes the byte at bits 16 to 23, which executeAutoPreset sets to 0 or 1.
        int accDecode = (result & 0x00FF0000) >> 16; // 能否硬解h265
        return (accDecode == 1);
    }
    public boolean isSupportHW265Encode() {
        int result = executeAutoPreset();
        // 0xFF000000 is a negative int and >> keeps the sign, but the top byte is only ever 0 or 1
        // here, so the shift yields exactly 0 or 1.
        int accEncode = (result & 0xFF000000) >> 24; // 能否硬编h265
        return (accEncode == 1);
    }
    public boolean isSupportHW264Decode() {
        // Not cached: each call queries MediaCodecCapabilities again with the AVC prefixes.
        ArrayList<String> hwPrefixesList = new ArrayList<>();
        hwPrefixesList.add("264");
        hwPrefixesList.add("avc");
        hwPrefixesList.add("AVC");
        String codecName = MediaCodecCapabilities.Instance().isDecoderSupport(hwPrefixesList);
        //用户自定义硬编设置
        ArrayList<String> errList = mAutoPresetParam.getErrCodecList();
        //用户自定义软编设置
        ArrayList<String> swList = mAutoPresetParam.getSoftPrefixesList();
        boolean isSWCodec = MediaCodecCapabilities.Instance().isSWCodec(codecName, errList, swList);
        boolean isHardCodec = !TextUtils.isEmpty(codecName);
        if (!isHardCodec || isSWCodec) {
            isHardCodec = false;
        }
        return isHardCodec;
    }
    /**
     * Same test as isSupportHW264Decode but against encoders.
     */
    public boolean isSupportHW264Encode() {
        ArrayList<String> hwPrefixesList = new ArrayList<>();
        hwPrefixesList.add("264");
        hwPrefixesList.add("avc");
        hwPrefixesList.add("AVC");
        String codecName = MediaCodecCapabilities.Instance().isEncoderSupport(hwPrefixesList);
        //用户自定义硬编设置
        ArrayList<String> errList = mAutoPresetParam.getErrCodecList();
        //用户自定义软编设置
        ArrayList<String> swList = mAutoPresetParam.getSoftPrefixesList();
        boolean isSWCodec = MediaCodecCapabilities.Instance().isSWCodec(codecName, errList, swList);
        boolean isHardCodec = !TextUtils.isEmpty(codecName);
        if (!isHardCodec || isSWCodec) {
            isHardCodec = false;
        }
        return isHardCodec;
    }
}
