// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_quick_match_female (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_quick_match_female.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.ll_switch get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_switch)
val android.view.View.rb_switch get() = SyntheticViews.find<android.widget.CompoundButton>(this, R.id.rb_switch)
