/*
 * Shows a two-column grid of match rooms with pull-to-refresh and load-more, backed by
 * MatchRoomViewModel: the refresh layout's listener calls refresh or loadMore, and initObservers
 * applies the results, replacing the whole list for a refresh and appending for a page. Tapping a
 * room opens it through IBlinddate, while the live button and type-2 items go through
 * checkLiveEntry, which refuses with a toast while a media room is joined and otherwise navigates.
 * The fragment is registered on SlyBus from construction until onDestroy, so its two
 * @MessageBinding handlers can run before or after the view exists. Two flags carry state across
 * callbacks: pendingLoginRefresh defers one refresh to the next login, and initialScrollDone
 * limits the automatic scroll past the first item to one time.
 */
package com.dorvarex.velsanor.home.page.match

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.blinddate.IBlinddate
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.crash.TryCatchUtils
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.TimeLogUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.framework.util.lifecycle.LifecycleHandler
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.GridItemDecoration
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.home.click.DebouncedItemClickListener
import com.dorvarex.velsanor.home.page.match.bean.BindMobileEventSuc
import com.dorvarex.velsanor.home.page.search.SearchActivity
import com.dorvarex.velsanor.profile.api.IUserService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import kotlin.LazyThreadSafetyMode
import kotlin.lazy

import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.event.LoginSuccessEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.live.utils.DimensUtils
import tv.athena.util.ActivityUtils
import tv.athena.util.RuntimeInfo
import com.dorvarex.velsanor.framework.widget.noDoubleClick

