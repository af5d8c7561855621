/*
 * Measures to whatever size the parent's specs give rather than the video's own size, so the video
 * fills its allotted area.
 */
package com.dorvarex.velsanor.login.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

class MyVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {
    /**
     * getDefaultSize with 0 yields the spec size for EXACTLY and AT_MOST and 0 for UNSPECIFIED.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            View.getDefaultSize(0, widthMeasureSpec),
            View.getDefaultSize(0, heightMeasureSpec)
        )
    }
}
