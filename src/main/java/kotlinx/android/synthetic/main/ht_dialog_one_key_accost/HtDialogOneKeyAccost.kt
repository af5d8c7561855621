// View accessors for layout ht_dialog_one_key_accost (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.ht_dialog_one_key_accost

import com.aivacom.tcduiai.R

/**
 * Reads eight widgets of the ht_dialog_one_key_accost layout from an Activity, Fragment or Dialog:
 * tv_title_sub, tv_empty, rv_list, tv_accost_title, tv_accost_content, tv_accost, iv_close and
 * iv_empty. Every read repeats findViewById. A missing id throws NullPointerException through !!,
 * and a mismatched class throws ClassCastException.
 */
val android.app.Activity.tv_title_sub: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title_sub)!!

/**
 * requireView confines the search to the fragment's root view. It throws IllegalStateException
 * when that view does not exist.
 */
val androidx.fragment.app.Fragment.tv_title_sub: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title_sub)!!

/**
 * The Dialog form only finds views once the dialog's window holds this layout's content.
 */
val android.app.Dialog.tv_title_sub: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title_sub)!!

val android.app.Activity.tv_empty: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_empty)!!

val androidx.fragment.app.Fragment.tv_empty: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_empty)!!

val android.app.Dialog.tv_empty: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_empty)!!

/**
 * Cast to RecyclerView. Each read walks the tree again, so hold a reference while setting the
 * adapter and layout manager.
 */
val android.app.Activity.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!

val androidx.fragment.app.Fragment.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!

val android.app.Dialog.rv_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)!!

val android.app.Activity.tv_accost_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost_title)!!

val androidx.fragment.app.Fragment.tv_accost_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_accost_title)!!

val android.app.Dialog.tv_accost_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost_title)!!

val android.app.Activity.tv_accost_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost_content)!!

val androidx.fragment.app.Fragment.tv_accost_content: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_accost_content)!!

val android.app.Dialog.tv_accost_content: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost_content)!!

/**
 * Cast to TextView, which also accepts subclasses such as Button.
 */
val android.app.Activity.tv_accost: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost)!!

val androidx.fragment.app.Fragment.tv_accost: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_accost)!!

val android.app.Dialog.tv_accost: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_accost)!!

/**
 * Cast to ImageView. A plain View under iv_close would throw ClassCastException.
 */
val android.app.Activity.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

val androidx.fragment.app.Fragment.iv_close: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_close)!!

val android.app.Dialog.iv_close: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_close)!!

/**
 * If an included layout repeats iv_empty, the first match reached by the search is returned.
 */
val android.app.Activity.iv_empty: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_empty)!!

val androidx.fragment.app.Fragment.iv_empty: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_empty)!!

val android.app.Dialog.iv_empty: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_empty)!!
