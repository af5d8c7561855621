/*
 * Holds one process-wide static string, null until setValue is first called.
 */
package com.dorvarex.velsanor.framework.util;

public class StringHolder {

    private static String value;

    public static String getValue() {
        return value;
    }

    public static void setValue(String value) {
        StringHolder.value = value;
    }
}
