/*
 * Shows a two-column grid of short videos from a ShortVideoViewModel shared at activity scope, and
 * pages it through a SmartRefreshLayout whose pull-to-refresh and load-more callbacks both call
 * loadData. loadData checks network and login first. When the user is not logged in it sets
 * loadDataWhenLoginResult, so the current-user observer runs one refresh later. A refresh replaces
 * the adapter data, while load-more appends to it. An empty refresh switches the lazily built
 * empty view to a variant picked by currentIsMale. onResume refreshes only after the configured
 * interval has passed, and a tab double-click either scrolls to the top or starts a refresh.
 */
package com.duowan.voice.shortvideo.list

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.duowan.voice.shortvideo.IShortVideo
import com.duowan.voice.shortvideo.ShortVideoParam
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.ShortVideoViewModel
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.BoolUtils
import com.dorvarex.velsanor.framework.util.DensityUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.FixGridLayoutManager
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.launch
import tv.athena.auth.api.AuthInfo2
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

class ShortVideoListFragment : AbsBaseFragment() {

    companion object {
    }

    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so other owners scoped to the
     * same activity get this same instance.
     */
    private var viewModel: ShortVideoViewModel? = null

    private var videoAdapter: ShortVideoListAdapter? = null
    /**
     * 上次更新数据的时间
     */
    private var lastUpdateTime: Long = 0L

