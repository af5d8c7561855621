/*
 * Wraps a SpanEntity as a clickable text span that runs the entity's callback on tap and draws
 * without an underline.
 */
package com.dorvarex.velsanor.im.util.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class EntityClickSpan constructor(private val entity: SpanEntity) : ClickableSpan() {
    override fun onClick(widget: View) {
        this.entity.callback.invoke()
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = false
    }
}
