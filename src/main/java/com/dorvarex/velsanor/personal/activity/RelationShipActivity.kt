/*
 * Shows a paged list of users for one relationship type and status, both read from the launching
 * intent, and lets the user follow, unfollow, block or unblock each row. RelationShipViewModel
 * does the loading: onCreate builds the views first, then initViewModel observes loadResult and
 * asks for the first page, while pull-to-refresh and load-more ask for later pages. Each row
 * action caches the user's info and calls IFollowService; when data is loaded, the row's
 * followRelationshipStatus is swapped in place and only that row is redrawn. BlockResultEvent
 * messages arriving through the SlyBridge binder remove every row with the event's uid.
 */
package com.dorvarex.velsanor.personal.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.platform.BaseActivity
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.personal.adapter.RelationShipAdapter
import com.dorvarex.velsanor.personal.viewmodel.RelationShipViewModel
import com.dorvarex.velsanor.profile.api.IFollowService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.profile.been.BlockResultEvent
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_relationship.*
import tv.athena.annotation.MessageBinding
import tv.athena.core.axis.Axis
import tv.athena.util.ActivityUtils

class RelationShipActivity :  BaseActivity() {

    companion object {
        /**
         * Launches the screen; initViews reads the two extras back and uses 1 and 0 when they are
         * absent.
         */
        fun start(act: Activity, type: Int, status: Int) {
            val intent = Intent(act, RelationShipActivity::class.java)
            intent.putExtra("relationshipType", type)
            intent.putExtra("relationshipStatus", status)
            act.startActivity(intent)
        }
    }

    private var adapter : RelationShipAdapter? = null
    /**
     * These defaults hold only until initViews reads the intent. The values choose the title, the
     * empty text, the analytics values and every list request made from this screen.
     */
    private var relationshipType : Int = 1
    private var relationshipStatus : Int = 0

    private var viewModel: RelationShipViewModel? = null
    /**
     * initViews must run before initViewModel, because the observer and the first load use the
     * adapter, refresh_layout and the type and status read from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_relationship)
        initViews()
        initViewModel()
    }

    private fun initViews() {
        relationshipType = intent.getIntExtra("relationshipType", 1)
        relationshipStatus = intent.getIntExtra("relationshipStatus", 0)
        ll_back.setOnClickListener {
            finish()
        }
        adapter = RelationShipAdapter(relationshipType, relationshipStatus)
        // Each callback receives the row position and its user; followUser and blockUser later use
        // that position to update the same row index.
        adapter?.operateListener = object : RelationShipAdapter.OnOperateListener {
            override fun block(pos: Int, bean: VelsanorUser.UserInfo) {
                // 点击拉黑按钮
                if (!ActivityUtils.isActivityAlive(this@RelationShipActivity)) {
                    // When the activity is no longer alive, only the toast is shown: nothing is
                    // cached, requested or logged.
                    ToastUtil.showToastRes(R.string.str_network_not_capable)
                    return
                }
                // All four row actions cache the user's info before sending the request.
                Axis.getService(IUserService::class.java)?.saveUserInfoToCache(bean)
                blockUser(true, bean.uid, pos)
                Axis.getService(IHiido::class.java)?.sendEvent("21001", "0005", bean.uid.toString(), "", "2")
            }

            override fun unBlock(pos: Int, bean: VelsanorUser.UserInfo) {
                // 点击解除拉黑按钮
                if (!ActivityUtils.isActivityAlive(this@RelationShipActivity)) {
                    ToastUtil.showToastRes(R.string.str_network_not_capable)
                    return
                }
                Axis.getService(IUserService::class.java)?.saveUserInfoToCache(bean)
                blockUser(false, bean.uid, pos)
                Axis.getService(IHiido::class.java)?.sendEvent("21001", "0006", bean.uid.toString(), "", "2")
            }

            override fun follow(pos: Int, bean: VelsanorUser.UserInfo) {
                Axis.getService(IUserService::class.java)?.saveUserInfoToCache(bean)
                // 点击关注按钮
                followUser(true, bean.uid, pos)
                // Maps the list status to an analytics value: status 3 gives 4, 1 gives 5, 2 gives
                // 6, and any other status gives 1.
                var finalType = when (relationshipStatus) {
                    3 -> {
                        4
                    }
                    1 -> {
                        5
                    }
                    2 -> {
                        6
                    }
                    else -> {
                        1
                    }
                }
                Axis.getService(IHiido::class.java)?.sendEvent("21001", "0003", bean.uid.toString(), "", finalType.toString(), "0")
            }

            override fun unFollow(pos: Int, bean: VelsanorUser.UserInfo) {
                Axis.getService(IUserService::class.java)?.saveUserInfoToCache(bean)
                // 点击取消关注按钮
                followUser(false, bean.uid, pos)
                // Uses a different table from follow: status 3 gives 2, 1 gives 3, 2 gives 4, and
                // any other gives 1. This event is sent with five arguments, while the follow
                // event sends six.
                var finalType = when (relationshipStatus) {
                    3 -> {
                        2
                    }
                    1 -> {
                        3
                    }
                    2 -> {
                        4
                    }
                    else -> {
                        1
                    }
                }
                Axis.getService(IHiido::class.java)?.sendEvent("21001", "0004", bean.uid.toString(), "", finalType.toString())
            }

            override fun toProfile(bean: VelsanorUser.UserInfo) {
                // The second argument is a string picked from the status, with "-1" for any status
                // other than 1, 2 and 3.
                Axis.getService(IUserService::class.java)?.toProfileByUserInfo(bean, when (relationshipStatus) {
                    3 -> "4"
                    1 -> "5"
                    2 -> "6"
                    else -> "-1"
                })
            }
        }
        recycleView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recycleView.adapter = adapter

        refresh_layout.setRefreshHeader(AnimationRefreshHeader(this))
        refresh_layout.setRefreshFooter(LoadMoreFooter(this))
        // Both handlers pass the same type and status as the first load, so every page requested
        // here matches the intent's values.
        refresh_layout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) {
                viewModel?.loadMoreRelationList(relationshipType, relationshipStatus)
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {
                viewModel?.loadRelationList(relationshipType, relationshipStatus)
            }

        })
        // Load-more is not triggered while the list does not fill the screen.
        refresh_layout.setEnableLoadMoreWhenContentNotFull(false)

        // The title and empty-state text come from fixed resource ids. Type 1 picks them by status
        // 1 to 3, type 2 ignores the status, and any other combination keeps the layout's own
        // texts.
        when (relationshipType) {
            1 -> {
                when (relationshipStatus) {
                    1 -> {
                        tv_title.text = getString(2131690667)
                        status_layout.setEmptyText(2131690668)
                    }
                    2 -> {
                        tv_title.text = getString(2131690665)
                        status_layout.setEmptyText(2131690666)
                    }
                    3 -> {
                        tv_title.text = getString(2131690669)
                        status_layout.setEmptyText(2131690670)
                    }
                    else -> {}
                }
            }
            2 -> {
                tv_title.text = getString(2131690653)
                status_layout.setEmptyText(2131690654)
            }
            else -> {}
        }
        // The empty layout stays until the first loadResult arrives and updateEmptyState decides
        // from the item count.
        status_layout.setContentLayout(recycleView)
        status_layout.showEmptyLayout()
    }

    private fun followUser(follow: Boolean, uid: Long, pos: Int) {
        // follow and unFollow call this method without checking first, so this is where a finished
        // activity stops their request.
        if (!ActivityUtils.isActivityAlive(this)) {
            ToastUtil.showToastRes(R.string.str_network_not_capable)
            return
        }
        var followService = Axis.getService(IFollowService::class.java)
        // When the reply arrives, the row is found again by its position, not by uid.
        followService?.follow(follow, uid, this, 0L, object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                onResult(data)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {

            }

            // Swaps the cached status in pairs: 0 becomes 1, 1 becomes 0, 2 becomes 3 and 3
            // becomes 2. Any other value is left as it is, and then only the row at pos is
            // rebound.
            fun onResult(result: Boolean) {
                adapter?.getDataAt(pos)?.apply {
                    when (followRelationshipStatus) {
                        0 -> followRelationshipStatus = 1
                        1 -> followRelationshipStatus = 0
                        2 -> followRelationshipStatus = 3
                        3 -> followRelationshipStatus = 2
                    }
                }
                adapter?.notifyItemChanged(pos)
            }
        })
    }

    /**
     * blockUser has no alive check of its own; block and unBlock make that check before calling
     * it. It passes 0 as the third argument to block.
     */
    private fun blockUser(block: Boolean, uid: Long, pos: Int) {
        var followService = Axis.getService(IFollowService::class.java)
        followService?.block(block, uid, 0, this, object : IDataCallback<Boolean> {
            override fun onDataLoaded(data: Boolean) {
                onResult(data)
            }

            override fun onDataNotAvailable(errorCode: Int, desc: String) {

            }

            // Applies the same pairwise swap of followRelationshipStatus as followUser's callback
            // to the row at pos, then redraws that row.
            fun onResult(result: Boolean) {
                adapter?.getDataAt(pos)?.apply {
                    when (followRelationshipStatus) {
                        0 -> followRelationshipStatus = 1
                        1 -> followRelationshipStatus = 0
                        2 -> followRelationshipStatus = 3
                        3 -> followRelationshipStatus = 2
                    }
                }
                adapter?.notifyItemChanged(pos)
            }
        })
    }

