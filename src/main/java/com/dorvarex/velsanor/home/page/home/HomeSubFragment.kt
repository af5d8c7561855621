package com.dorvarex.velsanor.home.page.home

import android.os.Bundle
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.profile.api.IUserService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import tv.athena.auth.api.AuthModelHolder
import tv.athena.core.axis.Axis

/**
 * A home tab showing a paged user list: the subclass sets the view model, the refresh layout and
 * the adapter in initViews; loadData asks the view model and finishLoading closes the header or
 * footer when the answer came.
 */
abstract class HomeSubFragment<VM : HomeSubViewModel> : AbsBaseFragment() {

    protected var viewModel: VM? = null
    protected var refreshLayout: SmartRefreshLayout? = null
    private var userAdapter: HomeUserAdapter? = null

    override fun initViews(savedInstanceState: Bundle?) {
    }

    /**
     * Runs after initViews, once the subclass has set its view model.
     */
    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        observeViewModel()
    }

    abstract fun observeViewModel()

    fun setAdapter(adapter: HomeUserAdapter) {
        userAdapter = adapter
    }

    fun getAdapter(): HomeUserAdapter? = userAdapter

    /**
     * isLoadMore: the next page; otherwise page 1 again. With no more pages the footer just
     * closes.
     */
    protected fun loadData(isLoadMore: Boolean) {
        val vm = viewModel ?: return
        if (!isLoadMore) {
            vm.refresh()
        } else if (vm.noMore) {
            finishLoading(true)
        } else {
            vm.loadMore()
        }
    }

    protected fun finishLoading(isLoadMore: Boolean) {
        if (isLoadMore) {
            refreshLayout?.finishLoadMore()
        } else {
            refreshLayout?.finishRefresh()
        }
    }

    /**
     * Signed in, with the signed-in user's info known.
     */
    protected fun isCurrentUserValid(): Boolean {
        val uid = Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.uid ?: 0L
        return AuthModelHolder.isLogin() && uid > 0 && uid == AuthModelHolder.getUid()
    }
}
