// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_noble_entrance (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_noble_entrance.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.iv_shade get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_shade)
val android.view.View.tv_entrance get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_entrance)
