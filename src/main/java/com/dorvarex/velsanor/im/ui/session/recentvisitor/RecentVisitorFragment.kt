/*
 * Shows the list of recent profile visitors, lets the user open a visitor's profile or chat, and
 * starts a VIP subscription purchase from several buttons. Pages come from an activity-scoped
 * RecentVisitorViewModel through its loadResult LiveData. Pull-to-refresh, load-more and every
 * onResume ask it to reload, and the observer pushes each page into RecentVisitorAdapter before
 * toggling the empty-state and VIP banner views. The fragment stays registered on SlyBus from
 * onCreate to onDestroy, so VIP changes, user info updates and invisibility events reach it, and
 * each handler reacts to the current adapter contents.
 */
package com.dorvarex.velsanor.im.ui.session.recentvisitor

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.util.ResourceValues
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.hiido.api.IReportCode
import com.dorvarex.velsanor.hiido.api.ReportCodeURI
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.im.data.event.InvisibleEvent
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.api.UidMessage
import com.dorvarex.velsanor.profile.api.UserVipLevel
import com.dorvarex.velsanor.revenue.api.charge.IPayDiffService
import com.dorvarex.velsanor.revenue.api.vip.VipChangeEvent
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yy.mobile.framework.revenuesdk.baseapi.PayCallBackBean
import com.yy.mobile.framework.revenuesdk.baseapi.PurchaseStatus
import com.yy.mobile.framework.revenuesdk.payapi.IPayCallback
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.revenue.api.pay.IMiddlePayService
import tv.athena.util.NetworkUtils
import tv.athena.util.RuntimeInfo

