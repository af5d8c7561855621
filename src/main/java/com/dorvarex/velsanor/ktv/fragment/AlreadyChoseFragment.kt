/*
 * Shows the songs already ordered in the current KTV room as a paged list with pull-to-refresh and
 * load-more. initWithState subscribes to SlyBus, wires the refresh layout, builds the adapter and
 * then loads page 1. loadMusicList sends a paged request carrying the room sid through
 * RequestManager2. Its callback replaces the list on page 1 or hands later pages to updateList,
 * and drops responses that arrive after the view is destroyed or after a newer refresh. A matching
 * server broadcast also triggers a refresh, and onDestroyView undoes the subscription.
 */
package com.dorvarex.velsanor.ktv.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.adapter.AlreadyChoseSongBinder
import com.dorvarex.velsanor.ktv.base.AbsBaseFragment
import com.dorvarex.velsanor.ktv.base.RequestManager2
import com.dorvarex.velsanor.ktv.components.song.KtvChoseSongService
import com.dorvarex.velsanor.ktv.unbox.Unbox
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.dorvarex.velsanor.ktv.utils.ScreenUtil2
import com.dorvarex.velsanor.ktv.widget.addHorizontalDiv
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import net.fennerel.lib.MultipleViewTypeAdapter
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import tv.athena.annotation.MessageBinding
import tv.athena.core.sly.SlyBus
import tv.athena.klog.api.KLog
import tv.athena.service.api.event.BroadcastMessage
import tv.athena.util.ActivityUtils
import tv.athena.util.toast.ToastUtils

/**
 * 已点的歌曲界面
 */
class AlreadyChoseFragment : AbsBaseFragment() {
    /**
     * Built only when the fragment has an activity, so it can stay null; every use is null-safe,
     * and in that case responses never reach a list.
     */
    private var adapter: MultipleViewTypeAdapter? = null
    /**
     * Receives the response price through updateOrderTopLimit, but only for page 1.
     */
    private var binder: AlreadyChoseSongBinder? = null

    /**
     * Set in onDestroyView and reset in initWithState, so late callbacks stop touching the views.
     */
    private var destroyed = false
    /**
     * Next page to request: a refresh resets it to 1, and only a successful non-empty response
     * advances it. Refresh asks for page 1; if songs come back it becomes 2, and the next
     * load-more asks for page 2.
     */
    private var pageNum = 1
    private var pageSize = 100
    /**
     * Bumped on every refresh; responses to requests issued before the latest refresh are dropped.
     */
    private var requestSeq = 0
    override fun getTags() = "AlreadyChoseFragment"


    override fun getRootViewLayoutResId() = R.layout.ktv_play_already_chose_fragment

    /**
     * Order matters: subscribe first, then wire the listeners and build the adapter, then load, so
     * the first response finds the adapter already in place.
     */
    override fun initWithState(savedInstanceState: Bundle?) {
        super.initWithState(savedInstanceState)
        destroyed = false
        // Lets the generated binder deliver BroadcastMessage to refreshOnDemandMusicList;
        // onDestroyView pairs it with unSubscribe.
        SlyBus.subscribe(this)
        view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)
            ?.run {
                setEnableRefresh(true)
                setEnableLoadMore(true)
                // Refresh restarts at page 1 and invalidates older requests; load-more continues
                // from pageNum under the current sequence.
                setOnRefreshListener {
                    loadMusicList(true)
                }
                this@run.setOnLoadMoreListener {
                    loadMusicList(false)
                }
            }

