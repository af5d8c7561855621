/*
 * Shows a guard ranking screen in one of two modes chosen by guardRank: users guarding the current
 * user, or users the current user guards. onViewCreated builds a GuardRecordViewModel for that
 * rank, sets up the views, listeners and LiveData observers for the chosen mode, then asks for the
 * first load. The first record fills the header slot opposite the current user, and the remaining
 * records go to the GuardRecordAdapter list. Tapping a guard's avatar or list row closes this
 * screen and opens a chat with that user. guardRank must be set before the view is created,
 * because both the view model and the adapter read it then.
 */
package com.dorvarex.velsanor.im.ui.guard.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.velsanor.proto.relation.nano.Guard
import com.dorvarex.velsanor.commonresource.dialog.CommonSingleDialog
import com.dorvarex.velsanor.commonresource.widget.AnimationRefreshHeader
import com.dorvarex.velsanor.commonresource.widget.LoadMoreFooter
import com.dorvarex.velsanor.framework.appconfig.AppConfigKey
import com.dorvarex.velsanor.framework.appconfig.AppConfigV2
import com.dorvarex.velsanor.framework.appconfig.bean.GuardRuleData
import com.dorvarex.velsanor.framework.glide.GlideApp
import com.dorvarex.velsanor.framework.util.hide
import com.dorvarex.velsanor.framework.util.show
import com.dorvarex.velsanor.framework.widget.image.CircleImageView
import com.dorvarex.velsanor.framework.widget.noDoubleClick
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.home.api.IHomeService
import com.dorvarex.velsanor.home.api.TabNames
import com.dorvarex.velsanor.im.ChatFrom
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

import tv.athena.core.axis.Axis
import tv.athena.util.taskexecutor.runOnIoAsync

class GuardRecordFragment : Fragment() {

    /**
     * Set by whoever creates the fragment. Only MEGUARD selects the "me guard" layout; any other
     * value gets the "guard me" layout. Changing it after onViewCreated does not affect the view
     * model or the adapter already built.
     */
    var guardRank = IIMChatService.GuardRank.GUARDME

    /**
     * Built in each onViewCreated with the current guardRank; it stays null until then, so every
     * use goes through a safe call.
     */
    private var viewModel: GuardRecordViewModel? = null

