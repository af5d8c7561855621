/*
 * Hosts the app's main tabbed screen: a ViewPager with one page per tab, driven by a TabContainer,
 * plus hooks for login, VIP, teenager mode, updates, the floating window and dialog queues that
 * react to bus events. onCreate first runs initTabStatus, which picks one of four tab layouts and
 * writes the shared tab indices and tabStatus. initView then creates the view model, fills
 * fragmentMap through initFragments and binds the tabs in initTabs, which makes the first
 * selection. Deferred work runs in one-shot idle handlers and posted runnables, while selectedTab,
 * fragmentMap and tabStatus tie tab clicks, onResume and saved state together.
 */
package com.dorvarex.velsanor.home

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Trace
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.abtest.api.MainTab
import com.dorvarex.velsanor.abtest.api.event.ABTestInitedEvent
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.commonresource.util.TimeCatchType
import com.dorvarex.velsanor.commonresource.util.TimeCatchUtil
import com.dorvarex.velsanor.commonresource.widget.FloatWindowManager
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.bean.AppBackgroundForegroundEvent
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.hugo.DebugLog
import com.dorvarex.velsanor.framework.location.LocationService
import com.dorvarex.velsanor.framework.platform.BaseWithResultActivity
import com.dorvarex.velsanor.framework.platform.IDialog
import com.dorvarex.velsanor.framework.platform.IFragmentObserver
import com.dorvarex.velsanor.framework.setting.Env
import com.dorvarex.velsanor.framework.setting.EnvSetting
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.StatusBarUtil
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.dorvarex.velsanor.framework.widget.adapters.SimpleFragmentPagerAdapter
import com.dorvarex.velsanor.framework.widget.tab.TabContainer
import com.dorvarex.velsanor.framework.widget.tab.TabItemManager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeConfig
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.home.click.DialogTrigger
import com.dorvarex.velsanor.home.data.source.HomeRepository
import com.dorvarex.velsanor.home.dialogs.FaceMaskLiveInviteDialog
import com.dorvarex.velsanor.home.dynamic.DynamicFragment
import com.dorvarex.velsanor.home.event.MainTabSelectEvent
import com.dorvarex.velsanor.home.event.PunishNoticeEvent
import com.dorvarex.velsanor.home.event.VCInviteDialogEvent
import com.dorvarex.velsanor.home.globalgiftbroadcast.GlobalGiftBroadcastManager
import com.dorvarex.velsanor.home.oldfriend.OldFriendDialog
import com.dorvarex.velsanor.home.oldfriend.OldFriendDialogQueue
import com.dorvarex.velsanor.home.page.home.DiversionDialog
import com.dorvarex.velsanor.home.page.match.MatchRoomFragment
import com.dorvarex.velsanor.home.tabs.HomeConfigImpl
import com.dorvarex.velsanor.home.widget.MiniRoomFloatView
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.login.IPrivacyService
import com.dorvarex.velsanor.orderreview.IOrderPunish
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import com.dorvarex.velsanor.schemalaunch.IChannelService
import com.dorvarex.velsanor.service.request.GroupBroadcastRequest
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.update.api.IUpdateService
import com.dorvarex.velsanor.home.page.home.HomeFragment as HomeFragmentAlias
import com.aivacom.tcduiai.R
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthFacade
import tv.athena.auth.api.AuthModelHolder
import tv.athena.auth.api.event.KickOutEvent
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.klog.api.ILogService
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.view.ClickUtil
import kotlin.system.exitProcess

/**
 * Tab positions live in the companion object, so every instance and getImTabIndex read the layout
 * set by the latest initTabStatus call.
 */
class MainActivity : BaseWithResultActivity() {
     /**
      * Built in initTabs and null until then; onNewIntent checks this before it selects a tab.
      */
     private var tabAdapter: TabItemManager? = null
    /**
     * Created in initView before the fragments and tabs, because the first tab selection can
     * already call loadIndexConfig on it.
     */
    private var viewModel: MainViewModel? = null

    /**
     * Time of the last back press that showed the exit toast; 0 means there has been none, so a
     * first press never exits.
     */
    private var lastBackPressTime: Long = 0
    /**
     * Maps each tab position to its page. initFragments sorts the keys to get the pager order, and
     * the tab click callbacks look pages up by the same positions.
     */
    private val fragmentMap = HashMap<Int, IFragmentObserver>()

    /**
     * Position last reported through onTabSelect; it stays -1 until the first selection, so tab
     * clicks and the home check in onResume do nothing before then.
     */
    private var selectedTab = -1

    /**
     * Bound to the looper of the thread that creates the activity; only the delayed purchase-order
     * step uses it.
     */
    private val handler = Handler()
    /**
     * Given to tryConsumePurchaseOrder as a callback that opens the feedback flow from this
     * activity.
     */
    private val feedbackRunnable = Runnable {
        Axis.getService(IFeedbackLogService::class.java)?.toFeedback(this@MainActivity, 2)
    }

