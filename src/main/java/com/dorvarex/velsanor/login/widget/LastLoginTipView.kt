/*
 * Inflates its layout into this frame at construction and exposes the circular avatar image found
 * in that layout.
 */
package com.dorvarex.velsanor.login.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.widget.image.CircleImageView

class LastLoginTipView @JvmOverloads constructor(
    ctx: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(ctx, attrs, defStyle) {

    /**
     * Inflating with this view as root attaches the layout and returns this view, so the id lookup
     * searches the new children.
     */
    val avatarView: CircleImageView = LayoutInflater.from(ctx).inflate(2131427967, this).findViewById(R.id.av_avatar)
}
