/*
 * Reports whether HEVC and AVC decoding is supported by loading a codec ranking class through
 * reflection and combining its answers with a MediaCodec check. A lazily created singleton does
 * the reflective lookup once, in its constructor, and keeps the ranking instance and three query
 * methods. The two hardware queries return true only when the MediaCodec check (API 21 and up) and
 * the reflective answer both agree. When the class or its methods could not be loaded, the
 * hardware queries fall back to the MediaCodec result and the software query returns true. A
 * failed reflective call makes any query return false.
 */
package com.yy.transvod.player.common;

import android.os.Build;

import com.yy.transvod.player.log.TLog;

import java.lang.reflect.Method;

public class YYCodecRankReflector {
    private final static String TAG = "[YYCodecRank]";

    private static YYCodecRankReflector mInstance = null;
    /**
     * Set only after Class.forName finds the class; it stays false when the class is absent, which
     * sends every query to its fallback.
     */
    private boolean isLoadYYCodecRank = false;

    private Object mYYCodecRankInstance;
    private Method methodIsSupportHW265Decode;
    private Method methodIsSupportSW265Decode;
    private Method methodIsSupportHW264Decode;


    public static YYCodecRankReflector Instance() {
        synchronized (YYCodecRankReflector.class) {
            if (mInstance == null) {
                mInstance = new YYCodecRankReflector();
            }
            return mInstance;
        }
    }

    private YYCodecRankReflector() {
        try {
            // If any lookup below throws, the fields after it stay null, and the null checks in
            // each query then skip the reflective path.
            Class YYCodecRank = Class.forName("com.yy.videoplayer.codecrank.YYCodecRank");
            isLoadYYCodecRank = YYCodecRank != null ? true : false;
            Method methodGetInstance = YYCodecRank.getMethod("Instance");
            methodIsSupportHW265Decode = YYCodecRank.getMethod("isSupportHW265Decode");
            methodIsSupportSW265Decode = YYCodecRank.getMethod("isSupportSW265Decode", int.class);
            methodIsSupportHW264Decode = YYCodecRank.getMethod("isSupportHW264Decode");
            // Instance is looked up as a static method, so it is invoked with a null receiver.
            mYYCodecRankInstance = methodGetInstance.invoke(null);
        } catch (Exception ex) {
            TLog.error(this ,"YYCodecRankReflector : fail " + ex.toString());
        }
    }

    public boolean isSupportHW265Decode() {
        boolean defaultConfig = false;
        // The MediaCodec check runs only on API 21 and up; below that the hardware default stays
        // false.
        if (Build.VERSION.SDK_INT >= 21) {
            defaultConfig = MediaCodecCheckUtil.yyCheckIsSupportHWDecode("video/hevc");
        }

        if (isLoadYYCodecRank && mYYCodecRankInstance != null && methodIsSupportHW265Decode != null) {
            try {
                // invoke returns a boxed value; String.valueOf followed by parseBoolean turns
                // Boolean.TRUE into true and anything else, including null, into false.
                boolean autoPresetConfig = Boolean.parseBoolean(String.valueOf(methodIsSupportHW265Decode.invoke(mYYCodecRankInstance)));
                TLog.info(this ,"isSupportHW265Decode : defaultConfig = " + defaultConfig + " autoPresetConfig = " + autoPresetConfig);
                // Both checks must agree: for example, defaultConfig true and autoPresetConfig
                // false gives false.
                return autoPresetConfig && defaultConfig;
            } catch (Exception e) {
                TLog.error(this ,"isSupportHW265Decode :" + e.toString());
                return false;
            }
        }

        return defaultConfig;
    }

    public boolean isSupportSW265Decode(int width) {
        if (isLoadYYCodecRank && mYYCodecRankInstance != null && methodIsSupportSW265Decode != null) {
            try {
                boolean autoPresetConfig = Boolean.parseBoolean(String.valueOf(methodIsSupportSW265Decode.invoke(mYYCodecRankInstance, width)));
                TLog.info(this ,"isSupportSW265Decode : autoPresetConfig = " + autoPresetConfig);
                return autoPresetConfig;
            } catch (Exception e) {
                TLog.error(this ,"isSupportSW265Decode :" + e.toString());
                return false;
            }
        }

        // Without the reflective class, software decoding is assumed possible at any width.
        return true;
    }

    public boolean isSupportHW264Decode() {
        boolean defaultConfig = false;
        if (Build.VERSION.SDK_INT >= 21) {
            defaultConfig = MediaCodecCheckUtil.yyCheckIsSupportHWDecode("video/avc");
        }

        if (isLoadYYCodecRank && mYYCodecRankInstance != null && methodIsSupportHW264Decode != null) {
            try {
                boolean autoPresetConfig = Boolean.parseBoolean(String.valueOf(methodIsSupportHW264Decode.invoke(mYYCodecRankInstance)));
                TLog.info(this ,"isSupportHW264Decode : defaultConfig = " + defaultConfig + " autoPresetConfig = " + autoPresetConfig);
                return autoPresetConfig && defaultConfig;
            } catch (Exception e) {
                TLog.error(this ,"isSupportHW264Decode :" + e.toString());
                return false;
            }
        }

        return defaultConfig;
    }
}