    /**
     * Supplies the tab items that initTabs hands to TabItemManager; the same tab positions index
     * these items and fragmentMap.
     */
    private val homeConfig: IHomeConfig = HomeConfigImpl()

    @DebugLog
    override fun onCreate(savedInstanceState: Bundle?) {
        TimeLogUtil.log("MainActivity onCreate start")
        // The privacy service is started before super.onCreate, ahead of any fragment restoration.
        Axis.getService(IPrivacyService::class.java)?.start()
        Trace.beginSection("MainActivity onCreate start")
        super.onCreate(savedInstanceState)
        // Covers a restore without a session: auto-login starts here, and isCallAutoLogin lets
        // onLoginSuccess tell the user service that the login came from this path.
        if (!AuthModelHolder.isLogin()) {
            KLog.d(TAG, "SplashActivity 从后台恢复，未登陆，自动登陆")
            isCallAutoLogin = true
            AuthFacade.autoLogin()
        }
        setContentView(2131427501)

        // Pulls the root container up by the status bar height, so content draws under the
        // immersive status bar that is applied below.
        ViewSizeUtil.setTopMargin(findViewById<ConstraintLayout>(R.id.cl_container), -DimensUtils.getStatusBarHeight(RuntimeInfo.getContext()).toFloat())

        Trace.endSection()
        // Must run before initView, because initFragments and initTabs read the indices and
        // tabStatus written here, and initFragments compares tabStatus with the saved one.
        initTabStatus()

        Trace.beginSection("MainActivity onCreate biz init")
        TimeLogUtil.log("MainActivity setContentView end")

        StatusBarUtil.applyImmersive(this)
        getWindow()?.setBackgroundDrawableResource(2131034907)
        Axis.getService(ILogService::class.java)?.flush()
        initView(savedInstanceState)
        TimeLogUtil.log("MainActivity initView end")
        // Also runs again on every LoginSuccessEvent.
        consumePurchaseOrderDelayed(this)

        // Posted to the decor view so the config refresh runs after the current main-thread work
        // instead of inside onCreate.
        window.decorView.post {
            ConfigService.refreshConfig()
        }
        // onNewIntent calls this too, so the first intent and every later one go through the same
        // handling.
        handleIntent()
        TimeLogUtil.log("MainActivity onCreate over")
        Trace.endSection()
        // Returning false removes the idle handler after one run, so this batch runs once, the
        // first time the main queue goes idle after onCreate.
        Looper.myQueue().addIdleHandler {
            KLog.d(TAG, "idleHandler execute")
            observeTeenagerMode()
            runLowPriorityTask()
            setStatusBarBackground()
            refreshViewModel()
            initWaitingDialogs()
            false
        }

        ScreenUtil2.init(this)

        GlobalGiftBroadcastManager()
        // Paired with uninstallKtvService in onDestroy.
        installKtvService()
    }

    /**
     * Called only from handleIntent, and only while pendingPrivacyReport is set.
     */
    private fun reportPrivacyAgreement() {
        (Axis.getService(IPrivacyService::class.java))?.let {
            it.reportAgreePrivacyAgreement()
        }
    }

    /**
     * An unknown gender defaults to 2, so only users whose gender is 1 get the face-mask dialogs
     * queued and the DialogTrigger countdown restarted.
     */
    private fun initWaitingDialogs() {
        OldFriendDialogQueue.let { }
        val velsanorUser = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        val gender = velsanorUser?.gender ?: 2
        KLog.d(TAG, "initWaitingDialogs gender: $gender")
        if (gender == 1) {
            DialogTrigger.addDialogs(getFaceMaskDialogs())
            DialogTrigger.restartCountDown()
        }
    }

    /**
     * Runs from the idle batch after initView, so the viewModel exists and the old-friend observer
     * is already registered.
     */
    private fun refreshViewModel() {
        viewModel?.apply {
            fetchOldFriendList()
        }
    }

    /**
     * Returns an empty list when the remote config switch is off; otherwise it holds one dialog in
     * mode "0", unlike the mode "1" used by tryShowFaceMaskBackup.
     */
    private fun getFaceMaskDialogs(): List<IDialog> {
        val list = ArrayList<IDialog>()
        if (AppConfigV2.getBoolean(AppConfigKey.FACE_MASK_LIVE_INVITE_DIALOG)) {
            FaceMaskLiveInviteDialog().setMode("0").apply {
                list.add(this)
            }
        }
        return list
    }

    /**
     * Checked on every resume through a post from onResume.
     */
    private fun tryShowFaceMaskBackup() {
        val shouldShow = Axis.getService(IVideoChatService::class.java)?.shouldShowFaceMaskBackup()
        KLog.d(TAG, "tryShowFaceMaskBackup $shouldShow")
        if (!ViewUtils.isTrue(shouldShow)) {
            return
        }
        // The flag is cleared before the gender and config checks, so it is used up even when no
        // dialog is shown, and a later resume does not retry.
        Axis.getService(IVideoChatService::class.java)?.shouldShowFaceMaskBackup(false)
        val velsanorUser = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        val gender = velsanorUser?.gender ?: 2
        // Same gender rule as initWaitingDialogs; here the dialog goes into the activity's own
        // dialog queue in mode "1".
        if (gender == 1 && AppConfigV2.getBoolean(AppConfigKey.FACE_MASK_LIVE_INVITE_DIALOG)) {
            FaceMaskLiveInviteDialog().apply {
                this.setMode("1")
                this@MainActivity.showDialogInQueue(this)
            }
        }
    }

