/*
 * Builds the personal tab screen: the profile card, the friend, following and follower counts, the
 * wallet balances, and a column of entry rows that open other modules through services looked up
 * with Axis.getService. initViews sizes the header, sets the click handlers and starts the
 * config-driven and asynchronous entries. initData subscribes to view-model LiveData and to
 * current-user updates, and uses them to fill in numbers and show or hide rows. Current-user
 * changes reach three observers: one re-runs the task-center, show-index and auto-hello setup;
 * UserInfoObserver fills the card; the one in initData tracks account switches, identification
 * status and mission progress. onTabSelect and onResume trigger refreshes, and the nested classes
 * hold observer, listener and callback logic that keeps a reference to the fragment.
 */
package com.dorvarex.velsanor.personal

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.api.IPersonalConfig
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.certification.api.ICertificationService
import com.dorvarex.velsanor.commonresource.bean.ApiUrls
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.util.NumberFormatter
import com.dorvarex.velsanor.commonresource.widget.CompleteProgressBar
import com.dorvarex.velsanor.faceidentify.api.IFaceIdentifyService
import com.dorvarex.velsanor.feedback.IFeedbackLogService
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.PersonTabConfig
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.BasicConfig
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.login.ILoginService
import com.dorvarex.velsanor.personal.activity.RelationShipActivity
import com.dorvarex.velsanor.personal.activity.SettingActivity
import com.dorvarex.velsanor.personal.dialog.AutoHelloExplainDialog
import com.dorvarex.velsanor.personal.dialog.PayChatShowIndexDialog
import com.dorvarex.velsanor.personal.impl.PersonalConfigImpl
import com.dorvarex.velsanor.personal.viewmodel.PersonalViewModel
import com.dorvarex.velsanor.profile.ProfileViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.PersonalDataMissionMessage
import com.dorvarex.velsanor.profile.edit.ProfileEditActivity
import com.dorvarex.velsanor.revenue.api.charge.IPayUIService
import com.dorvarex.velsanor.revenue.api.vip.IVipUIService
import com.dorvarex.velsanor.teenager.api.ITeenagerService
import com.dorvarex.velsanor.webview.api.IWebViewService
import com.yy.hiidostatis.defs.obj.Property
import net.rentalor.basedialogfragment.callback.DialogCustomCallback
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import tv.athena.util.ToastUtils
import tv.athena.util.pref.PrefManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.bean.ConstantHolder
import com.dorvarex.velsanor.commonresource.widget.UserTagsView
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.FormatUtil
import com.dorvarex.velsanor.framework.widget.AvatarView
import com.dorvarex.velsanor.framework.widget.dialog.ImageDetailDialog
import com.dorvarex.velsanor.personal.api.IPersonalService
import com.dorvarex.velsanor.personal.dialog.CloseShowIndexTipsDialog
import com.yy.spf.proto.nano.SpfMission
import kotlin.math.absoluteValue

class PersonalFragment : AbsBaseFragment() {
    /**
     * Time in ms of the last completeVerificationTask call that passed its throttle. It starts at
     * 0, so the first call always passes, because the current time minus 0 is far above 1000.
     */
    private var lastVerifyTime: Long = 0L

    /**
     * Gives callers that hold a fragment reference access to the private view model and to
     * syncShowIndex.
     */
    companion object {
        fun getPersonalViewModel(fragment: PersonalFragment): PersonalViewModel? = fragment.personalViewModel

        fun invokeSyncShowIndex(fragment: PersonalFragment, isOpen: Boolean) {
            fragment.syncShowIndex(isOpen)
        }
    }

    /**
     * Both view models are created in initViews and stay null until then. Every use goes through a
     * safe call, so code that runs earlier silently does nothing.
     */
    private var profileViewModel: ProfileViewModel? = null
    private var personalViewModel: PersonalViewModel? = null
    /**
     * Uid from the previous current-user update in initData. 0 means none has been seen yet, so
     * the first update is never treated as an account switch.
     */
    private var currentUid = 0L
    private val personalConfig : IPersonalConfig = PersonalConfigImpl()
    /**
     * Stays true until the first update for a user with gender 0 requests mission info in
     * initData. After that, onResume makes that request instead.
     */
    private var isFirstLoad = true
    /**
     * Last identificationStatus seen in initData; -1 means none yet. It lets checkIdentityStatus
     * run only when the status turns into 1, not on every update.
     */
    private var identityStatus = -1

    override fun getTags() = "PersonalFragment"

