// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_notice_permission: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_notice_permission

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_back)
val android.app.Activity.tv_goto_set_float get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_goto_set_float)
val android.app.Activity.tv_goto_set_notice get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_goto_set_notice)
