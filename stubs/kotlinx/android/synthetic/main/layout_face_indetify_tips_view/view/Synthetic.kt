// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_face_indetify_tips_view (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_face_indetify_tips_view.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.fl_root get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_root)
val android.view.View.svga_tips get() = SyntheticViews.find<com.opensource.svgaplayer.SVGAImageView>(this, R.id.svga_tips)
