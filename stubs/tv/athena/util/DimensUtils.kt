// Stand-in for the Athena utilities (not served): dp to pixel conversions.
package tv.athena.util

import android.content.res.Resources

object DimensUtils {
    @JvmStatic fun dpToPx(dp: Float): Int = (dpToPxFloat(dp) + 0.5f).toInt()
    @JvmStatic fun dpToPxFloat(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density
}
