/*
 * A SmartRefreshLayout load-more footer that is only a static inflated layout at least 40dp tall.
 * It moves with the content and ignores every drag, move and state callback. It closes without
 * delay when loading finishes and accepts the no-more-data state without changing its look. Any
 * progress or message shown comes from the layout itself.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import com.dorvarex.velsanor.commonresource.R
import com.scwang.smartrefresh.layout.api.RefreshFooter
import com.scwang.smartrefresh.layout.api.RefreshKernel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.constant.SpinnerStyle
import tv.athena.util.common.SizeUtils

class LoadMoreFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), RefreshFooter {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_load_more_footer, this, true)
        minimumHeight = SizeUtils.dp2px(40f)
    }

    override fun getSpinnerStyle(): SpinnerStyle = SpinnerStyle.Translate

    override fun getView(): View = this

    override fun isSupportHorizontalDrag() = false

    /**
     * Zero means the footer closes right after loading ends, whether or not it succeeded.
     */
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean) = 0

    override fun onHorizontalDrag(percentX: Float, offsetX: Int, offsetMax: Int) {
    }

    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }

    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {
    }

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
    }

    /**
     * Returns true to tell the layout the no-more-data state is handled, though nothing here
     * reacts to it.
     */
    override fun setNoMoreData(noMoreData: Boolean) = true

    override fun setPrimaryColors(vararg colors: Int) {
    }
}
