// Stand-in for the kotlin-android-extensions synthetic accessors of layout framework_view_avatar (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.framework_view_avatar.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.civ_avatar get() = SyntheticViews.find<com.dorvarex.velsanor.framework.widget.image.CircleImageView>(this, R.id.civ_avatar)
val android.view.View.civ_check_unpass get() = SyntheticViews.find<android.view.View>(this, R.id.civ_check_unpass)
val android.view.View.iv_frame get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_frame)
val android.view.View.rl_root get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_root)
val android.view.View.svga_frame get() = SyntheticViews.find<com.opensource.svgaplayer.SVGAImageView>(this, R.id.svga_frame)
val android.view.View.svga_medal get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.svga_medal)
