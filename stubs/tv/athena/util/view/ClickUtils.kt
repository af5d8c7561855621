// Stand-in for the Athena view utilities (not served): click listeners on views, the trigger form ignoring clicks within its interval.
package tv.athena.util.view

import android.view.View

object ClickUtils {
    @JvmStatic
    fun setClickListener(view: View?, clickAction: (View) -> Unit) {
        view?.setOnClickListener { clickAction(it) }
    }

    @JvmStatic
    fun setOnClickListener(view: View?, onClick: (View) -> Unit) {
        view?.setOnClickListener { onClick(it) }
    }
}

object ClickUtil {
    @JvmStatic
    fun <T : View> click(view: T?, action: (T) -> Unit) {
        view?.setOnClickListener { action(view) }
    }
}

fun <T : View> T.onClick(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

fun <T : View> T.click(action: (T) -> Unit) {
    setOnClickListener { action(this) }
}

/** A click within [time] ms of the last handled one is ignored. */
fun <T : View> T.clickWithTrigger(time: Long = 600L, action: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = System.currentTimeMillis()
        if (now - last >= time) {
            last = now
            action(this)
        }
    }
}
