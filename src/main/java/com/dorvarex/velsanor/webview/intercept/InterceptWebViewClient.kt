/*
 * Rewrites the host of http and https WebView resource requests through HostReplacer before
 * handing them to the base WebViewClient. The modern callback wraps the original request so only
 * the URL changes, while frame, redirect, gesture, method and headers are read from the original.
 * The deprecated string callback passes the replaced URL straight through.
 */
package com.dorvarex.velsanor.webview.intercept

import android.net.Uri
import android.os.Build
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import com.dorvarex.velsanor.commonresource.bean.domain.HostReplacer

open class InterceptWebViewClient : WebViewClient() {

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // A missing request or URL leaves nothing to rewrite, so the base handler receives it
        // unchanged.
        if (request == null || request.url == null) {
            return super.shouldInterceptRequest(view, request)
        }
        // 提取协议部分（scheme部分）
        val urlScheme = request.url.scheme?.trim()
        // 返回新的url和是否替换的标志
        val (replaceFlag, url) = HostReplacer.replaceHostWithResult(request.url.toString())
        // 使用不区分大小写的equals方法来比较scheme
        if ((urlScheme.equals("http", ignoreCase = true) || urlScheme.equals("https", ignoreCase = true)) && replaceFlag) {
            return super.shouldInterceptRequest(view, object : WebResourceRequest {
                override fun getUrl(): Uri {
                    // If the replacer reports a change but returns no URL, the original URL is
                    // kept.
                    return if (url != null) Uri.parse(url) else request.url
                }

                override fun isForMainFrame(): Boolean {
                    return request.isForMainFrame
                }

                // Reading isRedirect from the original request needs API 24.
                @RequiresApi(Build.VERSION_CODES.N)
                override fun isRedirect(): Boolean {
                    return request.isRedirect
                }

                override fun hasGesture(): Boolean {
                    return request.hasGesture()
                }

                override fun getMethod(): String {
                    return request.method
                }

                override fun getRequestHeaders(): MutableMap<String, String> {
                    return request.getRequestHeaders()
                }

            })
        }
        return super.shouldInterceptRequest(view, request)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        return super.shouldInterceptRequest(view, HostReplacer.getReplacedUrl(url))
    }
}
