/*
 * The fragment builds its view model from the class passed to the constructor. The refresh
 * layout's two gestures go to loadData, false for refresh and true for load more. Whatever the
 * view model posts is then drawn: a refresh result replaces the adapter's data and a load-more
 * result is appended. Every post ends the matching spinner through finishLoading, even a null one,
 * so a failed request never leaves the layout spinning. Subclasses only pick the view model type;
 * layout, click handling and grid come from here.
 */
package com.dorvarex.velsanor.home.page.home

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.home.page.home.item.RecommendUserItem
import com.dorvarex.velsanor.profile.api.IUserService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import tv.athena.core.axis.Axis

/**
 * A home tab listing users two a row; pull to refresh, scroll to load more, tap a card to open the
 * user's profile.
 */
abstract class PagedUserFragment<VM : PagedUserViewModel>(private val vmClass: Class<VM>) : HomeSubFragment<VM>() {

    override fun getLayoutId(): Int = R.layout.fragment_home_recommend_user

    override fun initViews(savedInstanceState: Bundle?) {
        super.initViews(savedInstanceState)
        // viewModel is assigned here, before the loadData call at the end of this method.
        viewModel = ViewModelProvider(this).get(vmClass)
        refreshLayout = requireView().findViewById<SmartRefreshLayout>(R.id.home_recommend_refreshlayout)
        refreshLayout?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(true)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(false)
            }
        })
        val adapter = HomeUserAdapter(mutableListOf())
        setAdapter(adapter)
        adapter.setOnItemClickListener { _, _, position ->
            val uid = (adapter.data.getOrNull(position) as? RecommendUserItem)?.data?.userInfo?.uid ?: 0L
            if (uid > 0) {
                Axis.getService(IUserService::class.java)?.toProfile(uid, activity = requireActivity())
            }
        }
        val list = requireView().findViewById<RecyclerView>(R.id.home_recommend_users)
        // The grid takes its column count from the adapter, so the columns and the adapter's spans
        // agree.
        list.layoutManager = StaggeredGridLayoutManager(adapter.spanCount, RecyclerView.VERTICAL)
        list.adapter = adapter
        loadData(false)
    }

    override fun observeViewModel() {
        viewModel?.observeRefresh(viewLifecycleOwner, Observer {
            if (it != null) {
                // A null refresh result (failure) keeps the list already shown and only stops the
                // refresh spinner.
                getAdapter()?.setNewData(it.toMutableList<MultiItemEntity>())
            }
            finishLoading(false)
        })
        viewModel?.observeLoadMore(viewLifecycleOwner, Observer {
            // An empty list, which the view model posts when no more pages came, appends nothing.
            it?.let { items -> getAdapter()?.addData(items) }
            finishLoading(true)
        })
    }
}