    override fun initViews(savedInstanceState: Bundle?) {

        // Makes the toolbar the status bar height plus 48dp tall, and gives the scroll view the
        // same top margin so content starts below it. Example: a 72px status bar with 48dp equal
        // to 144px at density 3 gives 216px for both.
        requireView().findViewById<FrameLayout>(R.id.toolbar) ?.let {
            val layoutParams: ViewGroup.LayoutParams = it.layoutParams

            layoutParams.height = DimensUtils.getStatusBarHeight(RuntimeInfo.getAppContext()) + ScreenUtil2.dpToPx(48)
            it.layoutParams = layoutParams
            ViewSizeUtil.setTopMargin(
                requireView().findViewById(R.id.nsv_main),
                DimensUtils.getStatusBarHeight(RuntimeInfo.getAppContext()).toFloat() + ScreenUtil2.dpToPx(48))
        }

        // ViewModelProvider(this) scopes both view models to the fragment, not to its view, so
        // they outlive a recreated view.
        personalViewModel = ViewModelProvider(this)[PersonalViewModel::class.java]
        profileViewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
        // getTitleInfo() is called twice, once for the text and once for the color. Both values
        // come from the same PersonalConfigImpl instance.
        requireView().findViewById<TextView>(R.id.tv_title).text = personalConfig.getTitleInfo().title
        requireView().findViewById<TextView>(R.id.tv_title).setTextColor(personalConfig.getTitleInfo().titleColor)
        requireView().findViewById<LinearLayout>(R.id.ll_pay_level).noDoubleClickNetJudge {
            // Most entry rows follow the same order: open the target, or the reverse, and report
            // through IHiido.sendEvent with three string arguments that differ only in the last
            // one per row.
            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), ApiUrls.payLevelUrl)
            Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "13")
        }

        requireView().findViewById<LinearLayout>(R.id.ll_vip).noDoubleClickNetJudge {
            // Teenager mode stops the VIP row before the event is sent and before onVipClick's
            // network and login checks.
            Axis.getService(ITeenagerService::class.java)?.let { teenagerService->
                if (teenagerService.isTeenagerMode()) {
                    ToastUtils.Toaster.showRes(R.string.str_vip_teenager_toast_vip_limit)
                    return@noDoubleClickNetJudge
                }
            }
            Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "8")
            onVipClick()
        }

        //我的好友入口
        requireView().findViewById<LinearLayout>(R.id.ll_friends).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "2")
            // The friends, following and followers rows all start RelationShipActivity with 1 and
            // differ only in the last argument: 3, 1 and 2.
            RelationShipActivity.start(requireActivity(), 1, 3)
        }

        //我关注的入口
        requireView().findViewById<LinearLayout>(R.id.ll_following).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "3")
            RelationShipActivity.start(requireActivity(), 1, 1)
        }

        requireView().findViewById<RelativeLayout>(R.id.ll_followers).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "4")
            RelationShipActivity.start(requireActivity(), 1, 2)
            // Hides the followers dot and clears its stored flag for this uid. The relationship
            // observer in initData then shows it again only once the follower count rises above
            // the stored count.
            requireView().findViewById<View>(R.id.view_followers_tips).visibility = View.GONE
            PrefManager.instance()?.putBoolean("PREF_FOLLOWERS_SHOW_TIPS_${AuthModelHolder.getUid()}", false)
        }

        requireView().findViewById<View>(R.id.ll_feedback).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201","0001","9")
            Axis.getService(IFeedbackLogService::class.java)?.toFeedback(requireActivity(), 0)
        }

        requireView().findViewById<View>(R.id.ll_customer_service).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201","0001","20")
            Axis.getService(IFeedbackLogService::class.java)?.toKefu(requireActivity())
        }

        requireView().findViewById<View>(R.id.ll_setting).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201","0001","10")
            openActivity(SettingActivity::class.java)
        }

        // This row uses a plain click listener, unlike the rows around it.
        requireView().findViewById<LinearLayout>(R.id.ll_topic).setOnClickListener {
            Axis.getService(IIMChatService::class.java)?.startTopicActivity(requireContext(),2)
            Axis.getService(IHiido::class.java)?.sendEvent("30301","0005","")
        }

        // An empty scroll listener. For the tcduiai flavor, applyFlavorStyle runs at the end of
        // initViews and sets a listener that changes the toolbar background.
        requireView().findViewById<NestedScrollView>(R.id.nsv_main).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ -> })

        requireView().findViewById<View>(R.id.cl_to_profile).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("20201","0001","1")
            // The header card and the progress bar below both open the signed-in user's own
            // profile. Only the header sends an event.
            Axis.getService(IUserService::class.java)?.toProfile(AuthModelHolder.getUid(), context = activity)
        }

        requireView().findViewById<CompleteProgressBar>(R.id.cpb_progress).noDoubleClickNetJudge {
            Axis.getService(IUserService::class.java)?.toProfile(AuthModelHolder.getUid(), context = activity)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_identification).noDoubleClickNetJudge {
            Axis.getService(ICertificationService::class.java)?.toCertificationPage(requireActivity())
        }

        requireView().findViewById<LinearLayout>(R.id.ll_face_identify).noDoubleClickNetJudge {
            // Refuses to open face identification while a 1v1 video function is active, and shows
            // a toast instead.
            if (Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()) {
                ToastUtil.showToast("正在通话中，此功能暂无法使用")
                return@noDoubleClickNetJudge
            }
            Axis.getService(IFaceIdentifyService::class.java)
                ?.toFaceIdentifyPage(activity, IFaceIdentifyService.From.ME)
        }

        // Registered with the fragment as lifecycle owner, not viewLifecycleOwner. The functions
        // it calls use requireView(), so a view must exist whenever it fires.
        observeCurrentUserInfo()
        // The profile card (avatar, name, age, the women's switch rows) follows my profile.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, UserInfoObserver(this))

        // The progress bar starts hidden. The mission-progress observer in initData still sets its
        // data and progress.
        requireView().findViewById<CompleteProgressBar>(R.id.cpb_progress).visibility = View.GONE

        requireView().findViewById<View>(R.id.ll_charge).noDoubleClickNetJudge {
            Axis.getService(IPayUIService::class.java)?.apply {
                // The charge and income rows open the same wall activity, with 0 for charge and 1
                // for income.
                toWallActivity(activity, 0)
            }
        }

        requireView().findViewById<View>(R.id.ll_income).noDoubleClickNetJudge {
            Axis.getService(IPayUIService::class.java)?.apply {
                toWallActivity(activity, 1)
            }
        }

        requireView().findViewById<LinearLayout>(R.id.ll_create_live_room)?.let { llCreateLiveRoom ->
            llCreateLiveRoom.noDoubleClickNetJudge {
                KLog.i("PersonalFragment", "ll_create_live_room click")
                // If a media room is already joined, no new room is created. The toast depends on
                // the state: a free chat room first, then an active 1v1 video call, otherwise a
                // generic hint. Only when no room is joined does toBlinddate run with "-1".
                if (Axis.getService(IBlinddate::class.java)?.hasJoinMediaRoom().isTrue()) {
                    if (Axis.getService(IBlinddate::class.java)?.isInFreeChatRoom().isTrue()) {
                        ToastUtil.showToastRes(R.string.str_free_chat_create_room_error)
                    } else {
                        val hasVideoChat = Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()
                        if(hasVideoChat){
                            ToastUtil.showToast("正在通话中，暂无法开播")
                        }else{

                            ToastUtil.showToastRes(R.string.create_live_check_tips)
                        }

                    }
                    return@noDoubleClickNetJudge
                }
                Axis.getService(IBlinddate::class.java)?.toBlinddate(requireContext(), "-1")
            }
        }
        // Mall and family read PERSON_TAB_CONFIG synchronously. The live entrance and invite rows
        // become visible later, from callbacks.
        initFindYouMallItem()
        initFamilyMallItem()
        //初始化我的页直播入口
        initLiveEntranceItem()
        //初始化邀请好友入口
        //kuaishouss 渠道不展示邀请功能
        if(Axis.getService(IHiido::class.java)?.getChannel()!="kuaishouss"){
            initInviteFriends()
        }
        //资料完善领取收益入口
        requireView().findViewById<LinearLayout>(R.id.take_profile_profit).noDoubleClickNetJudge {
            Axis.getService(IHiido::class.java)?.sendEvent("30301","0006")
            // The profile_profit_enable extra is read by ProfileEditActivity. This row's
            // visibility is set by the mission observer and the account-switch branch in initData.
            val intent = Intent(context, ProfileEditActivity::class.java)
            intent.putExtra("profile_profit_enable",true)
            startActivity(intent)
        }

        // Runs last so that its tcduiai changes to ll_family, ll_vip and the scroll listener are
        // the last ones set on those views.
        applyFlavorStyle()
    }


    /**
     * Shows ll_task_center only when the config item has a non-empty jumpUrl. Gender 1 uses
     * isMaleShow and any other gender uses isFemaleShow. If the config, the item, the user service
     * or the current user is missing, visibility is not touched. Both user observers call this, so
     * it is re-evaluated and its click action set again on each update.
     */
    private fun initTaskCenterItem() {
        val config = AppConfigV2.getObject(AppConfigKey.PERSON_TAB_CONFIG,
            PersonTabConfig::class.java)

        config?.taskCenterItem?.let { item ->
            KLog.i("PersonalFragment", "task center item url = ${item.jumpUrl}")

            Axis.getService(IUserService::class.java)?.let { service ->
                service.getCurrentUserInfo()?.let {
                    if (!TextUtils.isEmpty(item.jumpUrl)) {
                        if (it.gender == 1) {
                            requireView().findViewById<LinearLayout>(R.id.ll_task_center).visibility =
                                if (item.isMaleShow) View.VISIBLE else View.GONE
                        } else {
                            requireView().findViewById<LinearLayout>(R.id.ll_task_center).visibility =
                                if (item.isFemaleShow) View.VISIBLE else View.GONE
                        }
                        requireView().findViewById<View>(R.id.ll_task_center).noDoubleClickNetJudge(TaskCenterItemClickAction(item, this))
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_task_center).visibility =
                            View.GONE
                    }
                }
            }
        }
    }

    private fun initInviteFriends() {
        // The launch is dispatched, so the click handler below is attached before the entry
        // shows as the config says.
        lifecycleScope.launch(Dispatchers.IO) {
            // loadInviteFriends runs on the IO dispatcher inside lifecycleScope, so it is
            // cancelled when the fragment is destroyed.
            loadInviteFriends()
        }
        //邀请好友
        view?.findViewById<LinearLayout>(R.id.ll_invite_friends)?.let {
            // view?. means no handler is attached if the view is already gone when this runs.
            it.noDoubleClickNetJudge {
                Axis.getService(IWebViewService::class.java)
                    ?.toJSSupportedWebView2(requireActivity(), ApiUrls.inviteUrl)
                Axis.getService(IHiido::class.java)?.sendEvent("30301","0002","")
            }
        }
    }

    private fun syncShowIndex(isOpen: Boolean) {
        // Saves 1 or 0 through the view model. On success it shows the open or close toast and
        // sends an event with "1" or "2". On failure it sets the switch back to !isOpen. That
        // reset is not a press, so the isPressed guard in initShowIndexItem keeps it from starting
        // another save.
        personalViewModel?.saveIndexShow(if (isOpen) 1 else 0) { succ ->
            if (succ) {
                val text = getString(if (isOpen) R.string.show_index_open_tips else R.string.show_index_close_tips)
                ToastUtil.showToast(text)
                Axis.getService(IHiido::class.java)?.sendEvent("30301","0001",if (isOpen) "1"  else "2")
            } else {
                ToastUtils.Toaster.show("保存失败")
                view?.findViewById<Switch>(R.id.show_index_switch)?.isChecked = !isOpen
            }
        }
    }

    private fun syncAutoHello(isOpen: Boolean) {
        // Same flow as syncShowIndex but for auto-hello. It reports under the same first two event
        // arguments, so "1" and "2" alone do not tell the two switches apart.
        personalViewModel?.saveAutoSayHi(if (isOpen) 1 else 0) { succ->
            if (succ) {
                val text = getString(if (isOpen) R.string.auto_hello_open_tips else R.string.auto_hello_close_tips)
                ToastUtil.showToast(text)
                Axis.getService(IHiido::class.java)?.sendEvent("30301","0001",if (isOpen) "1" else "2")
            } else {
                ToastUtils.Toaster.show("保存失败")
                view?.findViewById<Switch>(R.id.auto_hello_switch)?.isChecked = !isOpen
            }
        }
    }

    private fun initShowIndexItem() {
        // Shows the row without any condition. The observer in observeCurrentUserInfo calls this
        // for any non-null user, while UserInfoObserver hides the row unless gender is 0 and
        // userType is 4. The last of the two to run decides what is shown.
        requireView().findViewById<ConstraintLayout>(R.id.ll_show_index)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.show_index_explain)?.let {
            it.noDoubleClickNetJudge {
                PayChatShowIndexDialog.show(context)
            }
        }

        requireView().findViewById<Switch>(R.id.show_index_switch)?.let { switch ->
            switch.isChecked = personalViewModel?.isIndexShowEnabled() ?: false
            switch.setOnCheckedChangeListener { _, isChecked ->
                // 只响应用户手动切换
                if (switch.isPressed) {
                    syncShowIndex(isChecked)
                }
            }
        }
    }

    private fun initAutoHelloItem() {
        // Mirrors initShowIndexItem for auto-hello, with the same visibility conflict between the
        // two user observers.
        requireView().findViewById<ConstraintLayout>(R.id.ll_auto_hello)?.visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.auto_hello_explain)?.let {
            it.noDoubleClickNetJudge {
                AutoHelloExplainDialog.show(context)
            }
        }

        requireView().findViewById<Switch>(R.id.auto_hello_switch)?.let { switch ->
            switch.isChecked = personalViewModel?.isAutoSayHiEnabled() ?: false
            switch.setOnCheckedChangeListener { _, isChecked ->
                // 只响应用户手动切换
                if (switch.isPressed) {
                    syncAutoHello(isChecked)
                }
            }
        }
    }


    //初始化找你商城入口
    private fun initFindYouMallItem() {
        // PERSON_TAB_CONFIG is read again on each call. A null config, a null mallItem or an empty
        // jumpUrl hides ll_mall.
        val config = AppConfigV2.getObject(AppConfigKey.PERSON_TAB_CONFIG,
            PersonTabConfig::class.java)

        config?.let {
            val url = it.mallItem?.jumpUrl ?: ""
            //如果跳转链接为空，则隐藏入口
            if (!TextUtils.isEmpty(url)) {
                requireView().findViewById<LinearLayout>(R.id.ll_mall).visibility = View.VISIBLE
                // The handler captures url at setup time, so a later config change only takes
                // effect when this runs again.
                requireView().findViewById<View>(R.id.ll_mall).noDoubleClickNetJudge {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), url)
                    Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "14")
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_mall).visibility = View.GONE
            }

        } ?: let {
            // Reached only when config is null. The bare let here runs on the fragment, not on the
            // config.
            requireView().findViewById<LinearLayout>(R.id.ll_mall).visibility = View.GONE
        }
    }

    /**
     * Same rules as the mall row, but without an event. For the tcduiai flavor, applyFlavorStyle
     * later shows ll_family again and gives it the VIP click flow.
     */
    private fun initFamilyMallItem() {
        val config = AppConfigV2.getObject(AppConfigKey.PERSON_TAB_CONFIG,
            PersonTabConfig::class.java)

        config?.let {
            val url = it.familyItem?.jumpUrl ?: ""
            //如果跳转链接为空，则隐藏入口
            if (!TextUtils.isEmpty(url)) {
                requireView().findViewById<LinearLayout>(R.id.ll_family).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.ll_family).noDoubleClickNetJudge {
                    Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), url)
                }
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_family).visibility = View.GONE
            }
        } ?: let {
            requireView().findViewById<LinearLayout>(R.id.ll_family).visibility = View.GONE
        }
    }

    /**
     * Checks run in this order: network, then login (opens the login screen and stops), and only
     * then the VIP page with the personal source type.
     */
    private fun onVipClick() {
        val hasNetwork = ActivityUtils.isNetworkAvailable(requireActivity())
        if (!hasNetwork) {
            ToastUtil.showToastRes(R.string.str_not_found_network)
            return
        }

        //未登录的时候触发登录
        if (!AuthModelHolder.isLogin()) {
            Axis.getService(ILoginService::class.java)?.toLoginActivity(requireActivity())

            return
        }
        Axis.getService(IVipUIService::class.java)?.toVip(activity,IVipUIService.FromType.TYPE_PERSONAL)
    }

    /**
     * The observer ignores null users. For each non-null user it re-runs task-center, show-index
     * and auto-hello setup, in that order.
     */
    private fun observeCurrentUserInfo() {
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, Observer { user ->
            user?.let {
                initTaskCenterItem()
                initShowIndexItem()
                initAutoHelloItem()
            }
        })
    }


    private fun initLiveEntranceItem() {
        // The answer arrives in a callback. A null response leaves visibility unchanged, and
        // view?. skips the update if the view is gone. It runs from initViews and again after an
        // account switch.
        Axis.getService(IVideoChatService::class.java)?.queryOpenLiveEntrance { resp ->
            KLog.i("PersonalFragment", "queryOpenLiveEntrance ${resp?.show}")
            resp?.let {
                view?.findViewById<LinearLayout>(R.id.ll_create_live_room)?.visibility =
                    if (it.show) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Revenue is requested here only when no personal-data mission is cached. onResume requests it
     * in the opposite case, so one of the two always covers it. The final call refreshes the
     * current user with a null callback, and the registered user observers pick up the result.
     */
    override fun onTabSelect() {
        KLog.i("PersonalFragment", "onTabSelect")
        Axis.getService(IHiido::class.java)?.sendEvent("20101","0002","4")
        personalViewModel?.fetchRelationshipStatistics()
        if (profileViewModel?.getCachedPersonalDataMission() == null) {
            personalViewModel?.requestRevenueDetail()
        }
        personalViewModel?.fetchMineChannelInfo()
        //主动刷新当前用户信息
        Axis.getService(IUserService::class.java)?.getUserInfo(AuthModelHolder.getUid(), null, IUserService.DataType.ALL_INFO)
    }

    override fun initData(savedInstanceState: Bundle?) {


        // Observed with the fragment as owner. The DIN typeface is set again on each emission,
        // before the counts.
        personalViewModel?.relationshipStatisticsInfo?.observe(
            this,
            {
                KLog.i("PersonalFragment", "RelationshipStatisticsData,data:${it}")

                requireView().findViewById<TextView>(R.id.tv_friends)
                    ?.typeface = FontCache.getTypeface("DINCond-Black.otf")
                requireView().findViewById<TextView>(R.id.tv_following)
                    ?.typeface = FontCache.getTypeface("DINCond-Black.otf")
                requireView().findViewById<TextView>(R.id.tv_followers)
                    ?.typeface = FontCache.getTypeface("DINCond-Black.otf")

                // A null statistics value shows "0" in all three counters and leaves the follower
                // dot and stored counts as they are.
                if (it != null) {
                    requireView().findViewById<TextView>(R.id.tv_friends)?.text =
                        it.relationshipStatisticsInfo.duplexRelationshipNum.toString()
                    requireView().findViewById<TextView>(R.id.tv_following)?.text =
                        it.relationshipStatisticsInfo.singleActiceNum.toString()
                    requireView().findViewById<TextView>(R.id.tv_followers)?.text =
                        it.relationshipStatisticsInfo.singlePassiveNum.toString()
                    //粉丝数存储在本地，key 为 PREF_FOLLOWERS_NUMS_ + uid
                    val followersNums = PrefManager.instance()?.getLong(
                        "PREF_FOLLOWERS_NUMS_${AuthModelHolder.getUid()}",0L
                    ) ?: 0L
                    // The elvis operator binds tighter than ||, so this reads as (stored flag or
                    // false) || followers > stored count. Example: stored 10 and new 12 shows the
                    // dot and sets the flag; a later emission of 12 keeps it shown through the
                    // flag. Only the followers click hides it.
                    if (PrefManager.instance()?.getBoolean(
                            "PREF_FOLLOWERS_SHOW_TIPS_${AuthModelHolder.getUid()}", false
                        ) ?: false || it.relationshipStatisticsInfo.singlePassiveNum > followersNums
                    ) {
                        requireView().findViewById<View>(R.id.view_followers_tips)
                            ?.visibility = View.VISIBLE
                        PrefManager.instance()?.putBoolean(
                            "PREF_FOLLOWERS_SHOW_TIPS_${AuthModelHolder.getUid()}", true
                        )
                    }
                    // Stores the count whenever it changes, including when it drops. Example: a
                    // drop from 10 to 8 stores 8, so a later 9 counts as growth and shows the dot.
                    if (it.relationshipStatisticsInfo.singlePassiveNum != followersNums) {
                        PrefManager.instance()
                            ?.putLong(
                                "PREF_FOLLOWERS_NUMS_${AuthModelHolder.getUid()}",
                                it.relationshipStatisticsInfo.singlePassiveNum
                            )
                    }
                } else {
                    requireView().findViewById<TextView>(R.id.tv_friends)?.text =
                        "0"
                    requireView().findViewById<TextView>(R.id.tv_following)?.text =
                        "0"
                    requireView().findViewById<TextView>(R.id.tv_followers)?.text =
                        "0"
                }
            }
        )

        // Everything below is skipped when the fragment has no activity at this point, including
        // the progress observer.
        activity?.let {
            // Tied to the view's lifecycle, so this observer is removed when the view is
            // destroyed.
            Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(viewLifecycleOwner, Observer{ user ->
                user?.let {
                    //切号后重新加载任务相关数据
                    if (currentUid != 0L && currentUid != user.uid) {
                        // Account switch: the previous uid was known and differs. The profit entry
                        // is hidden for gender other than 0, or when the account is older than a
                        // week. Then completion is reset and the live entrance is queried again
                        // for the new account.
                        KLog.i("PersonalFragment", "user changed,old $currentUid , new ${user.uid}")
                        //非女性用户隐藏资料收益入口
                        if (user.gender != 0) {
                            view?.findViewById<LinearLayout>(R.id.take_profile_profit)?.visibility = View.GONE
                        }
                        // createTime is compared with currentTimeMillis, so it is taken as ms.
                        // 7*24*3600*1000 = 604,800,000 fits in Int. Example: created 8 days ago
                        // gives 691,200,000, which is above the limit, so the entry is hidden.
                        // createTime 0 never hides it.
                        val createTime = user.createTime
                        val currentTime = System.currentTimeMillis()
                        //注册超过一周则隐藏资料收益入口
                        if (currentTime - createTime > 7 * 24 * 3600 * 1000 && createTime > 0) {
                            KLog.i("PersonalFragment", "currentTime $currentTime -- createTime $createTime")
                            view?.findViewById<LinearLayout>(R.id.take_profile_profit)?.visibility = View.GONE
                        }
                        profileViewModel?.resetCompletion()
                        initLiveEntranceItem()
                    }
                    // Stored after the switch check, so the next update compares against this
                    // user.
                    currentUid = user.uid
                    // Status is read from getCurrentUserInfo rather than from the emitted user.
                    val status = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.identificationStatus
                    // Runs checkIdentityStatus only when the status becomes 1 from another value,
                    // including the first update when identityStatus is -1. Repeated 1s do
                    // nothing, and 0 followed by 1 runs it again.
                    if (status != null && 1 == status) {
                        if (identityStatus != status) {
                            KLog.i("PersonalFragment", "identityStatus changed $identityStatus")
                            checkIdentityStatus()
                        }
                    }
                    // A null status keeps the previous identityStatus, so a later 1 compares
                    // against the last known value.
                    status?.let {
                        identityStatus = status
                    }

                    // Only the first update for a user with gender 0 asks for mission info here.
                    // Later requests come from onResume.
                    if (user.gender == 0 && isFirstLoad) {
                        isFirstLoad = false
                        profileViewModel?.getPersonalDataMissionInfoReq()
                    }

                    // Mission progress reloads on every update, for any gender.
                    profileViewModel?.loadMissionProgress()
                }
            })


            // setupData runs only for non-null data. Progress is always set from the user's
            // completeness, 0 without a user.
            profileViewModel?.missionProgressLiveData?.observe(viewLifecycleOwner) { data ->
                data?.let {
                    requireView().findViewById<CompleteProgressBar>(R.id.cpb_progress).setupData(data)
                }

                val user = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
                // Progress comes from the user's completeness, not from the emitted data. It is 0
                // when there is no current user.
                var progress = user?.completeness ?: 0
                // requireView() throws when the fragment has no view. The try keeps that, or any
                // other exception here, from leaving the observer.
                try {
                    val progressBar = requireView().findViewById<CompleteProgressBar>(R.id.cpb_progress)
                    progressBar.setProgress(progress)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        requireView().findViewById<TextView>(R.id.tv_revenue_charge)?.typeface = FontCache.getTypeface("DINCond-Black.otf")
        requireView().findViewById<TextView>(R.id.tv_revenue_income)?.typeface = FontCache.getTypeface("DINCond-Black.otf")
        // Observed with the fragment as owner. A null detail leaves all wallet texts as they are.
        personalViewModel?.revenueDetail?.observe(this) {
            it?.let {
                // Shows diamonds minus frozen diamonds, formatted by NumberFormatter.formatAmount.
                // A missing diamondInfo shows "0".
                requireView().findViewById<TextView>(R.id.tv_revenue_charge)?.text =
                    it.diamondInfo?.let { info ->
                        NumberFormatter.formatAmount(info.amount - info.freezed)
                    } ?: "0"
                requireView().findViewById<TextView>(R.id.tv_charge)?.text = getString(R.string.str_personal_my_charge)
                // Gold minus frozen gold, divided by 1000 as a float. Example: amount 12500 and
                // freezed 500 give 12000 / 1000 = 12.0, then formatDecimal.
                requireView().findViewById<TextView>(R.id.tv_revenue_income)?.text =
                    it.goldInfo?.let { info ->
                        NumberFormatter.formatDecimal((info.amount - info.freezed) / 1000.0f)
                    } ?: "0"

                // The tip shows only when goldInfo is present, isThousandsAtLeast accepts the
                // available gold against minAmountLimit, and ll_income is visible at this moment.
                // ll_income is set by UserInfoObserver from gender config, and a later change
                // there does not re-run this check.
                requireView().findViewById<TextView>(R.id.tv_income_tips)?.visibility =
                    if (it.goldInfo != null && NumberFormatter.isThousandsAtLeast(it.goldInfo!!.amount - it.goldInfo!!.freezed, it.minAmountLimit) && requireView().findViewById<RelativeLayout>(R.id.ll_income).visibility == View.VISIBLE) View.VISIBLE else View.GONE
            }
        }

        //刷新Dashboard入口状态
        personalViewModel?.dashboardItem?.observe(this, Observer { item ->
            KLog.i("PersonalFragment", "dashboardItem $item")
        })

        // The dashboard and guild observers here only log the item. They do not change the
        // visibility of ll_my_dashboard or ll_guild.
        personalViewModel?.guildItem?.observe(this, Observer { item ->
            KLog.i("PersonalFragment", "guildItem $item")
        })

        // Every non-null mission is first posted on SlyBus as a PersonalDataMissionMessage. With
        // code 0, the profit entry shows unless all five missions are finished; any other code
        // hides it. The account-switch branch above also writes this visibility, and whichever
        // runs later wins.
        profileViewModel?.personalDataMissionLiveData?.observe(this) { mission ->
            mission?.let {
                SlyBus.post(PersonalDataMissionMessage(mission))
                if (mission.code == 0) {
                    //没有完成所有任务，则显示领取入口
                    val isAllFinished =
                            mission.realpersonAvatar.isFinish &&
                            mission.aboutme.isFinish &&
                            mission.photowall.isFinish &&
                            mission.interests.isFinish &&
                            mission.personalities.isFinish
                    requireView().findViewById<LinearLayout>(R.id.take_profile_profit)?.visibility =
                            if (isAllFinished) View.GONE else View.VISIBLE
                } else {
                    requireView().findViewById<LinearLayout>(R.id.take_profile_profit)?.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i("PersonalFragment", "onResume")
        // The reminder row is visible only when UserInfoObserver saw an avatar status other than
        // pass. Each resume while it is shown sends the same event that UserInfoObserver sends.
        requireView().findViewById<FrameLayout>(R.id.fl_update_header_settings).let {
            if (it.visibility == View.VISIBLE) {
                val property = Property()
                property.putString("key3", "4")
                Axis.getService(IHiido::class.java)?.sendEvent("21201","0001",property)
            }
        }
        // Together with onTabSelect, this makes revenue be requested here only when a mission is
        // cached.
        if (profileViewModel?.getCachedPersonalDataMission() != null) {
            personalViewModel?.requestRevenueDetail()
        }
        val currentUser = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // For a user with gender 0, after initData's first mission request, each resume re-checks
        // identity and requests mission info again.
        if (currentUser?.gender == 0 && !isFirstLoad) {
            checkIdentityStatus()
            profileViewModel?.getPersonalDataMissionInfoReq()
        }
    }

    //若用户认证成功则完成任务
    private fun checkIdentityStatus() {
        // isFinish is null when no mission is cached, and false == null is false. So only an
        // explicitly unfinished real-person mission goes on to the certification check.
        val realperson = profileViewModel?.getCachedPersonalDataMission()?.realpersonAvatar?.isFinish
        if (false == realperson) {
            val isCertified = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.identificationStatus == 1
            KLog.i("PersonalFragment", "checkIdentityStatus $isCertified")
            if (isCertified) {
                completeVerificationTask()
            }
        }
    }

    private fun completeVerificationTask() {
        // Throttle of 1000 ms. Example: last call at 4500 and now 5000 gives 500 < 1000, so it
        // returns; at 5600 it proceeds. lastVerifyTime is updated before the gender and mission
        // checks, so a call that then does nothing still uses up the window.
        val current = System.currentTimeMillis()
        KLog.i("PersonalFragment", "completeVerificationTask $current , $lastVerifyTime")
        if (current.minus(lastVerifyTime) < 1000) {
            return
        } else {
            lastVerifyTime = current
        }

        Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.let { user ->
            if (user.gender == 0) {
                // Reads personalDataMissionLiveData.value, not the cached mission used by
                // checkIdentityStatus. Without a posted value, nothing is completed.
                profileViewModel?.let { vm->
                    vm.personalDataMissionLiveData.value?.realpersonAvatar?.let { realperson ->
                        if (!realperson.isFinish) {
                            vm.completePersonalDataMission(vm.personalDataMissionLiveData.value?.realpersonAvatar?.missionId,
                                vm.personalDataMissionLiveData.value?.realpersonAvatar?.missionType,
                                object : IDataCallback<Boolean> {
                                    override fun onDataLoaded(result: Boolean) {
                                        // The Boolean result is not read. Any success re-requests
                                        // mission info, which updates the mission observer and the
                                        // profit entry.
                                        vm.getPersonalDataMissionInfoReq()
                                    }

                                    override fun onDataNotAvailable(errorCode: Int, desc: String) {
                                        KLog.i("PersonalFragment", "completePersonalDataMission failed $errorCode $desc")
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openActivity(c: Class<*>) {
        startActivity(Intent(activity, c))
    }


    private fun applyFlavorStyle() {
        // Only the "tcduiai" flavor changes anything; every other flavor keeps the layout as it
        // is.
        when (BasicConfig.getFlavor()) {
            "tcduiai" -> {

                requireView().findViewById<ConstraintLayout>(R.id.cl_container)?.setBackgroundResource(
                    R.drawable.bg_personal_tcduiai)
                // Padding of 25, 20, 25 and 10 dp (left, top, right, bottom) around the revenue
                // card, drawn on a rounded white background.
                requireView().findViewById<LinearLayout>(R.id.ll_revenue_detail)?.setPadding(
                    ScreenUtil2.dpToPx(25),
                    ScreenUtil2.dpToPx(20),
                    ScreenUtil2.dpToPx(25),
                    ScreenUtil2.dpToPx(10)
                )
                requireView().findViewById<LinearLayout>(R.id.ll_revenue_detail)?.setBackgroundResource(
                    R.drawable.bg_round_rectangle_white_r18)
                requireView().findViewById<FrameLayout>(R.id.toolbar)?.background = null
                // The toolbar starts transparent and gets the gradient once scrollY passes 400 px,
                // then turns transparent again below that.
                requireView().findViewById<NestedScrollView>(R.id.nsv_main)
                    .setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY > 400) requireView().findViewById<FrameLayout>(R.id.toolbar)?.setBackgroundResource(R.drawable.bg_vertical_gradient_00efff_64f3bd)
                    else requireView().findViewById<FrameLayout>(R.id.toolbar)?.background = null
                })


                // The family row is shown with the family icon and matchmaking-room texts, but its
                // click runs the VIP flow: the teenager check, the VIP event and onVipClick.
                requireView().findViewById<LinearLayout>(R.id.ll_family).show()
                requireView().findViewById<ImageView>(R.id.iv_family)?.setImageResource(R.drawable.ic_personal_family)
                requireView().findViewById<TextView>(R.id.tv_family).setText(R.string.str_personal_matchmaking_room)
                requireView().findViewById<TextView>(R.id.tv_family_tip).setText(R.string.str_personal_matchmaking_room_tips)
                requireView().findViewById<TextView>(R.id.tv_family_tip).show()
                requireView().findViewById<View>(R.id.ll_family).noDoubleClickNetJudge {
                    Axis.getService(ITeenagerService::class.java)?.let { teenagerService ->
                        if (teenagerService.isTeenagerMode()) {
                            ToastUtils.Toaster.showRes(R.string.str_vip_teenager_toast_vip_limit)
                            return@noDoubleClickNetJudge
                        }
                    }
                    Axis.getService(IHiido::class.java)?.sendEvent("20201", "0001", "8")
                    onVipClick()
                }
                // The VIP row's icon and text are set here, and its tip is hidden. Its click and
                // visibility come from familyItem below.
                requireView().findViewById<ImageView>(R.id.iv_vip)?.setImageResource(R.drawable.ic_personal_vip2)
                requireView().findViewById<TextView>(R.id.tv_vip).setText(R.string.str_personal_vip)
                requireView().findViewById<TextView>(R.id.tv_vip_tip).hide()

                val config = AppConfigV2.getObject(AppConfigKey.PERSON_TAB_CONFIG,
                    PersonTabConfig::class.java)

                // ll_vip opens familyItem's jumpUrl and is shown only when that URL is non-empty.
                config?.familyItem?.let { item ->
                    val url = item.jumpUrl ?: ""
                    if (!TextUtils.isEmpty(url)) {
                        requireView().findViewById<LinearLayout>(R.id.ll_vip).show()
                        requireView().findViewById<View>(R.id.ll_vip).noDoubleClickNetJudge {
                            Axis.getService(IWebViewService::class.java)?.toJSSupportedWebView2(requireActivity(), url)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_vip).hide()
                    }
                } ?: kotlin.run {
                    // No config or no familyItem hides ll_vip.
                    requireView().findViewById<LinearLayout>(R.id.ll_vip).hide()
                }

                requireView().findViewById<TextView>(R.id.tv_guide_profile).setTextColor(Color.parseColor("#666666"))

            }

        }
    }

    /**
     * Receives the answer from the dialog tagged CloseAutoHelloTipsDialog. Confirm saves
     * auto-hello as off. Cancel sets the switch back on; that change is not a press, so the switch
     * listener does not save it.
     */
    @DialogCustomCallback(tag = "CloseAutoHelloTipsDialog", type = "")
    fun onAutoHelloClickCallback(isConfirm: Boolean) {
        Log.i("PersonalFragment", "onAutoHelloClickCallback. isConfirm = $isConfirm")
        if (isConfirm) {syncAutoHello(false)}
        else {view?.findViewById<Switch>(R.id.auto_hello_switch)?.isChecked = true}
    }

    /**
     * Same handling for CloseShowIndexTipsDialog, which ShowIndexCheckListener opens. Confirm
     * saves show-index as off; cancel sets the switch back on without saving.
     */
    @DialogCustomCallback(tag = "CloseShowIndexTipsDialog", type = "")
    fun onShowIndexTipsClickCallback(isConfirm: Boolean) {
        Log.i("PersonalFragment", "onShowIndexTipsClickCallback. isConfirm = $isConfirm")
        if (isConfirm) {syncShowIndex(false)}
        else {view?.findViewById<Switch>(R.id.show_index_switch)?.isChecked = true}
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_person_fg_layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Fills the profile card from each current-user update. It holds a strong reference to the
     * fragment and is registered with the fragment as owner. Null updates are logged and ignored.
     */
    class UserInfoObserver(private val fragment: PersonalFragment) : Observer<VelsanorUser.UserInfo?> {
        override fun onChanged(uInfo: VelsanorUser.UserInfo?) {
            updateUserInfo(uInfo)
        }

        private fun updateUserInfo(info: VelsanorUser.UserInfo?) {
            KLog.i("PersonalFragment", "updateUserInfo,userInfo:$info")
            if (null == info) {
                return
            }
            fragment.run {
                // The frame is the first avatarFrames entry's frameUrl, or "" when the list is
                // null or empty.
                requireView().findViewById<AvatarView>(R.id.personal_civ_avatar).updateAvatarAndFrameUrl(info.avatarUrl,
                        if (info.avatarFrames == null || 0 == info.avatarFrames.size) "" else info.avatarFrames[0]?.frameUrl)
                // The avatar-review state applies only when the update is for the signed-in uid. A
                // missing service or user counts as pass, so the reminder stays hidden.
                if (AuthModelHolder.getUid() == info.uid) {
                    val userService = Axis.getService(IUserService::class.java)
                    val avatarStatus = userService?.currentUserInfo?.avatarStatus
                            ?: ConstantHolder.instance.avatarStatusPass
                    requireView().findViewById<AvatarView>(R.id.personal_civ_avatar)?.updateHeaderCheckState(avatarStatus == ConstantHolder.instance.avatarStatusPass)
                    requireView().findViewById<FrameLayout>(R.id.fl_update_header_settings)?.visibility =
                            if (avatarStatus == ConstantHolder.instance.avatarStatusPass) View.GONE else View.VISIBLE
                    // On pass the divider is INVISIBLE and keeps its space. While the reminder is
                    // shown it is GONE.
                    requireView().findViewById<View>(R.id.splite_line)?.visibility =
                            if (avatarStatus == ConstantHolder.instance.avatarStatusPass) View.INVISIBLE else View.GONE
                    if (avatarStatus != ConstantHolder.instance.avatarStatusPass) {
                        //通知用户更新头像
                        val params = Property()
                        params.putString("key3", "4")
                        val hiidoService = Axis.getService(IHiido::class.java)
                        hiidoService?.sendEvent("21201", "0001", params)
                        //通知用户更新头像功能埋点结束
                        requireView().findViewById<TextView>(R.id.settings_tips_notice)
                                .setOnClickListener {
                                    val personalService =
                                            Axis.getService(IPersonalService::class.java)
                                    // A click needs the fragment to be attached. With no activity,
                                    // the explicit throw runs instead of opening the editor.
                                    personalService?.gotoProfileEditor(
                                            (activity ?: throw NullPointerException("null cannot be cast to non-null type androidx.fragment.app.FragmentActivity")),
                                            "9",
                                            "avatar",
                                            "4"
                                    )
                                }
                    }
                }

                // The click listener is set again on each update and captures that update's
                // avatarUrl.
                requireView().findViewById<AvatarView>(R.id.personal_civ_avatar).setOnClickListener {
                    val context = context ?: return@setOnClickListener
                    val avatarUrl = info.avatarUrl
                    ImageDetailDialog.factory
                            .newInstance(avatarUrl, true)
                            .showFromContext(context)
                }
                // The name color is one color resource when vipLevelInfo is set and another when
                // it is null.
                requireView().findViewById<TextView>(R.id.tv_name).apply {
                    text = info.nickName
                    setTextColor(if (info.vipLevelInfo != null) ContextCompat.getColor(RuntimeInfo.getContext(), 2131034803) else ContextCompat.getColor(RuntimeInfo.getContext(), 2131034732))
                }

                requireView().findViewById<TextView>(R.id.tv_age).apply {
                    text = FormatUtil.getYearsSince(info.birthday).toString()
                }

                // Gender 0 shows the topic row and uses one icon and background pair on the age
                // label. Every other gender hides the topic row and uses the other pair.
                if (info.gender == 0) {
                    requireView().findViewById<LinearLayout>(R.id.ll_topic).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.tv_age)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(2131166066, 0, 0, 0)
                    requireView().findViewById<TextView>(R.id.tv_age).setBackgroundResource(2131165615)
                } else {
                    requireView().findViewById<LinearLayout>(R.id.ll_topic).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.tv_age)
                            .setCompoundDrawablesRelativeWithIntrinsicBounds(2131166098, 0, 0, 0)
                    requireView().findViewById<TextView>(R.id.tv_age).setBackgroundResource(2131165616)
                }

                requireView().findViewById<TextView>(R.id.tv_location).apply {
                    // An empty city falls back to a fixed string resource.
                    text = if (info.city.isEmpty()) {
                        getString(2131689844)
                    } else {
                        info.city
                    }
                }

                // 按认证状态设置提示文字和颜色
                when (info.identificationStatus) {
                    // Only values 0 to 3 are handled. Any other status matches no branch and
                    // leaves the previous text and color.
                    0 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690623)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034763))
                    }

                    1 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690622)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034788))
                    }

                    2 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips)
                                .run {
                                    text = getString(2131690621)
                                }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034824))
                    }
                    3 -> {
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).apply {
                            text = getString(2131690620)
                        }
                        requireView().findViewById<TextView>(R.id.tv_face_identify_tips).setTextColor(ContextCompat.getColor(RuntimeInfo.getContext(), 2131034763))
                    }
                }

                // Tags are rebuilt from the full user info, with TYPE_RECOMMEND in the list passed
                // as the last argument.
                requireView().findViewById<UserTagsView>(R.id.personal_user_tags).updateData(UserTagsView.TagUIModel.fromUserInfo(info),
                        true, false, false, listOf(UserTagsView.TagType.TYPE_RECOMMEND))

                // The income row is visible when the gender's app-config integer equals 1: the
                // female key for gender 0 and the male key for gender 1. Any other gender hides
                // it. The income tip in initData reads this visibility.
                when (info.gender) {
                    0 -> {
                        val showIncomeFemale = AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_FEMALE) == 1
                        KLog.i("PersonalFragment", "showIncomeFemale: $showIncomeFemale")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = if (showIncomeFemale) View.VISIBLE else View.GONE
                        }
                    }
                    1 -> {
                        val showIncomeMale = AppConfigV2.instance.getInt(AppConfigKey.SHOW_INCOME_ENTRANCE_MALE) == 1
                        KLog.i("PersonalFragment", "showIncomeMale: $showIncomeMale")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = if (showIncomeMale) View.VISIBLE else View.GONE
                        }
                    }
                    else -> {
                        KLog.i("PersonalFragment", "gender error")
                        requireView().findViewById<RelativeLayout>(R.id.ll_income).run {
                            visibility = View.GONE
                        }
                    }
                }

                // Only gender 0 with userType 4 gets the auto-hello and show-index rows; everyone
                // else has both hidden.
                if (info.gender == 0 && info.userType == 4) {
                    initAutoHelloItem()
                    initShowIndexItem()
                } else {
                    requireView().findViewById<ConstraintLayout>(R.id.ll_auto_hello)?.visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.ll_show_index)?.visibility = View.GONE
                }
                // The task center is re-evaluated after every card update, alongside the call from
                // observeCurrentUserInfo.
                initTaskCenterItem()
            }
        }
    }

    object ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
        /**
         * Logs all four scroll positions on every scroll event.
         */
        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            val dy = scrollY.absoluteValue
            KLog.i("PersonalFragment", "setOnScrollChangeListener() $scrollX, $scrollY, $oldScrollX, $oldScrollY")
        }
    }

    class ShowIndexCheckListener(private val switch: Switch, private val fragment: PersonalFragment)
        : CompoundButton.OnCheckedChangeListener {

        /**
         * Acts only when the switch differs from the view model's isAutoSayHiEnabled flag. Going
         * from on to off opens CloseShowIndexTipsDialog, whose answer reaches
         * onShowIndexTipsClickCallback. Any other change calls syncAutoHello with the new state.
         */
        override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
            val model = fragment.personalViewModel
            val oldChecked = model?.isAutoSayHiEnabled() == true
            if (switch.isChecked != oldChecked) {
                if (!switch.isChecked && oldChecked) {
                    CloseShowIndexTipsDialog.show(fragment.context, fragment)
                } else {
                    fragment.syncAutoHello(isChecked)
                }
            }
        }
    }

    class DashboardObserver(private val fragment: PersonalFragment)
        : Observer<PersonTabConfig.JumpItem?> {

        override fun onChanged(t: PersonTabConfig.JumpItem?) {
            updateDashboard(t)
        }

        /**
         * A null item or an empty jumpUrl hides ll_my_dashboard. Otherwise the row is shown and
         * opens that URL in the JS-supported web view. view?. skips everything once the view is
         * gone.
         */
        private fun updateDashboard(dashboard: PersonTabConfig.JumpItem?) {
            if (null == dashboard || TextUtils.isEmpty(dashboard.jumpUrl)) {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.visibility = View.VISIBLE
                fragment.view?.findViewById<LinearLayout>(R.id.ll_my_dashboard)?.noDoubleClickNetJudge {
                    val webService = Axis.getService(IWebViewService::class.java)
                    webService?.toJSSupportedWebView2(fragment.requireActivity(), dashboard.jumpUrl)
                }
            }
        }
    }

    class GuildObserver(private val fragment: PersonalFragment) : Observer<PersonTabConfig.JumpItem?> {
        override fun onChanged(t: PersonTabConfig.JumpItem?) {
            updateGuild(t)
        }

        /**
         * Same rules as DashboardObserver for ll_guild, plus an IHiido event on click before the
         * web view opens.
         */
        private fun updateGuild(guild: PersonTabConfig.JumpItem?) {
            if (null == guild || TextUtils.isEmpty(guild.jumpUrl)) {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.visibility = View.GONE
            } else {
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.visibility = View.VISIBLE
                fragment.view?.findViewById<LinearLayout>(R.id.ll_guild)?.noDoubleClickNetJudge {
                    Axis.getService(IHiido::class.java)?.sendEvent("30301", "0003")
                    val webService = Axis.getService(IWebViewService::class.java)
                    webService?.toJSSupportedWebView2(fragment.requireActivity(), guild.jumpUrl)
                }
            }
        }
    }

    class MissionRewardCallback(private val model: ProfileViewModel) : IDataCallback<SpfMission.CompletePersonaldataMissionResp> {
        override fun onDataLoaded(result: SpfMission.CompletePersonaldataMissionResp) {
            showRewardToast(result)
        }

        /**
         * The reward count comes from the model's realpersonAvatar at response time; the response
         * itself is not read. The string resource serves as the format pattern.
         */
        private fun showRewardToast(result: SpfMission.CompletePersonaldataMissionResp) {
            val rewardStringRes = ContextHolder.resHelper.getString(2131691074)
            val realpersonAvatar = model.personalDataMissionLiveData.value?.realpersonAvatar
            val rewardNum = realpersonAvatar?.rewardNum
            val rewardString = String.format(rewardStringRes, rewardNum)
            ToastUtil.showToast(rewardString)
        }

        /**
         * A failure is only logged; no toast is shown.
         */
        override fun onDataNotAvailable(errorCode: Int, desc: String) {
            KLog.i("PersonalFragment", "complete completeVerificationTask failed $desc")
        }
    }
}
