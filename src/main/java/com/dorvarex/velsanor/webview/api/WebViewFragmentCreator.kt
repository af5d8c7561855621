package com.dorvarex.velsanor.webview.api

import androidx.fragment.app.Fragment
import com.dorvarex.velsanor.webview.fragment.WebViewFragment

/**
 * Collects the page url, its UI client and JS host before the web fragment is made.
 */
class WebViewFragmentCreator(private val url: String) {
    var webViewUIClient: IWebViewUIClient? = null
    var iJsSupportWebApi: IJsSupportWebApi? = null

    fun getWebViewFragment(): Fragment {
        val fragment = WebViewFragment.newInstance(url, null)
        webViewUIClient?.let { fragment.setWebViewUIClient(it) }
        iJsSupportWebApi?.let { fragment.setIJsSupportWebApi(it) }
        return fragment
    }
}