    @DebugLog
    private fun runLowPriorityTask() {
        KLog.d(TAG, "runLowPriorityTask execute")
        StatusBarUtil.applyLight(this)

        initBroadcastGroup()
        // A ViewStub replaces itself when inflated, so this lookup succeeds only once; it is safe
        // here only because the method runs only from the one-shot idle batch.
        findViewById<ViewStub>(R.id.view_stub_mini_float)
            ?.inflate()
            ?.let { it as? MiniRoomFloatView }
            ?.apply {
                init()
                attachLifecycleOwner(this@MainActivity)
            }

        FloatWindowManager.getInstanceLazy().init(this)

        Axis.getService(IBlinddate::class.java)?.fetchRoomEmotions()
    }

    /**
     * The defaults match the full five-tab layout until initTabStatus overwrites them.
     */
    companion object {
        private const val TAG = "MainActivity"

        private var homeTabIndex: Int = 0
        private var liveTabIndex: Int = 1
        private var dynamicTabIndex: Int = 2
        private var imTabIndex: Int = 3
        private var meTabIndex: Int = 4

        fun getImTabIndex() = imTabIndex
    }

    @DebugLog
    private fun initTabStatus() {
        val isShowLiveTab = Axis.getService(IHomeService::class.java)?.showLiveTab() ?: false
        val isShowDynamicFunc = Axis.getService(IHomeService::class.java)?.showDynamicFunc() ?: false
        if (isShowLiveTab && isShowDynamicFunc) {
            homeTabIndex = 0
            liveTabIndex = 1
            dynamicTabIndex = 2
            imTabIndex = 3
            meTabIndex = 4
            tabStatus = 0
        } else if (isShowLiveTab && !isShowDynamicFunc) {
            homeTabIndex = 0
            liveTabIndex = 1
            imTabIndex = 2
            meTabIndex = 3
            tabStatus = 1
        } else if (!isShowLiveTab && isShowDynamicFunc) {
            homeTabIndex = 0
            dynamicTabIndex = 1
            imTabIndex = 2
            meTabIndex = 3
            tabStatus = 2
        } else {
            homeTabIndex = 0
            imTabIndex = 1
            meTabIndex = 2
            tabStatus = 3
        }
    }

    @DebugLog
    private fun initBroadcastGroup() {
        // The production environment subscribes to the production group and any other environment
        // to the test group. This runs from the idle batch and again after every login success.
        val groupId: Long = if (EnvSetting.getEnv() == Env.PRODUCT) {
            BroadcastGroupIds.PRODUCT
        } else {
            BroadcastGroupIds.TEST
        }
        GroupBroadcastRequest.subscribeGroup(groupId, 8888)
    }

    private val fragmentCache = HashMap<Int, Fragment>()

    @DebugLog
    override fun onStart() {
        super.onStart()
        KLog.i(TAG, "onStart-------------- ")
    }

    @DebugLog
    private fun setStatusBarBackground() {
        Looper.myQueue().addIdleHandler {
            // getIdentifier returns 0 when the id does not exist, and the lookup then gives null.
            val statusBarBackground = resources.getIdentifier("statusBarBackground", "id", "android")
            window.findViewById<View>(statusBarBackground)
                ?.setBackgroundResource(2131165638)
            false
        }
    }

    @DebugLog
    private fun getOrCreateFragment(tag: String?): IFragmentObserver {
        val supportFragmentManager = getSupportFragmentManager()
        val fragment = supportFragmentManager.findFragmentByTag(tag)
        if (fragment != null && fragment is IFragmentObserver) {
            return fragment
        }
        KLog.i(TAG, "fragment not found")
        // Branches are compared with the tag in order, and the IM and me tags are read from their
        // services at call time. An unknown tag falls back to a new home fragment.
        return when(tag) {
            "HomeFragment" -> {
                HomeFragmentAlias() as IFragmentObserver
            }
            "MatchRoomFragment" -> {
                MatchRoomFragment() as IFragmentObserver
            }
            "DynamicFragment" -> {
                DynamicFragment() as IFragmentObserver
            }
            Axis.getService(IIMChatService::class.java)?.chatFragmentTag -> {
                Axis.getService(IIMChatService::class.java)?.chatFragment!!
            }
            Axis.getService(IPersonalService::class.java)?.meFragmentTag -> {
                Axis.getService(IPersonalService::class.java)?.me!! as IFragmentObserver
            }
            else ->{
                HomeFragmentAlias() as IFragmentObserver
            }
        }
    }

