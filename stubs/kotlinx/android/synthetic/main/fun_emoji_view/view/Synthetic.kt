// Stand-in for the kotlin-android-extensions synthetic accessors of layout fun_emoji_view (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fun_emoji_view.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.fl_container get() = SyntheticViews.find<android.widget.FrameLayout>(this, R.id.fl_container)
val android.view.View.itemView get() = SyntheticViews.find<android.view.View>(this, R.id.itemView)
val android.view.View.iv_delete_emoji get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_delete_emoji)
val android.view.View.rv_emoji_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_emoji_list)
