// View accessors for layout fragment_link_list (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_link_list

import com.aivacom.tcduiai.R

/**
 * Reads the rv_link_user RecyclerView and the emptyContainerView of the fragment_link_list layout
 * from an Activity, Fragment or Dialog. Each read calls findViewById anew and throws
 * NullPointerException through !! when the id is absent.
 */
val android.app.Activity.rv_link_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_link_user)!!

/**
 * Only this fragment's root is searched. requireView throws IllegalStateException if that root
 * does not exist at the time of the read.
 */
val androidx.fragment.app.Fragment.rv_link_user: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_link_user)!!

val android.app.Dialog.rv_link_user: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_link_user)!!

/**
 * The cast to EmptyContainerView throws ClassCastException if the id names a different class in
 * the inflated layout.
 */
val android.app.Activity.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val androidx.fragment.app.Fragment.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = requireView().findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val android.app.Dialog.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!
