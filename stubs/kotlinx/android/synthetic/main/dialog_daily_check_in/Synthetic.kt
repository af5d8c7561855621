// Stand-in for the kotlin-android-extensions synthetic accessors of layout dialog_daily_check_in: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.dialog_daily_check_in

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.iv_close get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_close)
val androidx.fragment.app.Fragment.iv_icon get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_icon)
val androidx.fragment.app.Fragment.iv_sign get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_sign)
val androidx.fragment.app.Fragment.rv_check_in get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_check_in)
val androidx.fragment.app.Fragment.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
