// View accessors for layout im_dialog_quick_reply (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.im_dialog_quick_reply

import com.aivacom.tcduiai.R

/**
 * Each read runs a fresh findViewById on the activity's window and caches nothing, so code that
 * touches rv_user repeatedly should hold it in a local; the !! turns a missing id into a
 * NullPointerException instead of a null.
 */
val android.app.Activity.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_user)!!

/**
 * requireView() throws IllegalStateException when the fragment has no view, so this accessor only
 * works between onCreateView returning a view and onDestroyView.
 */
val androidx.fragment.app.Fragment.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_user)!!

/**
 * The lookup only succeeds once the dialog's content holds a view with this id; before that the !!
 * throws.
 */
val android.app.Dialog.rv_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_user)!!

/**
 * An iv_close with the same receivers is also declared in the layout_dialog_guard_info package, so
 * star-importing both packages into one file makes iv_close ambiguous wherever it is used.
 */
val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Activity.tv_operate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_operate)!!

val androidx.fragment.app.Fragment.tv_operate: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_operate)!!

val android.app.Dialog.tv_operate: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_operate)!!
