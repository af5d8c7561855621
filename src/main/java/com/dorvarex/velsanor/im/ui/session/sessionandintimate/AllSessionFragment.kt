/*
 * Shows the chat session list, together with optional unanswered-session, recent-visitor and
 * banner rows, all in one adapter. Data comes from a ChatSessionListViewModel shared with the host
 * activity. Every LiveData observer funnels into refreshSections, which pushes each section into
 * the adapter. Loading waits for onResume and runs once per isDataLoaded flag. If HMR is not
 * Opened, pendingLoad records the miss, and onIMOpenEvent starts the load when the open event
 * arrives. A close event clears the sessions and resets the flag so the next open reloads.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.PreferenceHelper
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewSizeUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.paging.adapter.RefreshState2
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.event.MainTabSelectEvent
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.dialog.DeleteTimeoutSessionTipsDialog
import com.dorvarex.velsanor.im.ui.session.ChatSessionListViewModel
import com.dorvarex.velsanor.im.ui.session.config.TimeoutSessionConfig
import com.dorvarex.velsanor.im.ui.session.data.VisitRecordData
import com.dorvarex.velsanor.im.ui.session.holder.IMBannerHolder
import com.dorvarex.velsanor.im.ui.session.holder.SessionItemHolder
import com.dorvarex.velsanor.im.ui.session.holder.UnresponseHolder
import com.dorvarex.velsanor.im.ui.session.holder.VisitRecordHolder
import com.dorvarex.velsanor.im.ui.session.recentvisitor.RecentVisitorActivity
import com.dorvarex.velsanor.im.ui.session.unrecievereply.UnRecieveReplySessionActivity
import com.dorvarex.velsanor.im.ui.unresponsechecktimer.UserResponseCheckTimer
import com.dorvarex.velsanor.profile.api.IUserService
import com.syroren.im.HMR
import kotlinx.android.synthetic.main.fragment_all_sessions.*
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.FP

/**
 * 所有会话页面的实现
 */
class AllSessionFragment : AbsBaseFragment() {

    /**
     * Created on first use in initViews. One adapter hosts all four row kinds, and the click
     * handlers tell them apart by view type.
     */
    private val sessionAdapter by lazy {
        SessionAdapter(
            arrayOf(
                SessionItemHolder(),
                UnresponseHolder(),
                IMBannerHolder(),
                VisitRecordHolder()
            )
        )
    }

    /**
     * Set in initObservers from the activity's ViewModelProvider, so fragments of the same
     * activity share one instance. It is null before that, which is why every use is null-safe.
     */
    private var viewModel: ChatSessionListViewModel? = null
    /**
     * Read once in onCreate. It switches the empty-view style, the ChatFrom passed to ChatActivity
     * and the analytics event sent on click, and it suppresses the timeout tips dialog.
     */
    private var isFromDialog = false
    /**
     * True when a load was skipped because HMR was not Opened at resume, or because IM closed
     * while the fragment was resumed. Only onIMOpenEvent consumes it.
     */
    private var pendingLoad = false
    /**
     * Marks that the timeout deletion has started, so it runs at most once per fragment instance
     * even when loadData runs again after an IM reopen.
     */
    private var timeoutChecked = false

    override fun getTags(): String {
        return "AllSessionFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy, so IM open/close events keep arriving between
        // onDestroyView and onDestroy too.
        SlyBus.register(this)
        // Missing arguments fall back to false, the normal session-tab mode.
        isFromDialog = arguments?.getBoolean("isFromDialog", false) ?: false

    }

