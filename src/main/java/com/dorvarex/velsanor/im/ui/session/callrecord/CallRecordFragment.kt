/*
 * Shows a horizontal strip of recommended contacts above a vertical, paged list of call records,
 * with pull-to-refresh and load-more. initView finds the views, attaches both adapters and routes
 * every tap or refresh gesture to CallRecordViewModel. initData gets that view model, observes its
 * LiveData to fill the adapters, switch empty and title views, and end the refresh or load-more
 * animations, then starts the first loads. The view model is held in a nullable field and called
 * with ?., so any tap made before initData has set it is ignored.
 */
package com.dorvarex.velsanor.im.ui.session.callrecord

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorLiveplay
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.hiido.api.IHiido
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import tv.athena.core.axis.Axis
import java.util.Random

class CallRecordFragment : AbsBaseFragment() {

    companion object {
        val TAG = "CallRecordFragment"
    }

    /**
     * Stays null until initData assigns it, which is why every listener calls through ?.
     */
    private var viewModel: CallRecordViewModel? = null
    /**
     * Created lazily on first use, which happens inside initView when the adapter is attached to
     * its RecyclerView.
     */
    private val reComCallAdapter by lazy {
        ReComCallAdapter()
    }
    private val callRecordAdapter by lazy {
        CallRecordAdapter()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.tv_recom_call).apply {
            layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
            adapter = reComCallAdapter
        }
        requireView().findViewById<RecyclerView>(R.id.rv_call_record).apply {
            layoutManager =
                LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.VERTICAL
                }
            adapter = callRecordAdapter
        }
        // Asks for recommendations again with false, where initData passes true; the new list
        // comes back through the recommendList observer, which picks a fresh random subset.
        requireView().findViewById<LinearLayout>(R.id.ll_change_re_com).setOnClickListener {
            viewModel?.loadRecommendList(false)
            Axis.getService(IHiido::class.java)?.sendEvent("54001", "0002")
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnRefreshListener {
            viewModel?.refreshCallRecords()
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh).setOnLoadMoreListener {
            viewModel?.loadMoreCallRecords()
        }
        // The recommended-contact adapter exposes its callbacks as properties; each one passes the
        // tapped item to the view model only while the fragment still has a context.
        reComCallAdapter.chatCallListener = {
            context?.let { context ->
                viewModel?.openChat(context, it)
            }
        }
        reComCallAdapter.videoCallListener = {
            context?.let { context ->
                viewModel?.startVideoCall(context, it)
            }
        }
        reComCallAdapter.itemClickListener = {
            context?.let { context ->
                viewModel?.openUserProfile(context, it)
            }
        }
        // The call-record adapter uses setter methods instead; both call callbacks also send an
        // event carrying the item's string form, even when there is no context.
        callRecordAdapter.setVideoCallListener {
            context?.let { context ->
                viewModel?.startVideoCall(context, it)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("54001", "0004", it.toString())
        }
        callRecordAdapter.setAudioCallListener {
            context?.let { context ->
                viewModel?.startAudioCall(context, it)
            }
            Axis.getService(IHiido::class.java)?.sendEvent("54001", "0004", it.toString())
        }
        callRecordAdapter.setChatCallListener {
            context?.let { context ->
                viewModel?.openChat(context, it)
            }
        }
    }

    override fun initData() {
        super.initData()
        // Scoped to the activity, so fragments of the same activity get the same instance and its
        // LiveData.
        viewModel =
                ViewModelProvider(requireActivity())[CallRecordViewModel::class.java]
        viewModel?.recommendList?.observe(this, androidx.lifecycle.Observer { list ->
            requireView().findViewById<LinearLayout>(R.id.ll_recom_call_layout).let {
                // Both views use the same emptiness test, so the recommendation strip and the
                // records title are shown or hidden together.
                it.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tv_title_call_record).let {
                it.visibility = if (list.isNotEmpty()) View.VISIBLE else View.GONE
            }

            // Shows at most 4 entries; with 3 recommendations all 3 appear, in a random order.
            reComCallAdapter.setItems(pickRandom(4, list))
        })
        viewModel?.callRecordList?.observe(this, androidx.lifecycle.Observer { list ->
            requireView().findViewById<LinearLayout>(R.id.ll_empty).let {
                it.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
            callRecordAdapter.setItems(list)
        })
        // Issued after both list observers are attached.
        viewModel?.loadRecommendList(true)
        // True ends the pull-to-refresh animation; false leaves it running.
        viewModel?.emptyState?.observe(this, Observer {
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishRefresh()
            }
        })

        // Despite its name, this value ends the load-more animation when it is true.
        viewModel?.refreshFinished?.observe(this, Observer {
            if (it) {
                requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                    .finishLoadMore()
            }
        })

        // True switches load-more off; false switches it back on.
        viewModel?.loadMoreFinished?.observe(this, Observer {

            requireView().findViewById<SmartRefreshLayout>(R.id.srl_refresh)
                .setEnableLoadMore(!it)
        })
        // First records fetch, issued once every observer is in place.
        viewModel?.refreshCallRecords()
    }

    /**
     * Draws without replacement from a copy, so the source is never changed. Each pass picks a
     * random index, keeps that element and removes it from the copy. The loop stops after count
     * picks or when the copy is empty, so an empty source gives an empty list.
     */
    private fun <T> pickRandom(count: Int, source: ArrayList<T>): ArrayList<T> {
        val list = source.clone() as ArrayList<T>
        val random = Random()
        val pickedElements = ArrayList<T>()
        var i = 0
        while (i < count && list.isNotEmpty()) {
            val randomIndex = random.nextInt(list.size)
            val element = list[randomIndex]
            pickedElements.add(element)
            // Removes the first equal element, so with duplicate values a different position may
            // go, but the count still drops by one.
            list.remove(element)
            i++
        }
        return pickedElements
    }

    /**
     * Returns the companion TAG as this fragment's tag.
     */
    override fun getTags(): String {
        return TAG
    }

    override fun getLayoutId(): Int {
        // layout resource id
        return 2131427584
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
