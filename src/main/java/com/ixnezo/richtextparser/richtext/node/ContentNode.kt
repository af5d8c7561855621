/*
 * Renders a parsed rich-text tree into a TextView or hands the result to a caller. Each render
 * entry point builds a NodeParam (default, with an image loader, or supplied by the caller) and
 * converts the node through the overridden toSpannableString. An empty builder replaces a null
 * result, so callers always get non-null text. The text is then set on the view, or passed to the
 * callback, inside runOnMainThreadAsync.
 */
package com.ixnezo.richtextparser.richtext.node

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import com.ixnezo.richtextparser.framework.kt.runOnMainThreadAsync
import com.ixnezo.richtextparser.richtext.annotation.RichTextNodeName
import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack
import com.ixnezo.richtextparser.richtext.param.RichTextNodeParam as NodeParam

@RichTextNodeName("content")
class ContentNode: RichTextNode(){
    suspend fun renderDefault(richTextView: TextView){
        val nodeParam = NodeParam()
        val spannableStr = toSpannableString(richTextView,nodeParam) ?: SpannableStringBuilder()
        applyText(richTextView,spannableStr)
    }
    suspend fun renderWithLoader(richTextView: TextView,imageLoader:IRichTextCallBack.IRichTextImageLoader){
        val nodeParam = NodeParam(imageLoader = imageLoader)
        val spannableStr = toSpannableString(richTextView,nodeParam) ?: SpannableStringBuilder()
        applyText(richTextView,spannableStr)
    }
    suspend fun renderWithOptions(richTextView: TextView,nodeParam:NodeParam){
        val spannableStr = toSpannableString(richTextView,nodeParam) ?: SpannableStringBuilder()
        applyText(richTextView,spannableStr)
    }
    /**
     * Takes any View rather than a TextView and sets nothing on it, so the callback decides how to
     * show the text.
     */
    suspend fun renderWithCallback(
        richTextView: View,
        nodeParam: NodeParam,
        callBack:(spannableStr: SpannableStringBuilder)->Unit)
    {
        val spannableStr = toSpannableString(richTextView,nodeParam) ?: SpannableStringBuilder()
        runOnMainThreadAsync {callBack(spannableStr) }
    }
    private suspend fun applyText(richTextView: TextView,spannableStr: SpannableStringBuilder){
        runOnMainThreadAsync {
            // LinkMovementMethod lets clickable spans in the built text react to taps; without it
            // they would show but not respond.
            richTextView.movementMethod = LinkMovementMethod.getInstance()
            richTextView.text = spannableStr
        }
    }

    override suspend fun toSpannableString(richTextView: View?,nodeParam: NodeParam): SpannableStringBuilder?{
        // reset the view's state on the main thread before building the text
        runOnMainThreadAsync {
            // The safe call lets a null view through, and then no reset happens.
            richTextView?.resetViewInfo()
        }
        return super.toSpannableString(richTextView,nodeParam)
    }
}
