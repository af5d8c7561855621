/*
 * Opens ApiUrls.goldShopUrl from the clicked view's own context. Nothing opens if no
 * IWebViewService is registered with Axis.
 */
package com.dorvarex.velsanor.personal.settings

import android.view.View
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis

object GoldButton2Listener : View.OnClickListener {
    override fun onClick(v: View) {
        // Opens the gold shop in the web dialog.
        Axis.getService(IWebViewService::class.java)?.showWebViewDialog(v.context, ApiUrls.goldShopUrl)
    }
}
