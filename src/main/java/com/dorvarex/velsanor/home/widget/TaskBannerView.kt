package com.dorvarex.velsanor.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The task-center banner on the home page: shown while the task center offers its banner entrance.
 */
class TaskBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    fun upDataTaskBanner(show: Boolean?) {
        visibility = if (show == true) VISIBLE else GONE
    }
}
