// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_video_chat: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_video_chat

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.fl_face_mask get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_face_mask)
val android.app.Activity.fl_face_monitor get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_face_monitor)
val android.app.Activity.fl_game get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_game)
val android.app.Activity.fl_info get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_info)
val android.app.Activity.fl_revenue get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_revenue)
val android.app.Activity.fl_root get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_root)
val android.app.Activity.fl_sticker get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_sticker)
val android.app.Activity.rl_chat get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_chat)
