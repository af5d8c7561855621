/*
 * Gives many names to the same two calls: each show function here forwards to showLoadingDialog2,
 * and each hide or dismiss function forwards to dismissLoadingDialog2. Kotlin callers get the
 * top-level functions and the Context extension; Java callers get the static methods of the three
 * objects.
 */
package com.dorvarex.velsanor.framework.widget.dialog

import android.content.Context

/**
 * Loading dialog of a FragmentActivity or Fragment host (see showLoadingDialog2). A timeout of 0
 * keeps it open until dismissed.
 */
fun showLoadingDialog(context: Context?) = showLoadingDialog2(context)

fun dismissLoadingDialog(context: Context?) = dismissLoadingDialog2(context)

/**
 * Extension form that uses the receiver as the context, with the same defaults as the other
 * wrappers.
 */
fun Context.showLoadingDialog(timeout: Long = 0L, cancelTouchOutside: Boolean = true,
                              cancelable: Boolean = true, content: String = "") =
    showLoadingDialog2(this, timeout, cancelTouchOutside, cancelable, content)

object LoadingDialogUtils {

    // JvmOverloads gives Java an overload for each trailing default. cancelable is passed for both
    // cancelTouchOutside and cancelable, so show(ctx, 0, false) also blocks dismissal by outside
    // touches.
    @JvmStatic
    @JvmOverloads
    fun show(context: Context?, timeout: Long = 0L, cancelable: Boolean = true, text: String = "") =
        showLoadingDialog2(context, timeout, cancelable, cancelable, text)

    // Only the timeout can be set; the other options keep the defaults of showLoadingDialog2.
    @JvmStatic
    @JvmOverloads
    fun showLoading(context: Context?, timeout: Long = 0L) = showLoadingDialog2(context, timeout)

    @JvmStatic
    @JvmOverloads
    fun showLoadingDialog(context: Context?, timeout: Long = 0L, cancelTouchOutside: Boolean = true,
                          cancelable: Boolean = true, hint: String = "") =
        showLoadingDialog2(context, timeout, cancelTouchOutside, cancelable, hint)

    @JvmStatic
    fun dismiss(context: Context?) = dismissLoadingDialog2(context)

    @JvmStatic
    fun dismissLoading(context: Context?) = dismissLoadingDialog2(context)

    @JvmStatic
    fun dismissLoadingDialog(context: Context?) = dismissLoadingDialog2(context)

    @JvmStatic
    fun hide(context: Context?) = dismissLoadingDialog2(context)

    @JvmStatic
    fun hideLoading(context: Context?) = dismissLoadingDialog2(context)

    @JvmStatic
    fun hideLoadingDialog(context: Context?) = dismissLoadingDialog2(context)
}

object LoadingDialogHelper {

    @JvmStatic
    fun showLoading(context: Context?) = showLoadingDialog2(context)

    @JvmStatic
    fun hideLoading(context: Context?) = dismissLoadingDialog2(context)
}

object DialogUtil {

    @JvmStatic
    fun show(context: Context?, timeout: Long, cancelTouchOutside: Boolean, cancelable: Boolean, content: String) =
        showLoadingDialog2(context, timeout, cancelTouchOutside, cancelable, content)

    @JvmStatic
    fun hide(context: Context?) = dismissLoadingDialog2(context)
}