    /**
     * True until the first handleIntent; logout and kick-out set it again, so the next
     * handleIntent reports the privacy agreement once more.
     */
    private var pendingPrivacyReport: Boolean = true

    @DebugLog
    private fun initFragments(savedInstanceState: Bundle?) {
        val isShowLiveTab = Axis.getService(IHomeService::class.java)?.showLiveTab() ?: false
        val isShowDynamicFunc = Axis.getService(IHomeService::class.java)?.showDynamicFunc() ?: false

        KLog.d(TAG, "initFragment")
        if (savedInstanceState != null) {
            KLog.d(TAG, "savedInstanceState != null")
            // Defaults to -1, which never equals a real tabStatus of 0 to 3, so a bundle without
            // the key takes the remove-all branch.
            val tabStatus = savedInstanceState.getInt("KEY_TAB_STATUS", -1)
            KLog.d(TAG, "tabStatus: $tabStatus nowTabStatus: ${this.tabStatus}")
            if (tabStatus == this.tabStatus) {//tab的显示状态没有变化
                supportFragmentManager.fragments.forEach { fragment ->
                    KLog.d(TAG,"supportFragmentManager.fragments $fragment")
                    if (fragment is IFragmentObserver) {
                        KLog.d(TAG,"IFragmentObserver ${fragment.getTags()}")
                        when(fragment.getTags()) {
                            "HomeFragment" -> {
                                fragmentMap[homeTabIndex] = fragment
                                if (fragmentMap[homeTabIndex] != null) {
                                    KLog.d(TAG,"restore user fragment = ${fragmentMap[homeTabIndex]}")
                                }
                            }
                            "MatchRoomFragment" -> {
                                // Restored live and dynamic pages are mapped only when their tab
                                // is shown in the current layout.
                                if (isShowLiveTab) {
                                    fragmentMap[liveTabIndex] = fragment
                                    if (fragmentMap[liveTabIndex] != null) {
                                        KLog.d(TAG,"restore room fragment = ${fragmentMap[liveTabIndex]}")
                                    }
                                }
                            }
                            "DynamicFragment" -> {
                                if (isShowDynamicFunc) {
                                    fragmentMap[dynamicTabIndex] = fragment
                                    if (fragmentMap[dynamicTabIndex] != null) {
                                        KLog.d(TAG,"restore user fragment = ${fragmentMap[dynamicTabIndex]}")
                                    }
                                }
                            }
                            Axis.getService(IIMChatService::class.java)?.chatFragmentTag -> {
                                fragmentMap[imTabIndex] = fragment
                                if (fragmentMap[imTabIndex] != null) {
                                    KLog.d(TAG,"restore IM fragment = ${fragmentMap[imTabIndex]}")
                                }
                            }
                            Axis.getService(IPersonalService::class.java)?.meFragmentTag -> {
                                fragmentMap[meTabIndex] = fragment
                                if (fragmentMap[meTabIndex] != null) {
                                    KLog.d(TAG,"restore me fragment = ${fragmentMap[meTabIndex]}")
                                }
                            }
                        }
                    }
                }
            } else {
                KLog.d(TAG, "tab的个数发生改变，可能是直播或者动态的tab开关状态变化了")
                // After a layout change, old fragments would sit at the wrong positions, so all of
                // them are removed at once with commitNowAllowingStateLoss. Any exception is only
                // logged, and new pages are still created below.
                TryCatchUtils.tryCatch({
                    supportFragmentManager?.fragments?.forEach { fragment ->
                        supportFragmentManager?.beginTransaction()
                            ?.remove(fragment)
                            ?.commitNowAllowingStateLoss()
                    }
                },{
                    KLog.d(TAG,"remove all fragment exception $it")
                })
            }
        }

        KLog.d(TAG,"init---")
        // Each slot is filled only when the restore pass left it empty, so restored instances are
        // not replaced.
        if (fragmentMap[homeTabIndex] == null) {
            fragmentMap[homeTabIndex] = getOrCreateFragment("HomeFragment")
        }
        if (isShowLiveTab && fragmentMap[liveTabIndex] == null) {
            fragmentMap[liveTabIndex] = getOrCreateFragment("MatchRoomFragment")
        }
        if (isShowDynamicFunc && fragmentMap[dynamicTabIndex] == null) {
            fragmentMap[dynamicTabIndex] = getOrCreateFragment("DynamicFragment")
        }
        if (fragmentMap[imTabIndex] == null) {
            fragmentMap[imTabIndex] = getOrCreateFragment(Axis.getService(IIMChatService::class.java)?.chatFragmentTag)
        }
        if (fragmentMap[meTabIndex]==null) {
            fragmentMap[meTabIndex] = getOrCreateFragment(Axis.getService(IPersonalService::class.java)?.meFragmentTag)
        }
        fragmentMap.values.iterator().forEach {
            KLog.d(TAG,"fragment object = ${it.getFragment()}")
        }
        // Sorting by key orders the pages by tab position; in layout 1 the keys 0 to 3 give home,
        // live, IM and me.
        findViewById<ViewPager>(R.id.vp_content).adapter = SimpleFragmentPagerAdapter(fragmentMap.toSortedMap().map { it.value.getFragment() }.toMutableList(), supportFragmentManager)
        // The limit equals the page count, so the pager keeps every tab's page alive instead of
        // recreating it while swiping.
        findViewById<ViewPager>(R.id.vp_content).offscreenPageLimit = fragmentMap.size
    }

