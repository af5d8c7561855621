/*
 * Throwable handler that stores the top edge of the decor view's visible display frame, in pixels,
 * into the shared IntRef, ignoring the Throwable.
 */
package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.graphics.Rect
import kotlin.jvm.internal.Ref

internal class StatusBarHeightFromWindow(private val activity: Activity, private val statusBarHeight: Ref.IntRef) : (Throwable) -> Unit {
    override operator fun invoke(`it`: Throwable) {
        val rect = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(rect)
        statusBarHeight.element = rect.top
    }
}
