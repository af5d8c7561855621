/*
 * Shows a paged list of IM sessions from a shared ChatSessionListViewModel, and switches between
 * that list and an empty-state view that offers a retry action. Data loading waits until the
 * fragment resumes with HMR in the Opened state. If HMR is not open, pendingLoad records the skip,
 * and onIMOpenEvent runs loadData once the IM opens. When the IM closes, the list is cleared and
 * the loaded flag is reset so the next open reloads. Bus events received between onCreate and
 * onDestroy refresh single rows or the load state, and header clicks toggle the online filter and
 * the intimacy ordering in the view model.
 */
package com.dorvarex.velsanor.im.ui.session.sessionandintimate

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.commonresource.dialog.CommonDialog
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.dpScaled
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.paging.adapter.RefreshState2
import com.dorvarex.velsanor.framework.widget.paging.simple.ItemHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.config.IntimateListConfig
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.SessionWithUsers
import com.dorvarex.velsanor.im.data.entity.Session
import com.dorvarex.velsanor.im.data.event.SessionPageSelectEvent
import com.dorvarex.velsanor.im.event.IMOpenStatusEvent
import com.dorvarex.velsanor.im.event.InvisibleChangeEvent
import com.dorvarex.velsanor.im.ui.chat.ChatActivity
import com.dorvarex.velsanor.im.ui.session.ChatSessionListViewModel
import com.dorvarex.velsanor.im.ui.session.getIntimateSessionListData
import com.dorvarex.velsanor.im.ui.session.holder.SessionItemHolder
import com.dorvarex.velsanor.profile.api.IUserService
import com.syroren.im.HMR
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.util.pref.PrefManager
import java.util.ArrayList

class IntimateSessionFragment : AbsBaseFragment() {

    companion object {

        /**
         * The flag is only stored in the arguments here. updateEmptyView copies it into
         * fromFateRecommend, so it has no effect until loadData has run.
         */
        fun newInstance(isFromFateRecommend : Boolean) : IntimateSessionFragment {
            val intimateSessionFragment = IntimateSessionFragment()
            intimateSessionFragment.arguments = Bundle().apply {
                putBoolean("isFromFateRecommend",isFromFateRecommend)
            }
            return intimateSessionFragment
        }
    }

    /**
     * This stays false until updateEmptyView finds the argument. A fragment not built through
     * newInstance keeps false.
     */
    private var fromFateRecommend = false

    private var viewModel: ChatSessionListViewModel? = null

    /**
     * The lazy delegate gives one adapter instance to both the listeners set in initViews and the
     * observers set in initLiveData, whichever touches it first.
     */
    private val sessionAdapter by lazy {
        SessionAdapter(arrayOf<ItemHolder>(SessionItemHolder()))
    }

    // Set when loading was skipped because Hummer was not open yet
    private var pendingLoad = false
    /**
     * Receives true when a refresh ends in Empty with no items, and false when it ends in Empty
     * with items. It is null until setRefreshStateCallback is called, so earlier notifications are
     * dropped.
     */
    private var refreshStateCallback : ((Boolean) -> Unit) ?= null

