// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_keyboard_outfunlayout (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_keyboard_outfunlayout.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.iv_model get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_model)
val android.view.View.rv_quick_reply get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_quick_reply)
