package com.dorvarex.velsanor.framework.util

import android.app.Activity
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

fun View?.show() = ViewUtils.show(this)

fun View?.hide() = ViewUtils.hide(this)

fun View?.gone() = ViewUtils.hide(this)

fun View?.visible() = ViewUtils.show(this)

val View?.isVisible: Boolean
    get() = ViewUtils.isVisible(this)

/**
 * A view that is attached to a window; detached views are left alone by their callers.
 */
fun View?.isValid(): Boolean = this != null && isAttachedToWindow

fun View.updateHeight(height: Int) {
    val params = layoutParams ?: return
    params.height = height
    layoutParams = params
}

fun View.setWidth(width: Int) = ViewSizeUtil.setWidth(this, width.toFloat())

fun View.setTopMargin(topMargin: Int) = ViewSizeUtil.setTopMargin(this, topMargin.toFloat())

fun View.setBottomMargin(bottomMargin: Int) = ViewSizeUtil.setBottomMargin(this, bottomMargin.toFloat())

fun View.setMarginStart(marginStart: Int) = ViewSizeUtil.setMarginStart(this, marginStart.toFloat())

fun setSize(view: View, width: Float, height: Float) = ViewSizeUtil.setSize(view, width, height)

/**
 * dp to px with the display density, rounded half up.
 */
fun Int.dp(): Int = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

val Int.dp: Int
    @JvmName("dpProp") get() = dp()

val Int.dpScaled: Int
    get() = ViewUtils.toPixelsScaled(this)

fun Int.toPixelsScaled(): Int = ViewUtils.toPixelsScaled(this)

fun isNetworkConnected(): Boolean = ViewUtils.isNetworkConnected()

fun Int.showToastRes() = ToastUtil.showToastRes(this)

/**
 * Transparent window background with no dim, so the activity below stays visible.
 */
fun makeTranslucent(activity: Activity) {
    activity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    activity.window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
}

fun Activity.forceTransparent() {
    makeTranslucent(this)
    window.decorView.setBackgroundColor(Color.TRANSPARENT)
    val content = findViewById<ViewGroup>(android.R.id.content)
    content?.setBackgroundColor(Color.TRANSPARENT)
}

/**
 * Draws the content under a transparent status bar.
 */
fun applyImmersive(activity: Activity) {
    val window = activity.window
    if (Build.VERSION.SDK_INT >= 21) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
    }
    window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
}
