/*
 * The fallback IHttpClient. It holds one shared OkHttp instance with 10-second connect, read and
 * write timeouts, and its DNS goes through HttpDnsResolver. get sends an asynchronous GET carrying
 * an x-traceid header and turns OkHttp callbacks into IHttpCallback calls, with the body already
 * read into a string.
 */
package com.yy.abtest.http;

import com.yy.abtest.http.dns.HttpDnsResolver;
import com.yy.abtest.utils.ABTestLogger;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * HTTP Client SDK内部默认使用的HTTP请求实现
 */
public class DefaultHttpClient implements IHttpClient {
    private static DefaultHttpClient instance = new DefaultHttpClient();
    /**
     * Any build failure is rethrown as a RuntimeException. Because this runs during static
     * initialisation, the failure surfaces as an ExceptionInInitializerError the first time the
     * class is used.
     */
    private static OkHttpClient httpClient = createHttpClient();

    public static DefaultHttpClient getInstance() {
        return instance;
    }

    /**
     * 创建okhttp, 要带上httpdns的实现
     */
    private static OkHttpClient createHttpClient() {
        OkHttpClient result = null;
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            builder.readTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            builder.writeTimeout(10 * 1000, TimeUnit.MILLISECONDS);
            // Allows OkHttp to retry some connection failures on its own before onFailure is
            // called.
            builder.retryOnConnectionFailure(true);
            builder.dns(HttpDnsResolver.getInstance());
            result = builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        return result;
    }


    /**
     * The trace id is a random UUID, a dash, and twelve digits of local time down to the minute in
     * yyyyMMddHHmm form. If formatting fails, the id simply ends with the dash.
     */
    private String generateTraceId() {
        final StringBuilder sb = new StringBuilder();

        sb.append(UUID.randomUUID().toString());
        sb.append("-");

        String datestr = "";
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmm", Locale.US);
            Date date = new Date(System.currentTimeMillis());
            datestr = sdf.format(date);
        } catch (Exception e) {
            ABTestLogger.error("HttpClientException: " + e.getMessage());
        }
        sb.append(datestr);
        return sb.toString();
    }


    @Override
    public void get(IRequest request, final IHttpCallback httpCallback) {
        // Request.Builder.url throws IllegalArgumentException for a malformed URL on the calling
        // thread, before anything is queued.
        Request httpRequest = new Request.Builder().url(request.getUrl()).addHeader("x-traceid", generateTraceId()).build();
        Call call = httpClient.newCall(httpRequest);
        // Callbacks run on OkHttp's dispatcher threads, so parseConfig and the state notifications
        // run off the caller's thread.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ABTestLogger.error("HttpClientonFailure: " + e.getMessage());
                if (httpCallback != null) {
                    httpCallback.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                final String responseBody;
                try {
                    responseBody = response.body().string();
                } catch (IOException e) {
                    // A failure to read the body is routed to onFailure, so the caller sees onFail
                    // rather than an empty response.
                    onFailure(call, e);
                    return;
                }
                httpCallback.onResponse(new IResponse() {
                    // The body is read once, before the response object is built, because an OkHttp
                    // body can be consumed only once. getBody returns this cached string.
                    @Override
                    public int getCode() {
                        int result = -1;
                        if (response != null) {
                            result = response.code();
                        }
                        return result;
                    }

                    @Override
                    public String getBody() {
                        return responseBody;
                    }
                });
            }
        });
    }
}
