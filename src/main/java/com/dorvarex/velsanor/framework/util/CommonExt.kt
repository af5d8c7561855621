/*
 * Same forwards to ViewUtils as BoolUtils, plus a null-as-false helper.
 */
package com.dorvarex.velsanor.framework.util

import android.view.View

object CommonExt {

    @JvmStatic
    fun show(view: View?) = ViewUtils.show(view)

    @JvmStatic
    fun hide(view: View?) = ViewUtils.hide(view)

    @JvmStatic
    fun isNetworkAvailable(): Boolean = ViewUtils.isNetworkConnected()

    /**
     * Null gives false; for example, orFalse(null) is false.
     */
    @JvmStatic
    fun orFalse(bool: Boolean?): Boolean = bool ?: false
}
