package com.duowan.voice.room.banner.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.webkit.WebView
import com.dorvarex.velsanor.webview.api.JsSupportWebApiAdapter
import com.dorvarex.velsanor.webview.jsapi.JavaScriptInterface

/**
 * The room's activity banner: a web page at the banner url, talking to the room through the JS
 * bridge. Hidden while there is no url, and for the rest of the room once the page closed itself.
 */
@SuppressLint("SetJavaScriptEnabled")
class ABBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    private var bannerUrl: String? = null
    private var closedAndNeverShow = false

    init {
        settings.javaScriptEnabled = true
        setBackgroundColor(Color.TRANSPARENT)
        visibility = GONE
    }

    fun setJsSupportWebApiAdapter(adapter: JsSupportWebApiAdapter) {
        addJavascriptInterface(JavaScriptInterface(this, adapter), "AndroidJSInterfaceV2")
    }

    fun setHasCloseAndNeverShow(closed: Boolean) {
        closedAndNeverShow = closed
    }

    fun getActivityBannerUrl(): String? = bannerUrl

    /**
     * An empty url hides the banner; a url other than the one shown is loaded.
     */
    fun showActivityBanner(url: String?) {
        if (closedAndNeverShow || url.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        if (url != bannerUrl) {
            bannerUrl = url
            loadUrl(url)
        }
    }
}
