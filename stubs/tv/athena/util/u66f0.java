// Stand-in for the Athena runtime info (not served), under the garbled name some callers use: 꿽() and 兩 the app context, ꗡ the debuggable flag (both fields kept by RuntimeInfo).
package tv.athena.util;

import android.content.Context;

public final class u66f0 {
    private u66f0() {}

    public static Context 兩;
    public static boolean ꗡ;

    public static Context 꿽() {
        return RuntimeInfo.appContext;
    }
}
