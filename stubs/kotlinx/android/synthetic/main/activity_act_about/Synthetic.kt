// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_act_about: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_act_about

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.ll_agreement get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_agreement)
val android.app.Activity.ll_back get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_back)
val android.app.Activity.ll_privacy get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_privacy)
val android.app.Activity.ll_recharge get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_recharge)
val android.app.Activity.ll_terms get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_terms)
val android.app.Activity.ll_terms_rule get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_terms_rule)
val android.app.Activity.ll_update get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_update)
val android.app.Activity.tv_new_version get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_new_version)
val android.app.Activity.tv_terms get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_terms)
val android.app.Activity.tv_version get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_version)
