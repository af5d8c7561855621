// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_all_sessions: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fragment_all_sessions

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.empty_list_retry get() = SyntheticViews.find<com.dorvarex.velsanor.framework.widget.EmptyListRetryContent>(this, R.id.empty_list_retry)
val androidx.fragment.app.Fragment.rv_all_session get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_all_session)
