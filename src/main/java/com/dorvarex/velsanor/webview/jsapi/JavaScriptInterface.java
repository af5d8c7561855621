/*
 * Bridges JavaScript calls from a WebView page to native modules kept in a ModuleManager. invoke
 * finds the module by name and passes it the method, the raw argument string, a callback wrapper
 * and the host API. It returns the module's string, or a JSON ResultData with code -1 if the
 * module is missing or throws. A module's callback later reaches invokeJSCallback, which runs a
 * javascript: URL on the main thread to call the page's named function. The WebView and host API
 * are held weakly and checked for null at each use.
 */
package com.dorvarex.velsanor.webview.jsapi;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dorvarex.velsanor.framework.util.JsonUtils;
import com.dorvarex.velsanor.webview.api.IJsApiModule;
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi;
import com.dorvarex.velsanor.webview.model.ResultData;

import java.lang.ref.WeakReference;

import tv.athena.klog.api.KLog;

public class JavaScriptInterface {
    private WeakReference<WebView> viewRef = null;
    private WeakReference<IJsSupportWebApi> apiRef = null;
    private ModuleManager moduleManager = new ModuleManager();
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public JavaScriptInterface(WebView view, IJsSupportWebApi iJsSupportWebApi) {
        if (view != null) {
            viewRef = new WeakReference<WebView>(view);
        }
        if (iJsSupportWebApi != null) {
            apiRef = new WeakReference<>(iJsSupportWebApi);
        }
    }
    /**
     * 添加web方法
     */
    public void addApiModule(IJsApiModule jsApiModule) {
        moduleManager.addModule(jsApiModule);
    }
    /**
     * 移除web方法
     */
    public void removeApiModule(String name) {
        moduleManager.removeModuleByName(name);
    }

    /**
     * 释放方法
     */
    @TargetApi(11)
    public void release() {
        if (viewRef != null) {
            WebView view = viewRef.get();
            if (view != null && Build.VERSION.SDK_INT > 11) {
                view.removeJavascriptInterface("AndroidJSInterfaceV2");
            }
        }
        if (moduleManager != null) {
            moduleManager.release();
        }
    }
    /**
     * 执行JS 接口
     * @param module 方法组
     * @param method 方法名
     * @param argv 参数
     * @param callback 回调
     */
    @JavascriptInterface
    public String invoke(final String module, final String method, final String argv, String callback) {
        KLog.info("JavaScriptInterface", "JavascriptInterface invoke module = " + module
                + ", method = " + method
                + ", parameters = " + argv);

        try {
            // An unknown module name yields null and falls through to the -1 result below.
            IJsApiModule IJsApiModule = moduleManager.getModule(module);
            if (IJsApiModule != null) {
                IJsSupportWebApi iJsSupportWebApi = null;
                if (apiRef != null) {
                    iJsSupportWebApi = apiRef.get();
                }

                return IJsApiModule.invoke(method, argv, genJSCallback(callback),iJsSupportWebApi);
            }
        } catch (Throwable e) {
            KLog.error("JavaScriptInterface", "invoke module = " + module
                    + ", method = " + method
                    + ", parameters = " + argv
                    + ", error happen e = " + e, e);
        }
        return JsonUtils.toJson(new ResultData(-1));
    }
    /**
     * 执行JS回调函数
     */
    private void invokeJSCallback(String callback, String result) {
        if (viewRef != null) {
            WebView view = viewRef.get();
            if (view != null) {
                // Methods marked @JavascriptInterface run off the main thread, while loadUrl must
                // be called on it, so the script is posted to the main looper.
                mainHandler.post(() -> {
                    try {
                        // The callback name is escaped into a single-quoted string, but result is
                        // inserted verbatim as the argument of JSON.parse, so it must already be
                        // valid script for that spot; errors thrown in the page are caught and
                        // logged to the console.
                        final String method = String.format("javascript:try{window.YYApiCore.invokeWebMethod('%s',JSON.parse(%s))}catch(e){console.log('客户端'," +
                                "e)}", escapeJsString(callback), result);
                        view.loadUrl(method);
                    } catch (Exception e) {
                        KLog.error("JavaScriptInterface", "", e);
                    }
                });
            }
        }
    }
    /**
     * 转义为单引号JS字符串内容
     */
    private static String escapeJsString(String value) {
        StringBuilder sb = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
                    || c == '_' || c == '.' || c == '$') {
                sb.append(c);
            } else {
                sb.append(String.format("\\u%04x", (int) c));
            }
        }
        return sb.toString();
    }
    /**
     * 生成一个回调
     */
    private IJsApiModule.IJSCallback genJSCallback(String callback) {
        // A null or empty callback name gives the module a null callback, so a module must cope
        // with having no way to reply.
        if (callback != null && callback.length() > 0) {
            return new IJsApiModule.IJSCallback() {
                @Override
                public void invokeCallback(String result) {
                    invokeJSCallback(callback, result);
                }
            };
        }
        return null;
    }
}
