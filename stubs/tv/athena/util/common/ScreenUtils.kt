// Stand-in for the Athena utilities (not served): screen size in pixels.
package tv.athena.util.common

import android.content.res.Resources

object ScreenUtils {
    @JvmStatic fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels
    @JvmStatic fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