        activity?.also {
            binder = AlreadyChoseSongBinder()
            adapter = MultipleViewTypeAdapter.Builder().withActivity(it)
                .withBinder(binder!!)
                .build()
            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.layoutManager =
                LinearLayoutManagerWrapper(it, RecyclerView.VERTICAL, false)
            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.adapter = adapter
            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.run {
                // Adds a 0.5dp divider in the line colour between rows.
                addHorizontalDiv(
                    ScreenUtil2.dpToPx(0.5f),
                    AppContext.getColor(R.color.ktv_line_color),
                    0,
                    0,
                    true,
                    false
                )
            }
        }
        // The first load counts as a refresh, so pageNum and requestSeq start fresh.
        loadMusicList(true)
    }


    /**
     * 加载已点的歌曲
     */
    private fun loadMusicList(isRefresh: Boolean) {
        // Stops only when a room context exists and is not valid; with no roomConfig or context
        // the check is false and the request goes ahead.
        if (KtvModule.roomConfig?.roomProxy?.roomProxyContext?.let { !ActivityUtils.isValid(it) } == true) {
            ToastUtils.showToast(AppContext.getString(R.string.call_ktv_data_loading_fail2))
            // Finishes whichever indicator the caller started, or it would keep spinning.
            if (isRefresh) {
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishRefresh()
            } else {
                view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishLoadMore()
            }
            return
        }

        if (isRefresh) {
            pageNum = 1
            requestSeq += 1
        }
        // Captures the sequence and page at send time, because requestSeq and pageNum may change
        // before the response arrives.
        val seq = requestSeq
        val reqPage = pageNum
        val req = KtvPlayCenter.GetOnDemandMusicListReq().apply {
            page = reqPage
            size = pageSize
        }
        val service = KtvModule.getServiceManager().getService<KtvChoseSongService>(KtvChoseSongService::class.java)
        // With no room, the service keeps its old sid and the request carries -1.
        val curRoomSid = KtvModule.roomConfig?.roomProxy?.curRoomSid()
        if (curRoomSid != null) {
            service?.setCurRoomSid(curRoomSid.toLong())
        }
        req.sid = curRoomSid ?: -1

        RequestManager2.request(req,
            "getOnDemandMusicList",
            "ktvPlayCenter",
            KtvPlayCenter.GetOnDemandMusicListResp::class.java, {
                KLog.i(TAG, "loadAlreadyChoseMusicData resp code = ${it?.code} price = ${it?.price}  info = ${it?.info}")
                if (destroyed) {
                    return@request
                }
                // The indicator is finished before the staleness check, so even a superseded
                // response stops its spinner.
                if (isRefresh) {
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishRefresh()
                } else {
                    view?.findViewById<SmartRefreshLayout>(R.id.srl_musicDetail)?.finishLoadMore()
                }
                // Refresh A is sent with seq 1 and refresh B with seq 2; A's response sees 1 ≠ 2
                // and is dropped.
                if (seq != requestSeq) {
                    return@request
                }
                if (it?.code == 0) {
                    val orderList: List<KtvPlayCenter.ChoseMusicInfo>? = it.info?.toList()
                    // If info is null, the list is hidden and the empty view shown, but submitList
                    // is skipped, so old items stay in the adapter.
                    if (reqPage == 1) { //加载第一页数据
                        binder?.updateOrderTopLimit(it.price)
                        if (orderList.isNullOrEmpty() == false) {
                            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.VISIBLE
                            view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.GONE
                        } else {
                            view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.GONE
                            view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.VISIBLE
                        }
                        orderList?.also { list: List<KtvPlayCenter.ChoseMusicInfo> ->
                            adapter?.submitList(list)
                        }
                    } else { //其它页分页数据加载
                        orderList?.also { list: List<KtvPlayCenter.ChoseMusicInfo> ->
                            adapter?.updateList(list)
                        }
                    }
                    // An empty page leaves pageNum unchanged, so the next load-more asks for the
                    // same page again.
                    if (Unbox.safeUnbox(orderList?.isNotEmpty())) {
                        pageNum += 1
                    }
                } else {
                    // On an error code, only a first-page request with an empty adapter shows the
                    // empty view. A failed refresh keeps the earlier list, and a failed load-more
                    // leaves pageNum unchanged.
                    if (reqPage == 1 && adapter?.getItems()?.isEmpty() == true) {
                        view?.findViewById<RecyclerView>(R.id.rv_musicDetail)?.visibility = View.GONE
                        view?.findViewById<View>(R.id.view_ktvEmptyList)?.visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    @MessageBinding
    fun refreshOnDemandMusicList(broadcast: BroadcastMessage) {
        if ("ktvPlayCenter" == broadcast.serverName()
            && "refreshOnDemandMusicListBroadCast" == broadcast.funcName()
        ) {
            loadMusicList(true)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        SlyBus.unSubscribe(this)
        // In-flight responses are discarded by the destroyed check instead of touching a dead
        // view.
        destroyed = true
    }

    companion object {
        private const val TAG = "AlreadyChoseFragment"
    }

}