    override fun getLayoutId(): Int {
        return 2131427608
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        sessionAdapter.setFromDialog(isFromDialog)
        rv_all_session.adapter = sessionAdapter
        rv_all_session.layoutManager = LinearLayoutManagerWrapper(requireContext())

        // Only the Success state is handled, and it decides between the empty hint and the list.
        // With 0 rows the hint shows and the list hides. With exactly 1 row and a non-empty banner
        // list, both show. Otherwise only the list shows.
        sessionAdapter.setOnRefreshStateListener {
            KLog.i(getTags(),"StateListener addOnRefreshStateListener")
            when (it) {
                is RefreshState2.Success -> {
                    if (sessionAdapter.itemCount == 0) {
                        empty_list_retry?.let {  ViewUtils.show(it) }
                        rv_all_session?.let { ViewUtils.hide(it) }
                        KLog.i(getTags(), "empty_list_retry visible ${sessionAdapter.itemCount}")

                    } else {
                        // Copied into a local so the null check and the property chain read the
                        // same instance; viewModel is a mutable field.
                        val vm = viewModel
                        if (vm != null && vm.bannerLiveData?.value?.bannerList?.isNullOrEmpty() == false && sessionAdapter.itemCount == 1) {
                            empty_list_retry?.let {  ViewUtils.show(it) }
                            rv_all_session?.let { ViewUtils.show(it) }
                            KLog.i(getTags(), "empty_list_retry all visible ${sessionAdapter.itemCount}")
                        } else {
                            empty_list_retry?.let {  ViewUtils.hide(it) }
                            rv_all_session?.let { ViewUtils.show(it) }
                            KLog.i(getTags(), "empty_list_retry gone ${sessionAdapter.itemCount}")
                        }
                    }
                }
                else -> {}
            }
        }
        // Dialog mode shows a compact empty view with no button. Tab mode pushes the hint down
        // 100dp and offers a button.
        if (isFromDialog) {
            empty_list_retry?.setIconWidth(ViewUtils.toPixelsScaled(72).toFloat())
            empty_list_retry?.setIconHeight(ViewUtils.toPixelsScaled(72).toFloat())
            empty_list_retry?.setIconMarginTop(ViewUtils.toPixelsScaled(49).toFloat())
            empty_list_retry?.showEmptyWithoutBtn(
                getString(R.string.im_all_session_empty_title),
                getString(R.string.im_all_session_empty_content),
                2131165976
            )
        } else {
            ViewSizeUtil.setTopMargin(
                empty_list_retry,
                ScreenUtil2.dpToPx(100f).toFloat()
            )
            empty_list_retry?.showEmpty(
                getString(R.string.im_all_session_empty_content1),
                getString(R.string.room_empty_nodata_btn),
                2131165924
            )
            // The empty-state button asks the main screen, over SlyBus, to switch to the home tab.
            empty_list_retry?.setOnRetryListener {
                SlyBus.sendMessage(MainTabSelectEvent("home"))
            }
            empty_list_retry?.setTitleColor(Color.parseColor("#999999"))
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initObservers() {
        super.initObservers()
        // 初始化数据
        viewModel =
            ViewModelProvider(requireActivity())[ChatSessionListViewModel::class.java]
        // A banner emission refreshes every section, but only when its list is non-empty; an empty
        // banner leaves the adapter untouched.
        viewModel?.loadBannerData()?.observe(this) {
            if (!FP.isEmpty(it.bannerList)) {
                refreshSections()
            }
        }
        sessionAdapter.setOnItemClickListener { _, _, position ->
            KLog.i(
                getTags(),
                "setOnItemClickListener() position: $position"
            )
            // Rejects positions outside the current item range, for example a click delivered
            // after the list shrank. It logs and returns without acting.
            if (position >= sessionAdapter.itemCount || position < 0) {
                KLog.i(getTags(), "[setOnItemClickListener] position数组越界$position ${sessionAdapter.itemCount}")
                return@setOnItemClickListener
            }
            // Only view types 1, 3 and 4 react; any other row type returns without doing anything.
            when (sessionAdapter.getItemViewType(position)) {
                // 会话
                1 -> {
                    // Type 1 rows are cast straight to SessionWithUsers. The session uid opens the
                    // chat, and the user uid goes into the analytics event.
                    val sessionWithUsers = sessionAdapter.getItem(position) as SessionWithUsers
                    KLog.i(getTags(), "[setOnItemClickListener] ${sessionWithUsers.user.uid}")
                    ChatActivity.startChat(
                        activity,
                        sessionWithUsers.session.sessionUid,
                        if (isFromDialog) ChatFrom.DIALOG else ChatFrom.SESSION
                    )
                    // The analytics event depends on the entry point. In tab mode the last
                    // argument is "2" when userType is 4 and "1" otherwise.
                    if (isFromDialog) {
                        Axis.getService(IHiido::class.java)?.sendEvent(
                            "30901", "0004",
                            sessionWithUsers.session.sessionUid.toString()
                        )
                    } else {
                        Axis.getService(IHiido::class.java)?.sendEvent(
                            "20603", "0001",
                            sessionWithUsers.user.uid.toString(),
                            "",
                            "9",
                            "0",
                            if (sessionWithUsers.user.userType == 4) "2" else "1"
                        )
                    }
                    // Sends an extra event only when isSpecialFate equals 1, on top of the event
                    // above.
                    if (sessionWithUsers.session.isSpecialFate == 1) {
                        Axis.getService(IHiido::class.java)?.sendEvent(
                            "53001",
                            "0003",
                            sessionWithUsers.session.sessionUid.toString()
                        )
                    }
                }
                // 未回复会话入口
                3 -> {
                    context?.startActivity(
                        Intent(
                            context,
                            UnRecieveReplySessionActivity::class.java
                        )
                    )
                    Axis.getService(IHiido::class.java)?.sendEvent(
                        "30201", "0007"
                    )
                }
                // 最近访客入口
                4 -> {
                    activity?.let { RecentVisitorActivity.start(it) }
                    // Clears the visitor tips unless the row is VisitRecordData with unReadSum 0.
                    // For example, unReadSum 3 clears them and 0 skips. A row of another type
                    // gives null, and the ?: true branch clears anyway.
                    val needClearRedPoint = (sessionAdapter.getItem(position) as? VisitRecordData)?.let {
                        return@let it.unReadSum != 0
                    }?:true
                    if (needClearRedPoint) {
                        viewModel?.clearRecentVisitorsTips()
                    }
                }
                else -> return@setOnItemClickListener
            }
        }

        // A long press only affects SessionWithUsers rows. After the user confirms,
        // IMDataRepository deletes the session. Other rows are ignored.
        sessionAdapter.setOnItemLongClickListener { _, view, position ->
            KLog.i(
                getTags(),
                "setOnItemLongClickListener() position: $position"
            )
            if (position >= sessionAdapter.itemCount || position < 0) {
                KLog.i(getTags(), "[setOnItemLongClickListener] position数组越界$position ${sessionAdapter.itemCount}")
                return@setOnItemLongClickListener
            }
            val data = sessionAdapter.getItem(position)
            if (data is SessionWithUsers) {
                CommonDialog.Builder()
                    .setContent(getString(R.string.im_delete_chat_message))
                    .setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            IMDataRepository.deleteSession(data.session)
                        }
                    }).build().show(this)
            }
        }

