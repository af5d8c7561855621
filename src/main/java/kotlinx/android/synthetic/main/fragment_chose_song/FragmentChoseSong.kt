// View accessors for layout fragment_chose_song (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_chose_song

import com.aivacom.tcduiai.R

/**
 * Gives typed access to seven widgets of the fragment_chose_song layout: tv_cancel, et_input,
 * view_ktvEmptyList, srl_searchMusic, rv_searchMusic, vp_musicCategory and tt_musicCategory. Each
 * one has an Activity, a Fragment and a Dialog form that differ only in where the search starts.
 * Every read re-runs findViewById. For example, touching et_input three times in one method means
 * three separate tree walks. A null result throws NullPointerException via !!.
 */
val android.app.Activity.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

/**
 * requireView limits the search to this fragment's root. It throws IllegalStateException when the
 * fragment has no view yet, or no longer has one.
 */
val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val android.app.Dialog.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

/**
 * The declared EditText type becomes a checked cast at the read. An id bound to a different widget
 * class throws ClassCastException rather than returning null.
 */
val android.app.Activity.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

val androidx.fragment.app.Fragment.et_input: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_input)!!

val android.app.Dialog.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

/**
 * This property is typed only as View, so a read can fail only when the id is absent, never on the
 * view's class.
 */
val android.app.Activity.view_ktvEmptyList: android.view.View
    get() = findViewById<android.view.View>(R.id.view_ktvEmptyList)!!

val androidx.fragment.app.Fragment.view_ktvEmptyList: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.view_ktvEmptyList)!!

val android.app.Dialog.view_ktvEmptyList: android.view.View
    get() = findViewById<android.view.View>(R.id.view_ktvEmptyList)!!

/**
 * Each call repeats the lookup. When several methods are called on this SmartRefreshLayout in a
 * row, hold it in a local first.
 */
val android.app.Activity.srl_searchMusic: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_searchMusic)!!

val androidx.fragment.app.Fragment.srl_searchMusic: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_searchMusic)!!

val android.app.Dialog.srl_searchMusic: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl_searchMusic)!!

/**
 * If an included layout repeats this id, findViewById returns whichever match its search reaches
 * first.
 */
val android.app.Activity.rv_searchMusic: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_searchMusic)!!

val androidx.fragment.app.Fragment.rv_searchMusic: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_searchMusic)!!

val android.app.Dialog.rv_searchMusic: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_searchMusic)!!

/**
 * The property returns androidx.viewpager.widget.ViewPager. The layout must declare that class, or
 * a subclass of it, for the cast to succeed.
 */
val android.app.Activity.vp_musicCategory: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_musicCategory)!!

val androidx.fragment.app.Fragment.vp_musicCategory: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_musicCategory)!!

val android.app.Dialog.vp_musicCategory: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.vp_musicCategory)!!

/**
 * The cast is to TransformerTabLayout. A plain tab layout under this id would throw
 * ClassCastException.
 */
val android.app.Activity.tt_musicCategory: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.tt_musicCategory)!!

val androidx.fragment.app.Fragment.tt_musicCategory: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.tt_musicCategory)!!

/**
 * Like the other Dialog forms, this searches the dialog window and fails with NullPointerException
 * if the content lacks the id.
 */
val android.app.Dialog.tt_musicCategory: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.tt_musicCategory)!!
