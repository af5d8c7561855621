/*
 * Gives WebViewDialogFragment a full-screen translucent Dialog, themed on the web API's activity
 * when there is one and otherwise on the passed context.
 */
package com.dorvarex.velsanor.jsmodule

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import com.dorvarex.velsanor.webview.api.IJsSupportWebApi
import com.dorvarex.velsanor.webview.fragment.WebViewDialogFragment

/**
 * The full-screen, borderless window of an activity page a web page opens over itself.
 */
class FullActivityDialogBuilder(private val webApi: IJsSupportWebApi?) : WebViewDialogFragment.DialogBuilder {

    override fun createDialog(fragment: WebViewDialogFragment, context: Context): Dialog {
        val dialog = Dialog(webApi?.activity ?: context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background lets the page underneath show wherever the web content
        // draws nothing.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
