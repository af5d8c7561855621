// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_base_share: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fragment_base_share

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.recyclerView get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.recyclerView)
