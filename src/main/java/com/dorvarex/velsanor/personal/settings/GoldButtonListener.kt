package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis

object GoldButtonListener : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the gold shop as a web page over the top activity.
        Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView(BasicConfig.getTopActivity(), ApiUrls.goldShopUrl)
    }
}
