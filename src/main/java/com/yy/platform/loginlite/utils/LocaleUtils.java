/*
 * Reads the default locale afresh on each call and returns its country or language code, which may
 * be empty.
 */
package com.yy.platform.loginlite.utils;

import java.util.Locale;

/**
 * The system's country and language codes.
 */
public class LocaleUtils {

    public static String getSystemCountry() {
        return Locale.getDefault().getCountry();
    }

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
