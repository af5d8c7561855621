// Stand-in for the Athena toast utilities (not served): Toast.makeText under the name some callers use.
package tv.athena.util.toast

import android.content.Context
import android.widget.Toast

object ToastCompat {
    @JvmStatic
    fun makeText(context: Context, resId: Int, duration: Int): Toast = Toast.makeText(context, resId, duration)

    @JvmStatic
    fun makeText(context: Context, text: CharSequence?, duration: Int): Toast = Toast.makeText(context, text, duration)
}
