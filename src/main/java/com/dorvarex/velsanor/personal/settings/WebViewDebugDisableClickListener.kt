/*
 * Turns off WebView contents debugging for the whole app on click.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import android.webkit.WebView

object WebViewDebugDisableClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        WebView.setWebContentsDebuggingEnabled(false)
    }
}
