package com.dorvarex.velsanor.webview.api;

public interface IJsApiModule {

    String moduleName();

    /**
     * Runs methodName in this module; the returned string is the synchronous result, and async
     * results go back through jsCallback.
     */
    String invoke(String methodName, String params, IJSCallback jsCallback, IJsSupportWebApi webApi);

    void release();

    /**
     * 包装JS Bridge方法
     */
    interface IJsApiMethod {
        /**
         * @return 同步返回当前方法名
         */
        String methodName();

        /**
         * callback used for async method
         * webApi used for get web context
         * @return 同步返回调用方法结果。
         * 注意：通过callback异步回调Js调用成功结果
         */
        String invoke(String params, IJSCallback callback, IJsSupportWebApi webApi);
    }

    /**
     * js callback 回调到JS
     */
    interface IJSCallback {
        /**
         * 调用Js所在的WebView对应的callback
         */
        void invokeCallback(String callbackData);
    }
}
