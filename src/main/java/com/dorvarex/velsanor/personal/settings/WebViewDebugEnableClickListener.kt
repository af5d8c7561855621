/*
 * On click, turns WebView remote debugging on when the app is debuggable and off otherwise.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import android.webkit.WebView
import tv.athena.util.RuntimeInfo

object WebViewDebugEnableClickListener : View.OnClickListener {

    override fun onClick(view: View?) {
        WebView.setWebContentsDebuggingEnabled(RuntimeInfo.isDebuggable)
    }
}
