// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_relationship: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_relationship

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.ll_back get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_back)
val android.app.Activity.recycleView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycleView)
val android.app.Activity.refresh_layout get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.refresh_layout)
val android.app.Activity.status_layout get() = SyntheticViews.find<android.view.View>(this, R.id.status_layout)
val android.app.Activity.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
