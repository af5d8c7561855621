// Stand-in for the Athena keyboard utilities (not served): show/hide the soft input and follow its height.
package tv.athena.util.common

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import java.util.WeakHashMap

object KeyboardUtils {
    fun interface OnSoftInputChangedListener {
        fun onSoftInputChanged(height: Int)
    }

    private val layoutListeners = WeakHashMap<Activity, ViewTreeObserver.OnGlobalLayoutListener>()

    @JvmStatic
    fun showSoftInput(view: View?) {
        view ?: return
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        imm(view.context)?.showSoftInput(view, InputMethodManager.SHOW_FORCED)
    }

    @JvmStatic
    fun hideSoftInput(view: View?) {
        view ?: return
        imm(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideSoftInput(activity: Activity?) {
        activity ?: return
        val view = activity.currentFocus ?: activity.window?.decorView ?: return
        imm(activity)?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** Calls the listener with the soft input's height (0 when hidden) each time it changes. */
    @JvmStatic
    fun registerSoftInputChangedListener(activity: Activity?, listener: OnSoftInputChangedListener?) {
        if (activity == null || listener == null) return
        unregisterSoftInputChangedListener(activity)
        val content = activity.findViewById<View>(android.R.id.content) ?: return
        // What the window loses without the soft input (e.g. the navigation bar) is the zero line.
        val base = softInputHeight(activity)
        var last = 0
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val height = (softInputHeight(activity) - base).coerceAtLeast(0)
            if (height != last) {
                last = height
                listener.onSoftInputChanged(height)
            }
        }
        content.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        layoutListeners[activity] = layoutListener
    }

    @JvmStatic
    fun unregisterSoftInputChangedListener(activity: Activity?) {
        activity ?: return
        val layoutListener = layoutListeners.remove(activity) ?: return
        activity.findViewById<View>(android.R.id.content)?.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
    }

    private fun softInputHeight(activity: Activity): Int {
        val decor = activity.window?.decorView ?: return 0
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        return (decor.rootView.height - frame.bottom).coerceAtLeast(0)
    }

    private fun imm(context: Context): InputMethodManager? =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
}
