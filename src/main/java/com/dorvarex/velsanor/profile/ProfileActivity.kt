/*
 * Shows one user's profile for the uid passed in the launch intent. It also lets the viewer step
 * forward and back through a list of recommended uids without leaving the activity. start packs
 * its arguments into intent extras, and onCreate reads them and hands the uid to initPage, which
 * points the view model at that uid and wires loaders, observers and click handlers. Views are
 * filled from view model LiveData and from bus messages that the generated binder delivers.
 * Because the same activity can switch uid, late results are checked against
 * profileViewModel.targetUid before they are used.
 */
package com.dorvarex.velsanor.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.abtest.api.IABTestService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.commonresource.util.ResourceUtil
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.platform.BaseWithResultActivity
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.StatusBarUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.widget.dialog.ButtonItem
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUpdateHeaderService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.profile.dialog.GuardInfoDialog
import com.dorvarex.velsanor.profile.edit.ProfileEditActivity
import com.dorvarex.velsanor.profile.edit.ProfileEditViewModel
import com.dorvarex.velsanor.profile.profilecard.ProfileCardActivity
import com.dorvarex.velsanor.profile.widget.GuardView
import com.dorvarex.velsanor.profile.widget.ProfileBasisInfoView
import com.dorvarex.velsanor.profile.widget.ProfileBottomHeartBeatStyle
import com.dorvarex.velsanor.profile.widget.ProfileBottomOrdinaryStyle
import com.dorvarex.velsanor.profile.widget.ProfileCertificationView
import com.dorvarex.velsanor.profile.widget.ProfileDynamicView
import com.dorvarex.velsanor.profile.widget.ProfileOptionVIew
import com.dorvarex.velsanor.profile.widget.ProfileTagInfoView
import com.dorvarex.velsanor.profile.widget.ProfileUserInfoView
import com.dorvarex.velsanor.profile.widget.ProfileVoiceCardView
import com.dorvarex.velsanor.repository.UserRepository
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.dorvarex.velsanor.revenue.api.gift.IRevenueConfigService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils
import java.io.Serializable
import kotlin.math.abs

/**
 * 个人资料页
 */
