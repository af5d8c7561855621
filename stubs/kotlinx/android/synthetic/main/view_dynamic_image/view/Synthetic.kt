// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_dynamic_image (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_dynamic_image.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.iv_image get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_image)
val android.view.View.tv_all get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_all)
