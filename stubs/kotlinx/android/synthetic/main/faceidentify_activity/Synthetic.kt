// Stand-in for the kotlin-android-extensions synthetic accessors of layout faceidentify_activity: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.faceidentify_activity

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.faceidentify_jump get() = SyntheticViews.find<android.view.View>(this, R.id.faceidentify_jump)
val android.app.Activity.ll_back get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_back)
