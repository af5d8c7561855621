// Stand-in for the kotlin-android-extensions synthetic accessors of layout v_quick_match_male (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.v_quick_match_male.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.ar_view get() = SyntheticViews.find<com.dorvarex.velsanor.framework.widget.AvatarRollView>(this, R.id.ar_view)
val android.view.View.imv_ico get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.imv_ico)
val android.view.View.tv_male_matching get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_male_matching)
