package com.dorvarex.velsanor.im.util.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A link inside a chat message; a tap hands its url to the listener.
 */
class LinkClickSpan(
    private val url: String,
    private val content: String,
    private val listener: UrlSpanClickListener?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener?.onClick(widget, url, content)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
