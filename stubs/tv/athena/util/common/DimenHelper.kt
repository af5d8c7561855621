// Stand-in for the Athena utilities (not served): screen width in pixels.
package tv.athena.util.common

object DimenHelper {
    @JvmStatic
    val screenWidth: Int
        get() = ScreenUtils.getScreenWidth()
}
