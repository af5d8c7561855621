// Stand-in for the kotlin-android-extensions synthetic accessors of layout fragment_chose_song: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.fragment_chose_song

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.et_input get() = SyntheticViews.find<android.widget.EditText>(this, R.id.et_input)
val androidx.fragment.app.Fragment.rv_searchMusic get() = SyntheticViews.find<androidx.recyclerview.widget.RecyclerView>(this, R.id.rv_searchMusic)
val androidx.fragment.app.Fragment.srl_searchMusic get() = SyntheticViews.find<com.scwang.smartrefresh.layout.SmartRefreshLayout>(this, R.id.srl_searchMusic)
val androidx.fragment.app.Fragment.tt_musicCategory get() = SyntheticViews.find<android.view.View>(this, R.id.tt_musicCategory)
val androidx.fragment.app.Fragment.tv_cancel get() = SyntheticViews.find<android.widget.TextView>(this, R.id.tv_cancel)
val androidx.fragment.app.Fragment.view_ktvEmptyList get() = SyntheticViews.find<android.view.View>(this, R.id.view_ktvEmptyList)
val androidx.fragment.app.Fragment.vp_musicCategory get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.vp_musicCategory)
