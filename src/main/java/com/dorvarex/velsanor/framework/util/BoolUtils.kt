/*
 * Unrelated one-line helpers forwarding to ViewUtils and the dp extension, kept under this
 * object's name.
 */
package com.dorvarex.velsanor.framework.util

import android.view.View

object BoolUtils {

    /**
     * A null value counts as false.
     */
    @JvmStatic
    fun isTrue(bool: Boolean?): Boolean = bool == true

    /**
     * Same check as NetworkUtils.isNetworkAvailable(), with no context argument.
     */
    @JvmStatic
    fun isNetworkAvailable(): Boolean = ViewUtils.isNetworkConnected()

    @JvmStatic
    fun dpToPx(dp: Int): Int = dp.dp()

    @JvmStatic
    fun show(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtils.hide(view)
}
