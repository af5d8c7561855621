// Stand-in for the Athena utilities (not served): dp/sp to pixel conversions on the system display metrics.
package tv.athena.util.common

import android.content.res.Resources
import android.view.View

object SizeUtils {
    @JvmStatic
    fun dp2px(dp: Float): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    @JvmStatic fun dpToPx(dp: Float): Int = dp2px(dp)
    @JvmStatic fun dp2px(dp: Int): Int = dp2px(dp.toFloat())

    @JvmStatic
    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()

    /** Measures the view unconstrained and gives its measured width. */
    @JvmStatic
    fun getMeasuredWidth(view: View): Int {
        measure(view)
        return view.measuredWidth
    }

    @JvmStatic
    fun getMeasuredHeight(view: View): Int {
        measure(view)
        return view.measuredHeight
    }

    private fun measure(view: View) {
        val spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(spec, spec)
    }
}
