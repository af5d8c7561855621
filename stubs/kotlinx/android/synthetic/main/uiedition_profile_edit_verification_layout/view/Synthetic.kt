// Stand-in for the kotlin-android-extensions synthetic accessors of layout uiedition_profile_edit_verification_layout (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.uiedition_profile_edit_verification_layout.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.fl_verify get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_verify)
val android.view.View.iv_verify get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_verify)
val android.view.View.tv_progress_verifiction get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_progress_verifiction)
val android.view.View.tv_verify get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_verify)
