/*
 * Writes false to the "webview_preview_setting" preference on click, and skips the write if
 * PrefManager has no instance.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import tv.athena.util.pref.PrefManager

object WebViewPreviewDisableClickListener : View.OnClickListener {

    override fun onClick(v: View) {
        PrefManager.getInstance()?.putBoolean("webview_preview_setting", false)
    }
}
