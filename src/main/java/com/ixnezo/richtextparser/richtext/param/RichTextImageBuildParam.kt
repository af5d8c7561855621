package com.ixnezo.richtextparser.richtext.param

/**
 * Param object to bundle image build parameters.
 */
data class RichTextImageBuildParam(
    val timeoutms: Long = 10_000L, // time为超时时间
    val url: String? = null,
    val resId: Int = 0,
    val cornerPx: Int = 0,
    val isCircle: Boolean = false,
    val desirWidth: Int = 0,
    val desirHeight: Int = 0,
    val scaleType: String = ""
)
