// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_chat: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_chat

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.fl_msg_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_msg_container)
val android.app.Activity.rl_root get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_root)
