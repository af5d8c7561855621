// Stand-in for the Athena utilities (not served): screen size in pixels, another name.
package tv.athena.util.common

object ScreenUtil {
    @JvmStatic fun getScreenWidth(): Int = ScreenUtils.getScreenWidth()
    @JvmStatic fun getScreenHeight(): Int = ScreenUtils.getScreenHeight()
}
