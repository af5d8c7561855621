// Stand-in for the YY crash reporter (com.yy.sdk.crashreport, not served): helpers for reports.
package com.yy.sdk.crashreport;

import java.io.PrintWriter;
import java.io.StringWriter;

public class ReportUtils {
    /** The throwable's stack trace as text, causes included. */
    public static String getStackTrace(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter writer = new StringWriter();
        throwable.printStackTrace(new PrintWriter(writer));
        return writer.toString();
    }
}
