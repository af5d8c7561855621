// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_online_notice: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_online_notice

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.iv_back get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_back)
val android.app.Activity.rv_online_notice get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_online_notice)
val android.app.Activity.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
