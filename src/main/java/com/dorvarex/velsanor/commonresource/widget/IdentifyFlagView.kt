/*
 * Shows a verification flag inflated from a layout into this RelativeLayout, pads its inner
 * container from XML attributes, and lets callers toggle its visibility and selected state.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.dorvarex.velsanor.commonresource.R
import tv.athena.util.common.SizeUtils

/**
 * 实名认证标志
 */
class IdentifyFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_identify_flag, this)

        // Each padding attribute falls back to 4dp horizontally and 2dp vertically when absent;
        // the typed array is recycled once all four are read.
        val attributeSet = context.obtainStyledAttributes(attrs, R.styleable.IdentifyFlagView, defStyleAttr, 0)
        val paddingStart = attributeSet.getDimension(R.styleable.IdentifyFlagView_padding_start, SizeUtils.dp2px(4f).toFloat()).toInt()
        val paddingEnd = attributeSet.getDimension(R.styleable.IdentifyFlagView_padding_end, SizeUtils.dp2px(4f).toFloat()).toInt()
        val paddingTop = attributeSet.getDimension(R.styleable.IdentifyFlagView_padding_top, SizeUtils.dp2px(2f).toFloat()).toInt()
        val paddingBottom = attributeSet.getDimension(R.styleable.IdentifyFlagView_padding_bottom, SizeUtils.dp2px(2f).toFloat()).toInt()
        attributeSet.recycle()
        findViewById<LinearLayout>(R.id.ll_identify_flag_internal).setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    /**
     * visible false uses GONE, so the flag takes no space; status is copied into the selected
     * state of both the container and the icon, so the two always share one state.
     */
    fun updateData(visible: Boolean, status: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
        if (status) {
            findViewById<LinearLayout>(R.id.ll_identify_flag_internal).isSelected = true
            findViewById<ImageView>(R.id.iv_identify_flag_internal).isSelected = true
        } else {
            findViewById<LinearLayout>(R.id.ll_identify_flag_internal).isSelected = false
            findViewById<ImageView>(R.id.iv_identify_flag_internal).isSelected = false
        }
    }
}
