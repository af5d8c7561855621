/*
 * Function object that reads status_bar_height by reflection from the internal R.dimen class and
 * converts it to pixels with the Activity's resources. It stores the result in the shared IntRef;
 * reflection errors propagate to the caller.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Activity
import kotlin.jvm.internal.Ref

internal class StatusBarHeightFromResources(private val statusBarHeight: Ref.IntRef, private val activity: Activity) : () -> Unit {
    override operator fun invoke() {
        val c = Class.forName("com.android.internal.R\$dimen")
        val `object` = c.newInstance()
        val field = c.getField("status_bar_height")
        val x = Integer.parseInt(field.get(`object`).toString())
        statusBarHeight.element = activity.resources.getDimensionPixelSize(x)
    }
}
