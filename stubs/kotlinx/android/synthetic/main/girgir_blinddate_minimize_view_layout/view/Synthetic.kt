// Stand-in for the kotlin-android-extensions synthetic accessors of layout girgir_blinddate_minimize_view_layout (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.girgir_blinddate_minimize_view_layout.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.iv_cover get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_cover)
val android.view.View.iv_mask_cover get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_mask_cover)
val android.view.View.iv_status get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_status)
val android.view.View.rfl_video get() = SyntheticViews.find<android.view.View>(this, R.id.rfl_video)
val android.view.View.tv_status get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_status)
val android.view.View.tv_time get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_time)