    /**
     * The flag is resolved before either branch runs. In recommend mode the order-by label, the
     * online-filter header and the divider are hidden, and the empty text has no button. In the
     * other mode the text includes a threshold count and shows a button. Both modes share the
     * retry listener and the title colour.
     */
    private fun updateEmptyView() {

        arguments?.let {
            if (it.containsKey("isFromFateRecommend")) {
                fromFateRecommend =  requireArguments().getBoolean("isFromFateRecommend",false)
            }
        }

        if (fromFateRecommend) {
            view?.findViewById<TextView>(R.id.tv_orderby)?.hide()
            view?.findViewById<LinearLayout>(R.id.ll_online_session)?.hide()
            view?.findViewById<View>(R.id.view_interval)?.hide()
            view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
                showEmptyWithoutBtn(getString(R.string.temporary_nothing_recommend),"",2131166473)
            }
            view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.setIconMarginTop(127.dpScaled.toFloat())
        } else {
            view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
                // The count comes from INTIMACY_LIST_CONFIG: the male value if the user service
                // reports a male user, otherwise the female value. If the config or the field is
                // missing, it falls back to 2 for male and 15 for female. A missing user service
                // counts as not male; with no config that case gives 15.
                val count = (Axis.getService(IUserService::class.java)?.currentIsMale() == true)
                    .let {
                        if (true == it) {
                            AppConfigV2.instance.getObject(AppConfigKey.INTIMACY_LIST_CONFIG, IntimateListConfig::class.java)?.intimacyNeedShowValueMale
                                ?: 2
                        }
                        else AppConfigV2.instance.getObject(AppConfigKey.INTIMACY_LIST_CONFIG, IntimateListConfig::class.java)?.intimacyNeedShowValueFemale
                            ?: 15
                    }
                showEmpty(
                    getString(2131690079, count),
                    getString(R.string.room_empty_nodata_btn),
                    2131166469
                )
            }
        }
        view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
            // Retry does not reload this list. It posts SessionPageSelectEvent on the bus and
            // sends a statistics event.
            setOnRetryListener {
                SlyBus.post(SessionPageSelectEvent())
                Axis.getService(IHiido::class.java)?.sendEvent("30201","0001")
            }
        }
        view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.setTitleColor(Color.parseColor("#999999"))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SlyBus.register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        SlyBus.unregister(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        sessionAdapter.apply {
            setRefreshEnabled(true)
            setLoadMoreEnabled(true)
        }
        view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.adapter = sessionAdapter
        view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.layoutManager = LinearLayoutManagerWrapper(requireContext())
        (view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.itemAnimator as SimpleItemAnimator).run {
            supportsChangeAnimations = false
        }
        sessionAdapter.setOnItemClickListener { _, _, position ->

            if (sessionAdapter.getItemViewType(position) == 1) {
                // Only view type 1 is cast to SessionWithUsers and handled; clicks on other view
                // types do nothing. The chat source comes from the adapter's isFromFateRecommend,
                // not from this fragment's fromFateRecommend.
                val sessionWithUsers = sessionAdapter.getItem(position) as SessionWithUsers
                KLog.i(getTags(), "[setOnItemClickListener] ${sessionWithUsers.user.uid}")
                ChatActivity.startChat(activity, sessionWithUsers.session.sessionUid, if (sessionAdapter.isFromFateRecommend) ChatFrom.DIALOG else ChatFrom.SESSION)

                Axis.getService(IHiido::class.java)?.let {
                    // The last argument is "2" when the user's userType is 4 and "1" for any other
                    // type.
                    it.sendEvent("20603", "0001", sessionWithUsers.user.uid.toString(), "", "9", "0", if (sessionWithUsers.user.userType == 4) {
                        "2"
                    } else {
                        "1"
                    })
                }
            }
        }
        sessionAdapter.setOnItemLongClickListener { _, _, position ->
            val data = sessionAdapter.getItem(position)
            if (data is SessionWithUsers) {
                // The session is deleted only after the user confirms, and only through
                // IMDataRepository. The adapter itself is not changed here.
                CommonDialog.Builder().run {
                    setContent(getString(R.string.im_delete_chat_message))
                    setOnConfirmListener(object : CommonDialog.Builder.OnConfirmListener {
                        override fun onConfirm() {
                            IMDataRepository.deleteSession((data as SessionWithUsers).session)
                        }
                    })
                    build()
                }.show(this)
            }
        }

        sessionAdapter.addOnRefreshStateListener {
            KLog.i(getTags(), "addOnRefreshStateListener")
            // Only the Empty state is handled. It is also checked against a non-zero item count,
            // and in that case the list is shown and the empty view hidden.
            if (it is RefreshState2.Empty) {
                if (sessionAdapter.itemCount == 0) {
                    view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
                        show()
                    }
                    view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.apply {
                        hide()
                    }
                    refreshStateCallback?.invoke(true)
                    KLog.i(getTags(), "empty_list_retry visible")
                } else {
                    view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
                        hide()
                    }
                    view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.apply {
                        show()
                    }
                    refreshStateCallback?.invoke(false)
                    KLog.i(getTags(), "empty_list_retry gone")
                }
            }
        }
        view?.findViewById<LinearLayout>(R.id.ll_online_session)?.setOnClickListener {
            // The icon's selected state is the filter value. If the icon view is missing, the
            // click returns before the view model is touched.
            view?.findViewById<ImageView>(R.id.iv_online_session)?.isSelected = !(view?.findViewById<ImageView>(R.id.iv_online_session)?.isSelected ?: return@setOnClickListener)
            viewModel?.setIntimateFilterEnabled(view?.findViewById<ImageView>(R.id.iv_online_session)?.isSelected ?: return@setOnClickListener)

            // Sends "1" when the filter is now on and "2" when it is off.
            Axis.getService(IHiido::class.java)?.sendEvent("30201", "0011", if (view?.findViewById<ImageView>(R.id.iv_online_session)?.isSelected == true) {
                "1"
            } else {
                "2"
            })
        }

        view?.findViewById<TextView>(R.id.tv_orderby)?.setOnClickListener {
            // Flips the ordering value (null stays null) and saves it, storing false for null. It
            // then asks the view model to re-sort, using the first session as an anchor. Example:
            // true becomes false, the pref stores false, and the event sends "1".
            viewModel?.orderByIntimateLiveData?.let {
                it.value = it.value?.not()
                PrefManager.getPref()?.putBoolean("isOrderByIntimate", it.value == true)
                var lastSession : Session? = null
                // lastSession stays null when the list is empty or its first item is not a session
                // row.
                if (sessionAdapter.getItemCount() > 0 && sessionAdapter.getItem(0) is SessionWithUsers) {
                    lastSession = (sessionAdapter.getItem(0) as? SessionWithUsers)?.session
                }
                viewModel?.switchIsOrderByIntimate(fromFateRecommend, lastSession)
                // The scroll to the top waits 300 ms and is skipped if the fragment is no longer
                // added by then.
                view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.postDelayed({
                    if (isAdded) {
                        view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.scrollToPosition(0)
                    }
                }, 300L)

                Axis.getService(IHiido::class.java)?.sendEvent("30201", "0015", if (it.value == false) {
                    "1"
                } else {
                    "2"
                })
            }
        }
    }

    override fun getLayoutId(): Int = 2131427612

    override fun initLiveData() {
        super.initLiveData()
        // Because the view model is scoped to the activity, its state is shared with other
        // fragments of that activity and outlives this fragment.
        viewModel = ViewModelProvider(requireActivity()).get(ChatSessionListViewModel::class.java)
        // The first label is shown only when the value is true; false or null shows the second
        // label.
        viewModel?.orderByIntimateLiveData?.observe(this, Observer {
            view?.findViewById<TextView>(R.id.tv_orderby)?.text = getString(if (it == true) {
                2131690881
            } else {
                2131690882
            })
        })
        viewModel?.filteredSessionLiveData?.observe(this, Observer {
            if (it != null) {
                // Null data is skipped. The cast adapts the paging data to the adapter's item
                // type.
                sessionAdapter.submitData(lifecycleScope, it as androidx.paging.PagingData<com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData>)
            }

            KLog.i(getTags(), "intimateSessionListData size= ${sessionAdapter.itemCount}")

            // This observer only reveals the list. Showing the empty view is left to the
            // refresh-state listener in initViews.
            if (sessionAdapter.itemCount > 0) {
                if (view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.visibility != View.GONE) {
                    view?.findViewById<EmptyListRetryContent>(R.id.empty_list_retry)?.apply {
                        hide()
                    }
                }
                if (view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.visibility != View.VISIBLE) {
                    view?.findViewById<RecyclerView>(R.id.rv_intimate_session)?.apply {
                        show()
                    }
                }
            }
        })
    }

    private fun loadData() {
        // The requests are made only while isDataLoaded() is false. The loaded flag is set before
        // they start.
        if (!isDataLoaded()) {
            KLog.i(getTags(), "loadData 第一次页面真实展示才请求数据")
            setDataLoaded(true)
            // This reads the arguments, so fromFateRecommend is set before the switch call
            // below uses it.
            updateEmptyView()
            viewModel?.switchIsOrderByIntimate(fromFateRecommend)
            viewModel?.getIntimateSessionListData()
            viewModel?.syncUserIntimacyHotList()
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.i(getTags(), "onResume")
        // Without an opened HMR the load is deferred to onIMOpenEvent. The login-status refresh
        // runs only on a resume while HMR is open.
        if (HMR.getState() != HMR.State.Opened) {
            KLog.i("SessionListFragment", "loadDataFailWhenHummerNotOpen")
            pendingLoad = true
        } else {
            loadData()
            viewModel?.updateIntimateSessionUserLoginStatus()
        }
    }

    @MessageBinding
    fun onInvisibleChangeEvent(event: InvisibleChangeEvent) {
        KLog.i(getTags(), "onOnlineInvisibleEvent received event $event.")
        // Picks the other party of the change: the relative uid when the current user is the
        // operator, otherwise the operator uid.
        val uid = if (event.operatorUid == AuthModelHolder.getUid()) event.relativeUid else event.operatorUid
        var pos = -1
        // Every loaded item is scanned and the last match wins, so only one row is refreshed even
        // if the uid appears twice. Example: matches at 1 and 4 refresh row 4.
        for (i in 0 until sessionAdapter.itemCount) {
            val item = sessionAdapter.getItem(i) as? SessionWithUsers
            if (item != null && item.user.uid == uid) {
                pos = i
            }
        }
        if (pos != -1) {
            KLog.i(getTags(), "onOnlineInvisibleEvent $pos changed.")
            sessionAdapter.notifyItemChanged(pos)
        }
    }

    @MessageBinding
    fun onIMOpenEvent(event: IMOpenStatusEvent) {
        KLog.i(getTags(), "onIMOpenEvent $event")
        if (!event.isOpen) {
            // Clears the list and the loaded flag so the next loadData repeats the requests.
            // pendingLoad is set only while resumed; a paused fragment loads on its next onResume
            // instead.
            sessionAdapter.submit(lifecycleScope, ArrayList())
            setDataLoaded(false)
            pendingLoad = isResumed
        } else {
            // After an open, loading happens only if a load was skipped or cleared while the
            // fragment was resumed.
            if (pendingLoad) {
                KLog.i(getTags(), "loadData after Hummer Open")
                pendingLoad = false
                loadData()
            }
        }
    }

    override fun getTags(): String = "IntimateSessionFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces any earlier callback. The callback receives the empty or non-empty result from the
     * refresh-state listener.
     */
    fun setRefreshStateCallback(callBack: (Boolean) -> Unit) {
        refreshStateCallback = callBack
    }
}
