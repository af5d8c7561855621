/*
 * Runs a full-screen feed of short videos that pages vertically, one item at a time, and plays the
 * video of whichever item settles on screen. Pages of VideoUserInfo come from an activity-scoped
 * ShortVideoViewModel through loadData, which handles both refresh and append. Pull gestures, the
 * adapter's load-more, a timer checked in onResume and a login after a blocked load all call
 * loadData. When scrolling goes idle, or on the first child attach, attachPlayerAndPlay binds a
 * ShortVideoPlayer to the snapped holder and records currentPosition. The holder callback then
 * shows the guide and preloads the next item on first frame, and scrolls on when playback asks for
 * the next item. Lifecycle callbacks pause, resume and finally release the player, and a refresh
 * resets currentPosition and isFirstTime.
 */
package com.duowan.voice.shortvideo.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.duowan.voice.shortvideo.ShortVideoParam
import com.duowan.voice.shortvideo.ShortVideoType
import com.duowan.voice.shortvideo.ShortVideoViewModel
import com.duowan.voice.shortvideo.play.adapter.ShortVideoAdapter
import com.duowan.voice.shortvideo.play.entity.ShortVideoPlayConfig
import com.duowan.voice.shortvideo.play.guide.GuideManager
import com.duowan.voice.shortvideo.play.report.VideoDeleteReporter
import com.duowan.voice.shortvideo.play.widget.ShortVideoLoadMoreView
import com.duowan.voice.shortvideo.preload.PreloadManager
import com.duowan.voice.videochat.api.IVideoChatService
import com.velsanor.proto.nano.VelsanorUser
import com.velsanor.proto.svc.liveplay.nano.VideoUserInfo
import com.dorvarex.velsanor.blinddate.ChatType
import com.dorvarex.velsanor.blinddate.VideoChatFrom
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.messages.NetworkConnectEvent
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.AppForegroundUtil
import com.dorvarex.velsanor.framework.util.CommonExt
import com.dorvarex.velsanor.framework.util.ScreenUtils
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewSizeUtils
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.FixLinearLayoutManager
import com.dorvarex.velsanor.framework.widget.SingleClickUtils
import com.dorvarex.velsanor.framework.widget.dialog.CommonBottomDialog
import com.dorvarex.velsanor.framework.widget.dialog.LoadingDialogHelper
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.launch
import tv.athena.annotation.MessageBinding
import tv.athena.auth.api.AuthModel
import tv.athena.auth.api.event.LogoutEvent
import tv.athena.core.axis.Axis
import tv.athena.core.sly.Sly
import tv.athena.klog.api.KLog
import tv.athena.util.common.SizeUtils

/**
 * 短视频播放Fragment
 */
class ShortVideoPlayFragment : AbsBaseFragment() {
    /**
     * Wall-clock time in ms of the last timed refresh started in onResume. Starting at 0 makes the
     * elapsed time huge on the first onResume, so that call refreshes.
     */
    private var lastRefreshTime = 0L
    /**
     * Taken from the activity's ViewModelProvider, so it is shared with other fragments of the
     * same activity. Its currentParam picks the type-specific branches throughout this class.
     */
    private var viewModel: ShortVideoViewModel? = null
    private var guideManager: GuideManager? = null
    private var adapter: ShortVideoAdapter? = null
    /**
     * The player currently bound to a holder. In one-player mode the same instance is reused
     * across pages; otherwise it is replaced on every page change. It is released and nulled in
     * onDestroyView.
     */
    private var player: ShortVideoPlayer? = null
    /**
     * Handed to every bindAndPlay call so holders can report first frame and request the next
     * item. It is nulled in onDestroyView.
     */
    private var holderCallback: ShortVideoAdapter.VideoHolderCallback? = null
    /**
     * Time at which showLoading last displayed the dialog; dismissLoading uses it to keep the
     * dialog up for at least 500 ms.
     */
    private var lastLoadingTime = 0L
    /**
     * Set when loadData is called while logged out. The current-user observer in initObservers
     * consumes it to reload once.
     */
    private var needRefresh = false
    /**
     * Used together with snapHelper in attachPlayerAndPlay to find the item the pager settled on.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var snapHelper: PagerSnapHelper? = null
    /**
     * Read once in onCreate. Only useOnePlayer is used; a null config counts as false, which
     * selects a new player per page.
     */
    private var playConfig: ShortVideoPlayConfig? = null
    /**
     * Adapter position of the item bound to the player, or -1 when none is bound. Setting it to -1
     * forces the next attachPlayerAndPlay to rebind, even for the same snapped item.
     */
    private var currentPosition = -1


