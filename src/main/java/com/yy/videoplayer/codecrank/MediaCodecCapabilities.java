/*
 * Lazily created singleton that scans the platform codec list for the first encoder or decoder
 * whose name contains any given fragment. It also classifies a codec name as software by
 * exact-name or prefix lists. The scans need API 18 and return null below it; isSWCodec depends
 * only on its arguments.
 */
package com.yy.videoplayer.codecrank;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.os.Build;

import java.util.ArrayList;

public class MediaCodecCapabilities
{
    private static MediaCodecCapabilities mInstance;

    /**
     * Synchronized on the class so only one instance is created.
     */
    public static MediaCodecCapabilities Instance(){
        synchronized (MediaCodecCapabilities.class){
            if(null == mInstance)
                mInstance = new MediaCodecCapabilities();
            return mInstance;
        }
    }

    private MediaCodecCapabilities(){
    }

    /**
     * 查找名称包含名单中任一项的编码器
     * @param capabilities 编码器名称片段名单
     * @return 第一个匹配的 codec name，没有时为null
     */
    public  String isEncoderSupport(ArrayList<String> capabilities) {
        // Below API 18 no scan is made, and null reports no match.
        if(Build.VERSION.SDK_INT < 18)
            return null;

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);
            String codecName = codec.getName();
            boolean isEncoder = codec.isEncoder();

            if (null == codecName || !isEncoder)
                continue;

            // Matching is a case-sensitive substring test, and codec list order wins over fragment
            // order; e.g. fragments ["avc", "hevc"] return the first listed encoder containing
            // either.
            for(String encCodec : capabilities){
                if (codecName.contains(encCodec))
                    return codecName;
            }
        }
        return null;
    }

    /**
     * 查找名称包含名单中任一项的解码器
     * @param capabilities 解码器名称片段名单
     * @return 第一个匹配的 codec name，没有时为null
     */
    public String isDecoderSupport(ArrayList<String> capabilities) {

        if(Build.VERSION.SDK_INT < 18)
            return null;

        int numCodecs = MediaCodecList.getCodecCount();
        for (int i = 0; i < numCodecs; i++) {
            MediaCodecInfo codec = MediaCodecList.getCodecInfoAt(i);
            String codecName = codec.getName();
            boolean isEncoder = codec.isEncoder();

            // Same scan as isEncoderSupport, with encoders skipped instead of decoders.
            if (null == codecName || isEncoder)
                continue;

            for(String decCodec : capabilities){
                if (codecName.contains(decCodec))
                    return codecName;
            }
        }
        return null;
    }

    /**
     * @param codec_name codec name
     * @param sw_codecs 软codec名称名单（忽略大小写全匹配）
     * @param sw_prefixes 软codec名称前缀名单
     * @return 是否为纯软codec，codec_name为null时视为软codec
     */
    public boolean isSWCodec(String codec_name, ArrayList<String> sw_codecs, ArrayList<String> sw_prefixes) {

        if (codec_name == null)
            return true;

        // A null list is skipped rather than failing.
        if (null != sw_codecs){
            for (int i = 0; i < sw_codecs.size(); i++) {
                // Exact names are compared ignoring case, while the prefixes below are
                // case-sensitive; e.g. prefix "c2.android" matches "c2.android.avc.decoder" but
                // not "C2.android.avc.decoder".
                if ((sw_codecs.get(i)).equalsIgnoreCase(codec_name))
                    return true;
            }
        }

        if (null != sw_prefixes){
            for (int i = 0; i < sw_prefixes.size(); i++) {
                if (codec_name.startsWith( sw_prefixes.get(i)))
                    return true;
            }
        }
        return false;
    }
}
