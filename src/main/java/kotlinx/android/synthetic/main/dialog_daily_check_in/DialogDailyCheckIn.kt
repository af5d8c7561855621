// View accessors for layout dialog_daily_check_in (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.dialog_daily_check_in

import com.aivacom.tcduiai.R

/**
 * Finds the list, title and three image views of a daily check-in layout through extension
 * properties on Activity, Fragment and Dialog. Each read is a fresh findViewById over the
 * receiver's hierarchy, and !! turns a missing id into NullPointerException.
 */
val android.app.Activity.rv_check_in: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_check_in)!!

val androidx.fragment.app.Fragment.rv_check_in: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_check_in)!!

/**
 * Searches the dialog's own window, so it finds this view only once the content view that holds it
 * has been set there; an Activity read searches the activity's window and would not see it.
 */
val android.app.Dialog.rv_check_in: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_check_in)!!

/**
 * tv_title shares one R.id with other layouts, but a Dialog read searches only this dialog's
 * window, which keeps the match local to it.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Activity.iv_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_icon)!!

val androidx.fragment.app.Fragment.iv_icon: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_icon)!!

val android.app.Dialog.iv_icon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_icon)!!

val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Activity.iv_sign: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sign)!!

val androidx.fragment.app.Fragment.iv_sign: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_sign)!!

val android.app.Dialog.iv_sign: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_sign)!!
