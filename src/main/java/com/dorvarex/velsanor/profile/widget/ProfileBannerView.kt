/*
 * Shows the viewed user's photo wall as a swipeable banner with a page counter, for a view hosted
 * in ProfileActivity. On attach it fixes its own height and starts observing the activity-scoped
 * ProfileViewModel's user info. Each non-null emission throws away the previous children and
 * builds a new ConvenientBanner plus counter text. Tapping a page opens a full-screen image dialog
 * and sends an analytics event through the Axis-provided IHiido service. The view only works when
 * its context is a ProfileActivity, because both the view model lookup and the observer owner cast
 * the context to it.
 */
package com.dorvarex.velsanor.profile.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.widget.banner.CBViewHolderCreator
import com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner
import com.dorvarex.velsanor.framework.widget.dialog.ImageDetailDialog
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.ProfileActivity
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.profile.banner.BannerImageHolder
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

class ProfileBannerView@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0): FrameLayout(context, attrs, defStyleAttr){
    companion object {
        const val TAG = "ProfileBannerView"
        const val BANNER_HEIGHT = 300f
    }

    /**
     * Uses the activity as the ViewModelProviders scope, so this view shares the same
     * ProfileViewModel instance as the activity; NONE thread safety assumes access from the main
     * thread only.
     */
    private val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(context as ProfileActivity).get(ProfileViewModel::class.java)
    }

    private val textView = TextView(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Skips the view model and sizing setup in the layout editor preview, where there is no
        // ProfileActivity to cast to.
        if(isInEditMode){
            return
        }
         // Relies on the parent having already assigned layoutParams by the time the view is
         // attached.
         layoutParams.height = ScreenUtil.dpToPx(BANNER_HEIGHT)
        observeUserInfo()
    }

    private fun observeUserInfo() {
        // Every call registers a new Observer tied to the activity's lifecycle.
        profileViewModel.userInfoLiveData.observe(context as ProfileActivity, Observer {
            it?.run {
                // Clears the banner and counter from the previous emission so that repeated
                // updates do not stack views.
                removeAllViews()
                val convenientBanner = ConvenientBanner<Any>(context)
                val list = ArrayList<Any>()
                photoWall.forEach {
                    // Each photo URL gets resize parameters for a square of BANNER_HEIGHT dp on
                    // both sides.
                    val pic = FormatUtil.appendResizeParams(it.standardUrl, ScreenUtil.dpToPx(BANNER_HEIGHT), ScreenUtil.dpToPx(BANNER_HEIGHT))
                    list.add(pic)
                }

                // fall back to the avatar when the photo wall is empty
                if(list.isNullOrEmpty()){
                    list.add(avatarUrl)
                }


                // Clicking a page passes the whole list and the tapped position to the dialog. The
                // event sends an empty string when the profile belongs to the signed-in user, and
                // the target uid otherwise.
                convenientBanner.setPages(CBViewHolderCreator<Any?> { BannerImageHolder() }, list)
                    .setOnItemClickListener { position ->
                        ImageDetailDialog.factory.create(list.map { it.toString() }, position).showFromContext(context)

                        Axis.getService(IHiido::class.java)?.sendEvent("20203", "0004", "1",(if (profileViewModel.targetUid == AuthModelHolder.getCurrentUid()) "" else profileViewModel.targetUid.toString()))

                    }
                    .startTurning(5000)
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                // With one page, auto-turning and looping are switched off. With several pages,
                // the indicator is lifted to a 36dp margin, above the counter placed at a 22dp
                // margin.
                if(list?.size == 1) {
                    convenientBanner?.stopTurning()
                    convenientBanner?.setCanLoop(false)
                } else if (list.size > 1) {
                    convenientBanner.setPageIndicatorMarginBottom(ScreenUtil.dpToPx(36))
                }
                addView(convenientBanner)
                val countTv = TextView(context)
                // The colour uses #AARRGGBB, so this is white with partial alpha.
                countTv.setTextColor(Color.parseColor("#a0ffffff"))
                countTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                val messageParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT)
                messageParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
                messageParams.bottomMargin = ScreenUtil.dpToPx(22)
                addView(countTv, messageParams)

                convenientBanner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener{
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                        // Positions are zero-based, so with 3 pages, selecting position 2 shows
                        // "3/3".
                        countTv.text = "${position + 1}/${convenientBanner.datas.size}"
                    }

                })
                // The starting text is set by hand because onPageSelected is not called for the
                // page shown first.
                countTv.text="1/${convenientBanner.datas.size}"
            }

        })
    }
}
