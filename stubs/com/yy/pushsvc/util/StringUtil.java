// Stand-in for the push SDK's string helpers (com.yy.pushsvc.util, not served).
package com.yy.pushsvc.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;

public class StringUtil {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }

    public static String exception2String(Throwable e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    public static String inStream2String(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