class MatchRoomFragment : AbsBaseFragment() {
    /**
     * Set only when the fragment is restored from saved state, and cleared by the first
     * LoginSuccessEvent after that, so that event triggers exactly one extra refresh.
     */
    private var pendingLoginRefresh = false
    /**
     * Set inside the delayed runnable, not when it is scheduled.
     */
    private var initialScrollDone = false
    /**
     * Built with an empty list and filled only by the two observers in initObservers; the lazy
     * mode is unsynchronised, so it must only be touched on the main thread.
     */
    protected val adapter by lazy(LazyThreadSafetyMode.NONE) {
        createAdapter()
    }
    /**
     * Needs requireContext, so it must not be touched before the fragment is attached; it starts
     * in the loading state until the first empty result switches it to the error state.
     */
    protected val emptyView by lazy(LazyThreadSafetyMode.NONE) {
        createEmptyView()
    }
    /**
     * Scoped to this fragment, so refresh and loadMore feed the same LiveData that initObservers
     * observes.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProviders.of(this).get(MatchRoomViewModel::class.java)
    }

    init {
        SlyBus.register(this)
    }

    override fun getLayoutId(): Int = R.layout.home_fragment_match_room

    private fun createAdapter(): BaseRoomListAdapter {
        return MatchRoomListAdapter(mutableListOf())
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Top padding keeps content below the status bar, and the 54dp bottom padding reserves
        // space below the content.
        requireView().findViewById<ConstraintLayout>(R.id.cl_container)
                .setPadding(0, DimensUtils.getStatusBarHeight(RuntimeInfo.getContext()), 0, ScreenUtil2.dpToPx(54))
        // Observed with the fragment as owner, so the live button appears only while user info is
        // non-null and is hidden again when it becomes null.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, Observer {
            if (it != null) {
                mRoot.findViewById<ImageView>(R.id.match_room_live_btn)
                        .visibility = View.VISIBLE
                mRoot.findViewById<ImageView>(R.id.match_room_live_btn)
                        .noDoubleClick {
                            checkLiveEntry()
                        }
            } else {
                mRoot.findViewById<ImageView>(R.id.match_room_live_btn)
                        .visibility = View.GONE
            }
        })
        // A restored fragment waits for the next login event to refresh.
        if (savedInstanceState != null) {
            pendingLoginRefresh = true
        }
        setupRecyclerView()
        // Ends by requesting the first refresh when a user is logged in, so the list and its
        // adapter are set up before it.
        setupRefreshLayout()
        setupSearchView()
    }

    private fun setupSearchView() {
        requireView().findViewById<LinearLayout>(R.id.match_room_search)
            .noDoubleClickNetJudge {
                SearchActivity.start(context, "2")
            }
    }

    private fun setupRecyclerView() {
        val rv = requireView().findViewById<RecyclerView>(R.id.match_room_recycler_view)
        // bindToRecyclerView attaches the adapter to the list, which the empty view and load
        // animation rely on.
        adapter.bindToRecyclerView(rv)
        //是否是温和显示
        adapter.openLoadAnimation()
        //是否只有第一次的时候显示动画效果
        adapter.isFirstOnly(false)
        // Debounced so rapid taps open a room once; taps that arrive too fast are ignored.
        adapter.setOnItemClickListener(object : DebouncedItemClickListener() {
            override fun onValidItemClick(view: View?, position: Int) {
                onRoomItemClicked(position)
            }

            override fun onClickTooFast() {

            }
        })
        adapter.emptyView = this.emptyView
        val layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        rv?.layoutManager = layoutManager
        rv?.addItemDecoration(MatchRoomItemDecoration(ScreenUtil2.dpToPx(15f), layoutManager.spanCount))
        // View types 1 and 1365 fill the whole two-span row and every other type takes one span,
        // so two type-0 rooms share a row; for example a type-1 item returns 2.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemType = adapter.getItemViewType(position)
                return when (itemType) {
                    1, 1365 -> layoutManager.spanCount
                    else -> 1
                }
            }
        }
    }

    private fun openRoomItem(position: Int) {
        // Assumes the item at this position is a MatchRoomItem; a room without a sid is passed as
        // 0.
        val item = adapter.data[position] as MatchRoomItem
        // When a pinned entity exists it sits before the rooms, so the reported index is shifted
        // down by one, e.g. grid position 3 is sent as "2".
        Axis.getService(IBlinddate::class.java)?.toBlinddate(requireContext(), "1", item.room?.sid
                ?: 0L, (if (viewModel.pinnedEntity != null) position - 1 else position).toString())
    }

    @MessageBinding
    fun requestLivePermission(event: BindMobileEventSuc) {
        if (isVisible){
            Axis.getService(IBlinddate::class.java)?.toBlinddate(requireContext(), "-1")
        }
    }

    private fun onLiveEntryRequested() {
        checkLiveEntry()
    }

    private fun onRoomItemClicked(position: Int) {
        // Type 2 starts a live room, type 0 opens a room, and any other type ignores the tap.
        when (adapter.data[position]?.itemType) {
            2 -> {
                onLiveEntryRequested()
            }
            0 -> {
                openRoomItem(position)
            }
            else -> {
            }
        }
    }

    private fun scheduleInitialScroll() {
        // Runs only with more than two items and until the first scroll has happened.
        if (!initialScrollDone && adapter.data.size > 2) {
            // The handler is tied to the view lifecycle, and the 200ms delay gives the new data
            // time to lay out before scrolling so that position 1 sits at the top.
            LifecycleHandler(viewLifecycleOwner).postDelayed({
                if ((view?.findViewById<RecyclerView>(R.id.match_room_recycler_view))?.layoutManager != null) {
                    ((view?.findViewById<RecyclerView>(R.id.match_room_recycler_view))?.layoutManager as GridLayoutManager)
                            .scrollToPositionWithOffset(1, 0)
                }
                initialScrollDone = true
            }, 200L)
        }
    }

    private fun setupRefreshLayout() {
        // Each step looks the refresh layout up again; header, footer and auto load-more are set
        // before the listener.
        requireView().findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.also {
            it.setRefreshHeader(AnimationRefreshHeader(requireContext()))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.also {
            it.setRefreshFooter(LoadMoreFooter(requireContext()))
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout).also {
            it?.setEnableAutoLoadMore(true)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout).also {
            it?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    TimeLogUtil.log("MatchRoomFragment onRefresh")
                    viewModel.refresh()
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    viewModel.loadMore()
                }
            })
        }

        // With no logged-in uid the first refresh is skipped and the list stays in its loading
        // state.
        if (AuthModel.getUid() <= 0) {
            KLog.i(TAG, "AuthModel.getUid()<=0, return ${AuthModel.getUid()}")
            return
        }

        viewModel.refresh()
    }

    override fun initObservers() {
        super.initObservers()
        TimeLogUtil.log("MatchRoomFragment getRoomListLiveData observe")
        // Each emission is a full list that replaces the adapter's data through a diff.
        viewModel.observeRooms().observe(this, Observer {
            Log.i("pullRoom", "refreshFinished")
            if (it != null && it.size > 0) {
                adapter.setNewDiffData(MatchRoomDiffCallback(it))
                scheduleInitialScroll()
                TimeLogUtil.log("MatchRoomFragment setNewDiffData end")
            } else {
                // A null or empty result clears the list and turns the empty view into a retry
                // error.
                adapter.setNewDiffData(MatchRoomDiffCallback(mutableListOf()))
                emptyView.showError(getString(R.string.home_empty_error_content), getString(R.string.home_empty_error_btn), R.drawable.empty_prime_room_list)
            }
            // Posted to the list so the refresh layout is updated after the new data is applied.
            view?.findViewById<RecyclerView>(R.id.match_room_recycler_view)?.post {
                this@MatchRoomFragment.view?.findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.finishRefresh()
                // A page of 15 or fewer rooms disables load-more, e.g. 12 rooms sets no-more-data,
                // while 20 rooms or a null result leaves it enabled.
                if (it != null && it.size <= 15) {
                    this@MatchRoomFragment.view?.findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.setNoMoreData(true)
                } else {
                    this@MatchRoomFragment.view?.findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.setNoMoreData(false)
                }
            }
        })
        // Each emission is one extra page that is appended; an exception from addData is logged
        // instead of thrown.
        viewModel.observeItems().observe(this, Observer {
            if (it != null && it.size > 0) {
                TryCatchUtils.tryCatch({
                    adapter.addData(it)
                }, {
                    KLog.i(TAG, "addData error$it")
                })
            } else {
                if (!ActivityUtils.isActivityAlive(RuntimeInfo.getContext())) {
                    ToastUtil.showToastRes(R.string.no_data_and_login_out)
                }
            }
            // The load-more spinner is stopped whether or not the page had data.
            view?.findViewById<RecyclerView>(R.id.match_room_recycler_view)?.post {
                this@MatchRoomFragment.view?.findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.finishLoadMore()
            }
        })
    }

    /**
     * 当fragment处于可见状态时，执行开播操作
     */
    private fun checkLiveEntry() {
        // Stops with a toast when no live activity is available.
        if (!ActivityUtils.isActivityAlive(RuntimeInfo.getContext())) {
            ToastUtil.showToastRes(R.string.no_data_and_login_out)
            return
        }
        // The toast depends on which room is already in use: free chat, a one-to-one call, or any
        // other joined room.
        if (Axis.getService(IBlinddate::class.java)?.hasJoinMediaRoom().isTrue()) {
            if (Axis.getService(IBlinddate::class.java)?.isInFreeChatRoom().isTrue()) {
                ToastUtil.showToastRes(R.string.room_cannot_start)
            } else if (Axis.getService(IVideoChatService::class.java)?.isIn1v1Function().isTrue()) {
                ToastUtil.showToast("正在通话中，暂无法开启房间")
            } else {
                ToastUtil.showToastRes(R.string.has_enterroom)
            }
            return
        }
        val event = BindMobileEventSuc()
        // Called directly instead of posted on the bus, so the visibility check in
        // requestLivePermission still applies.
        requestLivePermission(event)
    }

