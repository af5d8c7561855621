// Stand-in for the push SDK's HTTP poster (com.yy.pushsvc.util, not served): posts JSON through
// HttpURLConnection (templates by GET); with no network a post comes back with status -1 and the error as reason.
package com.yy.pushsvc.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PushHttpUtil {
    public static class PushHttpResp {
        public int statusCode = -1;
        public String reason = "";
        public String result = "";
    }

    public static PushHttpResp post(String url, String body, boolean isTest) {
        PushHttpResp resp = new PushHttpResp();
        try {
            request(resp, url, body);
        } catch (Throwable t) {
            resp.reason = String.valueOf(t);
        }
        return resp;
    }

    /** GET of the notification templates; a failed connection throws. */
    public static PushHttpResp getModle(String url, boolean isTest) throws IOException {
        PushHttpResp resp = new PushHttpResp();
        request(resp, url, null);
        return resp;
    }

    private static void request(PushHttpResp resp, String url, String body) throws IOException {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod(body == null ? "GET" : "POST");
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (body != null) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(body.getBytes("UTF-8"));
                }
            }
            resp.statusCode = conn.getResponseCode();
            resp.reason = conn.getResponseMessage();
            InputStream in = resp.statusCode < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (in != null) {
                try (InputStream is = in) {
                    resp.result = StringUtil.inStream2String(is);
                }
            }
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
