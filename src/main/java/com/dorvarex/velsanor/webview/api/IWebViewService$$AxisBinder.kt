package com.dorvarex.velsanor.webview.api

import com.dorvarex.velsanor.webview.WebViewService
import tv.athena.core.axis.AxisProvider

class `IWebViewService$$AxisBinder` : AxisProvider<IWebViewService> {
    /**
     * Each call returns a new WebViewService; Axis keeps the one it builds first.
     */
    override fun buildAxisPoint(clazz: Class<IWebViewService>): IWebViewService {
        return WebViewService()
    }
}
