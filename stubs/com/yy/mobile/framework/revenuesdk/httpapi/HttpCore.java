// Stand-in for the YY revenue SDK (com.yy.mobile.framework.revenuesdk, not served): the SDK's HTTP core:
// posts the form through OkHttp with the revenue headers and hands the body to the callback.
package com.yy.mobile.framework.revenuesdk.httpapi;

import com.yy.mobile.framework.revenuesdk.httpapi.callback.HttpDataCallBack;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCore {
    private static final HttpCore INSTANCE = new HttpCore();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpCore getInstance() {
        return INSTANCE;
    }

    public void enqueuePost(String url, Map<String, String> form, int authType, int appId, String traceId,
                            String country, String language, String hdid, String version, String packageName,
                            final HttpDataCallBack callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : form.entrySet()) {
            if (e.getValue() != null) body.add(e.getKey(), e.getValue());
        }
        Request request = new Request.Builder().url(url).post(body.build())
                .header("X-AuthType", String.valueOf(authType))
                .header("X-AppId", String.valueOf(appId))
                .header("traceid", String.valueOf(traceId))
                .header("country", String.valueOf(country))
                .header("language", String.valueOf(language))
                .header("hdid", String.valueOf(hdid))
                .header("version", String.valueOf(version))
                .header("pakagename", String.valueOf(packageName))
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onMessageFail(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    callBack.onMessageSuccess(text);
                } else {
                    callBack.onMessageFail(call, new IOException("HTTP " + response.code()));
                }
            }
        });
    }
}
