// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_video_match: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_video_match

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.animation_holder get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.animation_holder)
val android.app.Activity.video_match_bgm_opr get() = SyntheticViews.find<android.widget.TextView>(this, R.id.video_match_bgm_opr)
val android.app.Activity.video_match_exit get() = SyntheticViews.find<android.view.View>(this, R.id.video_match_exit)
val android.app.Activity.video_matching_tips get() = SyntheticViews.find<android.view.View>(this, R.id.video_matching_tips)
