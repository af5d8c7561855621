// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): MD5 of a string as
// lower-case hex.
package com.yy.mobile.framework.revenuesdk.baseapi.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public class MD5Utils {
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
