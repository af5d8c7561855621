// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_banned_list: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fragment_banned_list

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.ecv_banned_list get() = SyntheticViews.find<com.dorvarex.velsanor.commonresource.widget.EmptyContainerView>(this, R.id.ecv_banned_list)
val androidx.fragment.app.Fragment.rv_banned_list get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_banned_list)
