package com.syroren.im._internals.utility;

public final class HMRUtils {
    private HMRUtils() {
    }

    /** DJB hash (h = h * 33 + c, from 5381) of the string, kept non-negative. */
    public static long djbHash(String str) {
        long hash = 5381;
        for (int i = 0; i < str.length(); i++) {
            hash = ((hash << 5) + hash) + str.charAt(i);
        }
        return hash & 0x7FFFFFFFFFFFFFFFL;
    }
}
