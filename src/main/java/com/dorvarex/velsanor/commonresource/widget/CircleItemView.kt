/*
 * Circular avatar item whose border, overlays, arrow icon and count text scale with the view's
 * measured width, using 30 dp as the reference size. Sizes are applied once, on the first global
 * layout after attachment, because the width is only known then. setItemParams must therefore be
 * called before that first layout to affect the border. updateView picks one of three looks: a
 * plain image, a blurred image under the blur overlay, or a gray overlay showing a count of
 * further items.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import tv.athena.util.DimensUtils

class CircleItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr), ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * -1 means no explicit width was given; layoutChildren then uses 1.5 dp scaled by the width
     * factor.
     */
    private var borderWidth = -1
    private var borderColor = 0

    /**
     * Stays true after the first pass, so later size changes keep the sizes computed from the
     * first measured width.
     */
    private var hasUpdateChild = false

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_room_list_item, this)
    }

    fun setItemParams(borderWidth: Int, borderColor: Int) {
        this.borderWidth = borderWidth
        this.borderColor = borderColor
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Added on each attach and removed on detach, so the observer does not keep calling a
        // detached view.
        viewTreeObserver.addOnGlobalLayoutListener(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

    override fun onGlobalLayout() {
        if (!hasUpdateChild) {
            //Layout结束
            layoutChildren(measuredWidth)
            hasUpdateChild = true
        }
    }

    private fun layoutChildren(edge: Int) {
        // A width equal to 60 dp gives factor 2: the default border becomes 3 dp, the arrow 12 by
        // 16 dp and the count text 20 sp.
        val factor = edge / DimensUtils.dpToPxFloat(30f)

        findViewById<CircleImageView>(R.id.civ_avatar).setBorderWidth(if (borderWidth < 0) (DimensUtils.dpToPxFloat(1.5f) * factor).toInt() else borderWidth)
        findViewById<CircleImageView>(R.id.civ_avatar).setBorderColor(borderColor)

        var lp = findViewById<View>(R.id.view_blur).layoutParams
        // The border is read back after being set, so the overlays fill the area inside it on both
        // sides; e.g. edge 180 px with a 9 px border gives 162 px.
        lp.width = edge - findViewById<CircleImageView>(R.id.civ_avatar).getBorderWidth() * 2
        lp.height = edge - findViewById<CircleImageView>(R.id.civ_avatar).getBorderWidth() * 2
        findViewById<View>(R.id.view_blur).layoutParams = lp

        val grayLp = findViewById<View>(R.id.view_gray).layoutParams
        grayLp.width = edge - findViewById<CircleImageView>(R.id.civ_avatar).getBorderWidth() * 2
        grayLp.height = edge - findViewById<CircleImageView>(R.id.civ_avatar).getBorderWidth() * 2
        findViewById<View>(R.id.view_gray).layoutParams = grayLp

        lp = findViewById<ImageView>(R.id.iv_left).layoutParams
        lp.width = (DimensUtils.dpToPx(6f) * factor).toInt()
        lp.height = (DimensUtils.dpToPx(8f) * factor).toInt()
        findViewById<ImageView>(R.id.iv_left).layoutParams = lp

        // This setTextSize overload takes sp, so the 10 sp base size is scaled rather than
        // converted from pixels.
        findViewById<TextView>(R.id.tv_num).setTextSize(10 * factor)
    }

    fun updateView(type: ViewType, icon: String?, num: Int) {
        when(type) {
            ViewType.TYPE_MORE -> {
                // The "more" look shows a gray overlay and the count, and hides the blur overlay.
                GlideUtils.loadImageWithPlaceholder(findViewById<CircleImageView>(R.id.civ_avatar), icon?:"", R.drawable.ic_room_avatar_place_holder_circle)
                findViewById<View>(R.id.view_blur).isVisible = false
                findViewById<View>(R.id.view_gray).isVisible = true
                findViewById<LinearLayout>(R.id.ll_more_info).isVisible = true
                findViewById<TextView>(R.id.tv_num).text = num.toString()
            }
            ViewType.TYPE_NORMAL_BLUR -> {
                GlideUtils.loadBlurImageWithPlaceholder(findViewById<CircleImageView>(R.id.civ_avatar), icon?:"", R.drawable.ic_room_avatar_place_holder_circle, 9,3)
                findViewById<View>(R.id.view_blur).isVisible = true
                findViewById<View>(R.id.view_gray).isVisible = false
                findViewById<LinearLayout>(R.id.ll_more_info).isVisible = false
            }
            ViewType.TYPE_NORMAL_CLEAR -> {
                GlideUtils.loadImageWithPlaceholder(findViewById<CircleImageView>(R.id.civ_avatar), icon?:"", R.drawable.ic_room_avatar_place_holder_circle)
                findViewById<View>(R.id.view_blur).isVisible = false
                findViewById<View>(R.id.view_gray).isVisible = false
                findViewById<LinearLayout>(R.id.ll_more_info).isVisible = false
            }
        }
    }

    enum class ViewType {
        TYPE_NORMAL_CLEAR,
        TYPE_NORMAL_BLUR,
        TYPE_MORE,
    }
}
