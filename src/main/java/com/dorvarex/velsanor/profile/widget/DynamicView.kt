/*
 * Inflates the image layout into itself on construction; showAllTip toggles the view-all label,
 * and setSrc loads an image into the inner image view through GlideUtils.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import kotlinx.android.synthetic.main.view_dynamic_image.view.*

/**
 * 动态-view
 * @ClassName DynamicView
 */
class DynamicView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    init {
        LayoutInflater.from(context).inflate(R.layout.view_dynamic_image, this, true)
    }

    /**
     * 是否显示查看全部
     */
    fun showAllTip(show : Boolean){
        // GONE rather than INVISIBLE, so a hidden label takes no space.
        tv_all.visibility  = if( show ) View.VISIBLE else View.GONE
    }

    fun setSrc(src : String ){
        GlideUtils.loadImage(iv_image,src)
    }

}
