/*
 * Builds the home screen: a tab pager whose tab set depends on the current user's gender value, a
 * notice scrollbar fed by ConfessionGiftManager, top-right entrances, banner ads, a task banner
 * and a remote icon entrance, all driven by LiveData observers. initViews creates the
 * HomeViewModel and wires the views, and initData then observes the current user. Each user-info
 * change is stored in the view model and the tabs are rebuilt. The fragment registers on SlyBus in
 * initViews and unregisters in onDestroy, so PersonalDataMissionMessage can toggle the
 * face-identify tip in between. The notice scrollbar's text roll is started and stopped from the
 * resume, pause and visibility callbacks.
 */
package com.dorvarex.velsanor.home.page.home

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.viewpager.TabPageAdapter
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.MainViewModel
import com.dorvarex.velsanor.home.checkin.DailyCheckInUtil
import com.dorvarex.velsanor.login.util.LoginModeHolder
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.PersonalDataMissionMessage
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.taskcenter.api.ItaskCenter
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlin.coroutines.resume
import kotlinx.android.synthetic.main.girgir_fragment_home.*
import kotlinx.android.synthetic.main.girgir_fragment_home.view.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.net.URL
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.pref.PrefManager

class HomeFragment : AbsBaseFragment() {

    companion object {

        private const val TAG = "HomeFragment"

    }

    /**
     * Created in initViews; every use goes through ?., so calls made earlier do nothing, and
     * shouldRefreshTabs and isNeedRefresh then fall back to true.
     */
    private var viewModel: HomeViewModel? = null
    /**
     * The same list object is handed to each TabPageAdapter and to the tab layout, so
     * initViewPager clears and refills it in place.
     */
    private val tabs = ArrayList<TabPageAdapter.TabInfo>()

    /**
     * Makes initViewPager build tabs once; it is reset when gender is 2 or when the user info
     * changes, so the next call rebuilds.
     */
    private var tabInitialized: Boolean = false
    private var tabAdapter: TabPageAdapter? = null

    override fun getLayoutId(): Int = R.layout.velsanor_fragment_home

    override fun getTags(): String = TAG

    override fun initViews(savedInstanceState: Bundle?) {
        KLog.i(TAG, "HomeFragment initViews")
        // Top padding equals the status bar height so content starts below it; bottom padding is a
        // fixed 54dp.
        cl_container.setPadding(0, DimensUtils.getStatusBarHeight(RuntimeInfo.getContext()), 0, ScreenUtil2.dpToPx(54))
        // Needed for onProfileMissionEvent to receive messages; paired with SlyBus.unregister in
        // onDestroy.
        SlyBus.register(this)
        viewModel = ViewModelProviders.of(this).get(HomeViewModel::class.java)
        // On restore, existing child fragments are matched to tab infos by position; only indices
        // that exist in childFragmentManager.fragments are reattached.
        if (savedInstanceState != null) {
            tabs.forEachIndexed { index, tabInfo ->
                if (index < childFragmentManager.fragments.size) {
                    val fragment = childFragmentManager.fragments[index]
                    if (fragment != null) tabInfo.fragment = fragment
                }
            }
        }
        // If no user info is known yet, gender falls back to 2 and this returns early; the tabs
        // are then built from the user-info observer in initData.
        initViewPager(savedInstanceState)
        observeMainViewModel()

        // A missing activity or extra counts as false, so the event sends "2"; only the
        // registration flag sends "1".
        val isFromRegister = activity?.intent?.getBooleanExtra("KEY_FROMREGISTER", false) ?: false
        Axis.getService(IHiido::class.java)?.sendEvent("20102", "0001", if (isFromRegister) "1" else "2", LoginModeHolder.getLoginMode().toString())
        initTopEntrances()
        observeTaskBanner()
        home_notice_scrollbar?.noDoubleClickNetJudge {
            viewModel?.handleNoticeScrollJump()
        }
    }

