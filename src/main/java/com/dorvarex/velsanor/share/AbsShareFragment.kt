/*
 * Base fragment that lists share targets in a RecyclerView and sends a room-share invite to a
 * chosen user. Subclasses fetch data through loadData and the suspend observeShareData, which runs
 * in lifecycleScope, and push results through notifyDataChanged or notifyDataChanged2. They also
 * give the empty-state icon and text and the report position. When the adapter asks to invite a
 * uid, sendInviteMsg checks with the video chat service whether sharing is allowed. It then either
 * disables that row or passes the room title, id and live mode to the IM service, with the image
 * and scheme from the share-data argument.
 */
package com.dorvarex.velsanor.share

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import androidx.lifecycle.lifecycleScope
import com.aivacom.tcduiai.R
import com.duowan.voice.videochat.api.IVideoChatService
import com.dorvarex.velsanor.framework.platform.AbsBaseFragment
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.framework.widget.EmptyListRetryContent
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.dialog.dismissLoadingDialog2
import com.dorvarex.velsanor.framework.widget.dialog.showLoadingDialog2
import com.dorvarex.velsanor.im.IIMChatService
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.share.adapter.InnerShareAdapter
import com.dorvarex.velsanor.share.api.ShareData
import com.dorvarex.velsanor.share.bean.AppShareData
import kotlinx.android.synthetic.main.fragment_base_share.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import tv.athena.core.axis.Axis
import tv.athena.klog.api.KLog

abstract class AbsShareFragment : AbsBaseFragment(), InnerShareAdapter.Callback  {
    private var adapter: InnerShareAdapter? = null
    private var shareData: ShareData? = null
    /**
     * Built on first access without locking, and it calls requireContext, so it must first be read
     * while the fragment is attached.
     */
    private val emptyView: EmptyListRetryContent by lazy(LazyThreadSafetyMode.NONE) {
        createEmptyView()
    }

    private fun createEmptyView(): EmptyListRetryContent {
        val emptyView = EmptyListRetryContent(requireContext(), null, 0)
        emptyView.showEmpty(getEmptyText(), "", getEmptyIcon())
        emptyView.setIconWidth(ViewUtils.dpToPx(72).toFloat())
        emptyView.setIconHeight(ViewUtils.dpToPx(72).toFloat())
        emptyView.setIconMarginTop(ViewUtils.dpToPx(49).toFloat())
        emptyView.findViewById<Button>(R.id.btn_click).visibility = View.INVISIBLE
        emptyView.setRefreshTvSize(12f)
        emptyView.setRootViewBackgroundColor(Color.parseColor("#000000"))
        return emptyView
    }

    @LayoutRes
    protected override fun getLayoutId(): Int = R.layout.fragment_base_share

    override fun initView(savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManagerWrapper(requireContext())
        recyclerView?.layoutManager = layoutManager
        adapter = InnerShareAdapter()
        recyclerView?.adapter = adapter
        adapter?.setCallback(this)
        adapter?.setEmptyView(emptyView)
        // Assumes every clicked row holds a non-null AppShareData and opens that user's profile.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as AppShareData
            KLog.i("BaseShareFragment", "setOnItemClickListener() position: $position, uid: ${data.userInfo.uid}")
            Axis.getService(IUserService::class.java)?.toProfile(data.userInfo.uid)
        }
    }

    override fun initObservers() {
        lifecycleScope.launch {
            observeShareData(this)
        }
        loadData()
        // Read after loadData has started, and only sendInviteMsg uses it, to supply the image URL
        // and scheme URI of the invite.
        shareData = arguments?.getSerializable("key_share_data_bundle") as ShareData?
    }

    abstract fun loadData()

    /**
     * Shows datas as the list's whole content.
     */
    protected fun notifyDataChanged2(datas: List<AppShareData>) {
        adapter?.setNewData(datas.toMutableList())
    }

    abstract suspend fun observeShareData(scope: CoroutineScope)

    override fun sendInviteMsg(uid: Long, callback: ((result: Boolean) -> Unit)?) {
        val ctx = requireContext()
        showLoadingDialog2(ctx)
        val liveModule = Axis.getService(IVideoChatService::class.java)
        // The loading dialog shown above is dismissed only inside this callback, so it stays up
        // until the service replies.
        liveModule?.isShareRoomEnable(uid) { resp ->
            dismissLoadingDialog2(ctx)
            KLog.i("BaseShareFragment", "isShareRoomEnable resp $resp")
            // A non-zero code means sharing to this uid is refused: the callback gets false, the
            // message is toasted, and the matching row is marked disabled.
            if (resp.code != 0) {
                callback?.invoke(false)
                KLog.i("BaseShareFragment", "分享限制")
                ToastUtil.showToast(resp.message)
                adapter?.data?.find {
                    it?.userInfo?.uid == uid
                }?.isEnable = false
                // Redraws the whole list so the disabled row shows its new state.
                adapter?.notifyDataSetChanged()
            } else {
                val roomLiveMode = Axis.getService(IVideoChatService::class.java)?.getRoomLiveMode()
                // Live mode 1 is sent as 0, everything else (including unknown) as 1
                val shareLiveMode: Int = if (roomLiveMode == null || roomLiveMode != 1) 1 else 0

                val roomTitle: String =
                    Axis.getService(IVideoChatService::class.java)?.getRoomTitle() ?: ""
                // Titles longer than 10 characters are cut for the message text: a 14-character
                // title becomes its first 10 characters plus "...". The full title is still sent
                // as the separate title argument.
                val roomText: String = if (roomTitle.length > 10) {
                    "${roomTitle.take(10)}..."
                } else {
                    roomTitle
                }

                val roomId: Long =
                    Axis.getService(IVideoChatService::class.java)?.getRoomSid() ?: 0
                // The callback is passed on unchanged, so on success the IM service reports the
                // result.
                Axis.getService(IIMChatService::class.java)?.sendShareMsg(
                    uid,
                    roomTitle,
                    "我正在【${roomText}】热聊中，快来找我吧~",
                    shareData?.imageUrl ?: "",
                    shareData?.schemeUri ?: "",
                    roomId,
                    shareLiveMode,
                    callback
                )
            }
        }

    }

    override fun getReportPosition(): Int {
        return getSharePosition()
    }

    abstract fun getSharePosition(): Int

    /**
     * Unlike notifyDataChanged2, this passes the list straight to the adapter without copying, and
     * it accepts null entries.
     */
    protected fun notifyDataChanged(data: List<AppShareData?>) {
        Log.i("BaseShareFragment", "notifyDataChanged() size: ${data.size}")
        adapter?.setNewData(data)
    }

    override fun onDestroy() {
        // Drops the adapter and share data when the fragment is destroyed; later calls see null
        // and do nothing.
        this.adapter = null
        this.shareData = null
        super.onDestroy()
    }

    abstract fun getEmptyIcon(): Int

    abstract fun getEmptyText(): String

    companion object
}
