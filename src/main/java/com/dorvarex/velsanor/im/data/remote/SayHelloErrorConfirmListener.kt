/*
 * Confirm handler that acts on the dialog's button URL. A URL containing the BIND_PHONE value also
 * sends IHiido event 55003/0001 with "1". Any non-empty URL is then opened, through IUriService
 * when it starts with "velsanor" and in a JS-supported web view otherwise.
 */
package com.dorvarex.velsanor.im.data.remote

import android.text.TextUtils
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.event.SessionPageSelectEvent
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.webview.api.IWebViewService
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus

class SayHelloErrorConfirmListener(private val btnUrl: String?, private val content: String, private val btnText: String) : CommonDialog.Builder.OnConfirmListener {
    override fun onConfirm() {
        val uriTemp = btnUrl
        if (uriTemp != null && uriTemp.contains(VelsanorUriConstant.BIND_PHONE.value)) {
            Axis.getService(IHiido::class.java)?.sendEvent("55003","0001","1")
        }
        // A null or empty btnUrl skips all navigation, and the !! below relies on this check.
        if (!TextUtils.isEmpty(btnUrl)) {
            if (btnUrl!!.startsWith("velsanor")) {

                // leave the chat page and switch to the session list when the error is about the intimate friend
                (BasicConfig.notDestroyedTopActivity as? ChatActivity)?.run {
                    // The chat page is finished and SessionPageSelectEvent(1) is posted only when
                    // the content or the button text contains the given string resources. The URI
                    // is handled afterwards in either case.
                    if (content.contains(ResourceValues.getString(2131689989)) || btnText.contains(
                            ResourceValues.getString(2131689990)
                        )
                    ) {
                        finish()
                        SlyBus.post(SessionPageSelectEvent(1))
                    }
                }
                Axis.getService(IUriService::class.java)?.handlerUri(btnUrl)
            } else {
                Axis.getService(IWebViewService::class.java)
                    ?.toJSSupportedWebView(
                        BasicConfig.notDestroyedTopActivity,
                        btnUrl
                    )
            }
        }
    }
}
