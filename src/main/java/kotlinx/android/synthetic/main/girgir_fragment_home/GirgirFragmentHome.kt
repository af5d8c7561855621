// View accessors for layout girgir_fragment_home (stand in for the kotlin-android-extensions plugin): findViewById over R.id.

package kotlinx.android.synthetic.main.girgir_fragment_home

import com.aivacom.tcduiai.R

/**
 * Exposes twelve widgets of the girgir_fragment_home layout as extension properties on Activity,
 * Fragment and Dialog: cl_container, home_notice_scrollbar, vw_bg, home_face_identify_tips_view,
 * home_viewpager, home_fragment_tab, ll_tips, rl_svga_entrance, al_ad_top_right, rv_ad,
 * tbv_task_banner and face_identify_tip_go. Every read is an uncached findViewById, and !! turns a
 * missing id into a NullPointerException. The .view subpackage declares the same names on a View
 * receiver. The receiver type decides which accessor a call resolves to.
 */
val android.app.Activity.cl_container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_container)!!

/**
 * requireView restricts the search to the fragment's root. It throws IllegalStateException if read
 * before onCreateView returns or after onDestroyView.
 */
val androidx.fragment.app.Fragment.cl_container: androidx.constraintlayout.widget.ConstraintLayout
    get() = requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_container)!!

val android.app.Dialog.cl_container: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl_container)!!

/**
 * The view must be a ConfessionGiftScrollBar, or a subclass of it, or the read throws
 * ClassCastException.
 */
val android.app.Activity.home_notice_scrollbar: com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar>(R.id.home_notice_scrollbar)!!

val androidx.fragment.app.Fragment.home_notice_scrollbar: com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
    get() = requireView().findViewById<com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar>(R.id.home_notice_scrollbar)!!

val android.app.Dialog.home_notice_scrollbar: com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar
    get() = findViewById<com.dorvarex.velsanor.commonresource.widget.ConfessionGiftScrollBar>(R.id.home_notice_scrollbar)!!

/**
 * Typed as plain View, so the only failure is an absent id.
 */
val android.app.Activity.vw_bg: android.view.View
    get() = findViewById<android.view.View>(R.id.vw_bg)!!

val androidx.fragment.app.Fragment.vw_bg: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.vw_bg)!!

val android.app.Dialog.vw_bg: android.view.View
    get() = findViewById<android.view.View>(R.id.vw_bg)!!

/**
 * Also a plain View. Any widget class under this id satisfies the cast.
 */
val android.app.Activity.home_face_identify_tips_view: android.view.View
    get() = findViewById<android.view.View>(R.id.home_face_identify_tips_view)!!

val androidx.fragment.app.Fragment.home_face_identify_tips_view: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.home_face_identify_tips_view)!!

val android.app.Dialog.home_face_identify_tips_view: android.view.View
    get() = findViewById<android.view.View>(R.id.home_face_identify_tips_view)!!

/**
 * The cast is to androidx.viewpager.widget.ViewPager, so the layout must use that class or a
 * subclass of it.
 */
val android.app.Activity.home_viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_viewpager)!!

val androidx.fragment.app.Fragment.home_viewpager: androidx.viewpager.widget.ViewPager
    get() = requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_viewpager)!!

val android.app.Dialog.home_viewpager: androidx.viewpager.widget.ViewPager
    get() = findViewById<androidx.viewpager.widget.ViewPager>(R.id.home_viewpager)!!

/**
 * Each access walks the tree again. Code that configures this tab layout across several calls
 * should keep one reference.
 */
val android.app.Activity.home_fragment_tab: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.home_fragment_tab)!!

val androidx.fragment.app.Fragment.home_fragment_tab: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = requireView().findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.home_fragment_tab)!!

val android.app.Dialog.home_fragment_tab: com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout
    get() = findViewById<com.dorvarex.velsanor.framework.widget.viewpager.TransformerTabLayout>(R.id.home_fragment_tab)!!

/**
 * Cast to LinearLayout. A different container class under ll_tips throws ClassCastException.
 */
val android.app.Activity.ll_tips: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_tips)!!

val androidx.fragment.app.Fragment.ll_tips: android.widget.LinearLayout
    get() = requireView().findViewById<android.widget.LinearLayout>(R.id.ll_tips)!!

val android.app.Dialog.ll_tips: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.ll_tips)!!

/**
 * Cast to RelativeLayout. It fails the same way if the layout declares another parent type under
 * this id.
 */
val android.app.Activity.rl_svga_entrance: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_svga_entrance)!!

val androidx.fragment.app.Fragment.rl_svga_entrance: android.widget.RelativeLayout
    get() = requireView().findViewById<android.widget.RelativeLayout>(R.id.rl_svga_entrance)!!

val android.app.Dialog.rl_svga_entrance: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rl_svga_entrance)!!

/**
 * Typed as AdTopRightView, a class from the home.widget package.
 */
val android.app.Activity.al_ad_top_right: com.dorvarex.velsanor.home.widget.AdTopRightView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdTopRightView>(R.id.al_ad_top_right)!!

val androidx.fragment.app.Fragment.al_ad_top_right: com.dorvarex.velsanor.home.widget.AdTopRightView
    get() = requireView().findViewById<com.dorvarex.velsanor.home.widget.AdTopRightView>(R.id.al_ad_top_right)!!

val android.app.Dialog.al_ad_top_right: com.dorvarex.velsanor.home.widget.AdTopRightView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdTopRightView>(R.id.al_ad_top_right)!!

/**
 * Typed as AdBannerView, not RecyclerView, whatever the id's prefix. The read succeeds only when
 * the layout declares that class.
 */
val android.app.Activity.rv_ad: com.dorvarex.velsanor.home.widget.AdBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdBannerView>(R.id.rv_ad)!!

val androidx.fragment.app.Fragment.rv_ad: com.dorvarex.velsanor.home.widget.AdBannerView
    get() = requireView().findViewById<com.dorvarex.velsanor.home.widget.AdBannerView>(R.id.rv_ad)!!

val android.app.Dialog.rv_ad: com.dorvarex.velsanor.home.widget.AdBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.AdBannerView>(R.id.rv_ad)!!

/**
 * Typed as TaskBannerView. A mismatch with the inflated class throws ClassCastException on the
 * read.
 */
val android.app.Activity.tbv_task_banner: com.dorvarex.velsanor.home.widget.TaskBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.TaskBannerView>(R.id.tbv_task_banner)!!

val androidx.fragment.app.Fragment.tbv_task_banner: com.dorvarex.velsanor.home.widget.TaskBannerView
    get() = requireView().findViewById<com.dorvarex.velsanor.home.widget.TaskBannerView>(R.id.tbv_task_banner)!!

val android.app.Dialog.tbv_task_banner: com.dorvarex.velsanor.home.widget.TaskBannerView
    get() = findViewById<com.dorvarex.velsanor.home.widget.TaskBannerView>(R.id.tbv_task_banner)!!

/**
 * Typed as plain View, so only a missing id fails.
 */
val android.app.Activity.face_identify_tip_go: android.view.View
    get() = findViewById<android.view.View>(R.id.face_identify_tip_go)!!

val androidx.fragment.app.Fragment.face_identify_tip_go: android.view.View
    get() = requireView().findViewById<android.view.View>(R.id.face_identify_tip_go)!!

/**
 * The Dialog form searches the dialog's window. It returns nothing usable, and so throws, until
 * that window's content includes the layout.
 */
val android.app.Dialog.face_identify_tip_go: android.view.View
    get() = findViewById<android.view.View>(R.id.face_identify_tip_go)!!
