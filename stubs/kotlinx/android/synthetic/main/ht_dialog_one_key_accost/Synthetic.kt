// Stand-in for the kotlin-android-extensions synthetic accessors of layout ht_dialog_one_key_accost: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.ht_dialog_one_key_accost

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.iv_close get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_close)
val androidx.fragment.app.Fragment.iv_empty get() = SyntheticViews.find<android.widget.ImageView>(this, R.id.iv_empty)
val androidx.fragment.app.Fragment.rv_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_list)
val androidx.fragment.app.Fragment.tv_accost get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_accost)
val androidx.fragment.app.Fragment.tv_accost_content get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_accost_content)
val androidx.fragment.app.Fragment.tv_accost_title get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_accost_title)
val androidx.fragment.app.Fragment.tv_empty get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_empty)
val androidx.fragment.app.Fragment.tv_title_sub get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_title_sub)
