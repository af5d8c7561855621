// View accessors for layout fragment_all_sessions (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.fragment_all_sessions

import com.aivacom.tcduiai.R

/**
 * Exposes the two widgets of the fragment_all_sessions layout as extension properties on Activity,
 * Fragment and Dialog. Each receiver does the same lookup. Nothing is cached: every read runs
 * findViewById again. The trailing !! turns a missing id into a NullPointerException, so read
 * these only once the layout is attached to the receiver.
 */
val android.app.Activity.rv_all_session: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_all_session)!!

/**
 * The search is limited to the fragment's own root view. requireView throws IllegalStateException
 * before onCreateView has returned or after onDestroyView.
 */
val androidx.fragment.app.Fragment.rv_all_session: androidx.recyclerview.widget.RecyclerView
    get() = requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_all_session)!!

val android.app.Dialog.rv_all_session: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_all_session)!!

val android.app.Activity.empty_list_retry: com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
    get() = findViewById<com.dorvarex.velsanor.framework.widget.EmptyListRetryContent>(R.id.empty_list_retry)!!

/**
 * If a view with this id has another class, the cast to EmptyListRetryContent throws
 * ClassCastException at the read.
 */
val androidx.fragment.app.Fragment.empty_list_retry: com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.EmptyListRetryContent>(R.id.empty_list_retry)!!

val android.app.Dialog.empty_list_retry: com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
    get() = findViewById<com.dorvarex.velsanor.framework.widget.EmptyListRetryContent>(R.id.empty_list_retry)!!
