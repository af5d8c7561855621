// View accessors for layout dlg_link_apply_list (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.dlg_link_apply_list

import com.aivacom.tcduiai.R

/**
 * Provides the list, title, cancel label and empty-state container of a link apply list layout as
 * extension properties on Activity, Fragment and Dialog. Nothing is stored: each read repeats
 * findViewById on the receiver and fails with NullPointerException via !! if the id is not
 * present.
 */
val android.app.Activity.rv_apply_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_apply_list)!!

val androidx.fragment.app.Fragment.rv_apply_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_apply_list)!!

/**
 * Searches only the dialog's window, so these views must live in that window for this read to
 * succeed.
 */
val android.app.Dialog.rv_apply_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_apply_list)!!

val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Activity.tv_apply_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_apply_cancel)!!

val androidx.fragment.app.Fragment.tv_apply_cancel: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_apply_cancel)!!

val android.app.Dialog.tv_apply_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_apply_cancel)!!

/**
 * Uses the same R.id as the emptyContainerView accessors of the online notice and link user lists,
 * so the property names collide across those packages and only the import decides which
 * declaration a call binds to.
 */
val android.app.Activity.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val androidx.fragment.app.Fragment.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = requireView().findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val android.app.Dialog.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!
