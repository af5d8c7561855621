// Stand-in for the kotlin-android-extensions synthetic accessors of layout search_activity: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.search_activity

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.et_input get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_input)
val android.app.Activity.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
val android.app.Activity.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)
val android.app.Activity.search_activity_clear_history get() = SyntheticViews.find<android.view.View>(this, R.id.search_activity_clear_history)
val android.app.Activity.search_activity_default_group get() = SyntheticViews.find<android.view.View>(this, R.id.search_activity_default_group)
val android.app.Activity.search_activity_recommend_room get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.search_activity_recommend_room)
val android.app.Activity.search_history_tagsview get() = SyntheticViews.find<android.view.ViewGroup>(this, R.id.search_history_tagsview)
val android.app.Activity.search_history_title get() = SyntheticViews.find<android.view.View>(this, R.id.search_history_title)
val android.app.Activity.search_recommend_title get() = SyntheticViews.find<android.view.View>(this, R.id.search_recommend_title)
val android.app.Activity.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_cancel)
