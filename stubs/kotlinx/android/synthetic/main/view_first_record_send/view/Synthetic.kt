// Stand-in for the kotlin-android-extensions synthetic accessors of layout view_first_record_send (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.view_first_record_send.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.firstRecordView get() = SyntheticViews.find<android.view.View>(this, R.id.firstRecordView)
val android.view.View.rl_record get() = SyntheticViews.find<android.widget.RelativeLayout>(this, R.id.rl_record)
val android.view.View.rv_record get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_record)
val android.view.View.tv_topic get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_topic)
