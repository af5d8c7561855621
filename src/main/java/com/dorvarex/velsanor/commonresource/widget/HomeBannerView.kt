/*
 * Builds a paging image banner from backend banner models and places it as the only child of this
 * frame. A caller may set the side padding, then calls initBanner. That creates a ConvenientBanner
 * whose holders read the padding, wires clicks that rewrite web links before handing them to the
 * URI service, and replaces any earlier banner. Page exposure is reported through the analytics
 * service at most once per list position. The positions are tracked in a map that lives as long as
 * this view, so calling initBanner again does not re-report positions already seen.
 */
package com.dorvarex.velsanor.commonresource.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.viewpager.widget.ViewPager
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.commonresource.R
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.banner.CBViewHolderCreator
import com.dorvarex.velsanor.framework.widget.banner.ConvenientBanner
import com.dorvarex.velsanor.framework.widget.banner.OnItemClickListener
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.schemalaunch.IUriService
import java.net.URLDecoder
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.common.SizeUtils

/**
 * @Description home page banner view
 */
class HomeBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val TAG = "HomeBannerView"
        /**
         * Prefix of in-app web links; when a banner link contains it, the text after it is treated
         * as an encoded page address.
         */
        const val WEB_PREFIX = "velsanor://web/h5?url="

        const val BANNER_HEIGHT = 90
    }

    private var mBannerMarginHor = ScreenUtil.dpToPx(15)
    /**
     * Positions whose exposure has been reported; kept across initBanner calls, so a rebuilt
     * banner only reports positions not yet in the map.
     */
    private val reportMap = mutableMapOf<Int, Boolean>()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) {
            return
        }
        // Fixes the height at BANNER_HEIGHT dp on attach, overriding any height from XML; skipped
        // in the layout editor.
        layoutParams.height = ScreenUtil.dpToPx(BANNER_HEIGHT)
    }

    /**
     * @param margin side padding of the banner pages
     */
    fun setBannerMarginHor(margin: Int) {
        // createHolder reads this field each time a holder is built, so set it before initBanner.
        mBannerMarginHor = margin
    }

    /**
     * Initialize the banner (must be done after calling setBannerMarginHor)
     * @param list Banner backend model
     * @param sourceType source value sent with the report events
     */
    fun initBanner(list: List<VelsanorLiveplay.Banner>, sourceType: Int = 1) {
        val banner = ConvenientBanner<Any>(context)

        val rids = intArrayOf(
            R.drawable.shape_indicator_banner_selected,
            R.drawable.shape_indicator_banner_unselected
        )

        banner.setPages(
            object : CBViewHolderCreator<Any> {
                override fun createHolder(): Any {
                    return BannerImageHolder()
                        .setSidePadding(mBannerMarginHor)
                }
            }, list
        )
            .setPageIndicator(rids, SizeUtils.dp2px(4f))
            .setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(position: Int) {
                    // With no network a click only shows a toast: no navigation and no click
                    // report.
                    if (!ActivityUtils.isNetworkAvailable(RuntimeInfo.getAppContext())) {
                        ToastUtil.showToastRes(R.string.no_net)

                        return
                    }

                    var link = list[position].skipUrl
                    KLog.i(TAG, "click index $position,link = $link")

                    // Web links are decoded, tagged and re-prefixed: a payload decoding to
                    // page?x=1 becomes page?x=1&ori=2, and one decoding to page becomes
                    // page?ori=2; if decoding fails the raw payload is kept and still tagged.
                    if (link.contains(WEB_PREFIX)) {
                        link = link.substring(WEB_PREFIX.length)
                        link = try {
                            URLDecoder.decode(link, "UTF-8")
                        } catch (e: IllegalArgumentException) {
                            KLog.i(TAG, "decode failed, link = $link")
                            link
                        }
                        link += if (link.contains("?")) "&ori=2" else "?ori=2"
                        link = "$WEB_PREFIX$link"
                    }

                    // Navigation happens first, then the click report, which sends the banner id
                    // rather than a page number; each call is skipped if its service is not found.
                    Axis.getService(IUriService::class.java)?.handlerUri(link)

                    // report
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20901", "0001", sourceType.toString(), list[
                                position].id.toString()
                    )
                }
            })
            .startTurning(5000)
            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)

        // 动态设置
        when {
            // A single banner does not auto-turn, loop or show the indicator; an empty list
            // matches neither branch and keeps the settings made above.
            list.size == 1 -> {
                banner.stopTurning()
                banner.setCanLoop(false)
                banner.setPointViewVisible(false)
            }
            list.size > 1 -> {
                // 显示轮播指示器片（中黑色圆点）的位置
                banner.setPageIndicatorMarginBottom(ScreenUtil.dpToPx(10))
            }
        }

        // Drops any banner added by an earlier initBanner call.
        removeAllViews()
        addView(banner)

        //曝光上报，每页只报一次
        banner.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Adapter positions are folded onto the list, e.g. position 7 with three banners
                // gives realPos 1, reported as page 2.
                val realPos = position % list.size
                if(reportMap[realPos] == null) {
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "20901", "0001",sourceType.toString(), (realPos+1).toString()
                    )
                    KLog.d(TAG, "report page = ${realPos + 1}")
                    reportMap[realPos] = true
                }
            }

        })
        // The page shown first is reported here, guarded by the same map so it is not reported
        // twice.
        if(reportMap[0] == null) {
            Axis.getService(IHiido::class.java)?.sendEvent(
                "20901", "0001", sourceType.toString(), "1"
            )
            KLog.d(TAG, "report page = 1")
            reportMap[0] = true
        }
    }
}