    /**
     * The data supplier must be set before initShow so the bar has a source to display.
     */
    private fun initConfessionGiftBar() {
        home_notice_scrollbar.setDataSupplier(ConfessionGiftManager)
        home_notice_scrollbar.initShow()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Runs on each user-info emission. When the info differs, tabInitialized is cleared and
        // the new info is stored before initViewPager, so later comparisons use it; the pager is
        // then rebuilt with a delayed show. Check-in init (gender 1 only), task data init and the
        // background update run on every non-null emission.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this) {
            it?.run {
                if (this@HomeFragment.shouldRefreshTabs(this)) {
                    KLog.i(TAG, "user info changed. gender:${gender} isTabInit:${tabInitialized}")
                    tabInitialized = false
                    setUserInfo(this)
                    initViewPager(null, true)
                    checkFaceIdentifyTips()
                    // 获取并初始化礼物数据源
                    refreshConfessionGifts()
                    tabAdapter?.notifyDataSetChanged()
                }
                if (gender == 1) {
                    DailyCheckInUtil.initialize()
                }
                Axis.getService(ItaskCenter::class.java)?.initTaskDataNeed(this@HomeFragment.activity as BaseActivity)
                updateBackground(this)
            }
        }
        // A true value while the bar is hidden initialises and shows it. A false value hides it. A
        // true value while the bar is already visible changes nothing.
        ConfessionGiftManager.addNoticeBarObserver(viewLifecycleOwner, Observer { shouldShow ->
            if (shouldShow && home_notice_scrollbar.visibility != View.VISIBLE) {
                initConfessionGiftBar()
                return@Observer
            }
            if (!ViewUtils.isTrue(shouldShow)) {
                home_notice_scrollbar.visibility = View.GONE
            }
        })
        // The initial gift query runs regardless of user info; user changes trigger it again.
        refreshConfessionGifts()
    }


    /**
     * White needs both the matching flag for the gender and bg style 1; otherwise the background
     * is #ECEEF0. For example, gender 0 with the male flag on but style 2 gives #ECEEF0.
     */
    private fun updateBackground(userInfo: VelsanorUser.UserInfo) {
        when (userInfo.gender) {
            1 -> {
                if (HomeUserAdapter.isFemaleBgEnabled() == true && HomeUserAdapter.getBgStyle() == 1) {
                    vw_bg.setBackgroundColor(Color.parseColor("#ffffff"))
                } else {
                    vw_bg.setBackgroundColor(Color.parseColor("#ECEEF0"))
                }
            }
            else -> {
                if (HomeUserAdapter.isMaleBgEnabled() == true && HomeUserAdapter.getBgStyle() == 1) {
                    vw_bg.setBackgroundColor(Color.parseColor("#ffffff"))
                } else {
                    vw_bg.setBackgroundColor(Color.parseColor("#ECEEF0"))
                }
            }
        }
    }

    /**
     * Restarts the roll, drops old gifts, then queries on the IO dispatcher inside lifecycleScope,
     * so the query is cancelled when the fragment is destroyed.
     */
    private fun refreshConfessionGifts() {
        home_notice_scrollbar?.rollTheText()
        ConfessionGiftManager.clearAll()
        lifecycleScope.launch(Dispatchers.IO) {
            ConfessionGiftManager.queryConfessionGiftMessages()
        }
    }

    /**
     * 女生人脸审核提示
     */
    private fun checkFaceIdentifyTips() {
        // Null user info or any gender other than 0 hides the tip at once.
        val userInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()

        if (userInfo == null || userInfo.gender != 0) {
            home_face_identify_tips_view.visibility = View.GONE
            KLog.i(TAG, "only female show the task.")
            return
        }
        val identificationStatus = userInfo.identificationStatus
        val createTime = userInfo.createTime
        // createTime is in milliseconds, and integer division gives whole days. For example, 8.5
        // days gives 8 and hides the tip, while 7.9 days gives 7 and leaves the visibility as it
        // was.
        val timeDelta = (System.currentTimeMillis() - createTime) / 1000L / 60L / 60L / 24L
        val needShow = timeDelta <= 7L


        KLog.i(TAG, "faceIdentifyTips create time = ${createTime} timeDelta = $timeDelta, identificationStatus = $identificationStatus.")

        if (!needShow) {
            home_face_identify_tips_view.visibility = View.GONE
        }
    }

    fun setUserInfo(userInfo: VelsanorUser.UserInfo) {
        viewModel?.setUserInfo(userInfo)
    }

    /**
     * Defaults to true (refresh) when the view model is not created yet.
     */
    fun shouldRefreshTabs(newUserInfo: VelsanorUser.UserInfo): Boolean {
        return viewModel?.isUserInfoChanged(newUserInfo) ?: true
    }

    fun isNeedRefresh(): Boolean {
        return viewModel?.ensureUserInfo() ?: true
    }

    override fun onTabSelect() {
        super.onTabSelect()
        viewModel?.refreshHomeBannerAdIfNeeded()
    }

    /**
     * Builds the tab list for the current gender and attaches a fresh adapter. Gender 1 gets three
     * tabs: recommend, nearby and new users. Any other gender except 2 gets only the recommend
     * tab. With delayShow, the pager is hidden briefly after the rebuild.
     */
    private fun initViewPager(savedInstanceState: Bundle?, delayShow: Boolean = false) {
        KLog.i(TAG, "tab init start")
        KLog.i(TAG, "initViewPager userInfo:${Axis.getService(IUserService::class.java)?.getCurrentUserInfo()}, savedInstanceState:${savedInstanceState}")
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 2
        KLog.i(TAG, "gender $gender")

        // 2 is also the fallback when the service or user info is missing; clearing the flag lets
        // a later call retry.
        if (gender == 2) {
            tabInitialized = false
            KLog.i(TAG, "gender == not change, return")
            return
        }

        if (tabInitialized) {
            KLog.i(TAG, "tab already init, return")
            return
        }
        tabInitialized = true

        // tabs is the list the old adapter reads, so the old adapter is told about the clearing
        // before new entries are added.
        if ((tabAdapter?.count ?: 0) > 0) {
            tabs.clear()
            tabAdapter?.notifyDataSetChanged()
        }

        tabs.add(
            TabPageAdapter.TabInfo(
                title = ContextHolder.getString(R.string.velsanor_home_recommend_users),
                tagSelectedColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                tagUnSelectColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                tagSelectedNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff77d4),
                tagSelectedStyle = tabStyleForFlavor(),
                tagUnSelectNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff12a7),
                fragmentClass = RecommendUserFragment::class.java,
                args = null,
                tag = RecommendUserFragment.TAG,
                tagIndicatorResId = R.drawable.velsanor_ic_tab_chart_bigger
            )
        )

        // Only gender 1 gets the extra tabs, so position 1 exists in the pager only in that case.
        if (gender == 1) {
            tabs.add(
                TabPageAdapter.TabInfo(
                    title = ContextHolder.getString(R.string.velsanor_nearby_user),
                    tagSelectedColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                    tagUnSelectColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                    tagSelectedNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff77d4),
                    tagSelectedStyle = tabStyleForFlavor(),
                    tagUnSelectNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff12a7),
                    fragmentClass = NearbyUserFragment::class.java,
                    args = null,
                    tag = NearbyUserFragment.TAG,
                    tagIndicatorResId = R.drawable.velsanor_ic_tab_chart_bigger
                )
            )

            tabs.add(
                TabPageAdapter.TabInfo(
                    title = ContextHolder.getString(R.string.velsanor_new_users),
                    tagSelectedColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                    tagUnSelectColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_595959),
                    tagSelectedNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff77d4),
                    tagSelectedStyle = tabStyleForFlavor(),
                    tagUnSelectNumColor = ContextCompat.getColor(requireContext(), R.color.velsanor_color_ff12a7),
                    fragmentClass = NewUserFragment::class.java,
                    args = null,
                    tag = NewUserFragment.TAG,
                    tagIndicatorResId = R.drawable.velsanor_ic_tab_chart_bigger
                )
            )
        }


        tabAdapter = TabPageAdapter(requireContext(), childFragmentManager, tabs)
        home_viewpager.adapter = tabAdapter
        // Returning true consumes every touch on the tab layout.
        home_fragment_tab.setOnTouchListener { _, _ -> true }

        // A limit of 2 keeps all three pages alive when the gender-1 tab set is shown.
        setupTabLayout(2)
        KLog.i(TAG, "tab init end")

        // The 500 ms delay uses ?. because the view may be gone by the time it fires.
        if (delayShow) {
            // hide the pager briefly after the tabs were rebuilt
            home_viewpager.visibility = View.GONE
            home_viewpager.postDelayed({
                home_viewpager?.visibility = View.VISIBLE
            }, 500)
        }
    }

    /**
     * 0 for the "tcduiai" flavor, 1 for every other flavor.
     */
    private fun tabStyleForFlavor(): Int {
        return if (BasicConfig.flavor == "tcduiai") 0 else 1
    }

    private fun setupTabLayout(offscreenLimit: Int) {
        // Existing tabs are removed first so that rebinding after a rebuild does not stack old
        // tabs.
        home_fragment_tab.removeAllTabs()
        home_viewpager.offscreenPageLimit = offscreenLimit
        home_fragment_tab.bindViewPagerAndTransformer(this.home_viewpager, this.tabs, null)
        home_viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // The tip shows at most once per 86,400,000 ms (24 h). The timestamp is saved
                // before showing, and the tip is hidden after 6 s if the fragment is still added.
                // For example, if it was last shown 23 h ago, the tip is set INVISIBLE. Either
                // branch leaves ll_tips non-GONE, so this check no longer passes for that view.
                if (position == 1 && ll_tips.visibility == View.GONE) {
                    val lastShowNearbyTipsTimes = PrefManager.getPref()?.getLong("lastShowNearbyTipsTimes", 0)
                        ?: 0
                    if (System.currentTimeMillis() - lastShowNearbyTipsTimes > 86400000) {
                        PrefManager.getPref()?.putLong("lastShowNearbyTipsTimes", System.currentTimeMillis())
                        ll_tips.visibility = View.VISIBLE
                        ll_tips.postDelayed({
                            if (isAdded) {
                                ll_tips.visibility = View.INVISIBLE
                            }
                        }, 6000)
                    } else {
                        ll_tips.visibility = View.INVISIBLE
                    }
                }
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageScrollStateChanged(state: Int) {}
        })
        home_fragment_tab.getTabAt(0)?.select()
        home_fragment_tab.recursiveViewGroupClip(home_fragment_tab)
    }

    /**
     * The roll runs only while visible to the user and stops otherwise.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        KLog.i(TAG, "setUserVisibleHint $isVisibleToUser.")
        if (isVisibleToUser) {
            home_notice_scrollbar.rollTheText()
        } else {
            home_notice_scrollbar.stopTheTextRoll()
        }
    }

    /**
     * An empty icon URL hides the entrance. URLs containing "svga" are parsed as SVGA animations;
     * other URLs load as images through Glide. A click opens skipUrl and logs an event.
     */
    private fun observeMainViewModel() {
        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java).apply {
            entranceInfo.observe(this@HomeFragment, Observer { entanceInfo ->
                view?.rl_svga_entrance?.run {
                    if (TextUtils.isEmpty(entanceInfo?.iconUrl)) {
                        visibility = View.GONE
                        return@Observer
                    }
                    // isEmpty was false just above, so iconUrl is non-null here.
                    val iconUrl = entanceInfo?.iconUrl!!
                    if (iconUrl.contains("svga")) {
                        // Synchronous failures, such as URL construction, are caught and logged
                        // here; parse failures arrive in onError.
                        TryCatchUtils.tryCatch({
                            SVGAParser(requireContext()).parse(URL(entanceInfo.iconUrl), object : SVGAParser.ParseCompletion {
                                override fun onError() {
                                    KLog.w(TAG, "parse svga onError", entanceInfo.iconUrl)
                                }

                                override fun onComplete(videoItem: SVGAVideoEntity) {
                                    // The callback can arrive after the fragment is detached, so
                                    // it touches views only while added.
                                    if (isAdded) {
                                        view?.rl_svga_entrance?.svga_entrance?.setVideoItem(videoItem)
                                        view?.rl_svga_entrance?.svga_entrance?.startAnimation()
                                    }
                                }

                            })
                        }) { e ->
                            KLog.e(TAG, "parse svga error", e)
                        }
                    } else {
                        GlideUtils.loadImage(view?.rl_svga_entrance?.svga_entrance, entanceInfo.iconUrl)
                    }
                    view?.rl_svga_entrance?.setOnClickListener { _ ->
                        Axis.getService(IUriService::class.java)?.handlerUri(entanceInfo.skipUrl)
                        Axis.getService(IHiido::class.java)?.sendEvent("20112", "0001")
                    }
                    visibility = View.VISIBLE
                }
            })
        }
    }

    private fun SVGAImageView.loadFromAssets(resName: String) {
        lifecycleScope.launch {
            KLog.i(TAG, "load svga from assets: $resName")
            val videoItem = withContext(Dispatchers.Default) {
                suspendCancellableCoroutine<SVGAVideoEntity?> { continuation ->
                    SVGAParser(requireContext()).parse(resName, object : SVGAParser.ParseCompletion {
                        override fun onComplete(videoItem: SVGAVideoEntity) {
                            KLog.i(TAG, "load svga from assets: $resName, completed")
                            continuation.resume(videoItem)
                        }

                        override fun onError() {
                            KLog.w(TAG, "load svga from assets: $resName, error")
                            continuation.resume(null)
                        }
                    })
                }
            }
            ensureActive()
            if (videoItem != null && visibility == View.VISIBLE) {
                setVideoItem(videoItem)
                KLog.w(TAG, "load svga from assets: $resName, start animation")
                startAnimation()
            }
        }
    }

    private fun initTopEntrances() {
        observeTopRightAds()
        initBannerAds()
    }

    private fun observeTopRightAds() {
        // Check-in state, activity-scoped right-top ads and the task entrance each push their own
        // update into al_ad_top_right.
        DailyCheckInUtil.checkInPending.observe(this, Observer {
            al_ad_top_right.upDataCheckIn(it)
        })

        ViewModelProviders.of(requireActivity()).get(MainViewModel::class.java).apply {
            rightTopAdList.observe(this@HomeFragment, Observer {
                al_ad_top_right.upDataActivityEntrance(it)
            })
        }
        Axis.getService(ItaskCenter::class.java)?.showMainPageTaskEntrance()?.observe(this, Observer {
            al_ad_top_right.upDataTaskEntrance(it)
        })
    }

    private fun initBannerAds() {
        // The banner list starts hidden; the list observer is registered before initHomeBannerAd
        // starts loading.
        HomeBarAdAdapter.adjustItemHeight(rv_ad)
        ViewUtils.hide(rv_ad)
        viewModel?.getBannerList()?.observe(this, Observer { list ->
            rv_ad.setData(list)
        })
        viewModel?.initHomeBannerAd()
    }

    private fun observeTaskBanner() {
        Axis.getService(ItaskCenter::class.java)?.showTaskBannerEntrance()?.observe(this, Observer {
            tbv_task_banner.upDataTaskBanner(it)
        })
    }

    override fun onPause() {
        super.onPause()
        KLog.i(TAG, "onPause")
        // Stopped here and restarted in onResume, so the roll runs only while the fragment is
        // resumed.
        home_notice_scrollbar.stopTheTextRoll()
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.i(TAG, "onDestroy")
        SlyBus.unregister(this)
    }

    /**
     * Restarts the roll and shows any pending check-in dialog and the delayed guide red bag each
     * time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        KLog.i(TAG, "onResume")
        home_notice_scrollbar.rollTheText()
        DailyCheckInUtil.showPendingDialog(context as BaseActivity)
        Axis.getService(ItaskCenter::class.java)?.showGuideRedBagDelayNeed(this@HomeFragment.activity as BaseActivity)
    }

    /**
     * Delivered through HomeFragmentSlyBinder. A finished realperson avatar mission hides the tip;
     * otherwise the tip is shown and its button opens face identification from HOME and logs an
     * event.
     */
    @MessageBinding
    fun onProfileMissionEvent(event: PersonalDataMissionMessage) {
        val resp = event.personalDataMission
        if (ViewUtils.isTrue(resp?.realpersonAvatar?.isFinish)) {
            home_face_identify_tips_view?.visibility = View.GONE
        } else {
            home_face_identify_tips_view?.visibility = View.VISIBLE
            face_identify_tip_go?.noDoubleClickNetJudge {
                Axis.getService(IFaceIdentifyService::class.java)?.toFaceIdentifyPage(requireActivity(), IFaceIdentifyService.From.HOME)
                Axis.getService(IHiido::class.java)?.sendEvent("50001", "0003")
            }
        }
    }
}
