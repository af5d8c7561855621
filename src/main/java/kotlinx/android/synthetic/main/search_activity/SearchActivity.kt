// View accessors for layout search_activity (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.search_activity

import com.aivacom.tcduiai.R

/**
 * et_input is typed as EditText, so its editable-text members are reachable without a cast.
 */
val android.app.Activity.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

/**
 * requireView() throws IllegalStateException when the fragment has no view, so none of these
 * Fragment accessors may be read before onCreateView or after onDestroyView.
 */
val androidx.fragment.app.Fragment.et_input: android.widget.EditText
    get() = requireView().findViewById<android.widget.EditText>(R.id.et_input)!!

val android.app.Dialog.et_input: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.et_input)!!

/**
 * The FlexboxLayout type lets callers add or remove child views and use flexbox members directly
 * through this accessor.
 */
val android.app.Activity.search_history_tagsview: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.search_history_tagsview)!!

val androidx.fragment.app.Fragment.search_history_tagsview: com.google.android.flexbox.FlexboxLayout
    get() = requireView().findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.search_history_tagsview)!!

val android.app.Dialog.search_history_tagsview: com.google.android.flexbox.FlexboxLayout
    get() = findViewById<com.google.android.flexbox.FlexboxLayout>(R.id.search_history_tagsview)!!

val android.app.Activity.search_history_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.search_history_title)!!

val androidx.fragment.app.Fragment.search_history_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.search_history_title)!!

val android.app.Dialog.search_history_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.search_history_title)!!

/**
 * search_activity_clear_history is a plain View, so only View members such as click listeners and
 * visibility are available without a cast.
 */
val android.app.Activity.search_activity_clear_history: android.view.View
    get() = findViewById<android.view.View>(R.id.search_activity_clear_history)!!

val androidx.fragment.app.Fragment.search_activity_clear_history: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.search_activity_clear_history)!!

val android.app.Dialog.search_activity_clear_history: android.view.View
    get() = findViewById<android.view.View>(R.id.search_activity_clear_history)!!

/**
 * Each read searches the content tree again, so code that configures this RecyclerView in several
 * steps should keep the result in a local.
 */
val android.app.Activity.search_activity_recommend_room: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_activity_recommend_room)!!

val androidx.fragment.app.Fragment.search_activity_recommend_room: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_activity_recommend_room)!!

val android.app.Dialog.search_activity_recommend_room: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.search_activity_recommend_room)!!

val android.app.Activity.search_recommend_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.search_recommend_title)!!

val androidx.fragment.app.Fragment.search_recommend_title: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.search_recommend_title)!!

val android.app.Dialog.search_recommend_title: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.search_recommend_title)!!

/**
 * The SmartRefreshLayout type exposes that widget's refresh and load-more members without a cast.
 */
val android.app.Activity.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

val androidx.fragment.app.Fragment.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = requireView().findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

val android.app.Dialog.refresh_layout: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh_layout)!!

val android.app.Activity.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val androidx.fragment.app.Fragment.tv_cancel: android.widget.TextView
    get() = requireView().findViewById<android.widget.TextView>(R.id.tv_cancel)!!

val android.app.Dialog.tv_cancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_cancel)!!

/**
 * recyclerView reads R.id.recyclerView; if nested layouts in the same content reuse that id, the
 * lookup returns the first match the search reaches.
 */
val android.app.Activity.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!

val androidx.fragment.app.Fragment.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!

/**
 * The Dialog variant searches only the dialog's window, and the !! throws if that content lacks
 * recyclerView.
 */
val android.app.Dialog.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!

/**
 * search_activity_default_group is typed only as View, so callers can use visibility and other
 * View members without a cast.
 */
val android.app.Activity.search_activity_default_group: android.view.View
    get() = findViewById<android.view.View>(R.id.search_activity_default_group)!!

val androidx.fragment.app.Fragment.search_activity_default_group: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.search_activity_default_group)!!

/**
 * Like every accessor here, this performs no caching and no null handling beyond the !! on the
 * lookup result.
 */
val android.app.Dialog.search_activity_default_group: android.view.View
    get() = findViewById<android.view.View>(R.id.search_activity_default_group)!!
