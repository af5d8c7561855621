// Stand-in for the Athena view extensions (not served): a click listener on a view.
package tv.athena.util.ext

import android.view.View

fun <T : View> T.onClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}
