// Stand-in for the Athena toast utilities (not served): shows short toasts with the app context, on the main thread.
package tv.athena.util.toast

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Toast
import tv.athena.util.RuntimeInfo

/** The toast calls every toast facade of this package (and tv.athena.util.ToastUtils) answers. */
open class ToastShows {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    private fun onMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else main.post(block)
    }

    private fun text(context: Context?, resId: Int): String? =
        (context ?: RuntimeInfo.appContext)?.getString(resId)

    fun show(text: CharSequence?) = show(text, Gravity.NO_GRAVITY, 0, 0, Toast.LENGTH_SHORT)

    fun show(resId: Int) = show(text(null, resId))

    fun show(resId: Int, gravity: Int, xOffset: Int, yOffset: Int, duration: Int) =
        show(text(null, resId), gravity, xOffset, yOffset, duration)

    fun show(text: CharSequence?, gravity: Int, xOffset: Int, yOffset: Int, duration: Int) {
        if (text == null) return
        val context = RuntimeInfo.appContext ?: return
        onMain {
            val toast = Toast.makeText(context, text, if (duration == Toast.LENGTH_LONG) Toast.LENGTH_LONG else Toast.LENGTH_SHORT)
            if (gravity != Gravity.NO_GRAVITY) toast.setGravity(gravity, xOffset, yOffset)
            toast.show()
        }
    }

    fun showToast(text: CharSequence?) = show(text)
    fun showToast(resId: Int) = show(resId)
    fun showToast(context: Context?, text: CharSequence?) = show(text)
    fun showToast(context: Context?, resId: Int) = show(text(context, resId))
    fun showToastRes(resId: Int) = show(resId)
    fun showRes(resId: Int) = show(resId)
    fun toast(text: CharSequence?) = show(text)
    fun toast(resId: Int) = show(resId)
}
