// View accessors for layout activity_online_notice (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.activity_online_notice

import com.aivacom.tcduiai.R

/**
 * Looks up the list, title, back icon and empty-state container of one screen, each by its R.id,
 * on whichever Activity, Fragment or Dialog the caller holds. All three receiver forms resolve the
 * same id and differ only in the root they search. Each read repeats the lookup and fails with
 * NullPointerException if the id is absent.
 */
val android.app.Activity.rv_online_notice: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_online_notice)!!

val androidx.fragment.app.Fragment.rv_online_notice: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_online_notice)!!

val android.app.Dialog.rv_online_notice: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_online_notice)!!

/**
 * R.id.tv_title is one app-wide id that other layouts share, so this returns the first matching
 * descendant in the searched hierarchy, which may belong to another layout if several are attached
 * at once.
 */
val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val androidx.fragment.app.Fragment.tv_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Dialog.tv_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_title)!!

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!

val androidx.fragment.app.Fragment.iv_back: android.widget.ImageView
    get() = requireView().findViewById<android.widget.ImageView>(R.id.iv_back)!!

val android.app.Dialog.iv_back: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.iv_back)!!

/**
 * The generic cast inside findViewById is unchecked, so if the view under this id is of another
 * class, the ClassCastException surfaces when this property is read.
 */
val android.app.Activity.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val androidx.fragment.app.Fragment.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = requireView().findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!

val android.app.Dialog.emptyContainerView: com.dorvarex.velsanor.commonresource.widget.EmptyContainerView
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(R.id.emptyContainerView)!!
