/*
 * Declares callbacks mirroring WebView page events: load start and finish, URL override decisions,
 * received titles and load errors; shouldOverrideUrlLoading's Boolean carries the implementer's
 * decision on each URL.
 */
package com.dorvarex.velsanor.webview.api

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView

interface IWebViewUIClient {

    fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)

    fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean

    fun onPageFinished(view: WebView, url: String)

    fun onReceivedTitle(view: WebView, title: String)

    fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError)
}
