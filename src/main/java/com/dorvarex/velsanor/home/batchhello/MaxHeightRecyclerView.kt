/*
 * Caps a RecyclerView's height at 400dp. It measures normally, then measures again with an AT_MOST
 * spec of that height, so the list takes its content height up to the cap.
 */
package com.dorvarex.velsanor.home.batchhello

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvarex.velsanor.framework.util.ScreenUtil2

class MaxHeightRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs) {

    /**
     * Converted from dp once, when the view is built.
     */
    private val maxHeight: Int = ScreenUtil2.dpToPx(400)

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)
        // Measure again with the height capped at maxHeight
        super.onMeasure(widthSpec, View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST))
    }
}
