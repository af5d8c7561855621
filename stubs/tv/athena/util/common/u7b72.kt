// Stand-in for the Athena utilities (not served): screen size under the garbled name some callers use (꿽 width, 胂 height).
package tv.athena.util.common

object u7b72 {
    @JvmStatic fun 꿽(): Int = ScreenUtils.getScreenWidth()
    @JvmStatic fun 胂(): Int = ScreenUtils.getScreenHeight()
}
