/*
 * Sends a JSON body as an asynchronous POST and reports the outcome through OnResponse. Transport
 * errors and non-200 HTTP statuses become onFail codes, and a readable body goes to onSuccess.
 * Each call builds a fresh client with retry on connection failure, a 10 second connect timeout
 * and 20 second read and write timeouts. Exceptions raised while building the request are reported
 * at once through onFail with 100099.
 */
package com.yy.certify.network;

import android.content.Context;

import com.yy.certify.utils.YYSDKLog;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * post工具类
 */
public enum HttpSender {
    INSTANCE;
    private static final int TIMEOUT_CONNECT  = 10;//连接超时
    private static final int TIMEOUT_READ_WRITE = 20;//读写超时

    /**
     * post请求
     *
     * @param url      地址
     * @param jsonData json数据
     * @param callback 回调
     * @return 请求是否成功发出
     */
    public boolean sentPostRequest(String url, String jsonData, final OnResponse callback) {
        try {
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            // 配置request
            Request request = new Request.Builder()
                    .url(url)
                    .post(RequestBody.create(JSON, jsonData))
                    .build();
            // 创建request的call
            OkHttpClient.Builder config = new OkHttpClient.Builder();
            config.retryOnConnectionFailure(true);//设置出现问题重新连接
            config.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS);//连接超时
            config.readTimeout(TIMEOUT_READ_WRITE, TimeUnit.SECONDS);//读取超时
            config.writeTimeout(TIMEOUT_READ_WRITE, TimeUnit.SECONDS);//写入超时
            // A new client is built for each request, so calls share no connection pool or
            // settings.
            Call call = config.build().newCall(request);

            // 执行
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    YYSDKLog.error("sentPostRequest onFailure: " + e.getMessage());
                    // Failure codes: 200002 for a timeout, 200001 for a failed connection, 200003
                    // for an unknown host and 200000 for any other I/O error. The timeout check
                    // comes first.
                    if (e instanceof SocketTimeoutException) {
                        callback.onFail(200002, e.getMessage());
                    } else if (e instanceof ConnectException) {
                        callback.onFail(200001, e.getMessage());
                    } else if (e instanceof UnknownHostException) {
                        callback.onFail(200003, e.getMessage());
                    } else {
                        callback.onFail(200000, e.getMessage());
                    }
                }

                @Override
                public void onResponse(Call call, Response response)
                        throws IOException {
                    YYSDKLog.info("sentPostRequest onResponse: " +
                            "code=" + response.code() + ",msg=" + response.message());
                    // Any status other than 200 (or 0) goes to onFail with the HTTP status as the
                    // error code, e.g. a 404 reply arrives as err 404.
                    if (response.code() != 0 &&
                            response.code() != 200) {
                        String message = response.message();
                        response.close();
                        callback.onFail(response.code(), message);
                    } else if (response.body() != null) {
                        // string() reads the whole body into memory and closes the response.
                        String body = response.body().string();
                        callback.onSuccess(body);
                    }
                }
            });
            // True only means the call was queued, not that the server answered.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            String errmsg = String.valueOf(e.getClass()) + ":" + e.getMessage();
            YYSDKLog.error("sentPostRequest " + errmsg);
            callback.onFail(100099, errmsg);
            return false;
        }
    }

    public void init(String androidID, Context ctx) {

    }

    /**
     * Error codes passed to onFail mix raw HTTP statuses with the 100099 and 2000xx values set in
     * this class.
     */
    public interface OnResponse {
        void onFail(int err, String msg);

        void onSuccess(String response);
    }
}
