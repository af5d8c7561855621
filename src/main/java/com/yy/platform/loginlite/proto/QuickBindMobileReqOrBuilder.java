package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read access shared by QuickBindMobileReq and its Builder, one getter per field of thirdlogin.proto's
 * QuickBindMobileReq.
 */
public interface QuickBindMobileReqOrBuilder extends MessageOrBuilder {

    /** <code>string context = 1;</code> */
    String getContext();

    /** <code>string context = 1;</code> */
    ByteString getContextBytes();

    /** <code>string appid = 2;</code> */
    String getAppid();

    /** <code>string appid = 2;</code> */
    ByteString getAppidBytes();

    /** <code>int64 uid = 3;</code> */
    long getUid();

    /** <code>string otp = 4;</code> */
    String getOtp();

    /** <code>string otp = 4;</code> */
    ByteString getOtpBytes();

    /** <code>string channel = 5;</code> */
    String getChannel();

    /** <code>string channel = 5;</code> */
    ByteString getChannelBytes();

    /** <code>string token = 6;</code> */
    String getToken();

    /** <code>string token = 6;</code> */
    ByteString getTokenBytes();

    /** <code>string thirdAppid = 7;</code> */
    String getThirdAppid();

    /** <code>string thirdAppid = 7;</code> */
    ByteString getThirdAppidBytes();

    /** <code>string userip = 8;</code> */
    String getUserip();

    /** <code>string userip = 8;</code> */
    ByteString getUseripBytes();

    /** <code>string region = 9;</code> */
    String getRegion();

    /** <code>string region = 9;</code> */
    ByteString getRegionBytes();

    /** <code>map&lt;string, string&gt; ext = 10;</code> */
    int getExtCount();

    /** <code>map&lt;string, string&gt; ext = 10;</code> */
    boolean containsExt(String key);

    /** Use {@link #getExtMap()} instead. */
    @Deprecated
    Map<String, String> getExt();

    /** <code>map&lt;string, string&gt; ext = 10;</code> */
    Map<String, String> getExtMap();

    /** <code>map&lt;string, string&gt; ext = 10;</code> */
    String getExtOrDefault(String key, String defaultValue);

    /** <code>map&lt;string, string&gt; ext = 10;</code> */
    String getExtOrThrow(String key);
}
