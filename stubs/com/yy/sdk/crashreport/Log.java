// Stand-in for the YY crash reporter's Log (com.yy.sdk.crashreport, not served): writes to android.util.Log.
package com.yy.sdk.crashreport;

public class Log {

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }
}
