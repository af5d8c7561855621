/*
 * Answers whether the device has a video decoder for a codec by scanning the platform's codec
 * list. ijkIsCodecSupportDecode takes a short name such as "h264", maps it to a MIME type, and
 * accepts the first decoder that reports capabilities for that type. yyCheckIsSupportHWDecode
 * takes a MIME type directly and stops at the first decoder that lists it. It then rejects the
 * device if its model is on the block list for that codec.
 */
package com.yy.transvod.player.common;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.yy.transvod.player.log.TLog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class MediaCodecCheckUtil {
    /**
     * Created by yyCheckIsSupportHWDecode on its first call and reused afterwards.
     */
    private static MediaCodecList mMediaCodecList;
    /**
     * Maps the short codec names accepted by ijkIsCodecSupportDecode to their MIME types; only
     * these two names are known.
     */
    private static Map<String, String> mCodecMap = new HashMap<>();
    static {
        mCodecMap.put("h264","video/avc");
        mCodecMap.put("h265","video/hevc");
    }

    public static boolean ijkIsCodecSupportDecode(String codecNameType) {
        // The MediaCodecList constructor and getCodecInfos need API 21, so older devices always
        // report no support.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            return false;
        // Builds its own codec list on every call.
        MediaCodecList mMediaCodecList = new MediaCodecList(0);
        boolean isFind = false;
        MediaCodecInfo[] codecInfos = mMediaCodecList.getCodecInfos();
        for (MediaCodecInfo codecInfo : codecInfos) {
            if (codecInfo.isEncoder())
                continue;
            String[] types = codecInfo.getSupportedTypes();
            if (types == null)
                continue;

            for (String type : types) {
                if (TextUtils.isEmpty(type))
                    continue;
                // An unknown name maps to the empty string, which can never equal a non-empty
                // type, so a name such as "vp9" always yields false.
                if (type.equalsIgnoreCase(findVideoCodecName(codecNameType))) {
                    boolean canWork = ijkCanMediaCodecInfoWork(codecInfo, type);
                    if (canWork) {
                        isFind = true;
                        // Leaves the inner loop; the check on isFind below then ends the scan over
                        // decoders.
                        break;
                    }
                }
            }

            if (isFind) {
                break;
            }
        }

        Log.i("MediaCodecCheckUtil", "isCodecSupportDecode: " + codecNameType+" "+isFind);
        return isFind;
    }

    private static String findVideoCodecName(String codecNameType) {
        if (mCodecMap.containsKey(codecNameType)) {
            return mCodecMap.get(codecNameType);
        }
        return "";
    }

    /**
     * Treats a decoder as usable when it has a name and returns a capabilities object for the
     * type. Any exception from the query counts as not usable instead of propagating.
     */
    private static boolean ijkCanMediaCodecInfoWork(MediaCodecInfo codecInfo, String type) {
        String codecName = codecInfo.getName();
        if (TextUtils.isEmpty(codecName))
            return false;

        boolean works = false;
        try {
            MediaCodecInfo.CodecCapabilities capabilities = codecInfo.getCapabilitiesForType(type);
            if (capabilities != null) {
                works = true;
            }
        } catch (Throwable ignored) {
        }

        return works;
    }

    /**
     * 硬解码错误列表/前缀列表
     */
    private static List<String> mYYErrorCodecList = new LinkedList<>();
    private static List<String> mYYSoftPrefixesCodecList = new LinkedList<>();
    /**
     * Each entry is matched whole, ignoring case, against Build.MODEL.
     */
    private static final String mYY264SWDeviceListStr = "HUAWEI C8813Q,NX531J,GT-I8552,Lenovo A820t,GT-N8000,2013022,2014811,R823T,N958St,HUAWEI SC-CL00,Lenovo A830,Moto X Pro,GiONEE_E6mini,DOOV_DOOV S1,oppo-x909,X805,M045,M040,M032,M031,M030,GT-I9200,vivo X6Plus D,ASUS_Z00DUO,vivo Y37A,Coolpad A8-930,Meitu M4,Lenovo S898t,vivo Y37,vivo Y28,OPPO A53,R7Plusm,SM-J7108,vivo Y51A,M5s,HM NOTE 1LTE,N5209,A31";
    private static final String mYY265SWDeviceListStr = "PRO 6,PACM00,MI 6,MI 5,SM-G9300,SM-G9350,OPPO R9s,OPPO R9m,OPPO R9tm,OPPO A59m,OPPO A59s,OPPO R9sk,vivo x7Plus,vivo X9Plus,vivo X9,oppo r9s plus,vivo x6d,mi max,vivo x7,oppo a57,oppo r9 plusm a,redmi note 3,vivo x9i,redmi note 4,huawei nxt-al10,vivo x6s a,oppo r11,mi note,mi 4lte,oppo r7,huawei mla-al10,oppo r9 plustm a,vivo x5pro d,vivo xplay6,vivo x6splus d,mi 6,vivo x9l,oppo r9st,oppo r11t,SM-G9550,oppo r7sm,vivo x6plus d,vivo x6a,oppo r9km,vivo x9s plus,mha-al00,le x620,eva-al10,vivo xplay5a,DUK-AL20,VTR-AL00,vivo X20A,VKY-AL00,OPPO R11 Plus,LON-AL00,SM-G9280,YOTA Y3,MI 5s Plus,OPPO R11 Pluskt,vivo X9Plus L,OPPO R11 Plusk,vivo X6Plus A,Mi Note 2,OPPO R11 Plusk,HUAWEI NXT-TL00,HUAWEI NXT-DL00,FRD-AL10,MI 5s,SM-N9006,SM-N9500,vivo Y67A,vivo v3max a,mi note lte,KNT-AL10,h60-l03,sm-n9100,oppo r7s,m1 metal,PLK-UL00,BLN-AL20,KIW-TL00,le x820,nx531j,PRA-AL00x,hm note 1s,MX6,MIX 2,mi note pro,m1 note,MI 3W,sm-n9200,mx4,BLN-AL40,MX5,Redmi 4,vivo V3Max,vivo Xplay6L,OPPO R11s Plus,vivo X20Plus,OPPO R7st,MP1512,PRO 7-S,MP1603,PRO 7-H,HUAWEI CAZ-TL20,X900+,HUAWEI CRR-UL00,SM-N900,SM-G9006W,SM-G9508,HUAWEI CAZ-TL10,DUK-TL30,VTR-TL00,STF-TL10,SM-G935F,HUAWEI NXT-CL00,HUAWEI MLA-AL00,KNT-TL10,VKY-TL00,SM-G955N";
    /**
     * Split once at class load. No trimming is done, so each entry's spaces are part of the name
     * to match.
     */
    private static final String[] mYYH265SWDeviceList = mYY265SWDeviceListStr.split(",");
    private static final String[] mYYH264SWDeviceList = mYY264SWDeviceListStr.split(",");
    static {
        mYYErrorCodecList.add("OMX.IMG.TOPAZ.VIDEO.Encoder");
        mYYErrorCodecList.add("OMX.sprd.h264.encoder");
        mYYErrorCodecList.add("OMX.k3.ffmpeg.decoder");
        mYYErrorCodecList.add("OMX.ffmpeg.video.decoder");
        mYYSoftPrefixesCodecList.add("OMX.google");
        mYYSoftPrefixesCodecList.add("OMX.SEC");
        mYYSoftPrefixesCodecList.add("c2.android");
        mYYSoftPrefixesCodecList.add("OMX.sprd");
    }

    // 设备型号在对应黑名单中时返回失败，否则返回成功
    private static boolean checkYYCodeDeviceList(MediaCodecInfo codecInfo, String type) {
        String name = codecInfo.getName();
        String deviceName = Build.MODEL;
        TLog.info("[vod-java]", "checkYYCodeList : name = " + name + " mimeType = " + type + " Build.MODEL = " + deviceName);

        // A decoder with no name is rejected before the model is looked up.
        if (TextUtils.isEmpty(name))
            return false;

        String[] deviceList;
        // HEVC selects the H.265 list; every other MIME type, not only AVC, is checked against the
        // H.264 list.
        if (MediaFormat.MIMETYPE_VIDEO_HEVC.equals(type)) {
            // 直接查265的数组
            deviceList = mYYH265SWDeviceList;
        }
        else {
            deviceList = mYYH264SWDeviceList;
        }

        // For a model not on the chosen list, the loop finishes and the decoder is accepted; the
        // decoder's own name plays no further part.
        for (String device : deviceList) {
            if (device.equalsIgnoreCase(deviceName))
                return false;
        }

        return true;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public static boolean yyCheckIsSupportHWDecode(String codecNameType) {
        boolean finalSupport = false;

        // Created on the first call and reused by later ones.
        if (mMediaCodecList == null)
            mMediaCodecList = new MediaCodecList(MediaCodecList.REGULAR_CODECS);

        MediaCodecInfo[] infoarr = mMediaCodecList.getCodecInfos();
        for (MediaCodecInfo info : infoarr) {
            if (info.isEncoder())
                continue;
            String[] typearr = info.getSupportedTypes();
            if (typearr == null)
                continue;

            boolean foundMimeName = false;
            for (String type : typearr) {
                if (TextUtils.isEmpty(type))
                    continue;
                // Here the argument must be a MIME type such as "video/hevc", not a short name
                // like "h265"; the comparison ignores case.
                if (type.equalsIgnoreCase(codecNameType)) {
                    foundMimeName = true;
                    if (checkYYCodeDeviceList(info, type)) {
                        finalSupport = true;
                    }
                    // Only the first decoder that lists the type is judged. If the model is
                    // blocked, the method returns false without trying other decoders for that
                    // type.
                    break;
                }
            }

            if (foundMimeName)
                break;
        }

        return finalSupport;
    }
}
