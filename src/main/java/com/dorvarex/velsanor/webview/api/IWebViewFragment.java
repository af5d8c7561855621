/*
 * Describes a fragment that hosts a WebView. It is given an IJsSupportWebApi and JS API modules,
 * loads URLs with or without extra headers, runs page scripts, and reports UI events to an
 * IWebViewUIClient. getWebView and getWebViewFragment expose the underlying WebView and androidx
 * Fragment to the host.
 */
package com.dorvarex.velsanor.webview.api;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;

public interface IWebViewFragment {

    void setIJsSupportWebApi(IJsSupportWebApi iJsSupportWebApi);

    /**
     * 加载url
     */
    void loadUrl(String url);

    /**
     * 带headers加载url
     */
    void loadUrl(String url, HashMap<String, String> headers);

    /**
     * js api 添加.
     */
    void addJsApiModule(IJsApiModule iJsApi);

    /**
     * 添加js 对象，供js 调用
     */
    void addJsInterface(Object object, String name);

    /**
     * 操作webview的页面执行js代码.
     */
    void loadJavaScript(String function, ValueCallback<String> callback);

    /**
     * 下拉刷新.
     */
    void enablePullRefresh(boolean isEnable);

    WebView getWebView();

    Fragment getWebViewFragment();

    void setEnablePullRefresh(boolean enable);

    /**
     * 设置Webviewfragment对应UI的事件回调
     */
    void setWebViewUIClient(IWebViewUIClient iWebViewClient);
}
