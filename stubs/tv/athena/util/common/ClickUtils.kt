// Stand-in for the Athena view utilities (not served): a click listener on a view.
package tv.athena.util.common

import android.view.View

object ClickUtils {
    @JvmStatic
    fun setClickListener(view: View?, clickAction: (View) -> Unit) {
        view?.setOnClickListener { clickAction(it) }
    }
}
