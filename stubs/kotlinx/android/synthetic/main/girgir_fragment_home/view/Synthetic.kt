// Stand-in for the kotlin-android-extensions synthetic accessors of layout girgir_fragment_home (on its views): the ids its callers use,
// each found by SyntheticViews under R.id.
package kotlinx.android.synthetic.main.girgir_fragment_home.view

import com.aivacom.tcduiai.R
import kotlinx.android.synthetic.SyntheticViews

val android.view.View.al_ad_top_right get() = SyntheticViews.find<com.dorvarex.velsanor.home.widget.AdTopRightView>(this, R.id.al_ad_top_right)
val android.view.View.cl_container get() = SyntheticViews.find<androidx.constraintlayout.widget.ConstraintLayout>(this, R.id.cl_container)
val android.view.View.face_identify_tip_go get() = SyntheticViews.find<android.view.View>(this, R.id.face_identify_tip_go)
val android.view.View.home_face_identify_tips_view get() = SyntheticViews.find<android.view.View>(this, R.id.home_face_identify_tips_view)
val android.view.View.home_fragment_tab get() = SyntheticViews.find<android.view.View>(this, R.id.home_fragment_tab)
val android.view.View.home_notice_scrollbar get() = SyntheticViews.find<android.view.View>(this, R.id.home_notice_scrollbar)
val android.view.View.home_viewpager get() = SyntheticViews.find<androidx.viewpager.widget.ViewPager>(this, R.id.home_viewpager)
val android.view.View.ll_tips get() = SyntheticViews.find<android.widget.LinearLayout>(this, R.id.ll_tips)
val android.view.View.rl_svga_entrance get() = SyntheticViews.find<android.view.View>(this, R.id.rl_svga_entrance)
val android.view.View.rv_ad get() = SyntheticViews.find<com.dorvarex.velsanor.home.widget.AdBannerView>(this, R.id.rv_ad)
val android.view.View.tbv_task_banner get() = SyntheticViews.find<android.view.View>(this, R.id.tbv_task_banner)
val android.view.View.vw_bg get() = SyntheticViews.find<android.view.View>(this, R.id.vw_bg)
