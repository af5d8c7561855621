package com.dorvarex.velsanor.webview

import android.net.Uri
import tv.athena.util.RuntimeInfo

/**
 * Adds the client's common parameters (platform and app version) to an http(s) page url, keeping
 * any the url already has; other urls (data, file, app schemes) pass unchanged.
 */
object WebViewUrlCommonParams {

    @JvmStatic
    fun buildWebViewUrl(url: String?): String? {
        if (url.isNullOrEmpty()) return url
        val uri = Uri.parse(url)
        if (uri.scheme != "http" && uri.scheme != "https") return url
        val builder = uri.buildUpon()
        if (uri.getQueryParameter("os") == null) {
            builder.appendQueryParameter("os", "android")
        }
        if (uri.getQueryParameter("appVersion") == null) {
            builder.appendQueryParameter("appVersion", appVersion())
        }
        return builder.build().toString()
    }

    private fun appVersion(): String {
        val context = RuntimeInfo.sAppContext
        return try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }
    }
}
