/*
 * Static helpers for Java callers: every click setter goes to the throttled View.onClick extension
 * and skips a null view.
 */
package com.dorvarex.velsanor.framework.widget

import android.view.View

/**
 * View helpers under the names some callers use; clicks are throttled (see onClick).
 */
object ViewUtils {

    /**
     * isTrue gives false for both null and false.
     */
    @JvmStatic
    fun isTrue(bool: Boolean?): Boolean = bool == true

    /**
     * Hands off to the ViewUtils of the framework.util package, a separate object of the same
     * name.
     */
    @JvmStatic
    fun toPixelsScaled(dipValue: Int): Int =
        com.dorvarex.velsanor.framework.util.ViewUtils.toPixelsScaled(dipValue)

    @JvmStatic
    fun onClick(view: View?, action: (View) -> Unit) {
        view?.onClick(action)
    }

    @JvmStatic
    fun setClickAction(view: View?, action: (View) -> Unit) = onClick(view, action)

    @JvmStatic
    fun setClickListener(view: View?, action: (View) -> Unit) = onClick(view, action)

    @JvmStatic
    fun setSingleClickListener(view: View?, action: (View) -> Unit) = onClick(view, action)

    @JvmStatic
    fun setThrottledClickListener(view: View?, action: (View) -> Unit) = onClick(view, action)
}