    @MessageBinding
    fun onLoginSuccess(loginSuccessEvent: LoginSuccessEvent) {
        KLog.i(TAG, "LoginSuccessEvent $pendingLoginRefresh")
        // The login is reported on every event; a refresh happens only when one was deferred.
        Axis.getService(IHiido::class.java)?.reportLogin()
        if (pendingLoginRefresh) {
            pendingLoginRefresh = false
            viewModel.refresh()
        }
    }

    override fun getTags(): String = "MatchRoomFragment"

    override fun onTabSelect() {
        Axis.getService(IHiido::class.java)?.sendEvent("20101", "0002", "2")
    }


    override fun onTabClick() {
        val rv = view?.findViewById<RecyclerView>(R.id.match_room_recycler_view)

        if (rv != null) {
            // GridLayoutManager extends LinearLayoutManager, so this cast works for the grid set
            // up earlier.
            val firstVisibleItemPosition = (rv.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // A first tap scrolls back to the top; a tap while the first item is fully visible, or
            // with no children, refreshes instead.
            if (firstVisibleItemPosition != 0 && rv.childCount != 0) {
                rv.smoothScrollToPosition(0)
            } else {
                requireView().findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.also {
                    it.autoRefresh()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Matches the registration in init so that no events reach a destroyed fragment.
        SlyBus.unregister(this)
    }

    private fun createEmptyView(): EmptyListRetryContent {
        return EmptyListRetryContent(requireContext(), null, 0).apply {
            showLoading()
            setOnRetryListener(View.OnClickListener {
                // In the error state, retry refreshes the list; otherwise it navigates to the home
                // tab.
                if (isErrorShown()) {
                    this@MatchRoomFragment.view?.findViewById<SmartRefreshLayout>(R.id.match_room_refresh_layout)?.autoRefresh()
                } else {

                    Axis.getService(IHomeService::class.java)?.toHomeWithDefaults(activity = requireActivity(), tab = TabNames.homeTab)
                }
            })
        }
    }

    private class MatchRoomItemDecoration(space: Int, column: Int) : GridItemDecoration(space, column) {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Keeps the base vertical spacing and overrides only the horizontal insets.
            super.getItemOffsets(outRect, view, parent, state)
            val position = parent.getChildAdapterPosition(view)
            val entities = (parent.adapter as BaseRoomListAdapter).data
            // Skips views with no adapter position (-1) or with a stale position past the data.
            if (position > -1 && position < entities.size) {
                when (entities[position].itemType) {
                    // Types 1 and 2 have no horizontal inset; any other type not listed keeps the
                    // base offsets.
                    1, 2 -> {
                        outRect.left = 0
                        outRect.right = 0
                    }
                    0 -> {
                        outRect.left = space
                        // Odd positions also get a right inset, e.g. position 1 has 15dp on each
                        // side and position 2 has 15dp on the left only.
                        outRect.right = if (position % 2 == 1) space else 0
                    }
                }
            }
        }
    }

    companion object {
        private const val TAG = "MatchRoomFragment"
    }
}
