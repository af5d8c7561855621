/*
 * Keeps the feed in a list that the adapter shares: load edits the list and then notifies the
 * adapter. Page 1 is loaded when the view is created, on pull to refresh, and on tab select while
 * the list is empty. Load more asks for the page after the last one that returned rows. A like tap
 * calls the repository and, on success, flips the item's flag and count in place; other taps go to
 * the detail page, the profile or chat through Axis services.
 */
package com.dorvarex.velsanor.home.dynamic

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.home.api.IDynamicService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.schemalaunch.IUriService
import com.dorvarex.velsanor.schemalaunch.VelsanorUriConstant
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.yy.spf.proto.dynamic.nano.SpfAsyncdynamic
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

/**
 * The Dynamic tab: the dynamics feed (findYouDynamics.queryDynamicList), pull to refresh, scroll
 * for more, like in place, tap for the detail page, and a button to publish one.
 */
class DynamicFragment : AbsBaseFragment() {

    companion object {
        private const val TAG = "DynamicFragment"
        /**
         * Rows asked for per page.
         */
        private const val PAGE_SIZE = 15L
    }

    /**
     * The adapter is given this same list, so changes made here show after a notify call.
     */
    private val items = ArrayList<SpfAsyncdynamic.DynamicShowInfo>()
    private val adapter = DynamicFlowAdapter(R.layout.item_dynamic_flow).apply {
        setNewData(items)
        setOnItemChildClickListener { _, view, position -> onItemChildClick(view, position) }
    }
    private var refreshLayout: SmartRefreshLayout? = null
    /**
     * The last page that returned rows; it starts at 1 and load more asks for the one after it.
     */
    private var page = 1L

    override fun getTags(): String = TAG

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@DynamicFragment.adapter
        }
        refreshLayout = SmartRefreshLayout(context).apply {
            addView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onRefresh(refreshLayout: RefreshLayout) {
                    load(1L)
                }

                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    load(page + 1)
                }
            })
        }
        root.addView(refreshLayout, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        root.addView(TextView(context).apply {
            text = "发布"
            setPadding(pad, pad, pad, pad)
            setOnClickListener {
                Axis.getService(IDynamicService::class.java)?.toDynamicPublishActivity(requireActivity())
            }
        }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
            android.view.Gravity.END or android.view.Gravity.BOTTOM))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Page 1 is loaded each time the view is created; load replaces the kept items, so a
        // rebuilt view starts from the top.
        load(1L)
    }

    override fun onTabSelect() {
        super.onTabSelect()
        // Reloads only when nothing is shown, so switching back to a filled tab keeps its data.
        if (items.isEmpty()) {
            load(1L)
        }
    }

    private fun load(target: Long) {
        DynamicRepository.requestDynamicList(target, PAGE_SIZE) { resp ->
            val list = resp?.dynamicShowInfo?.toList()
            KLog.i(TAG, "load page $target: ${list?.size}")
            if (list != null) {
                // A page-1 result replaces the list; later pages are appended.
                if (target == 1L) {
                    items.clear()
                }
                // An empty page does not advance page: with page at 3 and an empty page 4, the
                // next load more asks for 4 again.
                if (list.isNotEmpty()) {
                    page = target
                }
                items.addAll(list)
                adapter.notifyDataSetChanged()
            }
            // The target picks which indicator ends: page 1 ends a refresh, any other page a load
            // more. It runs even when the response was null.
            if (target == 1L) refreshLayout?.finishRefresh() else refreshLayout?.finishLoadMore()
        }
    }

    private fun onItemChildClick(view: View, position: Int) {
        // Ignores clicks on positions that are no longer in the list.
        val info = items.getOrNull(position) ?: return
        val dynamicId = info.dynamicInfo.dynamicId
        when (view.id) {
            R.id.dynamic_preview_like -> {
                // likeFlag 1 means liked, so opeType 1 likes and 2 unlikes. An unliked item with
                // 10 likes becomes liked with 11 after a successful call.
                val opeType = if (info.likeFlag != 1) 1 else 2
                DynamicRepository.likeDynamic(dynamicId, opeType) { success ->
                    if (success) {
                        info.likeFlag = if (opeType == 1) 1 else 0
                        info.statisticsInfo.likeNum += if (opeType == 1) 1 else -1
                        // The payload lets the adapter redraw just the like and comment part of
                        // the row.
                        adapter.notifyItemChanged(position, DynamicFlowAdapter.RefreshType.UPDATE_LIKE_COMMENT)
                    }
                }
            }
            // The true argument has the detail page open the keyboard; a tap elsewhere on the row
            // opens it with false.
            R.id.dynamic_preview_comment ->
                Axis.getService(IDynamicService::class.java)?.toDynamicDetailActivity(activity, dynamicId, true, info)
            R.id.dynamic_user_avatar ->
                Axis.getService(IUserService::class.java)?.toProfile(info.userInfo.uid, activity = requireActivity())
            R.id.dynamic_preview_strike_up ->
                Axis.getService(IUriService::class.java)?.handlerVelsanorRouterJump(VelsanorUriConstant.IM_CHAT, info.userInfo.uid)
            else ->
                Axis.getService(IDynamicService::class.java)?.toDynamicDetailActivity(activity, dynamicId, false, info)
        }
    }
}