        // Any new paging value rebuilds all sections, not only the session list.
        viewModel?.sessionPagingLiveData?.observe(this) {
            refreshSections()
            KLog.i(
                getTags(),
                "sessionListData size= ${sessionAdapter.itemCount}"
            )
        }
        viewModel?.visitRecordLiveData?.observe(this) {
            refreshSections()
        }
        // The emitted value is not read. Instead, if the adapter's last row is a session, that
        // session is passed to IMDataRepository.updateSessions. An empty list, or a last row of
        // another kind, does nothing.
        viewModel?.unReadOnlyLiveData?.observe(this) {
            val session = if (sessionAdapter.itemCount > 0 &&
                sessionAdapter.getItem(sessionAdapter.itemCount - 1) is SessionWithUsers
            ) {
                (sessionAdapter.getItem(sessionAdapter.itemCount - 1) as SessionWithUsers).session
            } else {
                null
            }
            session?.let {
                IMDataRepository.updateSessions(arrayOf(it))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i(getTags(), "onResume")
        // A load is never attempted while HMR is not Opened; the flag defers it to onIMOpenEvent.
        if (HMR.getState() != HMR.State.Opened) { // hummer 未打开时先记下,等打开后再加载
            KLog.i(getTags(),"loadDataFailWhenHummerNotOpen")
            pendingLoad = true
        } else {
            loadData()
        }
    }

    private fun loadData() {
        // The flag is set before the requests, so later resumes skip this block until
        // onIMOpenEvent resets it on close. The order is: session list, guard-relation sync,
        // visitor observation with this fragment as owner, then the timeout check.
        if (!isDataLoaded()) {
            KLog.i(getTags(), "loadData 第一次页面真实展示才请求数据")
            setDataLoaded(true)
            viewModel?.getSessionListData()
            viewModel?.startSyncGuardRelation()
            viewModel?.observeRecentVisitors(this)
            // 检测已经超时的会话
            checkTimeOutSessions()
        }
    }

    /**
     * 删除超时会话,并展示提示弹窗
     */
    private fun checkTimeOutSessions() {
        // Returns early when the current user is not male, the user service is missing or the
        // config is absent. None of these mark timeoutChecked, so a later loadData can try again.
        if (timeoutChecked) return
        val iUserService = Axis.getService(IUserService::class.java)
        if (iUserService == null || !iUserService.currentIsMale()) {
            return
        }
        val timeoutSessionConfig = AppConfigV2.getObject(AppConfigKey.TIMEOUT_SESSION_CONFIG,
            TimeoutSessionConfig::class.java)
        if (timeoutSessionConfig == null) {
            return
        }
        KLog.i(getTags(), "checkTimeOutSessions = $timeoutSessionConfig")
        val tipsTitle = timeoutSessionConfig.tipsTitle
        val tipsContent = timeoutSessionConfig.tipsContent
        // Marked before the asynchronous delete, so a second loadData cannot start another one.
        timeoutChecked = true
        // Each time the callback runs, the dialog shows unless in dialog mode, and at most twice
        // ever per stored preference. For example, a count of 0 becomes 1 and shows, 1 becomes 2
        // and shows, and 2 shows nothing.
        viewModel?.deleteTimeoutSessions(timeoutSessionConfig.timeoutMinute) {
            if (isFromDialog) return@deleteTimeoutSessions // 从新增弹窗过来的不显示了
            // 最多展示两次
            var times = PreferenceHelper.getInstance().getInt("dtsTipsDialogTimes", 0)
            if (times < 2) {
                PreferenceHelper.getInstance().putInt("dtsTipsDialogTimes", ++times)
                showTimeoutTipsDialog(tipsTitle, tipsContent)
            }
        }
    }

    /**
     * 展示超时弹窗
     */
    private fun showTimeoutTipsDialog(
        title: String,
        desc: String
    ) {
        // A host that is not a BaseActivity skips the dialog silently. Otherwise the dialog is
        // queued, not shown at once.
        val activity = this.context as? BaseActivity
        activity?.showDialogInQueue(
            DeleteTimeoutSessionTipsDialog.newInstance(
                title,
                desc
            )
        )
    }

    /**
     * Every section is pushed each time. The session list goes first, then the visit record,
     * unanswered-session entry and banner.
     */
    private fun refreshSections() {
        refreshSessionList()
        refreshVisitRecord()
        refreshUnresponse()
        refreshBanner()
    }

    private fun refreshSessionList() {
        val pagingData = viewModel?.sessionPagingLiveData?.value
        // Without paging data an empty list is submitted, so session rows are cleared instead of
        // left stale.
        if (pagingData != null) {
            sessionAdapter.submitPagingData(lifecycleScope, pagingData)
        } else {
            sessionAdapter.updateSessions(lifecycleScope, arrayListOf())
        }
    }

    private fun refreshVisitRecord() {
        // A null copy leaves the adapter's visit-record row as it was.
        viewModel?.copyVisitRecordData()?.let {
            KLog.i(getTags(), "session visit record enter")
            sessionAdapter.updateVisitRecord(it)
        }
    }

    private fun refreshUnresponse() {
        viewModel?.refreshUnresponseData()?.let { data ->
            KLog.i(getTags(),"session unResponse enter")
            // Null showEntrance counts as false. In that case this call leaves the adapter's
            // unanswered entry as it was.
            if (data.showEntrance == true) {
                sessionAdapter.updateUnresponse(data)
            }
        }
    }

    private fun refreshBanner() {
        // Applies the banner only when its list is non-empty, matching the check in the banner
        // observer.
        viewModel?.bannerLiveData?.value?.let {
            if (!FP.isEmpty(it.bannerList)) {
                KLog.i(getTags(), "session banner")
                sessionAdapter.updateBanner(it)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The response-check timer is stopped with the view, not in onDestroy.
        UserResponseCheckTimer.cancelTimer()
    }

    @MessageBinding
    fun onIMOpenEvent(event: IMOpenStatusEvent) {
        KLog.i(getTags(), "onIMOpenEvent $event")
        // On close, sessions are emptied while the other sections are recomputed from the view
        // model. The loaded flag is reset. pendingLoad is set only if resumed, so a reopen reloads
        // at once while the fragment is visible; otherwise the next onResume loads.
        if (!event.isOpen) {
            sessionAdapter.updateSessions(lifecycleScope, arrayListOf())
            refreshVisitRecord()
            refreshUnresponse()
            refreshBanner()
            setDataLoaded(false)
            pendingLoad = isResumed
        } else {
            if (pendingLoad) {
                KLog.i(getTags(), "loadData after Hummer Open")
                pendingLoad = false
                loadData()
            }
        }
    }

    companion object
}
