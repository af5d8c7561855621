// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_vip_session_top_guide: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.dialog_vip_session_top_guide

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.civ_self get() = SyntheticViews.find<android.view.View>(this, R.id.civ_self)
val androidx.fragment.app.Fragment.civ_target get() = SyntheticViews.find<android.view.View>(this, R.id.civ_target)
val androidx.fragment.app.Fragment.close_icon get() = SyntheticViews.find<android.view.View>(this, R.id.close_icon)
val androidx.fragment.app.Fragment.content_text get() = SyntheticViews.find<android.view.View>(this, R.id.content_text)
val androidx.fragment.app.Fragment.tv_intimacy_value get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_intimacy_value)
val androidx.fragment.app.Fragment.tv_open_vip get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_open_vip)