    /**
     * Built on first access with requireContext, so it must not be touched before the fragment is
     * attached; initObservers is the first place that reads it.
     */
    protected val emptyView: EmptyListRetryContent by lazy(LazyThreadSafetyMode.NONE) {
        createEmptyView()
    }

    /**
     * True until a holder has been bound. While it is true, every newly attached child tries to
     * start playback, because the initial layout produces no scroll-idle event. Each refresh sets
     * it back to true.
     */
    private var isFirstTime = true

    companion object {
        private const val TAGS = "ShortVideoPlayFragment"
        private const val KEY_PARAMS = "params"

        /**
         * Stores the params in the arguments bundle so they survive fragment recreation; onCreate
         * copies them into the shared view model.
         */
        fun newInstance(params: ShortVideoParam): ShortVideoPlayFragment {
            KLog.info(TAGS, "newInstance() param:$params")
            return ShortVideoPlayFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_PARAMS, params)
                }
            }
        }
    }

    override fun getTags(): String = TAGS

    override fun getLayoutId(): Int = 2131427503

    /**
     * The view model must be fetched before the arguments are copied, because the copy writes into
     * viewModel.currentParam.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        KLog.info(TAGS, "onCreate:${this@ShortVideoPlayFragment}")
        viewModel = ViewModelProvider(requireActivity()).get(ShortVideoViewModel::class.java)
        arguments?.let {
            // Overwrites the shared view model's currentParam, so the most recently created
            // fragment's params are the ones the activity sees. A value that is not a
            // ShortVideoParam throws on the cast.
            it[KEY_PARAMS]?.let { params ->
                viewModel?.currentParam = params as ShortVideoParam
            }
        }
        playConfig = AppConfigV2.getObject(AppConfigKey.SHORT_VIDEO_PLAY_CONFIG, ShortVideoPlayConfig::class.java)
        KLog.info(TAGS, "useOnePlayer:${playConfig?.useOnePlayer}")

        // Registers the @MessageBinding handlers below for bus events; onDestroy unregisters them.
        Sly.subscribe(this)
    }

    override fun initView(saveInstanceState: Bundle?) {
        super.initView(saveInstanceState)
        // The spacer is twice the status bar height for TYPE_HOME and once otherwise. For example,
        // a 24 px status bar gives 48 px on home and 24 px elsewhere.
        ViewSizeUtils.setHeight(
            view?.findViewById<View>(R.id.base_line),
            ScreenUtils.getStatusBarHeight(requireContext()) * if (viewModel?.currentParam?.shortVideoType == ShortVideoType.TYPE_HOME) 2 else 1
        )
        // Both calls look up views, so they run here after the layout is inflated.
        initToolBar()
        initRecyclerView()
    }

    private fun initToolBar() {
        // Each feed type gets its own chrome. Home shows the report icon 106 dp down and hides the
        // top bar. Home list shows the icon 9 dp down and leaves the top bar as it is. Own-video
        // preview hides the icon and shows the top bar with a title and delete. Any other type
        // shows the top bar.
        when (viewModel?.currentParam?.shortVideoType) {
            ShortVideoType.TYPE_HOME -> {
                CommonExt.show(view?.findViewById<ImageView>(R.id.iv_report))
                ViewSizeUtils.setTopMargin(
                    view?.findViewById<ImageView>(R.id.iv_report),
                    ScreenUtils.dp2px(106)
                )
                view?.findViewById<RelativeLayout>(R.id.rl_top_tool_bar)?.let {
                    CommonExt.hide(it)
                }
            }
            ShortVideoType.TYPE_HOME_LIST -> {
                CommonExt.show(view?.findViewById<ImageView>(R.id.iv_report))
                ViewSizeUtils.setTopMargin(
                    view?.findViewById<ImageView>(R.id.iv_report),
                    ScreenUtils.dp2px(9)
                )
            }
            ShortVideoType.TYPE_MINE_VIDEO_PREVIEW -> {
                CommonExt.hide(view?.findViewById<ImageView>(R.id.iv_report))
                view?.findViewById<RelativeLayout>(R.id.rl_top_tool_bar)?.let {
                    CommonExt.show(it)
                }
                view?.findViewById<TextView>(R.id.tv_title)?.apply {
                    text = getString(2131691757)
                }
                view?.findViewById<TextView>(R.id.tv_delete)?.let {
                    CommonExt.show(it)
                }
            }
            else -> {
                view?.findViewById<RelativeLayout>(R.id.rl_top_tool_bar)?.let {
                    CommonExt.show(it)
                }
            }
        }
        // The single-click wrapper keeps repeated taps from finishing the activity more than once.
        view?.findViewById<FrameLayout>(R.id.fl_back)?.let {
            SingleClickUtils.setOnSingleClickListener(it) {
                activity?.finish()
            }
        }
        // 删除事件
        view?.findViewById<TextView>(R.id.tv_delete)?.setOnClickListener {
            if (currentPosition > -1 && currentPosition < (adapter?.data?.size ?: 0)) {
                KLog.info(TAGS, "initToolBar:${currentPosition}")
            }
        }
        view?.findViewById<ImageView>(R.id.iv_report)?.let {
            SingleClickUtils.setOnSingleClickListener(it) {
                // The bounds check means nothing opens when no item is bound (-1) or when a
                // refresh has shrunk the list below the stale position.
                if (currentPosition > -1 && currentPosition < (adapter?.data?.size ?: 0)) {
                    adapter?.data?.get(currentPosition)?.let {
                        showActionDialog(it.uid, it.videoId)
                    }
                }
            }
        }
    }

    /**
     * 展示用户操作弹窗
     */
    private fun showActionDialog(uid: Long, videoId: Long) {
        // Builds a four-entry bottom sheet. Each handler captures the uid and videoId at the
        // moment the sheet opens, so later scrolling does not change which video the entries refer
        // to.
        CommonBottomDialog.Builder(context)
            .addItem(
                getString(2131691236),
                { _, _ ->
                    KLog.info(TAGS, "action 1 click uid:$uid videoId:$videoId")
                }
            )
            .addItem(
                getString(2131691237),
                { _, _ ->
                    KLog.info(TAGS, "action 2 click uid:$uid videoId:$videoId")
                })
            .addItem(
                getString(2131691238),
                { _, _ ->
                    KLog.info(TAGS, "action 3 click uid:$uid videoId:$videoId")
                })
            .addItem(
                getString(2131691230),
                { _, _ ->
                    KLog.info(TAGS, "action 4 click uid:$uid videoId:$videoId")
                }
            )
            .build()
            .show()
    }

    private fun initRecyclerView() {
        layoutManager = FixLinearLayoutManager(requireContext())
        layoutManager?.orientation = LinearLayoutManager.VERTICAL
        // Prefetches two items ahead so the next page's holder is usually laid out before the user
        // swipes.
        layoutManager?.isItemPrefetchEnabled = true
        layoutManager?.initialPrefetchItemCount = 2
        view?.findViewById<RecyclerView>(R.id.rv_video)?.layoutManager = layoutManager
        view?.findViewById<RecyclerView>(R.id.rv_video)?.setHasFixedSize(true)

        // Makes every fling settle on exactly one item; findSnapView on this helper later
        // identifies which one.
        snapHelper = PagerSnapHelper()
        snapHelper?.attachToRecyclerView(view?.findViewById<RecyclerView>(R.id.rv_video))

        // This private pool keeps at most 4 recycled holders of view type 0 for this list only.
        val recycledViewPool = RecyclerView.RecycledViewPool()
        recycledViewPool.setMaxRecycledViews(0, 4)
        view?.findViewById<RecyclerView>(R.id.rv_video)?.setRecycledViewPool(recycledViewPool)

        adapter = ShortVideoAdapter(
            viewModel?.currentParam?.shortVideoType
        ).apply {
            setLoadMoreView(ShortVideoLoadMoreView())
        }
        view?.findViewById<RecyclerView>(R.id.rv_video)?.adapter = adapter
        // The adapter asks for more data once the user is within 4 items of the end, so appending
        // starts before the last video is reached.
        adapter?.setPreLoadNumber(4)
        // Clicks can arrive after the fragment is detached; the isAdded guard avoids
        // requireActivity and requireContext throwing below.
        adapter?.setOnItemChildClickListener { ad, view, position ->
            if (!isAdded) {
                KLog.warn(TAGS, "not added")
                return@setOnItemChildClickListener
            }
            try {
                // A bad item type throws here, and the catch at the end logs it instead of
                // crashing.
                val videoUserInfo = ad.getItem(position) as VideoUserInfo
                val itemId = view.id
                // The avatar, info, chat and date buttons each check the item's uid against the
                // logged-in uid. For the user's own video they show a toast and do not navigate.
                if (itemId == R.id.iv_item_avatar) {
                    KLog.info(TAGS, "avatar click, to profile ${videoUserInfo.uid}")
                    if (AuthModel.getUid() != videoUserInfo.uid) {
                        val service = Axis.getService(IUserService::class.java)
                        // Opens the profile with the fixed source value "15" and reports the click
                        // tagged with the feed type.
                        service?.toProfile(videoUserInfo.uid, "15")
                        VideoDeleteReporter.reportProfileClick(videoUserInfo.uid, viewModel?.currentParam?.shortVideoType)
                    } else {
                        ToastUtil.show(2131691759)
                    }
                } else if (itemId == R.id.ll_info) {
                    KLog.info(TAGS, "ll_info click, to profile ${videoUserInfo.uid}")
                    if (AuthModel.getUid() != videoUserInfo.uid) {
                        val service = Axis.getService(IUserService::class.java)
                        service?.toProfile(videoUserInfo.uid, "15")
                        VideoDeleteReporter.reportProfileClick(videoUserInfo.uid, viewModel?.currentParam?.shortVideoType)
                    } else {
                        ToastUtil.show(2131691759)
                    }
                } else if (itemId == R.id.ll_chat) {
                    KLog.info(TAGS, "ll_chat click, to chat ${videoUserInfo.uid}")
                    if (AuthModel.getUid() != videoUserInfo.uid) {
                        // 跳转到聊天页面
                        Axis.getService(IIMChatService::class.java)
                            ?.toChat(requireActivity(), videoUserInfo.uid, if(viewModel?.currentParam?.shortVideoType == ShortVideoType.TYPE_HOME) ChatFrom.SHORT_VIDEO_LIST else ChatFrom.SHORT_VIDEO_PLAY)
                        VideoDeleteReporter.reportChatClick(videoUserInfo.uid, viewModel?.currentParam?.shortVideoType)
                    } else {
                        ToastUtil.show(2131691759)
                    }
                } else if (itemId == R.id.layout_date) {
                    KLog.info(TAGS, "layout_date click, to 1v1 ${videoUserInfo.uid}")
                    if (AuthModel.getUid() != videoUserInfo.uid) {
                        // 跳转1v1
                        val videoChatFrom =
                            if (viewModel?.currentParam?.shortVideoType == ShortVideoType.TYPE_HOME) {
                                VideoChatFrom.INVITE_FROM_SHORT_VIDEO_PLAY_A
                            } else {
                                VideoChatFrom.INVITE_FROM_SHORT_VIDEO_PLAY_B
                            }
                        Axis.getService(IVideoChatService::class.java)
                            ?.start1v1WithUid(requireContext(), videoUserInfo.uid, videoChatFrom, ChatType.VIDEO)
                        VideoDeleteReporter.reportDateClick(videoUserInfo.uid, viewModel?.currentParam?.shortVideoType)
                    } else {
                        ToastUtil.show(2131691759)
                    }
                } else if (itemId == R.id.icon_play) {
                    KLog.info(TAGS, "icon_play click $currentPosition")
                    // Clearing the position makes attachPlayerAndPlay treat the snapped item as
                    // new, so it rebinds a player and restarts it.
                    currentPosition = -1
                    attachPlayerAndPlay()
                }
            } catch (e: Exception) {
                KLog.error(TAGS, "onItemChildClickException $e")
                e.printStackTrace()
            }
        }
        holderCallback = object : ShortVideoAdapter.VideoHolderCallback {
            override fun onFirstFrame() {
                KLog.info(TAGS, "onFirstFrame")
                // Runs on every first frame, so the guide check and the next-item preload happen
                // each time a new video starts rendering.
                initGuide()
                preloadNext()
            }

            override fun playNext() {
                // Asks the list to advance when a video wants the next one. With currentPosition 4
                // and 6 items it scrolls to 5. On the last item, or with no adapter (size -1), it
                // does nothing. The scroll listener binds the new item once the scroll goes idle.
                val nextIndex = currentPosition + 1
                KLog.info(TAGS, "holderCallback playNext nextIndex:$nextIndex")
                val size = adapter?.data?.size ?: -1
                if (size > nextIndex) {
                    KLog.info(TAGS, "scrollToPosition:$nextIndex")
                    view?.findViewById<RecyclerView>(R.id.rv_video)?.smoothScrollToPosition(nextIndex)
                }
            }

        }

        // Adapter load-more and the refresh layout's onLoadMore both call loadData(false) to
        // append.
        adapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                KLog.info(TAGS, "onLoadMoreRequested")
                loadData(false)
            }
        }, view?.findViewById<RecyclerView>(R.id.rv_video))


        view?.findViewById<RecyclerView>(R.id.rv_video)?.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener{
            override fun onChildViewAttachedToWindow(view: View) {
                KLog.info(TAGS, "onChildViewAttachedToWindow isFirstTime:$isFirstTime $view")
                // Only the initial layout goes through this path. After a holder is bound,
                // isFirstTime is false and only scroll-idle triggers playback.
                if (isFirstTime) {
                    attachPlayerAndPlay(view)
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {
                KLog.info(TAGS, "onChildViewDetachedFromWindow $view")

            }

        })
        view?.findViewById<RecyclerView>(R.id.rv_video)?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                KLog.info(TAGS, "onScrollStateChanged newState:$newState")
                // Fires after every settle. Settling back on the same item is a no-op, because
                // attachPlayerAndPlay skips unchanged positions.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    attachPlayerAndPlay()
                }
            }
        })
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.setEnableRefresh(true)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.setEnableLoadMore(true)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadData(true)
            }
        })
    }

    /**
     * Preloads the item after currentPosition. With currentPosition 2 and 5 items it preloads item
     * 3; on the last item nothing is preloaded.
     */
    private fun preloadNext() {
        if (!isAdded) {
            return
        }
        try {
            val nextIndex = currentPosition + 1
            KLog.info(TAGS, "preloadNext playNext nextIndex:$nextIndex")
            val size = adapter?.data?.size ?: -1
            if (size > nextIndex) {
                val videoInfo = adapter?.data?.get(nextIndex)
                KLog.info(TAGS, "preloadNext:$nextIndex id:${videoInfo?.videoId}")
                if (videoInfo != null) {
                    PreloadManager.getInstance().startPreload(videoInfo)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }
    }

    /**
     * Binds a player to the item on screen. testView is passed on the first attach, when no snap
     * has happened yet; otherwise the snap helper's current view is used. It does nothing while
     * the app is in the background or no view is found.
     */
    private fun attachPlayerAndPlay(testView: View? = null) {
        try {
            if (AppForegroundUtil.isBackground()) {
                KLog.error(TAGS, "attachPlayerAndPlay background return")
                return
            }
            val view = testView ?: (snapHelper?.findSnapView(layoutManager) ?: null)
            if (view == null) {
                KLog.error(TAGS, "attachPlayerAndPlay view is null")
                return
            }
            // Falls back to 0 when the recycler view cannot be found.
            val newPosition = this.view?.findViewById<RecyclerView>(R.id.rv_video)?.getChildAdapterPosition(view)?:0
            KLog.info(TAGS, "attachPlayerAndPlay currentPos:$currentPosition newPos:$newPosition")

            // Work happens only when the position changes. It records the latest video id, reports
            // show and play, binds a player, then stores the new position.
            if (currentPosition != newPosition) {
                val videoInfo = adapter?.data?.get(newPosition)
                if (videoInfo != null) {
                    viewModel?.setLatestPlayVideoId(videoInfo.videoId)
                    VideoDeleteReporter.reportVideoShow(videoInfo.uid, viewModel?.currentParam?.shortVideoType)
                    VideoDeleteReporter.reportVideoPlay(videoInfo.uid, viewModel?.currentParam?.shortVideoType)
                    val viewHolder = this.view?.findViewById<RecyclerView>(R.id.rv_video)?.getChildViewHolder(view)
                    KLog.info(TAGS, "attachPlayerAndPlay videoInfo:$videoInfo")
                    // Only video holders get a player. currentPosition is still updated below for
                    // other holder types or a null item, so they are not retried until the
                    // position changes again.
                    if (viewHolder is ShortVideoAdapter.VideoItemHolder) {
                        isFirstTime = false
                        // One-player mode stops the existing instance, detaches it and clears its
                        // listener, then reuses it. A new player is obtained only when none exists
                        // yet.
                        if (playConfig?.useOnePlayer == true) {
                            player?.stop()
                            player?.detachPlayer()
                            player?.setPlayerListener(null)
                            if (player == null) {
                                player = ShortVideoPlayerManager.getInstance().obtainPlayer()
                                KLog.info(TAGS, "create player: ${player?.playerId}")
                            }
                        } else {
                            // Per-page mode obtains a fresh player first, then hands the previous
                            // one back to the manager to recycle, then replaces the field.
                            val player = ShortVideoPlayerManager.getInstance().obtainPlayer()
                            ShortVideoPlayerManager.getInstance()?.recyclePlayer(this.player)
                            KLog.info(TAGS, "getPlayer ${player?.playerId}")
                            this.player = player
                        }
                        viewHolder.bindAndPlay(player, videoInfo, viewModel?.currentParam?.shortVideoType, holderCallback)
                    }
                }
                currentPosition = newPosition
            }
        } catch (e: Exception) {
            KLog.info(TAGS, "onScrollStateChanged exception:$e")
            e.printStackTrace()
        }
    }

    /**
     * The manager is created once, but its listener is reassigned on every call. The slide-up
     * guide is offered only on the two home feed types, and only when the manager reports it
     * should be shown.
     */
    private fun initGuide() {
        KLog.info(TAGS, "initGuide")
        if (guideManager == null) {
            guideManager = GuideManager(requireActivity(), view?.findViewById<FrameLayout>(R.id.fl_guide))
        }
        guideManager?.listener = object : GuideManager.GuideInterface {
            // Stops any running fling, then scrolls 100 dp over 1000 ms as a hint that swiping up
            // pages forward.
            override fun showSlideUpAnimation() {
                view?.findViewById<RecyclerView>(R.id.rv_video)?.stopScroll()
                view?.findViewById<RecyclerView>(R.id.rv_video)?.smoothScrollBy(0, SizeUtils.dp2px(100f), null, 1000)
            }

            override fun onGuideFinish() {
                view?.findViewById<FrameLayout>(R.id.fl_guide)?.let {
                    CommonExt.hide(it)
                }
            }
        }
        if (ShortVideoType.TYPE_HOME_LIST == viewModel?.currentParam?.shortVideoType
            ||ShortVideoType.TYPE_HOME == viewModel?.currentParam?.shortVideoType) {
            if (guideManager?.isShouldShowSlideGuide == true) {
                guideManager?.showSlideUpGuide()
            }
        }
    }

    override fun onTabDoubleClick() {
        super.onTabDoubleClick()
        view?.findViewById<RecyclerView>(R.id.rv_video)?.let {
            // When the list has items and the first fully visible one is not item 0, it jumps to
            // the top. Otherwise, at the top or with an empty list, it pull-refreshes.
            if (((it.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() != 0) && it.childCount != 0) {
                it.scrollToPosition(0)
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.autoRefresh()
            }
        }
    }

    /**
     * Without a network it ends both pull indicators, shows a toast and closes the loading dialog,
     * and no request is made. When logged out it only sets needRefresh, so the login observer
     * reloads later.
     */
    private fun loadData(isRefresh: Boolean) {
        if (!CommonExt.isNetworkAvailable()) {
            view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.finishRefresh()
            view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.finishLoadMore()
            ToastUtil.show(2131690849)
            dismissLoading()
            return
        }
        if (!AuthModel.isLogin()) {
            needRefresh = true
            KLog.info("ShortVideoListFragment", "loadData loadDataFailWhenNotLogin")
            return
        }
        // Runs in lifecycleScope, so the request is cancelled if the fragment is destroyed before
        // it returns.
        lifecycleScope.launch {
            val loadData = viewModel?.loadData(isRefresh, 1)
            loadData?.let {
                KLog.info(TAGS, "loadData isRefresh$isRefresh size${loadData.size}")
                if (isRefresh) {
                    // Resetting these makes the first attached child of the new list start
                    // playback, exactly as on the first load.
                    currentPosition = -1
                    isFirstTime = true
                    adapter?.setNewData(loadData)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.finishRefresh()
                    dismissLoading()
                    // Jumps once to the requested video, then clears toVideoId so later refreshes
                    // do not jump again. For example, toVideoId 42 found at index 3 scrolls to 3.
                    // If the id is not found, it stays set for the next refresh.
                    viewModel?.currentParam?.toVideoId?.let { toVideoId ->
                        adapter?.data?.indexOfFirst {
                            it.videoId == toVideoId
                        }?.takeIf { it > -1 }?.let {
                            view?.findViewById<RecyclerView>(R.id.rv_video)?.scrollToPosition(it)
                            viewModel?.currentParam?.toVideoId = 0L
                        }
                    }
                    // An empty result stops the current player and hides the report icon. A
                    // non-empty one shows the icon again, but only on the two home types.
                    if (it.size == 0) {
                        KLog.info(TAGS, "new list is empty")
                        player?.stop()
                        CommonExt.hide(view?.findViewById<ImageView>(R.id.iv_report))
                    } else {
                        if (viewModel?.currentParam?.shortVideoType == ShortVideoType.TYPE_HOME
                            || viewModel?.currentParam?.shortVideoType == ShortVideoType.TYPE_HOME_LIST) {
                            CommonExt.show(view?.findViewById<ImageView>(R.id.iv_report))
                        }
                    }
                } else {
                    // Appends the page; currentPosition stays valid because existing items do not
                    // move.
                    adapter?.addData(it)
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_video_play)?.finishLoadMore()
                }
            }
        }
    }

    /**
     * Chooses the empty-state variant by currentIsMale. The male variant has a title, a button
     * label and an icon; the other has only a title and an icon.
     */
    private fun showEmptyState() {
        val service = Axis.getService(IUserService::class.java)
        if (CommonExt.orFalse(service?.currentIsMale())) {
            val title = getString(R.string.short_video_list_empty)
            val btnTitle = getString(R.string.short_video_list_empty_quick_match)

            emptyView.showEmpty(
                title,
                btnTitle,
                2131166577
            )
        } else {
            val title = getString(R.string.short_video_list_empty)
            emptyView.showEmptyWithoutBtn(
                title,
                "",
                2131166575
            )
        }
    }

    private fun showLoading() {
        this.activity?.let {
            if (it.isFinishing || it.isDestroyed) {
                return
            } else {
                // The timestamp lets dismissLoading enforce the 500 ms minimum display time.
                lastLoadingTime = System.currentTimeMillis()
                LoadingDialogHelper.showLoading(it)
            }
        }
    }

    private fun dismissLoading() {
        // 距离展示不足500ms时延后关闭
        if (System.currentTimeMillis() - lastLoadingTime < 500) {
            view?.postDelayed({
                dismissLoading()
            }, 500)
        } else {
            this.activity?.let {
                if (it.isFinishing || it.isDestroyed) {
                    return
                } else {
                    LoadingDialogHelper.hideLoading(it)
                }
            }
        }
    }

    override fun initObservers() {
        super.initObservers()
        KLog.info(TAGS, "initObservers")
        // Turns the adapter's load-more on or off to match the view model; a null value counts as
        // false.
        viewModel?.hasMore?.observe(this, Observer {
            KLog.info(TAGS, "loadMoreEnableLiveData $it")
            adapter?.setEnableLoadMore(it ?: false)
        })
        adapter?.setEmptyView(emptyView)
        showEmptyState()
        val service = Axis.getService(IUserService::class.java)
        // Any emission of the current user's info triggers one pending refresh. The flag is then
        // cleared so later emissions do nothing.
        service?.observeCurrentUserInfo(this, Observer<VelsanorUser.UserInfo?> {
            if (needRefresh) {
                loadData(true)
                needRefresh = false
            }
        })
    }

    private fun createEmptyView(): EmptyListRetryContent {
        return EmptyListRetryContent(requireContext(), null, 0).apply {
            setTitleColor(Color.parseColor("#666666"))
            // The icon starts 40% of the screen height down. Its width and height are fractions of
            // the screen width, chosen by the same currentIsMale check used in showEmptyState.
            setIconMarginTop(ScreenUtils.screenHeightPercent(0.4f).toFloat())
            val service = Axis.getService(IUserService::class.java)
            if (CommonExt.orFalse(service?.currentIsMale())) {
                setIconWidth(ScreenUtils.screenWidthPercent(0.56666666f).toFloat())
                setIconHeight(ScreenUtils.screenWidthPercent(0.18055555f).toFloat())
            } else {
                setIconWidth(ScreenUtils.screenWidthPercent(0.16388889f).toFloat())
                setIconHeight(ScreenUtils.screenWidthPercent(0.12222222f).toFloat())
            }
            setOnRetryListener(View.OnClickListener {
                KLog.info(TAGS, "empty view retry click")
            })
        }
    }

    override fun onResume() {
        super.onResume()
        KLog.info(TAGS, "onResume $this $currentPosition ${player?.isStart} size:${adapter?.data?.size}")
        // Keeps the screen awake only while the fragment is resumed; onPause clears the flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The config value is in seconds. For example, 300 means a reload once more than 300000 ms
        // have passed since the last timed refresh.
        if (System.currentTimeMillis() - lastRefreshTime > AppConfigV2.getLong(AppConfigKey.SHORT_VIDEO_UPDATE_TIME) * 1000) {
            lastRefreshTime = System.currentTimeMillis()
            showLoading()
            loadData(true)
        }
        // The player is resumed only if it had been started and an item is bound (currentPosition
        // is not -1).
        if (player?.isStart == true) {
            if ((adapter?.data?.size ?: 0) >= 0 && currentPosition != -1)
            player?.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        KLog.info(TAGS, "onPause $this")
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Pauses the player rather than releasing it, so onResume can continue the same video.
        player?.pause()
    }

    @MessageBinding
    fun onNetworkChange(event: NetworkConnectEvent) {
        KLog.info(TAGS, "onNetworkChanged isNetworkEnable:${event.isConnected}")
        // Only disconnects produce a toast; reconnecting triggers no reload.
        if (!event.isConnected) {
            ToastUtil.show(2131690849)
        }
    }

    @MessageBinding
    fun onLogoutEvent(event: LogoutEvent) {
        KLog.info(TAGS, "onLogoutEvent")
        // Pauses playback on logout; the player stays bound.
        player?.pause()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Detaches the player from its view before handing it back to the manager. The field is
        // nulled so a recreated view obtains a fresh player.
        player?.detachPlayer()
        holderCallback = null
        ShortVideoPlayerManager.getInstance().releasePlayer(player)
        player = null
        adapter?.release()
        guideManager?.destroy()
        guideManager = null
        // Tells the preload manager nothing is playing and stops every pending preparation, so no
        // preloads continue after the view is gone.
        PreloadManager.getInstance().setPlaying(false)
        PreloadManager.getInstance().stopAllPrepareMedia()
        KLog.info(TAGS, "onDestroyView $this")
    }

    override fun onDestroy() {
        super.onDestroy()
        KLog.info(TAGS, "onDestroy $this")
        // Pairs with the subscribe call in onCreate, so bus events stop reaching this fragment.
        Sly.unSubscribe(this)
    }
}