class RecentVisitorFragment : AbsBaseFragment() {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Paired with the unregister in onDestroy rather than onDestroyView, so the three
        // @MessageBinding handlers can run while the fragment has no view; none of them calls
        // requireView(), they use only the adapter, the view model and the activity.
        SlyBus.register(this)

    }

    override fun initView(view: Bundle?) {
        // Falls back to gender 0 when the user service or the current user info is absent, and the
        // value is sent as a string.
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender ?: 0
        Axis.getService(IHiido::class.java)?.sendEvent("20201", "0004", gender.toString(), "1")

        // The check button and the empty-state become-VIP button start the same subscription flow;
        // only this one also reports an event, with last argument "1", while the adapter's
        // user-group click reports "0".
        requireView().findViewById<TextView>(R.id.tv_recent_visitor_check).setOnClickListener {
            startVipSubscription()
            Axis.getService(IHiido::class.java)?.sendEvent("56003", "0001", "1")
        }
        requireView().findViewById<View>(R.id.ll_empty).findViewById<TextView>(R.id.tv_become_vip).setOnClickListener {
            startVipSubscription()
        }
        // The adapter starts with no data and is filled by the loadResult observer; it is kept in
        // a field so the bus handlers and updateEmptyState can read it.
        adapter = RecentVisitorAdapter(null).apply {
            setOnViewClickListener(object : RecentVisitorAdapter.OnViewClickListener {
                override fun onHeadClick(user: VelsanorUser.UserInfo) {
                    // Each click path checks connectivity first and shows the network toast
                    // instead of navigating when offline.
                    if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
                        ToastUtil.showToastRes(R.string.toast_network_error)
                        return
                    }
                    Axis.getService(IUserService::class.java)?.toProfileByUserInfo(user, "8")
                }

                override fun onItemClick(user: VelsanorUser.UserInfo) {

                    if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
                        ToastUtil.showToastRes(R.string.toast_network_error)
                        return
                    }
                    //20603,0001点击会话列表上方的用户信息(最近来访列表)
                    Axis.getService(IHiido::class.java)?.sendEvent("20603", "0001",
                            user.uid.toString(),
                            "",
                            "15",
                            "0",
                            when (user.userType) {
                                4 -> "2"
                                else -> "1"
                            }

                    )
                    Axis.getService(IIMChatService::class.java)?.toChat(requireContext(), user.uid, ChatFrom.PROFILE)

                }

                override fun onUserGroupClick() {
                    startVipSubscription()
                    Axis.getService(IHiido::class.java)?.sendEvent("56003", "0001", "0")
                }

            })
        }
        requireView().findViewById<RecyclerView>(R.id.recycleView).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RecentVisitorFragment.adapter
        }



        // Load-more passes true and refresh passes false; the result's isLoadMore flag later tells
        // the observer which of the two spinners to finish.
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).run {
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel?.loadData(true)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    viewModel?.loadData(false)
                }
            })
        }
        // List and empty views both start hidden until the first result reaches updateEmptyState.
        // The banned tips are shown only on the first initView call, because isLoaded is still
        // false then and is set true just below.
        requireView().findViewById<View>(R.id.ll_empty).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_banned_tips).visibility = if (isLoaded)  View.GONE else View.VISIBLE

        isLoaded = true
    }


    /**
     * Null until initView creates it; every use goes through ?., so calls made earlier do nothing.
     */
    private var adapter : RecentVisitorAdapter? = null

    /**
     * Null until initViewModel runs, so refresh requests made before that are silently skipped.
     */
    private var viewModel : RecentVisitorViewModel? = null

    override fun initViewModel() {
        // Scoped to the activity, so the same instance and its loaded data are shared with
        // anything else in that activity that asks for RecentVisitorViewModel, and it outlives
        // this fragment's view.
        viewModel = ViewModelProvider(requireActivity()).get(RecentVisitorViewModel::class.java)
        viewModel?.loadResult?.observe(this, object : Observer<RecentVisitorViewModel.LoadDataResult> {
            override fun onChanged(result: RecentVisitorViewModel.LoadDataResult) {
                result?.run {

                    // Load-more appends data only on success; a failed page leaves the list
                    // unchanged but still ends the load-more spinner in its failed state.
                    if ((result.isLoadMore)) {
                        result.takeIf { it.isSuccess }?.data?.let { data ->
                            adapter?.addData(data)
                        }
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(result.isSuccess)

                    } else {
                        // A failed refresh keeps the previous list instead of clearing it; only a
                        // successful one replaces the data.
                        result.takeIf { it.isSuccess }?.let {
                            adapter?.setNewData(it.data)
                        }

                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(result.isSuccess)
                    }
                    // The empty state is computed from the adapter's item count after the update,
                    // not from the result, so a failed refresh over an existing list still shows
                    // that list.
                    updateEmptyState(adapter?.itemCount ?:0)
                    // The no-more flag is applied after every result, refreshes included, and
                    // resetNoMoreData re-enables load-more once a result reports that more pages
                    // exist.
                    if(result.isNoMore){
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                    }else{
                        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).resetNoMoreData()
                    }
                }
            }
        })

        //设置用户信息
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, Observer {
            info -> info?.let{
                // Null emissions are skipped, and each non-null current user info is pushed into
                // the view model.
                viewModel?.updateUserInfo(it)
            }
        })
    }
    /**
     * Set true at the end of the first initView; it only decides whether tv_banned_tips is shown.
     */
    private var isLoaded = false
    override fun getLayoutId(): Int = R.layout.im_recent_visitor_main_fragment

    override fun getTags(): String = "RecentVisitorFragment"

    override fun onResume() {
        super.onResume()
        KLog.info("RecentVisitorFragment", "onResume")
        // Every resume triggers a full refresh, so coming back from a profile, chat or payment
        // screen reloads the first page.
        viewModel?.loadData(false)
    }

    /**
     * All three VIP entry points funnel here, and when offline it shows the network toast and
     * starts no purchase. The callback only logs and reports a result code ("1000" on success, the
     * failure code otherwise); it does not reload the list itself.
     */
    private fun startVipSubscription() {
        if (!NetworkUtils.isNetworkAvailable(RuntimeInfo.getContext())) {
            ToastUtil.showToastRes(R.string.toast_network_error)
            return
        }
        Axis.getService(IPayDiffService::class.java)?.subscribeMember(requireActivity(), IMiddlePayService.ChargeSource.ROOM_CHARGE, "1", object : IPayCallback<String> {
            override fun onSuccess(data: String?, payCallBackBean: PayCallBackBean?) {
                KLog.debug("RecentVisitorFragment", "success: $data");
                ToastUtil.showToast(RuntimeInfo.getContext().getString(R.string.charge_success_tip))
                Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, "1000");
            }

            override fun onFail(code: Int, failReason: String?, payCallBackBean: PayCallBackBean?) {
                KLog.debug("RecentVisitorFragment", "fail: code=$code, reason=$failReason");
                Axis.getService(IReportCode::class.java)?.reportCode(ReportCodeURI.PAY, code.toString());
            }

            override fun onPayStart() {}
            override fun onPayStatus(purchaseStatus: PurchaseStatus, payCallBackBean: PayCallBackBean?) {
            }

        }, showIndex = IPayDiffService.sIndexRecentVisitor)
    }


    @MessageBinding
    fun onVipChangeEvent(event: VipChangeEvent){
        // Both guards come before requireActivity is used: the first returns when the fragment is
        // not attached, and the second stops the dialog from being shown on an activity that is
        // finishing.
        if(!isAdded){
            KLog.info("RecentVisitorFragment", "onVipChangeEvent !isAdded return")
            return
        }

        if(requireActivity().isFinishing){
            KLog.info("RecentVisitorFragment", "onVipChangeEvent isFinishing return")
            return
        }
        // A dialog is shown for any event that carries new level info. Its tips are replaced only
        // when the new level is NORMAL and the previous one was SENIOR; otherwise tips stay as
        // VipPaySuccessDialog sets them.
        event.vipLevelInfo?.let{
            VipPaySuccessDialog().apply {
                if(UserVipLevel.NORMAL.level == it.vipLevel){
                    event.previousVipLevelInfo?.let {info->
                        if(UserVipLevel.SENIOR.level == info.vipLevel){ //高级会员降级
                            KLog.info("RecentVisitorFragment", "senior vip downgrade to normal vip")
                            tips  = ResourceValues.getString(R.string.chat_vip_downgrade_tips)
                        }
                    }
                }
            }.show(requireActivity())
        }
    }

    @MessageBinding
    fun onUserInfoUpdateEvent(event: UidMessage){
        KLog.info("RecentVisitorFragment", "onUserInfoUpdateEvent  " + event.uid)
        // Updates about the signed-in user are ignored. For any other uid the list refreshes only
        // if that uid appears as an UnlockedVisitorItem: visitor uid 42 present in the list
        // triggers loadData(false), while an absent uid does nothing.
        if(event.uid == AuthModelHolder.getUid()){
            return
        }
        var visitorItem = adapter?.data?.firstOrNull {
            it is UnlockedVisitorItem && it.data?.userInfo?.uid == event.uid
        }

        visitorItem?.let {
            viewModel?.loadData(false)
        }
    }

    @MessageBinding
    fun handlerInvisibleEvent(event: InvisibleEvent) {

        adapter?.let {
            val index = it.data.indexOfFirst {
                // Only rows with itemType 0 that are an UnlockedVisitorItem can match a positive
                // uid; a uid of 0 or less matches nothing, so indexOfFirst returns -1 and no row
                // changes.
                if (event.invisibleUid > 0 && it.itemType == 0) {
                    it is UnlockedVisitorItem && it.data?.userInfo?.uid == event.invisibleUid
                }else{
                    false
                }
            }
            index.takeIf { it >=0 }?.let{index ->
                it.notifyItemChanged(index, 1)
            }
        }
    }

    //update empty state
    private fun updateEmptyState(size: Int){
        // A null view model counts as non-VIP with a preview allowance of zero.
        val isVip = viewModel?.isVip ?: false
        val noVipPreviewSum = viewModel?.noVipPreviewSum ?: 0
        // Example: for a non-VIP with noVipPreviewSum 3, five items show the list plus the check
        // banner, three items show the list without it, and zero items show the empty view with
        // the become-VIP button. VIPs never see the banner or that button.
        if(size == 0) {
            requireView().findViewById<View>(R.id.ll_empty).findViewById<TextView>(R.id.tv_become_vip).visibility = if(isVip) View.GONE else View.VISIBLE
            requireView().findViewById<View>(R.id.ll_empty).visibility = View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.GONE
            requireView().findViewById<FrameLayout>(R.id.fl_recent_visitor_check).visibility = View.GONE
        }else{
            requireView().findViewById<View>(R.id.ll_empty).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.recycleView).visibility = View.VISIBLE
            requireView().findViewById<FrameLayout>(R.id.fl_recent_visitor_check).visibility = if(isVip || size <= noVipPreviewSum) View.GONE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the register in onCreate, so the bus stops delivering once the fragment is
        // destroyed.
        SlyBus.unregister(this)
    }

}