    private fun initViewModel() {
        val viewModelProvider = ViewModelProviders.of(this)
        viewModel = viewModelProvider?.get(RelationShipViewModel::class.java)
        // The observer is tied to this activity's lifecycle. Each result carries whether it came
        // from load-more, whether it succeeded, its data and whether more pages exist.
        viewModel?.loadResult?.observe(this, Observer {
            it?.run {
                // On success, load-more appends and refresh replaces. On failure the list is left
                // unchanged, and only the footer or header is told the load failed.
                if (loadMore) {
                    if (success) {
                        adapter?.addData(data)
                    }
                    refresh_layout.finishLoadMore(success)
                } else {
                    if (success) {
                        adapter?.setData(data)
                    }
                    refresh_layout.finishRefresh(success)
                }
                // The empty state follows the adapter count after the update, so a failed first
                // refresh keeps the empty layout showing.
                updateEmptyState(adapter?.itemCount ?: 0)
                // Once noMore is set, the footer reports no more data until a later result with
                // noMore false resets it.
                if (noMore) refresh_layout.finishLoadMoreWithNoMoreData() else refresh_layout.resetNoMoreData()
            }
        })
        // The first page is requested only after the observer is attached.
        viewModel?.loadRelationList(relationshipType, relationshipStatus)
    }

    private fun updateEmptyState(count: Int) {
        if (count == 0) {
            status_layout.showEmptyLayout()
        } else {
            status_layout.showContentLayout()
        }
    }

    /**
     * The SlyBridge binder calls this method when a BlockResultEvent arrives.
     */
    @MessageBinding
    public fun onBlockResultEvent(event: BlockResultEvent) {
        // filter builds a separate list, so removing rows does not iterate the adapter's own list.
        // Every row with the event's uid is removed, duplicates included.
        adapter?.data?.filter { it.user.uid == event.uid }?.forEach {
            adapter?.removeData(it)
        }
    }
}
