// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_player_test: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_player_test

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.btn_add_player get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_add_player)
val android.app.Activity.btn_pause get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_pause)
val android.app.Activity.btn_remove_player get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_remove_player)
val android.app.Activity.btn_resume get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_resume)
val android.app.Activity.btn_start get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_start)
val android.app.Activity.btn_stop get() = SyntheticViews.find<android.widget.TextView>(this, R.id.btn_stop)
val android.app.Activity.fl_video get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_video)
