package com.yy.platform.loginlite.utils;

/**
 * Reads a numeric code the server sends as a string.
 */
public class CodeUtils {

    /** code as an int, or fallback when it is not one. */
    public static int parseCode(String code, int fallback) {
        try {
            return Integer.parseInt(code.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    /** code as a long, or fallback when it is not one. */
    public static long parseLongCode(String code, long fallback) {
        try {
            return Long.parseLong(code.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
