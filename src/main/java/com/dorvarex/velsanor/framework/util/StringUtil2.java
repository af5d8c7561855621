/*
 * Returns its argument unchanged, null included, with no processing.
 */
package com.dorvarex.velsanor.framework.util;

public class StringUtil2 {

    public static String passThrough(String s) {
        return s;
    }
}
