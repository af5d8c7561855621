// Stand-in for the kotlin-android-extensions synthetic accessors of layout girgir_fragment_home: the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.girgir_fragment_home

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val androidx.fragment.app.Fragment.al_ad_top_right get() = SyntheticViews.find<com.dorvarex.velsanor.home.widget.AdTopRightView>(this, R.id.al_ad_top_right)
val androidx.fragment.app.Fragment.cl_container get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.cl_container)
val androidx.fragment.app.Fragment.face_identify_tip_go get() = SyntheticViews.find<android.view.View>(this, R.id.face_identify_tip_go)
val androidx.fragment.app.Fragment.home_face_identify_tips_view get() = SyntheticViews.find<android.view.View>(this, R.id.home_face_identify_tips_view)
val androidx.fragment.app.Fragment.home_fragment_tab get() = SyntheticViews.find<android.view.View>(this, R.id.home_fragment_tab)
val androidx.fragment.app.Fragment.home_notice_scrollbar get() = SyntheticViews.find<android.view.View>(this, R.id.home_notice_scrollbar)
val androidx.fragment.app.Fragment.home_viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.home_viewpager)
val androidx.fragment.app.Fragment.ll_tips get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_tips)
val androidx.fragment.app.Fragment.rl_svga_entrance get() = SyntheticViews.find<android.view.View>(this, R.id.rl_svga_entrance)
val androidx.fragment.app.Fragment.rv_ad get() = SyntheticViews.find<com.dorvarex.velsanor.home.widget.AdBannerView>(this, R.id.rv_ad)
val androidx.fragment.app.Fragment.tbv_task_banner get() = SyntheticViews.find<android.view.View>(this, R.id.tbv_task_banner)
val androidx.fragment.app.Fragment.vw_bg get() = SyntheticViews.find<android.view.View>(this, R.id.vw_bg)
