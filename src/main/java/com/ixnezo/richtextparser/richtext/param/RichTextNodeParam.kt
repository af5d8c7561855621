package com.ixnezo.richtextparser.richtext.param

import com.ixnezo.richtextparser.richtext.api.IRichTextCallBack

/**
 * Param object carrying callbacks and shared attributes.
 */
data class RichTextNodeParam(
    val imageLoader: IRichTextCallBack.IRichTextImageLoader? = null,
    val onClickLink: IRichTextCallBack.IClickLink? = null,
    val attrs: Map<String, String>? = null,
    val imageBuilder: IRichTextCallBack.IRichTextImageBuilder? = null
)
