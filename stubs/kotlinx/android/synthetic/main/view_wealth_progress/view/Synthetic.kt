// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_wealth_progress (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_wealth_progress.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.tv_current_level get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_current_level)
val android.view.View.tv_next_level get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_next_level)
val android.view.View.tv_progress_ratio get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_progress_ratio)
val android.view.View.view_add_progress get() = SyntheticViews.find<android.view.View>(this, R.id.view_add_progress)
val android.view.View.view_current_progress get() = SyntheticViews.find<android.view.View>(this, R.id.view_current_progress)
val android.view.View.view_down_progress get() = SyntheticViews.find<android.view.View>(this, R.id.view_down_progress)
val android.view.View.wealth_progress_root get() = SyntheticViews.find<android.view.View>(this, R.id.wealth_progress_root)
