/*
 * Shows its text followed by a non-breaking space while reporting the text without it.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 尾间存在空格的TextView
 *
 */
class LastSpacingTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {
    private var originalText: CharSequence? = null

    /**
     * Setting Hi displays Hi plus U+00A0, yet getText returns Hi; null is passed through
     * unchanged.
     */
    override fun setText(text: CharSequence?, type: BufferType) {
        originalText = text
        if (originalText == null) {
            super.setText(text, type)
            return
        }
        super.setText("$originalText\u00A0", type)
    }

    override fun getText(): CharSequence? = originalText

}
