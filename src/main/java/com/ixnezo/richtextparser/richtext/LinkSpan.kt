/*
 * Makes a stretch of text clickable. A tap logs the url and passes it to the optional link
 * listener, and the underline can be switched on or off.
 */
package com.ixnezo.richtextparser.richtext

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack

import net.renvetro.slog

/**
 * Clickable span that hands its url to the link listener.
 */
class LinkSpan(
    private var url: String,
    private val listener: IRichTextCallBack.IClickLink?,
    private val isUnderLine: Boolean?,
) : ClickableSpan() {

    override fun onClick(widget: View) {
        slog.i("RichTextUtil", "onClick action = $url")
        listener?.onClickLink(url)
    }

    override fun updateDrawState(tp: TextPaint) {
        // Only an explicit true turns on underlining. A null value counts the same as false.
        tp.isUnderlineText = isUnderLine == true
    }
}