    override fun getTags(): String {
        return "ShortVideoListFragment"
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_short_video
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ShortVideoViewModel::class.java)
        videoAdapter = ShortVideoListAdapter()
        // The grid uses two spans, so each row holds two videos.
        getView()?.findViewById<RecyclerView>(R.id.rv_video)?.layoutManager = FixGridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false)
        getView()?.findViewById<RecyclerView>(R.id.rv_video)?.adapter = videoAdapter
        // An item whose videoUrl is empty opens the user's profile and sends the event with "2".
        // Any other item opens the video player at its videoId and sends "1".
        videoAdapter?.setOnItemClickListener { adapter, view, position ->
            adapter.data[position]?.also {
                if (it is VideoUserInfo) {
                    if (BoolUtils.isTrue(it.videoUrl?.isEmpty())) {
                        //如果videoId 为空，则跳转个人信息
                        Axis.getService(IUserService::class.java)?.toUserInfoPage(it.uid, error = "16")
                        Axis.getService(IHiido::class.java)?.sendEvent("58047", "0001", "${it.uid}", "2")
                    } else {
                        val param = ShortVideoParam(ShortVideoType.TYPE_HOME_LIST)
                        param.toVideoId = it.videoId
                        Axis.getService(IShortVideo::class.java)?.toShortVideoActivity(requireContext(), param)
                        Axis.getService(IHiido::class.java)?.sendEvent("58047", "0001", "${it.uid}", "1")
                    }

                }
            }
        }
        // emptyView is first touched here, so it is built now and starts in its loading state
        // until a refresh returns no items.
        videoAdapter?.setEmptyView(emptyView)

        initRefreshLayout()


        // The observer is bound to this fragment's lifecycle. It does nothing unless an earlier
        // loadData was skipped for lack of login.
        Axis.getService(IUserService::class.java)?.observeCurrentUserInfo(this, object : Observer<VelsanorUser.UserInfo?> {
            override fun onChanged(t: VelsanorUser.UserInfo?) {
                onUserInfoChanged(t)
            }

            fun onUserInfoChanged(userinfo: VelsanorUser.UserInfo?) {
                if (loadDataWhenLoginResult) {
                    loadData(true)
                    // This is cleared after loadData(true) returns, so a flag set again inside
                    // that call is overwritten here.
                    loadDataWhenLoginResult = false
                }
            }
        })
    }

    override fun onTabDoubleClick() {
        super.onTabDoubleClick()
        getView()?.findViewById<RecyclerView>(R.id.rv_video)?.apply {
            val scrollFirst = (layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
            // If the first fully visible item is already 0, or the list has no children, a refresh
            // is started, which goes through onRefresh to loadData(true). Otherwise the list only
            // jumps back to the top.
            if (scrollFirst == 0 || childCount == 0) {
                this@ShortVideoListFragment.view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.autoRefresh()
            } else {
                scrollToPosition(0)
            }
        }
    }

    /**
     * 初始化刷新控件
     */
    private fun initRefreshLayout() {
        KLog.i("ShortVideoListFragment", "initRefreshLayout")
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.setRefreshHeader(AnimationRefreshHeader(requireContext()))
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.setRefreshFooter(LoadMoreFooter(requireContext()))
        // With auto load-more enabled, scrolling to the bottom fires onLoadMore without the user
        // pulling.
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.setEnableAutoLoadMore(true)

        view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            /**
             * refreshListener
             */
            override fun onRefresh(refreshLayout: RefreshLayout) {
                KLog.i("ShortVideoListFragment", "onRefresh")
                loadData(true)
            }

            /**
             * loadMoreListener
             */
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                KLog.i("ShortVideoListFragment", "onLoadMore")
                loadData(false)
            }
        })
    }

    private var loadDataWhenLoginResult = false

    /**
     * @param isRefresh: 是否刷新
     */
    private fun loadData(isRefresh: Boolean) {
        // Both finish calls stop whichever indicator is running, because the caller may be a
        // refresh or a load-more. No request is sent.
        if (!BoolUtils.isNetworkAvailable()) {
            view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.finishLoadMore()
            ToastUtil.showToast(R.string.network_error_retry)
            return
        }
        // The request is deferred until the user-info observer fires. The refresh and load-more
        // indicators are not finished on this path.
        if (!AuthInfo2.isLogin()) {
            loadDataWhenLoginResult = true
            KLog.i("ShortVideoListFragment", "loadData loadDataFailWhenNotLogin")
            return
        }
        // The coroutine is cancelled with the fragment's lifecycle. Only a non-null result changes
        // the list or the indicators.
        lifecycleScope.launch {
            val result = viewModel?.loadData(isRefresh, 0)
            result?.let {
                KLog.i("ShortVideoListFragment", "loadData isRefresh$isRefresh size${it.size}")
                if (isRefresh) {
                    videoAdapter?.setNewData(it)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.finishRefresh()
                    // The empty content only appears when a refresh returns zero items. An empty
                    // load-more page leaves the current list as it is.
                    if (it.size == 0) {
                        if (BoolUtils.isTrue(Axis.getService(IUserService::class.java)?.currentIsMale())) {
                            emptyView.showEmpty(getString(R.string.short_video_list_empty), getString(R.string.short_video_list_empty_quick_match), R.drawable.icon_empty_data_match)
                        } else {
                            emptyView.showEmptyWithoutBtn(getString(R.string.short_video_list_empty), "", R.drawable.icon_empty_data_match_female)
                        }
                    }
                } else {
                    videoAdapter?.addData(it)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_video)?.finishLoadMore()
                    // The toast shows only when hasMore is exactly false. A null value stays
                    // silent.
                    if (viewModel?.hasMore?.value == false) {
                        ToastUtil.showToast(R.string.short_video_more)
                    }
                }
            }
        }
    }

    /**
     * NONE skips synchronization, so this must be read from one thread. The first read needs an
     * attached context, because createEmptyView calls requireContext.
     */
    protected val emptyView by lazy(LazyThreadSafetyMode.NONE) {
        createEmptyView()
    }

    /**
     * Icon sizes scale with the screen. On a screen 1080 px wide, the male icon is about 612 × 195
     * px (0.5667 and 0.1806 of the width) and the other is about 900 × 510 px (0.8333 and 0.4722
     * of the width). The top margin is 30% or 20% of the screen height.
     */
    private fun createEmptyView() = EmptyListRetryContent(requireContext(), null, 0).apply {
        setTitleColor(Color.parseColor("#666666"))
        if (BoolUtils.isTrue(Axis.getService(IUserService::class.java)?.currentIsMale())) {
            setIconMarginTop(DensityUtils.screenHeightRatio(0.3f).toFloat())
            setIconWidth(DensityUtils.screenWidthRatio(0.56666666f).toFloat())
            setIconHeight(DensityUtils.screenWidthRatio(0.18055555f).toFloat())
        } else {
            setIconMarginTop(DensityUtils.screenHeightRatio(0.2f).toFloat())
            setIconWidth(DensityUtils.screenWidthRatio(0.8333333f).toFloat())
            setIconHeight(DensityUtils.screenWidthRatio(0.4722222f).toFloat())
        }

        showLoading()
        // The retry action opens the video-match URI instead of reloading this list.
        setOnRetryListener {
            Axis.getService(IUriService::class.java)?.handlerUri(VelsanorUriConstant.VIDEO_MATCH_NEW.value)
        }
    }

    override fun onResume() {
        super.onResume()
        // The configured value is multiplied by 1000 to compare it with milliseconds. For example,
        // a setting of 300 refreshes only after more than 300000 ms. The timestamp is stored
        // before loading, so a failed or deferred load still resets the timer.
        if ((System.currentTimeMillis() - lastUpdateTime) > AppConfigV2.getLong(AppConfigKey.SHORT_VIDEO_UPDATE_TIME) * 1000) {
            lastUpdateTime = System.currentTimeMillis()
            loadData(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
