/*
 * Shows recommended users in a staggered grid with pull-to-refresh and load-more, and routes taps
 * to a chat, a swipeable profile or a heart-beat message. initViews sets the view model, wires the
 * refresh layout, builds and attaches the adapter, then requests the first page. Refresh results
 * replace the adapter's data, while load-more results append to it, and each path ends by stopping
 * its own spinner. The column count and spacing depend on the current user's gender value and on
 * the adapter's filter flags, and are applied together with a matching item decoration.
 */
package com.dorvarex.velsanor.home.page.home

import android.content.Context
import android.graphics.Rect
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.util.ScreenUtil
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.isTrue
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yy.hiidostatis.defs.obj.Property
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class RecommendUserFragment : HomeSubFragment<RecommendUserViewModel>() {
    companion object {
        val TAG = "RecommendUserFragment"
    }

    /**
     * Holds the decoration added most recently, so the next layout pass can remove it before
     * adding a new one; otherwise the offsets would stack up.
     */
    private var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun getTags(): String = TAG

    override fun getLayoutId(): Int = R.layout.fragment_home_recommend_user

    //------------生命周期------------
    //----------初始化 start----------
    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        KLog.i(TAG, "initViews $this")
        // The view model is assigned before the refresh listener or loadData can use it.
        viewModel = ViewModelProviders.of(this).get(RecommendUserViewModel::class.java)
        setupRefreshLayout()
        setupAdapter()
        // Runs after setupAdapter, so the adapter exists before any result arrives; false asks for
        // a fresh first page.
        loadData(false)
    }
    //----------初始化 end-------------

    override fun onDestroyView() {
        super.onDestroyView()
    }
    //------------生命周期 end---------

    //------------内部方法------------
    private fun setupListSpanCount() {
        val userService = Axis.getService(IUserService::class.java)
        val userInfo = userService?.getCurrentUserInfo()
        // The 3-column case needs a loaded user whose gender is 0; a missing service, a missing
        // user or any other gender takes the other branch. For example, gender 1 with the other
        // filter off gives 2 columns, and gender 0 with the filter on gives 1.
        val spanCount = if (userService == null || userInfo == null || userInfo.gender != 0) {
            if (HomeUserAdapter.isOtherFilterOn() == true) 1 else 2
        }
        else {
            if (HomeUserAdapter.isFilterOn() == true) 1 else 3
        }
        // The adapter and the layout manager get the same count, so the item layout and the
        // columns agree.
        getAdapter()?.spanCount = spanCount
        val layoutManager = requireView().findViewById<RecyclerView>(R.id.home_recommend_users).layoutManager
        // An existing manager is assumed to be a StaggeredGridLayoutManager and only gets its span
        // count changed; otherwise a new vertical one is created.
        if (layoutManager != null) {
            (requireView().findViewById<RecyclerView>(R.id.home_recommend_users).layoutManager as StaggeredGridLayoutManager).spanCount = spanCount
        } else {
            requireView().findViewById<RecyclerView>(R.id.home_recommend_users).layoutManager =
                StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        }
        val currentUserInfo = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()
        // Repeats the gender test on a fresh lookup, so the spacing follows the same branches as
        // the column count: 9dp when a filter gives one column, and otherwise 4.5dp or 3dp.
        val horizontalSpacing = if (currentUserInfo == null || currentUserInfo.gender != 0) {
            if(HomeUserAdapter.isOtherFilterOn() == true ) ScreenUtil.dpToPx(9) else ScreenUtil.dpToPx(4.5f)
        }
        else {
            if(HomeUserAdapter.isFilterOn() == true) ScreenUtil.dpToPx(9) else ScreenUtil.dpToPx(3f)
        }
        // Unlike the spacing above, the top gap depends only on isFilterOn, whatever the gender.
        val topSpacing = if(HomeUserAdapter.isFilterOn() == true) ScreenUtil.dpToPx(0) else ScreenUtil.dpToPx(10)
        itemDecoration?.let {
            requireView().findViewById<RecyclerView>(R.id.home_recommend_users).removeItemDecoration(it)
        }
        itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val position = parent.getChildLayoutPosition(view)
                outRect.left = horizontalSpacing
                outRect.right = horizontalSpacing
                // Items in the first spanCount positions get no top gap. For example, with 2
                // columns, positions 0 and 1 sit flush, and position 2 onward get topSpacing.
                if (position >= spanCount) {
                    outRect.top = topSpacing
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.home_recommend_users).addItemDecoration(itemDecoration!!)
    }

    private fun setupRefreshLayout() {
        refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.home_recommend_refreshlayout)
        refreshLayout?.setRefreshHeader(AnimationRefreshHeader(requireContext()))
        refreshLayout?.setRefreshFooter(LoadMoreFooter(requireContext()))
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // With no valid user, finishLoading is still called so the footer or header stops
                // spinning instead of waiting for data that was never requested.
                if (!isCurrentUserValid()) {
                    KLog.w(TAG, "Ignore loadMore, cur user is not vaild!!!")
                    finishLoading(true)
                    return
                }
                KLog.i(TAG, "try loadMore")
                loadData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                if (!isCurrentUserValid()) {
                    KLog.w(TAG, "Ignore onRefresh, cur user is not vaild!!!")
                    finishLoading(false)
                    return
                }
                loadData(false)
            }
        })
    }

    @Suppress("UNCHECKED_CAST")
    private fun setupAdapter() {
        setAdapter(
            HomeUserAdapter(mutableListOf())
        )
        getAdapter()!!.setOnItemClickListener { _, _, position ->
            val entity = getAdapter()?.data?.get(position)
            if (entity != null) {
                entity as RecommendUserItem
                val uid = entity.data?.userInfo?.uid ?: 0L
                if (uid > 0) {
                    // When direct chat is on, a tap opens the IM chat at once instead of the
                    // profile.
                    if (viewModel?.hasDirectChat().isTrue()) {
                        Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, uid)
                    }
                    else {
                        // Collects the uids of up to 20 users after the tapped one for profile
                        // swiping, skipping uid 0. For example, a tap at position 5 of 30 items
                        // gives positions 6 through 25, and a tap on the last item gives an empty
                        // list.
                        var count = 0
                        val uidList = mutableListOf<Long>()
                        val list = getAdapter()?.data
                        //排除item自身
                        if (list != null && position != list.size-1) {
                            //遍历position之后的item，最多取20个
                            for (i in position+1 until list.size) {
                                val currentItem = list[i] as RecommendUserItem
                                val curUid = currentItem.data?.userInfo?.uid ?: 0L
                                if (curUid != 0L) {
                                    uidList.add(curUid)
                                    count ++
                                    if (count >= 20) break
                                }
                            }
                        }
                        Axis.getService(IUserService::class.java)?.toProfile(
                            uid,
                            from = "10",
                            otherUidList = uidList,
                            enableSlide = true,
                            activity = requireActivity()
                        )
                    }
                    // The stats event is sent after both the chat path and the profile path.
                    reportGenderStats(entity.data!!.userInfo!!)
                }
            }
        }
        getAdapter()?.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.tv_chat -> {
                    val entity = getAdapter()?.data?.get(position)
                    if (entity is RecommendUserItem) {
                        val uid = entity.data?.userInfo?.uid ?: 0L
                        if (uid > 0) {
                            Axis.getService(IUriService::class.java)?.
                                handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, uid)
                        }
                    }
                }
                R.id.iv_heart_beat -> {
                    // A null tag means this view has not sent a heart beat yet; after a send
                    // succeeds, the tag is set to true and later taps only show the once-a-day
                    // toast.
                    if (view.tag == null) {
                        // A missing context counts as disconnected.
                        val connected = context?.run {
                            val network = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            network.activeNetworkInfo?.isConnectedOrConnecting == true
                        } ?: false
                        if (!connected) {
                            ToastUtil.showToastRes(R.string.network_disconnected)
                            return@setOnItemChildClickListener
                        }
                        val entity = getAdapter()?.data?.get(position)
                        if (entity != null && entity is RecommendUserItem) {
                            val chatService = Axis.getService(IIMChatService::class.java)
                            val ret = chatService?.sendHeartBeatMsg(entity.data!!.userInfo.uid)
                            // The icon and tag change only when the send returns true, but the
                            // click event below is reported whatever the result.
                            if (ret == true) {
                                view as ImageView
                                view.setImageResource(R.drawable.home_already_heart_beat)
                                view.tag = true
                            }
                            Axis.getService(IHiido::class.java)?.sendEvent("51003", "0002")
                        }
                    } else {
                        ToastUtil.showToast("每天对每个人只能发送一次喜欢")
                    }
                }
            }
        }

        requireView().findViewById<RecyclerView>(R.id.home_recommend_users).adapter = getAdapter()
        if (HomeUserAdapter.isHeartBeatEnabled()) {
            Axis.getService(IIMChatService::class.java)?.apply {
                // This observer is tied to the view's lifecycle, not the fragment's lifecycle.
                getAlreadyHeartBeatIds().observe(this@RecommendUserFragment.viewLifecycleOwner) {
                    getAdapter()?.updateAlreadyHeartBeatIds(it)
                }
            }
        }
        // Runs after the adapter is attached, since it sets spanCount on that adapter and uses the
        // list view.
        setupListSpanCount()
    }

    //-----------观察ViewModel-------
    override fun observeViewModel() {
        viewModel?.observeRefresh(viewLifecycleOwner, Observer {
            if (it != null) {
                KLog.i(TAG, "observeRefreshRecommendUser ${it.size}")
                // A refresh replaces the list: the old items are cleared before the new ones are
                // added. A null result keeps the current items, but the refresh still finishes.
                getAdapter()?.data?.clear()
                getAdapter()?.addData(it)
            }
            finishLoading(false)
        })
        viewModel?.observeLoadMore(viewLifecycleOwner, Observer {
            // Load-more only appends, and a null page adds nothing but still closes the footer.
            it?.run {
                KLog.i(TAG, "observeLoadMoreRecommendUser ${it.size}")
                getAdapter()?.addData(this)
            }
            finishLoading(true)
        })
    }
    //------------观察ViewModel end---

    private fun reportGenderStats(info: VelsanorUser.UserInfo) {
        val property = Property()
        // Reports -1 when the service or current user is unavailable; key2 carries the gender of
        // the user whose item was tapped.
        val gender = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.gender?:-1

        property.putString("key1",gender.toString())
        property.putString("key2",info.gender.toString())

        Axis.getService(IHiido::class.java)?.sendEvent("20110", "0001", property)
    }
}
