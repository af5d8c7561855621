// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_guard (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_guard.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.civ_avatar get() = SyntheticViews.find<android.view.View>(this, R.id.civ_avatar)
val android.view.View.iv_frame get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_frame)
val android.view.View.ll_goto_guard_list get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_goto_guard_list)