class ProfileActivity : BaseWithResultActivity() {
    companion object {
        /**
         * A null context falls back to the global one, and if that is null too nothing is started.
         * A null sid is stored as 0, and the recommend list is stored only when it has at least
         * one entry, so an empty list reads back as no extra.
         */
        fun start(
            context: Context?,
            uid: Long,
            from: String?,
            roleType: String?,
            targetRoleType: String?,
            sid: Long?,
            extraMessage: String,
            playType: Int?,
            target: Long?,
            realAnchorUid: Long?,
            roomType: Int?,
            recommendUids: List<Long>?,
            isFromHome: Boolean?
        ) {
            // 未传入context时使用全局context
            val ctx = context ?: ContextHolder.getContext()
            if (ctx != null) {
                val intent = Intent(ctx, ProfileActivity::class.java)
                intent.putExtra("KEY_UID", uid)
                intent.putExtra("KEY_SID", sid ?: 0L)
                intent.putExtra("KEY_FROM", from)
                intent.putExtra("KEY_ROLETYPE", roleType)
                intent.putExtra("KEY_TARGETROLETYPE", targetRoleType)
                intent.putExtra("KEY_INTENT", extraMessage)
                // The casts to Serializable? pick the putExtra overload that accepts a nullable
                // boxed value; a null argument is stored as a null extra.
                intent.putExtra("KEY_PLAYTYPE", playType as Serializable?)
                intent.putExtra("KEY_TARGET", target as Serializable?)
                intent.putExtra("KEY_ROOMTYPE", roomType as Serializable?)
                intent.putExtra("KEY_REALANCHORUID", realAnchorUid as Serializable?)
                intent.putExtra("KEY_IS_FROM_HOME", isFromHome as Serializable?)
                if (recommendUids != null && recommendUids.size > 0) {
                    intent.putExtra("KEY_RECOMMEND_UID_LIST", recommendUids.toLongArray())
                }
                // Android needs FLAG_ACTIVITY_NEW_TASK when startActivity is called from a context
                // that is not an Activity, such as the global context.
                if (ctx !is Activity) {
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
                ctx.startActivity(intent)
            }
        }
    }

    /*轮盲推荐uid*/
    private var nextUids: MutableList<Long> = mutableListOf()
    /**
     * nextUids is a queue, front first, and preUids is a stack with its top at the end; the uid on
     * screen is in neither. Example: next=[A,B] while X is shown; tapping next gives pre=[X],
     * shows A, next=[B]; tapping previous then restores next=[A,B], pre=[] and shows X.
     */
    private var preUids: MutableList<Long> = mutableListOf()
    /**
     * Read from KEY_SID and 0 when the extra is missing.
     */
    private var sid: Long = 0L

    /**
     * Written only by the app bar offset listener in setupCollapsingListener.
     */
    private var collapsingState: CollapsingState = CollapsingState.EXPANDED

    /**
     * ViewModelProvider(this) returns the instance scoped to this activity, so the same view model
     * serves every uid shown by next/previous. Unsynchronized lazy is enough because it is only
     * touched from UI callbacks.
     */
    private val profileViewModel: ProfileViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(ProfileViewModel::class.java) }
    private val profileEditViewModel: ProfileEditViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(ProfileEditViewModel::class.java) }

    /**
     * Both bottom styles are built lazily. updateUserInfo attaches at most one of them at a time,
     * and setClickListeners sets their listeners.
     */
    private val ordinaryBottomStyle by lazy { ProfileBottomOrdinaryStyle(this) }
    private val heartBeatBottomStyle by lazy { ProfileBottomHeartBeatStyle(this) }

    /**
     * The first access inflates the stub, and lazy then caches the result. This matters because
     * the stub leaves the hierarchy after inflate, so a second lookup would find nothing. The
     * value is null if the stub is missing or its root is not a ProfileDynamicView.
     */
    private val dynamicView: ProfileDynamicView? by lazy {
        val stub = findViewById<ViewStub>(R.id.view_stub_dynamic)
        val view = stub?.inflate()
        view as? ProfileDynamicView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_profile_detial)

        ScreenUtil2.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))
        StatusBarUtil.setLightStatusBar(this)
        // Registers with the bus so the generated binder can deliver UidMessage and
        // NetworkConnectEvent; it is unregistered in onDestroy.
        SlyBus.register(this)

        sid = intent.getLongExtra("KEY_SID", 0)

        // A missing uid reads as 0, which makes initPage return without setting anything up.
        val uid = intent.getLongExtra("KEY_UID", 0)

        // 取推荐用户id列表
        val longArray =
            intent.getLongArrayExtra("KEY_RECOMMEND_UID_LIST")
        val userService = Axis.getService(IUserService::class.java)
        // The recommend list is taken only when the current user's currentIsMale check passes and
        // the array has entries; otherwise nextUids stays empty and next only shows the
        // last-recommendation toast.
        if (userService?.currentIsMale().isTrue() && longArray?.isNotEmpty().isTrue()) {
            nextUids = longArray!!.toMutableList()
            KLog.i("ProfileActivityRecommend", nextUids.toString())
        }

        // 是否从首页进入，否则隐藏下一个按钮
        val isFromHome = intent.getBooleanExtra("KEY_IS_FROM_HOME", false)

        val tvNext = findViewById<TextView>(R.id.btn_next)
        // The next button shows only when KEY_IS_FROM_HOME is true. The previous button is made
        // visible later by updatePreviousButton, after the first next/previous tap.
        tvNext.visibility = if (isFromHome) View.VISIBLE else View.GONE
        if (isFromHome) {
            updateNextButton()
            Axis.getService(IHiido::class.java)?.sendEvent("52001", "0005")
        }
        KLog.i("ProfileActivityRecommend", nextUids.size.toString())

        // Registered once here but compared with targetUid on each delivery, so it follows
        // next/previous. It forwards the logged-in user's own info only when that user is the one
        // on screen, which makes edits show up without a reload.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, Observer {
            if (it != null && it.uid == profileViewModel.targetUid) {
                profileViewModel.userInfoLiveData.value = it
            }
        })

        initPage(uid)
    }

    /**
     * Runs from onCreate and again on every next/previous tap, with the new uid. setupViewModel
     * must come first because every later step reads profileViewModel.targetUid.
     */
    private fun initPage(uid: Long) {
        KLog.i("ProfileActivityRecommend", "init $uid")
        // uid 0 means there is no target, so no listeners or observers are wired and the page
        // stays empty.
        if (uid == 0L) {
            return
        }

        setupViewModel(uid)
        updateEditVisibility()
        setupCollapsingListener()
        setClickListeners()
        observeViewModel()

        // 显示新用户赠送礼物弹窗
        Axis.getService(IUserService::class.java)?.showNewUserGiftDialog(this, profileViewModel.targetUid)
    }

    /**
     * Empty strings stand in for missing KEY_FROM/KEY_ROLETYPE/KEY_TARGETROLETYPE extras, and
     * startTime restarts for each uid shown. loadUserInfo fills userInfoLiveData.
     */
    private fun setupViewModel(uid: Long) {
        profileViewModel.apply {
            this.targetUid = uid
            source = intent.getStringExtra("KEY_FROM") ?: ""
            tabId = intent.getStringExtra("KEY_ROLETYPE") ?: ""
            entryId = intent.getStringExtra("KEY_TARGETROLETYPE") ?: ""
            startTime = System.currentTimeMillis()
            // Cleared before the user is asked for, so the guard view does not show the previous
            // uid's card, and a guard answer that comes at once is not cleared after it.
            profileCardLiveData.value = null

            loadUserInfo()
        }

        with(profileEditViewModel) {
            // 用于重置编辑状态
            resetCompletion()
        }
        // Registered after loadUserInfo without losing a result, because LiveData hands its latest
        // value to an observer when it becomes active. userInfoObserver is a field, and
        // registering the same observer for the same owner again is ignored, so repeated initPage
        // calls do not stack copies.
        profileViewModel.userInfoLiveData.observe(this, userInfoObserver)
        // pageReady comes from the A/B flag and dataReady is true only when the current user's
        // gender equals 1; both are false when the service or the user info is missing. The logged
        // isReady() result is what updateUserInfo checks to choose the heart-beat bottom style.
        profileViewModel.pageReady =
            Axis.getService(IABTestService::class.java)?.showRecomHeartBeatStyle() ?: false
        // 查不到用户本身的信息时按false处理
        profileViewModel.dataReady = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let { info ->
            info.gender == 1
        } ?: false

        KLog.d("ProfileActivity", "资料页是否展示心动新样式：${profileViewModel.isReady()}")
    }

    private fun updateEditVisibility() {
        // Edit controls show only on the viewer's own profile; fl_edit copies tv_edit's
        // visibility, which is why tv_edit is set first.
        findViewById<TextView>(R.id.tv_edit).visibility = if (profileViewModel.targetUid != AuthModelHolder.getUid()) View.GONE else View.VISIBLE
        findViewById<FrameLayout>(R.id.fl_edit).visibility = findViewById<TextView>(R.id.tv_edit).visibility
        installGiftSvga()
        // The gift record entry needs both the own profile and a current-user gender other than 0.
        // If the current user info is null, gender?. yields null, which is not 0, so the entry is
        // shown.
        findViewById<ConstraintLayout>(R.id.profile_gift_record).visibility =
            if (profileViewModel.targetUid == AuthModelHolder.getUid() && Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender != 0) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    private fun installGiftSvga() {
        val data = IGiftUIService.SVGAData()
        data.from = IGiftUIService.SVGAData.From.GUARD_WEB
        // Installs the SVGA view into fl_revenue_guard_top with the GUARD_WEB source; this runs
        // again on every initPage.
        Axis.getService(IGiftUIService::class.java)?.installSVGAView(this, data, null, null, R.id.fl_revenue_guard_top)
    }

    private fun observeViewModel() {
        UserRepository.saveVisitor(profileViewModel.targetUid, null)

        profileViewModel.reportProfileView()
        profileViewModel.reportSelfView()
        // The update-avatar prompt is offered only when viewing someone else.
        if (profileViewModel.targetUid != AuthModelHolder.getUid()) {
            // 更新头像提示
            Axis.getService(IUpdateHeaderService::class.java)?.showUpdateHeaderFragment(
                IUpdateHeaderService.SourceType.PROFILE, this
            )
        }
        queryDynamicInfo2(profileViewModel.targetUid)

        // 查询用户亲密度，查询名片数据和是否实名数据
        profileViewModel.apply {
            getUserIntimacy()

            // The old observers are removed and the value cleared before observing again. Without
            // this, LiveData would replay the previous uid's card response to the new observer and
            // pop the card dialog right after a next/previous tap; businessCardObserver ignores
            // the null.
            businessCardLiveData.removeObservers(this@ProfileActivity)
            businessCardLiveData.value = null
            businessCardLiveData.observe(this@ProfileActivity, businessCardObserver)

            // realNameObserver is a field, so a repeat of this call for the same owner adds
            // nothing. checkRealNameVerified then triggers a fresh value.
            verifiedLiveData.observe(this@ProfileActivity, realNameObserver)
            checkRealNameVerified()

            // The guard view may first receive the null that setupViewModel stored before loading.
            profileCardLiveData.observe(this@ProfileActivity) {
                findViewById<GuardView>(R.id.gv_guard).update(it)
            }
        }
    }

    private val realNameObserver = Observer<Boolean> {
        // A null value leaves the certification view untouched.
        it?.let {
            findViewById<ProfileCertificationView>(R.id.pv_certification)?.setRealNameState(it)
        }
    }

    private fun queryDynamicInfo2(uid: Long) {
        // When the dynamic feature is off, dynamicView is never touched, so the stub is never
        // inflated.
        if (Axis.getService(IHomeService::class.java)?.showDynamicFunc().isTrue().not()) {
            KLog.i("ProfileActivity", "queryDynamicInfo() don't open dynamic function")
            return
        }
        // Hidden first so the previous uid's images do not stay visible while the new query runs;
        // the first access here inflates the stub.
        dynamicView?.visibility = View.GONE

        // Own profile: images are queried without the intimacy check.
        if (uid == AuthModelHolder.getUid()) {
            queryDynamicInfoInner(uid)
            return
        }

        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed. If the chat
        // service is missing, it returns and leaves the section hidden.
        lifecycleScope.launch {
            val intimacy = Axis.getService(IIMChatService::class.java)?.getUserIntimacy(uid) ?: return@launch

            val intimacyThreshold = AppConfigV2.getInt(AppConfigKey.PROFILE_DYNAMIC_INTIMATE_THRESHOLD)
            // The images are hidden once intimacy reaches the configured threshold and fetched
            // only below it. Example with a threshold of 10: intimacy 12 keeps them hidden;
            // intimacy 3 goes on to queryDynamicInfoInner.
            if (intimacy >= intimacyThreshold) {
                KLog.i("ProfileActivity", "queryDynamicInfo() intimate more than the threshold, intimate: $intimacy, threshold:$intimacyThreshold")
                dynamicView?.visibility = View.GONE
                return@launch
            }
            queryDynamicInfoInner(uid)
        }
    }

    private fun queryDynamicInfoInner(uid: Long) {
        KLog.i("ProfileActivity", "queryDynamicInfoInner uid: $uid, $this")
        // Asks for images with count 4, and the reply is also capped with take(4), so the view
        // never gets more than four.
        Axis.getService(IDynamicService::class.java)?.requestDynamicImageList(1, uid, 4) { list ->
            KLog.i("ProfileActivity", "queryDynamicInfo() uid: $uid, list size: ${list.size}, $this")
            // The callback may arrive after next/previous has moved to another uid; comparing with
            // the current targetUid stops a stale list from filling the new page.
            if (uid != profileViewModel.targetUid) {
                // 去请求数据的时候，当前的uid已变化，直接return
                KLog.i("ProfileActivity", "uid changed, return")
                dynamicView?.visibility = View.GONE
                return@requestDynamicImageList
            }

            if (list.isEmpty()) {
                dynamicView?.visibility = View.GONE
                return@requestDynamicImageList
            }

            dynamicView?.apply {
                visibility = View.VISIBLE
                init(uid)
                updateData(list.take(4))
            }
        }
    }

    /**
     * Runs on every initPage. setOnClickListener replaces the previous handler, and the handlers
     * read profileViewModel.targetUid when clicked instead of capturing a uid.
     */
    private fun setClickListeners() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_edit).noDoubleClickNetJudge {
            ProfileEditActivity.start(this, "2")
            profileViewModel.reportCardClick()
        }

        findViewById<ConstraintLayout>(R.id.profile_gift_record).noDoubleClickNetJudge {
            val giftRecordUrl = Axis.getService(IRevenueConfigService::class.java)?.getGiftRecordUrl()
            if (!giftRecordUrl.isNullOrEmpty()) {
                Axis.getService(IUriService::class.java)?.handlerUri(giftRecordUrl)
            }
        }

        heartBeatBottomStyle.apply {
            // Bound references to this activity's methods, so both bottom styles open chat through
            // the same openChatPage.
            clickHeartBeatListen = ::sendHeartBeat
            clickIMListen = ::openChatPage
            // The call button in the heart-beat style opens a bottom sheet where the user picks a
            // voice or video call.
            clickCallListen = {
                CommonBottomDialog.Builder(this@ProfileActivity)
                    .addButton("语音通话", ButtonItem.OnClickListener { profileViewModel.startAudioCall(this@ProfileActivity) })
                    .addButton("视频通话", ButtonItem.OnClickListener { profileViewModel.startVideoCall(this@ProfileActivity) })
                    .build()
                    .show()
            }
        }

        ordinaryBottomStyle.apply {
            clickChatListener = ::openChatPage
            clickAudioChatListener = {
                profileViewModel.startAudioCall(this@ProfileActivity)
            }
            clickVideoChatListener = {
                profileViewModel.startVideoCall(this@ProfileActivity)
            }
        }

        // The shown uid is pushed onto preUids and the front of nextUids becomes the new target.
        // The buttons are refreshed before initPage reloads the page. When nextUids is empty, only
        // a toast shows. The analytics event is sent in both cases.
        findViewById<TextView>(R.id.btn_next).noDoubleClickNetJudge {
            KLog.i("ProfileActivityRecommend", "点击下一个 size: ${nextUids.size}")
            if (nextUids.isNotEmpty()) {
                preUids.add(profileViewModel.targetUid)
                val uid = nextUids.removeAt(0)
                updateRecommendButtons()
                initPage(uid)
            } else {
                ToastUtil.showToastRes(R.string.tip_last_recommend)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("52001", "0006", "0")
        }

        // This is the reverse of next: the shown uid goes back to the front of nextUids and the
        // top of preUids becomes the target. With an empty stack, nothing changes but the event is
        // still sent.
        findViewById<TextView>(R.id.btn_previous).noDoubleClickNetJudge {
            KLog.i("ProfileActivityRecommend", "点击上一个 size: ${preUids.size}")
            if (preUids.isNotEmpty()) {
                val prePreUid = preUids[preUids.size - 1]
                nextUids.add(0, profileViewModel.targetUid)
                preUids.removeAt(preUids.size - 1)
                updateRecommendButtons()
                initPage(prePreUid)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("52001", "0006", "1")
        }

        // On the own profile this opens the card screen; for anyone else it asks the view model to
        // fetch card info and logs an event.
        findViewById<ProfileUserInfoView>(R.id.pv_user_info)?.showCardListen = {
            if (profileViewModel.targetUid == AuthModelHolder.getUid()) {
                ProfileCardActivity.start(this, profileViewModel.targetUid)
            } else {
                profileViewModel.fetchProfileCardInfo()
                Axis.getService(IHiido::class.java)?.sendEvent("52001", "0003", "0")
            }
        }
        findViewById<GuardView>(R.id.gv_guard).apply {
            gotoGuardListListen = {
                val chatService = Axis.getService(IIMChatService::class.java)
                chatService?.gotoGuardListPage(this@ProfileActivity)
            }

            // Builds a new dialog per click and binds the guard info only when it is non-null.
            // Invite finishes the page and goes to the home IM tab, the user action opens chat
            // with the value passed to it and then finishes, and the right action asks to confirm
            // a guard gift.
            clickGuardListen = {
                val dialog = GuardInfoDialog()
                it?.let { info -> dialog.bind(info) }
                dialog.inviteAction = {
                    finish()
                    Axis.getService(IHomeService::class.java)?.toHome(this@ProfileActivity, tabName = TabNames.imTab)
                }
                dialog.userAction = {
                    val chatService = Axis.getService(IIMChatService::class.java)
                    chatService?.toChat(
                        this@ProfileActivity,
                        it,
                        ChatFrom.PROFILE
                    )
                    finish()
                }
                dialog.rightAction = {
                    showGuardGiftDialog()
                }

                dialog.show(this@ProfileActivity)
            }
        }
    }

    private fun showGuardGiftDialog() {
        // Does nothing when the view model has no guard info yet. The cost shown is price times
        // num; for example, price 10 and num 3 reads as 30 for 3 gifts.
        profileViewModel.guardInfo?.let {
            val dialog = CommonSingleDialog()
            dialog.content = ("是否消耗${it.price * it.num}钻赠送${it.num}个守护礼物？")
            dialog.confirmText = "送给ta"
            // Confirm sends the gift through the view model and dismisses; confirm, cancel and
            // showing each send their own analytics event.
            dialog.confirmCallback = {
                profileViewModel.sendGuardGiftAndGotoIm(this)
                dialog.dismiss()
                Axis.getService(IHiido::class.java)?.sendEvent("53003", "0006", "0")
            }

            dialog.cancelCallback = {
                Axis.getService(IHiido::class.java)?.sendEvent("53003", "0006", "1")
            }
            dialog.show(this)
            Axis.getService(IHiido::class.java)?.sendEvent("53004", "0005")
        }
    }

    /**
     * Called after every change to nextUids or preUids so both buttons match the new list sizes.
     */
    private fun updateRecommendButtons() {

        KLog.i(
            "ProfileActivityRecommend",
            "pre size: ${preUids.size} next size: ${nextUids.size}"
        )
        KLog.d("ProfileActivityRecommend", "pre: $preUids")
        KLog.d("ProfileActivityRecommend", "next: $nextUids")
        updatePreviousButton()
        updateNextButton()
    }

    private fun updatePreviousButton() {
        // Forced visible here, which is why the previous button appears only after the first
        // navigation. An empty stack only changes the look; the click handler itself checks for
        // emptiness.
        this.findViewById<TextView>(R.id.btn_previous).visibility = View.VISIBLE
        this.findViewById<TextView>(R.id.btn_previous).compoundDrawablePadding = SizeUtils.dp2px(5f)
        // The arrow goes in the end slot of the relative drawables, so it follows layout
        // direction.
        this.findViewById<TextView>(R.id.btn_previous)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (preUids.size > 0) R.drawable.ic_previous_enable else R.drawable.ic_previous_disable,
                0
            )
        this.findViewById<TextView>(R.id.btn_previous)
            .setTextColor(if (preUids.size > 0) ResourceUtil.getColor2(R.color.color_111111) else ResourceUtil.getColor2(R.color.color_bfbfbf))
        this.findViewById<TextView>(R.id.btn_previous).background =
            if (preUids.size > 0) ResourceUtil.getDrawable2(R.drawable.bg_update_header_clicked) else ResourceUtil.getDrawable2(
                R.drawable.bg_update_header_disabled
            )
    }

    private fun updateNextButton() {
        // Visibility is left alone, so the button stays as onCreate set it from KEY_IS_FROM_HOME;
        // only the enabled or disabled look follows nextUids.
        this.findViewById<TextView>(R.id.btn_next).compoundDrawablePadding = SizeUtils.dp2px(5f)
        this.findViewById<TextView>(R.id.btn_next)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (nextUids.size > 0) R.drawable.ic_next_enable else R.drawable.ic_next_disable,
                0
            )
        this.findViewById<TextView>(R.id.btn_next)
            .setTextColor(if (nextUids.size > 0) ResourceUtil.getColor2(R.color.color_111111) else ResourceUtil.getColor2(R.color.color_bfbfbf))
        this.findViewById<TextView>(R.id.btn_next).background =
            if (nextUids.size > 0) ResourceUtil.getDrawable2(R.drawable.bg_update_header_clicked) else ResourceUtil.getDrawable2(
                R.drawable.bg_update_header_disabled
            )
    }

    /**
     * 送心动
     */
    private fun sendHeartBeat() {
        with(heartBeatBottomStyle) {
            // isHeartBeat is set from the already-sent set in updateUserInfo or after a successful
            // send, and a second tap while it is true only shows a toast.
            if (!isHeartBeat) {
                val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val info = manager.activeNetworkInfo
                // Connectivity is checked before sending so that a missing network gives a toast
                // instead of a silent failure.
                if (info != null && info.isConnectedOrConnecting) {
                    Axis.getService(IIMChatService::class.java)?.apply {
                        val state = sendHeartBeatMsg(profileViewModel.targetUid, true)
                        // Only a true result marks the state and lights the button; a false result
                        // leaves both unchanged and shows nothing.
                        if (state) {
                            isHeartBeat = true
                            showHeartBeatBnLight(true)
                        }
                    }
                } else {
                    ToastUtil.showToastRes(R.string.tip_network_error)
                }
            } else {
                ToastUtil.showToast("每天对每个人只能发送一次喜欢")
            }
        }
    }

    /**
     * 开启聊天页面
     */
    private fun openChatPage() {
        // A missing chat service counts as current chat uid 0.
        if (profileViewModel.targetUid == (Axis.getService(IIMChatService::class.java)?.getCurrentChatUid()
                ?: 0L)
        ) { // 防止重复开启自身
            finish()
        } else {
            Axis.getService(IIMChatService::class.java)?.toChat(
                this,
                profileViewModel.targetUid,
                ChatFrom.PROFILE
            )
        }
    }

    private fun setupCollapsingListener() {
        // verticalOffset is 0 when fully expanded and reaches -totalScrollRange when fully
        // collapsed, so the listener splits into expanded, collapsed and in-between bands.
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                KLog.d("ProfileActivityRecommend", "OnOffsetChangedListener $verticalOffset")
                if (verticalOffset == 0) {
                    // collapsingState is only recorded here; the view changes below run on every
                    // callback regardless.
                    if (collapsingState != CollapsingState.EXPANDED) {
                        collapsingState = CollapsingState.EXPANDED
                    }
                    findViewById<View>(R.id.vw_toolbar).alpha = 0f
                    findViewById<TextView>(R.id.tv_living_status).alpha = 1f
                    findViewById<ProfileVoiceCardView>(R.id.voice_card).alpha = 1f
                    findViewById<GuardView>(R.id.gv_guard).alpha = 1f
                    ScreenUtil2.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))
                    StatusBarUtil.setLightStatusBar(this)
                } else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) {
                    if (collapsingState != CollapsingState.COLLAPSED) {
                        collapsingState = CollapsingState.COLLAPSED
                    }
                    findViewById<View>(R.id.vw_toolbar).alpha = 1f
                    findViewById<TextView>(R.id.tv_living_status).alpha = 0f
                    findViewById<ProfileVoiceCardView>(R.id.voice_card).alpha = 0f
                    findViewById<GuardView>(R.id.gv_guard).alpha = 0f
                } else {
                    if (collapsingState != CollapsingState.INTERNEDIATE) {
                        collapsingState = CollapsingState.INTERNEDIATE
                    }
                    // offset is the collapsed fraction from 0 to 1. Content fades at 1.4 times
                    // that rate while the toolbar appears at the same rate. Example: range 500 and
                    // verticalOffset -200 give offset 0.4, so content alpha is 0.44 and toolbar
                    // alpha 0.56.
                    val offset = abs(verticalOffset) / (appBarLayout.totalScrollRange * 1f)
                    findViewById<TextView>(R.id.tv_living_status).alpha = 1 - 1.4f * offset
                    findViewById<GuardView>(R.id.gv_guard).alpha = 1 - offset * 1.4f
                    findViewById<ProfileVoiceCardView>(R.id.voice_card).alpha = 1 - offset * 1.4f
                    findViewById<View>(R.id.vw_toolbar).alpha = offset * 1.4f
                    // Past 20% collapsed, the back and option icons switch to their dark versions
                    // and the status bar is set dark; at or below 20%, the light versions come
                    // back.
                    if (offset > 0.2f) {
                        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_back_arrow_black)
                        findViewById<ProfileOptionVIew>(R.id.profile_option).setImageResource(R.drawable.ic_profile_option)
                        ScreenUtil2.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white))
                        StatusBarUtil.setDarkStatusBar(this)
                    } else {
                        findViewById<ImageView>(R.id.iv_back).setImageResource(R.drawable.ic_back_arrow)
                        findViewById<ProfileOptionVIew>(R.id.profile_option).setImageResource(R.drawable.ic_profile_option_white)
                        ScreenUtil2.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_ffffff))
                        StatusBarUtil.setLightStatusBar(this)
                    }
                }
            })
    }

    /**
     * 用户信息变更
     */
    private val userInfoObserver = Observer<VelsanorUser.UserInfo> { userInfo ->
        userInfo?.also {
            // While the dialog is up, the page shows an empty UserInfo so none of the banned
            // user's details appear. Both confirming and dismissing finish the activity.
            if (it.forbidStatus == 1) { // 被封号
                // The block status is read once when the dialog is built, so the confirm text and
                // the confirm action agree. A missing service or value counts as not blocked.
                val hasBlock =
                    Axis.getService(IFollowService::class.java)?.getBlockStatusData(profileViewModel.targetUid)?.value
                        ?: false
                CommonDialog.Builder()
                    .setContent(getString(R.string.anti_garbage_user_banned_tips))
                    .setConfirmText(getString(if (hasBlock) R.string.string_sign_out else R.string.fobid_block_confirm))
                    .setOnConfirmListener {
                        // follow(true, uid) is called only when hasBlock is false.
                        if (!hasBlock) {
                            Axis.getService(IFollowService::class.java)?.follow(true, userInfo.uid)
                        }
                        finish()
                    }
                    .setDismissListener2 {
                        finish()
                    }
                    .build()
                    .show(this)

                // 显示空详情
                updateUserInfo(VelsanorUser.UserInfo())
            } else {
                updateUserInfo(it)
            }
        }
    }

    /**
     * 更新用户信息
     */
    private fun updateUserInfo(userInfo: com.velsanor.proto.nano.VelsanorUser.UserInfo) {
        updateVoiceCard(userInfo)
        findViewById<TextView>(R.id.tv_living_status).apply {
            visibility =
                if (userInfo.userStatus == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            // 点击进房间
            setOnClickListener {
                Axis.getService(IBlinddate::class.java)?.toBlinddate(
                    this@ProfileActivity,
                    "6", userInfo.sid
                )
            }
        }

        findViewById<ProfileUserInfoView>(R.id.pv_user_info).updateData(userInfo)
        findViewById<ProfileCertificationView>(R.id.pv_certification).updateData(userInfo)
        findViewById<ProfileBasisInfoView>(R.id.pv_basis_info).updateData(userInfo)
        findViewById<ProfileTagInfoView>(R.id.profile_basic_info).update(userInfo)

        val bottomLayout = findViewById<FrameLayout>(R.id.fl_bottom_layout)
        // The bottom bar is rebuilt on every update: cleared first, then one style attached.
        // Nothing is attached on the own profile or when userType equals 2.
        bottomLayout.removeAllViews()
        if (profileViewModel.targetUid != AuthModelHolder.getUid() && userInfo.userType != 2) {
            // The heart-beat style is used only when isReady() holds and the target's gender
            // equals 0; every other visitor gets the ordinary style.
            if (profileViewModel.isReady() && userInfo.gender == 0) {
                // 是否已向此人发送过喜欢。
                heartBeatBottomStyle.apply {
                    attachView(bottomLayout)
                    val alreadyHeartBeats =
                        Axis.getService(IIMChatService::class.java)?.getAlreadyHeartBeatIds()?.value
                    // contains never returns null, so the run branch fires only when the service
                    // or its value is null, and the button then shows unlit.
                    alreadyHeartBeats?.contains(profileViewModel.targetUid)?.apply {
                        isHeartBeat = this
                        showHeartBeatBnLight(this)
                    } ?: run { isHeartBeat = false; showHeartBeatBnLight(false) }
                }
            } else {
                ordinaryBottomStyle.apply {
                    attachView(bottomLayout)
                }
            }
        }
    }

    private fun updateVoiceCard(userInfo: com.velsanor.proto.nano.VelsanorUser.UserInfo) {
        findViewById<ProfileVoiceCardView>(R.id.voice_card).update(
            userInfo.voiceCard,
            userInfo.uid,
            userInfo.gender
        )
    }

    /**
     * 用户名片信息获取
     */
    private val businessCardObserver = Observer<VelsanorUser.GetTargetBusinessCardResp?> { resp ->
        if (resp != null && resp.code == 0) {
            // Only non-null responses with code 0 open the dialog. Intimacy falls back to 0 if
            // getUserIntimacy has not delivered yet, and the nickname falls back to an empty
            // string if no user info is loaded.
            val intimacy = profileViewModel.intimacyLiveData.value ?: 0L
            Axis.getService(IIMChatService::class.java)?.showUserProfileCardDialog(
                this@ProfileActivity,
                resp.emotion,
                resp.wechat,
                intimacy,
                profileViewModel.userInfoLiveData.value?.nickName ?: "",
                resp.explanation,
                resp.totalIntimacy,
                resp.unlock
            )
        }
    }

    @MessageBinding
    fun networkConnect(event: NetworkConnectEvent) {
        KLog.i("ProfileActivity", "networkConnect() state is: ${event.isConnected}")
        if (event.isConnected) {
            Axis.getService(IFollowService::class.java)?.getFollowStatusData(profileViewModel.targetUid, true)
        } else {
            ToastUtil.showToastRes(R.string.tip_network_error)
        }
    }

    @MessageBinding
    fun onUserInfoUpdateEvent(event: UidMessage) {
        KLog.i("ProfileActivity", "onUserInfoUpdateEvent  ${event.uid}")
        // Messages for any other uid are ignored, so only the page being shown reloads.
        if (event.uid == profileViewModel.targetUid) {
            // 用户信息更新
            profileViewModel.loadUserInfo()
        }
    }

    override fun onDestroy() {
        // Reported for whichever uid is on screen at exit, since next/previous change targetUid
        // over the page's life.
        profileViewModel.reportMissionStats()

        if (profileViewModel.targetUid == AuthModelHolder.getUid()) {
            // 查看的是自己的资料时，退出前重新获取一次服务端数据
            Axis.getService(IUserService::class.java)?.getUserInfo(AuthModelHolder.getUid(), null)
        }
        super.onDestroy()
        SlyBus.unregister(this)
    }
}
