// View accessors for layout fragment_banned_list (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_banned_list

import com.aivacom.tcduiai.R

/**
 * Reads the banned-list RecyclerView and its EmptyContainerView by id from whichever Activity,
 * Fragment or Dialog holds the layout. Each read walks the view tree again. A null from
 * findViewById becomes a NullPointerException through !!.
 */
val android.app.Activity.rv_banned_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_banned_list)!!

/**
 * The scope is the fragment's root view, which requireView insists on. Reading this from onCreate,
 * before any view exists, throws IllegalStateException.
 */
val androidx.fragment.app.Fragment.rv_banned_list: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_banned_list)!!

val android.app.Dialog.rv_banned_list: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_banned_list)!!

val android.app.Activity.ecv_banned_list: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.ecv_banned_list)!!

val androidx.fragment.app.Fragment.ecv_banned_list: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = requireView().findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.ecv_banned_list)!!

/**
 * The Dialog lookup searches the dialog's window. It finds nothing, and so throws, until that
 * dialog's content has been set.
 */
val android.app.Dialog.ecv_banned_list: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.ecv_banned_list)!!