    @DebugLog
    private fun initTabs(savedInstanceState: Bundle?) {
        tabAdapter = TabItemManager().apply {
            setItems(homeConfig.getMainTabs())
        }
        findViewById<TabContainer>(R.id.tabContainer).setAdpater(tabAdapter)
        findViewById<TabContainer>(R.id.tabContainer).setViewPager(findViewById<ViewPager>(R.id.vp_content))
        findViewById<TabContainer>(R.id.tabContainer).setOnItemClickListener(object : TabContainer.OnItemListener {
            override fun onTabSelect(pos: Int, first: Boolean) {
                onFragmentSelected(pos)
            }

            // Clicks and double clicks reach a page only when its tab is already selected; tapping
            // another tab arrives through onTabSelect instead.
            override fun onTabClick(pos: Int) {
                if (selectedTab == pos){
                    fragmentMap[pos]?.onTabClick()
                }
            }

            override fun onTabDoubleClick(pos: Int) {
                if (selectedTab == pos){
                    fragmentMap[pos]?.onTabDoubleClick()
                }
            }

        })
        // The target comes first from the saved position, then from the intent's KEY_TARGET, and
        // any value out of range becomes 0. With four tabs: saved -1 and KEY_TARGET 3 selects 3,
        // while KEY_TARGET 7 becomes 0 and then the default tab.
        var targetPos: Int = savedInstanceState?.getInt("KEY_CURRENT_POS", -1) ?: -1
        if (targetPos < 0) {
            targetPos = intent?.getIntExtra("KEY_TARGET", -1)!!
        }
        if (targetPos < 0 || targetPos >= tabAdapter!!.count) {
            targetPos = 0
        }
        // Position 0 counts as no explicit choice, so getDefaultTabIndex may move the user to the
        // live tab.
        selectTab(if (targetPos != 0) targetPos else getDefaultTabIndex())
    }
    @DebugLog
    private fun saveExtraState(outState: Bundle){

    }

