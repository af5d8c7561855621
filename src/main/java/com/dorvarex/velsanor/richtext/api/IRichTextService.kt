package com.dorvarex.velsanor.richtext.api

import android.content.Context
import android.widget.TextView

/**
 * Renders rich-text XML into a TextView, with optional link clicks.
 */
interface IRichTextService {
    fun init()

    /**
     *
     * @param context Context
     * @param textView TextView
     * @param xmlStr String  富文本xml
     */
    fun showRichText(context: Context, textView: TextView, xmlStr: String, onClickLink: ((String) -> Unit)? = null)
}
