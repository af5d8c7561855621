/*
 * Builds the face-mask overlay: it inflates the layout into this FrameLayout and pushes base_line
 * below the status bar. Callers can then toggle the tips text and start the guide animation.
 */
package com.duowan.voice.videochat.facemask

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.widget.FaceMaskStartView
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import tv.athena.live.utils.DimensUtils

class FaceMaskView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val TAG = "FaceMaskView"

    init {
        // Passing this as root attaches the inflated views as children.
        LayoutInflater.from(context).inflate(2131427801, this)

        setStatusBarHeight()
    }

    private fun setStatusBarHeight() {
        // If base_line is missing, the margin step is skipped.
        findViewById<View?>(R.id.base_line)?.let {
            ViewSizeUtil.setTopMargin(it, DimensUtils.getStatusBarHeight(context).toFloat())
        }
    }

    /**
     * 显示防脸的提示
     */
    fun showFaceMaskTipsTv(isShow: Boolean) {
        // GONE rather than INVISIBLE, so hidden tips take no layout space.
        findViewById<AppCompatTextView>(R.id.pre_chat_video_tips).visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * 显示防脸视频
     */
    fun showFaceMaskGuideAnimation() {
        findViewById<FaceMaskStartView>(R.id.chat_pre_face_mask_view).visibility = View.GONE
        findViewById<FaceMaskStartView>(R.id.chat_pre_face_mask_view).startAni()
    }
}
