// Stand-in for the kotlin-android-extensions synthetic accessors of layout layout_more_users_dialog: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.layout_more_users_dialog

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.rv_more_user_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_more_user_list)
