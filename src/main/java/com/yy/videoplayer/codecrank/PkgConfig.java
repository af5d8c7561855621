/*
 * Log tag strings passed to YMFLog by CpuFreqStatistic and VideoAutoPresetParam, plus a
 * package-wide DEBUG switch set to false.
 */
package com.yy.videoplayer.codecrank;

public class PkgConfig
{
    static final boolean DEBUG = false;

    static final String AUTO_GENERATE = "[AutoGenerate]";
    static final String RANK_PREPARE  = "[Prepare]";
    static final String RANK_TASK     = "[RankTask]";
    static final String RANK_STATISTIC= "[RankStatistic]";
    static final String CODEC_INFO    = "[CodecInfo]";
    static final String CPU_STATE     = "[CpuMonitor]";
}
