/*
 * Pops up a 133dp square window listing confession gifts horizontally, each with icon, name, price
 * and a send button. The constructor inflates the layout, builds the list and subscribes to the
 * link status, dismissing the window when the link leaves LIVING. setData supplies the gifts,
 * target user and channel, and a click on send passes the chosen gift to the handler from
 * setGiftSendHandler. As an IDataCallback of SendGiftResult the window toasts each send's outcome
 * and closes on success; dismiss also drops the send handler.
 */
package com.duowan.voice.videochat.link.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.duowan.voice.videochat.base.DataSourceManager
import com.duowan.voice.videochat.link.ILinkDS
import com.duowan.voice.videochat.link.LinkStatus
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.commonresource.callback.IDataCallback
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.ContextHolder
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ToastUtil
import com.dorvarex.velsanor.framework.widget.BasePopupWindow
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import com.yy.mobile.framework.revenuesdk.gift.callbackresult.SendGiftResult
import tv.athena.klog.api.KLog
import tv.athena.util.ActivityUtils

class ConfessionGiftPopupWindow(context: Context) : BasePopupWindow(context),
    IDataCallback<SendGiftResult> {
    /**
     * Gift list handed to the adapter in setupGiftList; setData clears and refills this same list
     * object.
     */
    private val mGiftData = ArrayList<GiftInfo>()

    init {
        contentView = LayoutInflater.from(context).inflate(R.layout.vc_popupwindow_confession_gift, null)
        setupGiftList()
        observeLinkStatus()
    }

    private fun observeLinkStatus() {
        // The context must be a ComponentActivity, because it is cast to one to act as the
        // observer's lifecycle owner.
        DataSourceManager.instance.getDataSource(ILinkDS::class.java)?.linkStatusLiveData?.observe(context as ComponentActivity, Observer {
            if (it != LinkStatus.LIVING) {
                KLog.i(TAG, "dismiss self cause link status not living.")
                dismiss()
            }
        })
    }

    override fun initBasePopupWindow() {
        super.initBasePopupWindow()

        // Width and height share the same 133dp value, giving a square window.
        val size = ScreenUtil2.dp2px(133)
        height = size
        width = size
    }

    private fun setupGiftList() {
        val adapter = ConfessionGiftListAdapter()
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                when (view.id) {
                    R.id.gift_send_btn -> {
                        // If the hosting page is already destroyed, a toast is shown and the
                        // handler is not called.
                        if (ActivityUtils.pageIsDestroyed(context)) {
                            ToastUtil.showToastRes(R.string.vc_context_page_is_destroyed)
                            return
                        }
                        // The handler is cleared on dismiss, so after dismissal a click here does
                        // nothing.
                        sendGiftHandler?.invoke(adapter.getItem(position) as GiftInfo)
                    }
                }
            }

        })
        adapter.setNewData(mGiftData as MutableList<Any>)
        contentView.findViewById<RecyclerView>(R.id.confession_gift_list).adapter = adapter

        val padding = ScreenUtil2.dp2px(13)
        contentView.findViewById<RecyclerView>(R.id.confession_gift_list).addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                // Every item except the first gets a 13dp left offset, so gaps fall only between
                // items; three gifts give two gaps.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.left = padding
                }
            }
        })
        contentView.findViewById<RecyclerView>(R.id.confession_gift_list).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    /**
     * 设置数据
     */
    fun setData(confessionGifts: List<GiftInfo>, targetUser: VelsanorUser.UserInfo?, channleId: Int) {
        // Replaces the gifts in place rather than assigning a new list, keeping the object the
        // adapter was given.
        mGiftData.run {
            clear()
            addAll(confessionGifts)
        }
        mChannelId = channleId
        mTargetUser = targetUser
    }

    private var sendGiftHandler: ((GiftInfo) -> Unit)? = null

    fun setGiftSendHandler(handler: (GiftInfo) -> Unit) {
        this.sendGiftHandler = handler
    }

    override fun onDataLoaded(result: SendGiftResult) {
        // Only a non-null result counts as success; it shows the success toast and closes the
        // window.
        result?.let {
            ToastUtil.showToastRes(R.string.vc_confession_success)
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        sendGiftHandler = null
    }

    override fun onDataNotAvailable(errorCode: Int, desc: String) {
        // A failure keeps the window open, so the user can send again.
        ToastUtil.showToastRes(R.string.vc_confession_fail)
        KLog.i(TAG, "onDataNotAvailable errorCode = $errorCode, desc = $desc.")
    }

    inner class ConfessionGiftListAdapter :
        BaseQuickAdapter<Any, BaseViewHolder>(R.layout.vc_item_confession_gift_item) {
        override fun convert(holder: BaseViewHolder, item: Any) = bindGift(holder, item as GiftInfo)

        @SuppressLint("SetTextI18n")
        protected fun bindGift(helper: BaseViewHolder, item: GiftInfo) {
            GlideUtils.loadImage(helper.getView<ImageView>(R.id.gift_icon), item.staticIcon)
            helper.getView<TextView>(R.id.gift_name).text = item.name
            val giftPriceStr = ContextHolder.resHelper.getString(R.string.vc_confession_gift_price_str)
            // Price is the currency amount of the first pricing entry, or 0 when the list is
            // missing or empty.
            val price = item.pricingList?.firstOrNull()?.currencyAmount ?: 0L
            helper.getView<TextView>(R.id.gift_price).text = String.format(giftPriceStr, price)
            // Registers the send button so its clicks reach the child click listener set in
            // setupGiftList.
            helper.addOnClickListener(R.id.gift_send_btn)
        }
    }

    /**
     * Target user and channel are written by setData.
     */
    private var mTargetUser: VelsanorUser.UserInfo? = null
    private var mChannelId = 0
    companion object {
        private const val TAG = "ConfessionGiftPopupWindow"
        fun getTag(): String {
            return TAG
        }
    }
}
