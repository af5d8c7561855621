package com.yy.simpleui.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/**
 * Builds styled text piece by piece: each appended piece carries its own spans.
 */
class SpannableUtil private constructor() {

    private val builder = SpannableStringBuilder()

    /** Appends text with the given spans over it (none: plain text); null text appends nothing. */
    fun append(text: CharSequence?, vararg spans: Any): SpannableUtil {
        if (text.isNullOrEmpty()) return this
        val start = builder.length
        builder.append(text)
        for (span in spans) {
            builder.setSpan(span, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return this
    }

    /** Appends text in the colour. */
    fun append(text: CharSequence?, @ColorInt color: Int): SpannableUtil = append(text, ForegroundColorSpan(color) as Any)

    fun build(): SpannableStringBuilder = builder

    companion object {
        @JvmStatic
        fun newInstance(): SpannableUtil = SpannableUtil()
    }
}