    /**
     * The adapter is created on first use, during onViewCreated, so it gets the same guardRank as
     * the view model.
     */
    private val adapter by lazy { GuardRecordAdapter(guardRank) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The inflated layout is not attached to the container, because the fragment manager adds
        // the returned view itself.
        return inflater.inflate(2131427611, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model must exist before the init and observe calls, because their listeners and
        // observers all reach it through viewModel.
        viewModel = GuardRecordViewModel(guardRank)
        if (guardRank == meGuardRank) {
            initViewMeGuard()
            initListenMeGuard()
            observeMeGuard()
        } else {
            initViewGuardMe()
            initListenGuardMe()
            observeGuardMe()
        }
        // The flag is true here and on pull-to-refresh, and false only for load-more.
        viewModel?.getGuardData(true)

    }

    companion object {
        /**
         * Reference values for guardRank; onViewCreated compares only against meGuardRank.
         */
        val guardMeRank = IIMChatService.GuardRank.GUARDME
        val meGuardRank = IIMChatService.GuardRank.MEGUARD
    }

    /**
     * "Guard me" mode puts the current user on the right and the top guardian on the left, and
     * hides the how-to-guard entry.
     */
    private fun initViewGuardMe() {
        requireView().findViewById<FrameLayout>(R.id.fl_how_to_guard).visibility = View.GONE
        requireView().findViewById<ImageView>(R.id.iv_arrow).setImageResource(2131166371)
        SVGAParser(context).apply {
            // The SVGA file is parsed through runOnIoAsync, off the main thread. The completion
            // callback posts back to the heart view, so setVideoItem and startAnimation run on the
            // UI thread.
            runOnIoAsync {
                parse("im_guardme_heart.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        // If the fragment's view is already gone, the post never happens and the
                        // parsed animation is dropped.
                        this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.post(object : Runnable {
                            override fun run() {
                                // The view may have been detached between the post and its run, so
                                // starting the animation is skipped in that case.
                                if (this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.isAttachedToWindow == false) return
                                this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.setVideoItem(videoItem)
                                this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.startAnimation()
                            }
                        })
                    }

                    // A parse failure leaves the heart view without any animation.
                    override fun onError() {}
                })
            }.run()
        }
        GlideApp.with(this)
            .load(Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar_right))
        requireView().findViewById<TextView>(R.id.tv_name_right).text = "我本人"
        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        // Accessing adapter here is its first use, which creates it with the guardRank already in
        // place.
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    /**
     * Fills the left header slot with the top guardian, or resets it to placeholders when item is
     * null (no records). Both branches write tv_guard_day, which this mode shares only with the
     * left slot.
     */
    private fun updateLeftGuard(item: Guard.GuardRankItem?) {
        item?.let {
            requireView().findViewById<ImageView>(R.id.iv_frame_left).setImageResource(2131166376)
            GlideApp.with(this)
                .load(item.avatarUrl)
                .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar_left))
            requireView().findViewById<TextView>(R.id.tv_name_left).text = item.nickName
            requireView().findViewById<TextView>(R.id.tv_guard_day).text = "${item.guardDays}天"
            // The click opens a chat with this guard's uid. The null branch below removes the
            // listener, so a placeholder slot cannot be tapped.
            requireView().findViewById<CircleImageView>(R.id.civ_avatar_left).noDoubleClick {
                openChat(it.uid)
            }
        } ?: run {
            requireView().findViewById<ImageView>(R.id.iv_frame_left).setImageResource(2131166377)
            requireView().findViewById<TextView>(R.id.tv_name_left).text = "虚位以待"
            requireView().findViewById<TextView>(R.id.tv_guard_day).text = "0天"
            requireView().findViewById<CircleImageView>(R.id.civ_avatar_left).setOnClickListener(null)
        }
    }

    /**
     * "Me guard" mode mirrors the other layout: the current user goes on the left with its frame,
     * the top guarded user goes on the right, and the how-to-guard entry is shown.
     */
    private fun initViewMeGuard() {
        requireView().findViewById<FrameLayout>(R.id.fl_how_to_guard).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_arrow).setImageResource(2131166372)
        SVGAParser(context).apply {
            runOnIoAsync {
                parse("im_meguard_heart.svga", object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.post(object : Runnable {
                            override fun run() {
                                if (this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.isAttachedToWindow == false) return
                                this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.setVideoItem(videoItem)
                                this@GuardRecordFragment.view?.findViewById<SVGAImageView>(R.id.iv_heart)?.startAnimation()
                            }
                        })
                    }

                    override fun onError() {}
                })
            }.run()
        }

        requireView().findViewById<ImageView>(R.id.iv_frame_left).setImageResource(2131166376)
        GlideApp.with(this)
            .load(Axis.getService(IUserService::class.java)?.getCurrentUserInfo()?.avatarUrl)
            .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar_left))
        requireView().findViewById<TextView>(R.id.tv_name_left).text = "我本人"

        requireView().findViewById<RecyclerView>(R.id.rv_list).layoutManager = LinearLayoutManager(context).apply {
            orientation = RecyclerView.VERTICAL
        }
        requireView().findViewById<RecyclerView>(R.id.rv_list).adapter = adapter
    }

    /**
     * Right-slot counterpart of updateLeftGuard. When there is no record, this branch also sets a
     * placeholder avatar image.
     */
    private fun updateRightGuard(item: Guard.GuardRankItem?) {
        item?.let {
            GlideApp.with(this)
                .load(item.avatarUrl)
                .into(requireView().findViewById<CircleImageView>(R.id.civ_avatar_right))
            requireView().findViewById<TextView>(R.id.tv_name_right).text = item.nickName
            requireView().findViewById<TextView>(R.id.tv_guard_day).text = "${item.guardDays}天"
            requireView().findViewById<CircleImageView>(R.id.civ_avatar_right).noDoubleClick {
                openChat(it.uid)
            }
        } ?: run {
            requireView().findViewById<CircleImageView>(R.id.civ_avatar_right).setImageResource(2131166380)
            requireView().findViewById<TextView>(R.id.tv_name_right).text = "虚位以待"
            requireView().findViewById<TextView>(R.id.tv_guard_day).text = "0天"
            requireView().findViewById<CircleImageView>(R.id.civ_avatar_right).setOnClickListener(null)
        }
    }

    /**
     * Both modes install the same refresh and load-more wiring. Each gesture asks the view model
     * for data, and the observers below end the spinners when the matching LiveData turns true.
     */
    private fun initListenGuardMe() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.getGuardData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.getGuardData(true)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(
            AnimationRefreshHeader(requireContext())
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshFooter(
            LoadMoreFooter(requireContext())
        )
        // A tapped list row opens a chat the same way a tapped header avatar does.
        adapter.onItemClick = {
            openChat(it.uid)
        }
    }

    private fun initListenMeGuard() {
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel?.getGuardData(false)
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel?.getGuardData(true)
            }
        })
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshHeader(
            AnimationRefreshHeader(requireContext())
        )
        requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setRefreshFooter(
            LoadMoreFooter(requireContext())
        )
        adapter.onItemClick = {
            openChat(it.uid)
        }

        requireView().findViewById<FrameLayout>(R.id.fl_how_to_guard).noDoubleClick {
            // The guard rules come from app config on each tap. The gift count and day count are
            // put straight into the dialog text.
            val data = AppConfigV2.getObject(AppConfigKey.GUARD_RULE, GuardRuleData::class.java)
            CommonSingleDialog().apply {
                title = "如何成为守护？"
                content = "赠送${data?.guard_gird_num}个守护礼物，可以守护对方${data?.guard_day}天，送越多守护越久！"
                confirmText = "我知道了"
                // The dialog closes only through its confirm button callback.
                confirmCallback = {
                    dismiss()
                }
            }.show(this@GuardRecordFragment)
        }
    }

    /**
     * Order matters here. The home screen is switched to the IM tab and the chat is started before
     * this activity finishes, so the user ends up on the chat above home. The analytics event is
     * sent last, with the uid as a string.
     */
    private fun openChat(uid: Long) {
        Axis.getService(IHomeService::class.java)?.toHome(requireActivity(), tabName = TabNames.imTab)
        Axis.getService(IIMChatService::class.java)?.toChat(requireActivity(), uid, ChatFrom.GUARD)
        requireActivity().finish()
        Axis.getService(IHiido::class.java)?.sendEvent("53001", "0006", uid.toString())
    }

    /**
     * Each new records list is split into two parts. Example: with 3 records, records[0] goes to
     * the left header and the other 2 go to the adapter, and the empty view is hidden. With 1
     * record, the header is filled, the list is cleared and the empty text shows the count 1. With
     * 0 records, the header shows placeholders and the no-guard text is used.
     */
    private fun observeGuardMe() {
        viewModel?.records?.observe(viewLifecycleOwner) {
            val recordsSize = it.size
            updateLeftGuard(it.firstOrNull())
            if (it.size > 1) {
                // The sublist is copied into a new ArrayList, so the adapter does not hold a view
                // backed by the LiveData's list.
                adapter.setItems(ArrayList(it.subList(1, it.size)))
                requireView().findViewById<LinearLayout>(R.id.ll_empty).hide()
            } else {
                adapter.setItems(ArrayList())
                requireView().findViewById<LinearLayout>(R.id.ll_empty).show()
                if (recordsSize == 0) {
                    requireView().findViewById<TextView>(R.id.tv_empty_text).text = "目前没有人守护你哦"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_empty_text).text = "目前只有${recordsSize}个人守护你哦"
                }
            }

        }
        viewModel?.refreshing?.observe(viewLifecycleOwner) {
            // Only a true value ends the refresh animation; false values are ignored.
            if (it) requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        }
        viewModel?.loadingMore?.observe(viewLifecycleOwner) {
            if (it) requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        }
        viewModel?.empty?.observe(viewLifecycleOwner) {
            // When the view model reports empty, load-more is disabled so the footer stops
            // requesting more pages.
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(!it)
        }
    }

    /**
     * Same split as observeGuardMe, except the first record fills the right slot and the empty
     * texts describe users the current user guards.
     */
    private fun observeMeGuard() {
        viewModel?.records?.observe(viewLifecycleOwner) {
            val recordsSize = it.size
            updateRightGuard(it.firstOrNull())
            if (it.size > 1) {
                adapter.setItems(ArrayList(it.subList(1, it.size)))
                requireView().findViewById<LinearLayout>(R.id.ll_empty).hide()
            } else {
                adapter.setItems(ArrayList())
                requireView().findViewById<LinearLayout>(R.id.ll_empty).show()
                if (recordsSize == 0) {
                    requireView().findViewById<TextView>(R.id.tv_empty_text).text = "目前你没有守护哦"
                } else {
                    requireView().findViewById<TextView>(R.id.tv_empty_text).text = "目前只有守护${recordsSize}个人哦"
                }
            }

        }
        viewModel?.refreshing?.observe(viewLifecycleOwner) {
            if (it) requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
        }
        viewModel?.loadingMore?.observe(viewLifecycleOwner) {
            if (it) requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
        }
        viewModel?.empty?.observe(viewLifecycleOwner) {
            requireView().findViewById<SmartRefreshLayout>(R.id.refresh_layout).setEnableLoadMore(!it)
        }
    }

    /**
     * Nothing extra is released here. The observers are bound to viewLifecycleOwner, so LiveData
     * removes them when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()

    }
}
