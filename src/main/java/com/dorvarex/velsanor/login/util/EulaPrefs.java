/*
 * Stores licence-agreement state as booleans in a private SharedPreferences file named "eula".
 * setEulaState(1) sets one key and any other value sets the other. isEulaAccepted() returns the
 * key written for non-1 values, or true when it was never stored.
 */
package com.dorvarex.velsanor.login.util;

import android.content.Context;
import android.content.SharedPreferences;

import tv.athena.util.RuntimeInfo;

public class EulaPrefs {
    private static final String EULA_PREFS_NAME = "eula";
    private static final String PRE_EULA_PREFS_DEFAULT = "65c300fd8299f1c4eabc44201e7c0d82";
    private static final String PRE_EULA_ACCEPTED = "dd34211532eea846ec0e2e94c80ce43c";
    /**
     * Opened once when the class loads, so the app context must be set before first use; writes go
     * through apply(), which saves to disk asynchronously.
     */
    private static SharedPreferences eulaPrefs =
            RuntimeInfo.getAppContext().getSharedPreferences(EULA_PREFS_NAME, Context.MODE_PRIVATE);

    public static void setEulaState(int c) {
        if (c == 1) {
            commitAcceptedFlag();
        } else {
            commitDefaultFlag();
        }
    }

    private static void commitAcceptedFlag() {
        eulaPrefs.edit().putBoolean(PRE_EULA_ACCEPTED, true).apply();
    }

    private static void commitDefaultFlag() {
        eulaPrefs.edit().putBoolean(PRE_EULA_PREFS_DEFAULT, true).apply();
    }

    public static boolean isEulaAccepted() {
        return eulaPrefs.getBoolean(PRE_EULA_PREFS_DEFAULT, true);
    }
}