    @DebugLog
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<TabContainer>(R.id.tabContainer)?.let {
            KLog.d(TAG, "onSaveInstanceState, lastSelectTab = ${it.getLastSelectTab()} tabStatus = $tabStatus")
            outState.putInt("KEY_CURRENT_POS", it.getLastSelectTab())
            outState.putInt("KEY_TAB_STATUS", tabStatus)
        }
        saveExtraState(outState)
    }



    /**
     * Set by initTabStatus to 0 (live and dynamic shown), 1 (live only), 2 (dynamic only) or 3
     * (neither); it is -1 before that.
     */
    private var tabStatus = -1
    @DebugLog
    private fun selectTab(pos: Int) {
        KLog.d(TAG, "tabSelect: $pos")
        findViewById<TabContainer>(R.id.tabContainer).setSelectTab(pos)
    }

    @DebugLog
    private fun onFragmentSelected(index: Int) {
        KLog.d(TAG, "fragmentSelect: $index")
        selectedTab = index
        if (homeTabIndex == index) {
            viewModel?.loadIndexConfig()
        }
        fragmentMap[index]?.onTabSelect()
    }

    @DebugLog
    override fun onResume() {
        TimeLogUtil.log("MainActivity onResume start")
        super.onResume()
        // Clears the current chat peer on every resume.
        Axis.getService(IIMChatService::class.java)?.clearCurrentChatUid()
        // Reloads the home config on resume only when home is the selected tab, in the same way as
        // onFragmentSelected.
        if (homeTabIndex == selectedTab) {
            viewModel?.loadIndexConfig()
        }

        var blinddate = Axis.getService(IBlinddate::class.java)
        // The heartbeat sid is reset to 0 whenever the user is not in a blind-date room, including
        // when that service is missing.
        if (!ViewUtils.isTrue(blinddate?.hasJoinRoom())) {
            var iUserService = Axis.getService(IUserService::class.java)
            iUserService?.setUserHeartbeatSid(0)
        }

        viewModel?.updateLocationPermissionState()
        viewModel?.updateGpsOpenState(LocationService.hasOpenGPSService())
        TimeLogUtil.log("MainActivity onResume over")
        // key1 is recorded at the next idle moment and key3 right away, so key3 is recorded first
        // within the same resume.
        Looper.myQueue().addIdleHandler {
            TimeCatchUtil.record(TimeCatchType.Splash, "key1")?.report()
            false
        }
        TimeCatchUtil.record(TimeCatchType.Splash, "key3")?.report()

        Axis.getService(IOrderPunish::class.java)?.init()
        // Posted so the face-mask check runs after the rest of the resume work on the main thread.
        window?.decorView?.post {
            tryShowFaceMaskBackup()
        }
        Axis.getService(IUpdateService::class.java)?.showInstallDialogNeed(this@MainActivity)
    }

    @DebugLog
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        KLog.d(TAG, "onNewIntent")
        // Replaces the stored intent so later reads, such as those in check1V1Intent and
        // checkNewUserRecommend, see the new extras.
        setIntent(intent)

        val tabName= this.intent?.getStringExtra("KEY_TARGET_TAB_NAME")
        // Only an IM tab target whose KEY_TARGET_SUB_TAB is not -1 passes the sub-tab to the IM
        // service.
        if (!tabName.isNullOrEmpty() && tabName == TabNames.imTab) {    //进入IM tab
            val subTabIndex = this.intent?.getIntExtra("KEY_TARGET_SUB_TAB", -1) ?: -1
            if (subTabIndex != -1) {
                Axis.getService(IIMChatService::class.java)?.requireSubTabOnSessionFragment(subTabIndex)
            }
        }


        // tabAdapter is null before initTabs. An out-of-range KEY_TARGET leaves the selection
        // unchanged, and 0 again maps to the default tab.
        if (tabAdapter != null) {
            val toPos = this.intent?.getIntExtra("KEY_TARGET", -1)
            KLog.d(TAG, "onNewIntent, toPos=$toPos")
            if (toPos != null && toPos >= 0 && toPos < tabAdapter!!.count) {
                selectTab(if (toPos != 0) toPos else getDefaultTabIndex())
            }
        }
        handleIntent()
    }

    @DebugLog
    private fun handleIntent() {
        KLog.d(TAG, "start handleIntent")
        Looper.myQueue().addIdleHandler {
            checkNewUserRecommend()
            checkForUpdate()
            false
        }


        check1V1Intent()

        //检查渠道
        Axis.getService(IChannelService::class.java)?.handlerChannelTracer()
        KLog.d(TAG, "Privacy hdid ${Axis.getService(IHiido::class.java)?.getHdid()}")

        if (pendingPrivacyReport) {
            pendingPrivacyReport = false
            reportPrivacyAgreement()
        }
    }

    @DebugLog
    private fun check1V1Intent() {
        intent?.let {
            val inviteEvent: VCInviteDialogEvent? = it.getParcelableExtra("KEY_1V1_ANSWER_EVENT")
            inviteEvent?.let { event ->
                KLog.d(TAG, "check1V1Intent $event")

                if (event.targetUid == 0L || event.sid == 0L) return
                // isVideo is false when the video chat service is missing.
                val isVideo = Axis.getService(IVideoChatService::class.java)?.isVideo(event.businessType)
                        ?: false

                showLoading()
                Axis.getService(IVideoChatService::class.java)?.leaveCurrentRoom()
                LifecycleHandler(this).postDelayed({
                    hideLoading()
                    Axis.getService(IVideoChatService::class.java)?.toVideoChatActivity(
                            this,
                            false,
                            event.targetUid,
                            event.sid,
                            isVideo,
                            0,
                            VideoChatFrom.INVITE_FROM_IM,
                            false)
                }, 2000)
            }
        }
    }

    @DebugLog
    private fun initView(savedInstanceState: Bundle?) {
        // Created first, because the selection made at the end of initTabs may call
        // loadIndexConfig on it.
        viewModel = ViewModelProviders.of(this@MainActivity).get(MainViewModel::class.java)
        initFragments(savedInstanceState)
        initTabs(savedInstanceState)
        // The free VIP banner is shown only for a non-null bean. It is hidden again on click,
        // logout, kick-out, or a VipChangeEvent without level info.
        Axis.getService(IHomeService::class.java)?.getFreeVipLiveData()?.observe(this@MainActivity, Observer { freeVipBean ->
            KLog.d(TAG, "getFreeVipLiveData: $freeVipBean")
            freeVipBean?.let {
                GlideUtils.loadImage(findViewById<ImageView>(R.id.vip_iv), it.iconUrl)
                findViewById<TextView>(R.id.vip_jump_tips_tv).text = it.text
                findViewById<ConstraintLayout>(R.id.free_vip_layout)?.setBackgroundResource(2131165789)
                findViewById<ConstraintLayout>(R.id.free_vip_layout).visibility = View.VISIBLE
            }
        })
        // Hiding the banner before opening the VIP page keeps it gone after the user comes back.
        ClickUtil.click(findViewById<ConstraintLayout>(R.id.free_vip_layout)) {
            it.visibility = View.GONE
            Axis.getService(IVipUIService::class.java)?.toVip(this@MainActivity, IVipUIService.FromType.TYPE_FREE_EXPERIENCE)
        }
        // Example: 150 unread gives message type 2 and the text "99+", 5 gives type 2 and "5", and
        // 0 gives type 0.
        Axis.getService(IIMChatService::class.java)?.getUnreadAllCount()?.observe(this, Observer {
            tabAdapter?.getItem(imTabIndex)?.messageType = if (it ?: 0 == 0) 0 else 2
            tabAdapter?.getItem(imTabIndex)?.messageText = if ((it?:0) > 99) "99+" else it.toString()
            tabAdapter?.requestMessageView(imTabIndex)

        })
        // A null notice and an empty list are both ignored; a non-empty list queues one
        // OldFriendDialog.
        viewModel?.observeOldFriendLoginNotice(this, Observer {
            if (it != null) {
                if (!it.oldFriendList.isNullOrEmpty()) {
                    mDialogManager?.enqueue(OldFriendDialog())
                } else {
                    KLog.d(TAG, "there is no old friend for the user, ignored.")
                }
            } else {
                KLog.d(TAG, "there is no old friend for the user, ignored.")
            }
        })
    }

    @DebugLog
    private fun consumePurchaseOrderDelayed(activity: Activity) {
        handler.postDelayed({
            Axis.getService(IPayDiffService::class.java)?.tryConsumePurchaseOrder(activity, feedbackRunnable)
        }, 500)
    }

    private fun installKtvService() {
        Axis.getService(IVideoChatService::class.java)?.installKtvService(this)
    }


    private fun uninstallKtvService() {
        Axis.getService(IVideoChatService::class.java)?.uninstallKtvService()
    }



    @DebugLog
    override fun onDestroy() {
        super.onDestroy()
        tabAdapter?.clear()
        BasicConfig.setDebug(false)

        uninstallKtvService()
    }

    @MessageBinding
    @DebugLog
    fun onAppBackgroundForeground(event: AppBackgroundForegroundEvent) {
        val iVideoChatService = Axis.getService(IVideoChatService::class.java)
        val is1v1Minimized = iVideoChatService?.is1v1Minimized() ?: false
        val isLiveRoomMinimized = iVideoChatService?.isLiveRoomMinimized() ?: false
        KLog.d(TAG, "app back is1v1Minimized = $is1v1Minimized. isLiveRoomMinimized:$isLiveRoomMinimized")
        if (event.isBackground) {
            FloatWindowManager.getInstanceLazy().removeFloatWindow(false)
        } else if (!event.isBackground && ViewUtils.isTrue(iVideoChatService?.isIn1v1Function()) && is1v1Minimized) {
            FloatWindowManager.getInstanceLazy().showFloatWindow()
        } else if (!event.isBackground && ViewUtils.isTrue(iVideoChatService?.isInLiveRoom()) && isLiveRoomMinimized) {
            FloatWindowManager.getInstanceLazy().showFloatWindow(move = true)
        }
    }

    @DebugLog
    override fun onBackPressed() {
        KLog.d(TAG, "onBackPressed, child handle")
        try {
            val launcher = Intent("android.intent.action.MAIN")
            launcher.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            launcher.addCategory("android.intent.category.HOME")
            startActivity(launcher)
        } catch (e: ActivityNotFoundException) {
            KLog.e(TAG, "onBackPressed fail", e)
            handleDoubleBackExit()
        } catch (e: SecurityException) {
            KLog.e(TAG, "onBackPressed fail", e)
            handleDoubleBackExit()
        }
    }

    @DebugLog
    private fun handleDoubleBackExit() {
        // Example: a press at 1000 ms records the time and shows the toast. A second press at 2500
        // ms is within 2000 ms and exits, while one at 3200 ms only restarts the window.
        if (lastBackPressTime > 0 && System.currentTimeMillis() - lastBackPressTime <= 2000) {
            super.onBackPressed()
            GlideUtils.clearGlideMemory(this)
            // Ends the whole process after the normal back handling and the Glide memory clear.
            exitProcess(0)
        } else {
            lastBackPressTime = System.currentTimeMillis()
            Toast.makeText(applicationContext, 2131689852, Toast.LENGTH_SHORT).show()
        }
    }

    @DebugLog
    fun hideTabs() {
        findViewById<TabContainer>(R.id.tabContainer).visibility = View.GONE
    }

    @DebugLog
    fun showTabs() {
        findViewById<TabContainer>(R.id.tabContainer).visibility = View.VISIBLE
    }



    /**
     * Set only in onCreate when no session exists; onLoginSuccess uses it once and clears it.
     */
    private var isCallAutoLogin: Boolean = false
    @MessageBinding
    @DebugLog
    fun onLoginSuccess(evt: LoginSuccessEvent) {
        KLog.w(TAG, "LoginSuccessEvent")
        consumePurchaseOrderDelayed(this)
        initBroadcastGroup()

        KLog.d(TAG, "autoLoginSuccess " + evt.loginType
                + "account:" + AuthModelHolder.getCurrentAccount().toString()
                + "mIsCallAutoLogin: " + isCallAutoLogin)
        if (isCallAutoLogin) {
            isCallAutoLogin = false
            val iUserService = Axis.getService(IUserService::class.java)
            if (iUserService != null) {
                iUserService.autoLoginSuccess(
                        null, Axis.getService(ILoginService::class.java)?.getLoginType(AuthModelHolder.getCurrentAccount().product)
                        ?: 0)
            }
        }
    }

    @MessageBinding
    @DebugLog
    fun onLogoutEvent(evt: LogoutEvent) {
        hideFreeVipLayout()
        pendingPrivacyReport = true
        Axis.getService(IUserService::class.java)?.cleanPrivilege()
        DialogTrigger.destroy()
    }

    @MessageBinding
    @DebugLog
    fun onKickOutEvent(evt: KickOutEvent) {
        hideFreeVipLayout()
        pendingPrivacyReport = true
        Axis.getService(IBlinddate::class.java)?.onUserLogout()
        Axis.getService(IUserService::class.java)?.cleanPrivilege()
    }



    @MessageBinding
    @DebugLog
    fun showPunishNoticeDialog(event: PunishNoticeEvent) {
        KLog.d(TAG, "Show punish dialog,event = $event")
        Axis.getService(IOrderPunish::class.java)?.showNoticeDialog(event.content, this)
    }



    @DebugLog
    private fun hideFreeVipLayout() {
        findViewById<ConstraintLayout>(R.id.free_vip_layout)?.visibility = View.GONE
    }



    @MessageBinding
    @DebugLog
    fun onVipChangeEvent(event: VipChangeEvent) {
        KLog.d(TAG, "onVipChangeEvent,event:$event")
        if(event.vipLevelInfo == null){
            findViewById<ConstraintLayout>(R.id.free_vip_layout).visibility = View.GONE
        }
    }

    @DebugLog
    private fun observeTeenagerMode() {
        //监听未成年模式变化
        Axis.getService(ITeenagerService::class.java)?.observerTeenagerMode(this, Observer {
            KLog.d(TAG,"observerTeenagerMode $it")
            if (it != null) {
                if (it.isTeenagerMode) {
                    Axis.getService(ITeenagerService::class.java)?.toControlTeenagerModePage(this)
                } else if (it.showEntryDialog) {
                    Axis.getService(ITeenagerService::class.java)?.getTeenagerModeEntryDialog()?.let { dialog ->
                        mDialogManager?.enqueue(dialog as com.dorvarex.velsanor.framework.platform.IDialog)
                    }
                }
            }
        })
    }

    @DebugLog
    private fun checkNewUserRecommend() {
        val isNewUser = intent?.getBooleanExtra("KEY_FROMREGISTER", false) == true
        if (isNewUser) {
            HomeRepository.getNewUserRecommendRoom {room ->
                if (this@MainActivity.lifecycle.currentState != Lifecycle.State.DESTROYED && room != null) {
                    mDialogManager?.enqueue(DiversionDialog().setRoom(room) as IDialog)
                }
            }
        }

    }
    @DebugLog
    private fun checkForUpdate() {
        val isNewUser = Axis.getService(IUserService::class.java)?.let { service ->
            service.currentIsNewUser()
        } ?: kotlin.run { return }
        if (isNewUser) {
            //如果是新用户，暂不提示升级
            KLog.d(TAG,"checkForUpdate is new user")
        } else {
            findViewById<ViewPager>(R.id.vp_content).handler.postDelayed({
                if (!isFinishing && !isDestroyed) {
                    KLog.d(TAG,"checkForUpdate auto")
                    Axis.getService(IUpdateService::class.java)?.checkForUpdateAuto(this@MainActivity)
                } else {
                    KLog.d(TAG,"checkForUpdate isFinishing")
                }
            }, 1000)
        }

    }

    /**
     * Example: with the AB test set to ROOM_LIST and tabStatus 1, this returns 1; with tabStatus 2
     * it returns 0.
     */
    @DebugLog
    private fun getDefaultTabIndex(): Int {
        // Returns liveTabIndex only in layouts 0 and 1, where the live tab is shown. Otherwise the
        // home position is returned.
        return if (Axis.getService(IABTestService::class.java)?.getMainPageShowTabEvent() == MainTab.ROOM_LIST && (tabStatus == 0 || tabStatus == 1)) {
            liveTabIndex
        } else {
            0
        }
    }

    @MessageBinding
    @DebugLog
    fun onABTestInitedEvent(event: ABTestInitedEvent) {
        KLog.d(TAG, "onABTestInitedEvent, event: $event")
        if (event.isInited) {
            selectTab(getDefaultTabIndex())
        }
    }
    @MessageBinding
    fun onABTestInitedEvent(event: MainTabSelectEvent) {
        when(event.tabName) {
            "im"-> selectTab(imTabIndex)
            "home"-> selectTab(homeTabIndex)
            "live"-> if (tabStatus == 0 || tabStatus == 1) selectTab(liveTabIndex)
            "personal"-> selectTab(meTabIndex)
            "dynamic"-> selectTab(dynamicTabIndex)
        }
    }
}
