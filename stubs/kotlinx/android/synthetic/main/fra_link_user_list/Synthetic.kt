// Stand-in for the kotlin-android-extensions synthetic accessors of layout fra_link_user_list: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fra_link_user_list

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.rv_link_user get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_link_user)
