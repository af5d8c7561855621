// Stand-in for the kotlin-android-extensions synthetic accessors of layout activity_account_manage: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.activity_account_manage

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.app.Activity.ll_back get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_back)
val android.app.Activity.recycleView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recycleView)
