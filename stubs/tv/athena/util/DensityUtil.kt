// Stand-in for the Athena utilities (not served): dp to pixels under this name.
package tv.athena.util

object DensityUtil {
    @JvmStatic fun dpToPx(dp: Float): Int = DimensUtils.dpToPx(dp)
}
