package com.yy.platform.loginlite.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read access shared by QuickBindMobileRes and its Builder, one getter per field of thirdlogin.proto's
 * QuickBindMobileRes.
 */
public interface QuickBindMobileResOrBuilder extends MessageOrBuilder {

    /** <code>string context = 1;</code> */
    String getContext();

    /** <code>string context = 1;</code> */
    ByteString getContextBytes();

    /** <code>string rescode = 2;</code> */
    String getRescode();

    /** <code>string rescode = 2;</code> */
    ByteString getRescodeBytes();

    /** <code>string resmsg = 3;</code> */
    String getResmsg();

    /** <code>string resmsg = 3;</code> */
    ByteString getResmsgBytes();

    /** <code>map&lt;string, string&gt; ext = 4;</code> */
    int getExtCount();

    /** <code>map&lt;string, string&gt; ext = 4;</code> */
    boolean containsExt(String key);

    /** Use {@link #getExtMap()} instead. */
    @Deprecated
    Map<String, String> getExt();

    /** <code>map&lt;string, string&gt; ext = 4;</code> */
    Map<String, String> getExtMap();

    /** <code>map&lt;string, string&gt; ext = 4;</code> */
    String getExtOrDefault(String key, String defaultValue);

    /** <code>map&lt;string, string&gt; ext = 4;</code> */
    String getExtOrThrow(String key);
}
