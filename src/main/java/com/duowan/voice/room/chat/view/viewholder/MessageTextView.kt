/*
 * A TextView that logs and swallows any Throwable thrown while drawing, so a bad span cannot crash
 * the list. It also has a helper that indents the first line of styled text.
 */
package com.duowan.voice.room.chat.view.viewholder

import android.content.Context
import android.graphics.Canvas
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.util.AttributeSet
import tv.athena.klog.api.KLog

class MessageTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : androidx.appcompat.widget.AppCompatTextView(context, attrs, defStyleAttr){

    var TAG: String = "MessageTextView"
    override fun onDraw(canvas: Canvas?) {
        try {
            super.onDraw(canvas)
        }catch(e: Throwable){
            KLog.i(TAG,"spacial text not use" )
        }
    }

    /**
     * Mutates and returns the same builder. LeadingMarginSpan.Standard(length, 0) spans the whole
     * text, indenting each paragraph's first line by length pixels and later lines by 0.
     */
    fun getSpannableString(length : Int,description:SpannableStringBuilder):SpannableStringBuilder{
        description.setSpan(LeadingMarginSpan.Standard(length, 0), 0, description.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return description
    }
}
