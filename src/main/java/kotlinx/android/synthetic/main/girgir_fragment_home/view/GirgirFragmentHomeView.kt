// View accessors for layout girgir_fragment_home (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.girgir_fragment_home.view

import com.aivacom.tcduiai.R

/**
 * Declares thirteen View-receiver accessors for the girgir_fragment_home ids. Each searches the
 * receiver and its descendants on every read, which suits a root inflated from that layout or any
 * ancestor of it. The !! raises NullPointerException when the id is not in that subtree. A wrong
 * widget class raises ClassCastException.
 */
val android.view.View.cl_container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_container)!!

/**
 * The view must be a ConfessionGiftScrollBar, or a subclass of it, for the cast to pass.
 */
val android.view.View.home_notice_scrollbar: com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar>(R.id.home_notice_scrollbar)!!

val android.view.View.vw_bg: android.view.View
    get() = findViewById<android.view.View>(R.id.vw_bg)!!

val android.view.View.home_face_identify_tips_view: android.view.View
    get() = findViewById<android.view.View>(R.id.home_face_identify_tips_view)!!

val android.view.View.home_viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_viewpager)!!

val android.view.View.home_fragment_tab: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.home_fragment_tab)!!

val android.view.View.ll_tips: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_tips)!!

val android.view.View.rl_svga_entrance: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_svga_entrance)!!

val android.view.View.al_ad_top_right: com.dorvarex.velsanor.home.widget.AdTopRightView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdTopRightView>(R.id.al_ad_top_right)!!

/**
 * Typed as AdBannerView, matching the Activity, Fragment and Dialog form in the sibling package.
 */
val android.view.View.rv_ad: com.dorvarex.velsanor.home.widget.AdBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdBannerView>(R.id.rv_ad)!!

val android.view.View.tbv_task_banner: com.dorvarex.velsanor.home.widget.TaskBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.TaskBannerView>(R.id.tbv_task_banner)!!

val android.view.View.face_identify_tip_go: android.view.View
    get() = findViewById<android.view.View>(R.id.face_identify_tip_go)!!

/**
 * In the shown code this id has only this View-receiver accessor. The sibling package has no
 * Activity, Fragment or Dialog form for it. The cast requires an SVGAImageView.
 */
val android.view.View.svga_entrance: com.opensource.svgaplayer.SVGAImageView
    get() = findViewById<com.opensource.svgaplayer.SVGAImageView>(R.id.svga_entrance)!!
