// Stand-in for the kotlin-android-extensions synthetic accessors of layout dlg_link_apply_list: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.dlg_link_apply_list

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.rv_apply_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_apply_list)
val androidx.fragment.app.Fragment.tv_apply_cancel get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_apply_cancel)
val androidx.fragment.app.Fragment.tv_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title)
