/*
 * Handles taps on bracketed links by passing a non-empty URL to the IUriService found through
 * Axis. If no service is registered, the ?. call does nothing.
 */
package com.dorvarex.velsanor.im.util.span

import android.text.TextUtils
import android.view.View
import com.dorvarex.velsanor.schemalaunch.IUriService
import tv.athena.core.axis.Axis

object RouteUrlClickListener : UrlSpanClickListener {
    override fun onClick(view: View, url: String, content: String) {
        if (!TextUtils.isEmpty(url)) {
            Axis.getService(IUriService::class.java)
                    ?.handlerUri(url)
        }
    }
}
