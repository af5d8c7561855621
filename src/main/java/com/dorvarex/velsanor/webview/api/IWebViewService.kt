package com.dorvarex.velsanor.webview.api

import android.app.Activity
import android.content.Context

/**
 * Kotlin applies these default arguments to every implementation because overrides cannot change
 * them. A non-null Activity selects the Activity overload of showWebViewDialog, while other
 * Contexts use the nullable one.
 */
interface IWebViewService {

    /**
     * 具有 JS 交互的打开 Web 页面。
     */
    fun toJSSupportedWebView(context: Activity?, url: String? = "", data: String? = "", title: String? = "", isForceUseTitle: Boolean = true, disableRefresh: Boolean = false, exit: Boolean = false)

    /**
     * toJSSupportedWebView with the page's defaults; useActivityFinishAnimation slides the page in.
     */
    fun toJSSupportedWebView2(context: Activity?, url: String?, useActivityFinishAnimation: Boolean = false)

    /**
     * getWebViewFragment with no data.
     */
    fun getWebViewFragment2(url: String): IWebViewFragment = getWebViewFragment(url)

    /**
     * A web fragment for url, set up through the returned creator.
     */
    fun createWebViewFragment(url: String): WebViewFragmentCreator = WebViewFragmentCreator(url)

    /**
     * Opens url in the app's web page.
     */
    fun openWebPage(context: Activity?, url: String?) {
        toJSSupportedWebView2(context, url)
    }

    /**
     * 获取 WebView fragment
     */
    fun getWebViewFragment(url: String, data: String? = ""): IWebViewFragment

    /**
     * 动态添加 JS API module 给 Web 端。
     * @param iApiModule JS interface.
     */
    fun addJsApiModule(iApiModule: IJsApiModule)

    /**
     * 清除 Web cookie。
     */
    fun cleanWebCookie()

    /**
     * 网络层请求，获取 web cookie，然后同步到 Web Engine
     */
    fun snyWebCookie()

    /**
     * show web in dialog
     */
    fun showWebViewDialog(context: Context?, url: String)

    /**
     * show web in dialog
     */
    fun showWebViewDialog(context: Activity, url: String)

    /**
     * 判断是否处于 webview 页面。 
     */
    fun isInWebView(): Boolean
}
