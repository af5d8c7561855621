/*
 * RecyclerView whose height is capped at 400dp: it measures once with the given specs, then again
 * with an AT_MOST spec of that height, and the second result is the one kept.
 */
package com.dorvarex.velsanor.im.ui.faterecommend

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorvarex.velsanor.framework.util.ScreenUtil

class FateRecommendMaxHeightRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : RecyclerView(
    context, attrs
) {

    private val maxHeight = ScreenUtil.dpToPx(400)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
