/*
 * Shows a gift-guide chat message as a row of suggested gifts that cannot be scrolled, and lets
 * the user send one of them to the message's user. bindItem builds a new adapter on each bind and
 * gives it the message's user and gift list. Tapping a gift's icon or its send label looks up the
 * GiftInfo in the shared ChatBusinessViewModel and the profile through IUserService, then calls
 * sendGift. sendGift posts a gift message into the chat only when the send succeeds, and it logs
 * an analytics event whether the send succeeds or fails.
 */
package com.dorvarex.velsanor.im.ui.chat.viewholder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.VelsanorUser
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder
import com.dorvarex.velsanor.framework.widget.adapters.LinearLayoutManagerWrapper
import com.dorvarex.velsanor.framework.widget.noDoubleClickNetJudge
import com.dorvarex.velsanor.framework.widget.paging.adapter.DifferData
import com.dorvarex.velsanor.framework.widget.paging.adapter.PagingHolder
import com.dorvarex.velsanor.framework.widget.paging.simple.SimplePagingHolder
import com.dorvarex.velsanor.hiido.api.IHiido
import com.dorvarex.velsanor.im.data.IMDataRepository
import com.dorvarex.velsanor.im.data.db.relation.MsgWithUser
import com.dorvarex.velsanor.im.data.entity.IMGiftInfo
import com.dorvarex.velsanor.im.data.entity.Msg
import com.dorvarex.velsanor.im.data.entity.MsgType
import com.dorvarex.velsanor.im.data.entity.User
import com.dorvarex.velsanor.im.ui.chat.ChatBusinessViewModel
import com.dorvarex.velsanor.profile.api.IUserService
import com.dorvarex.velsanor.revenue.api.gift.IGiftUIService
import com.yy.mobile.framework.revenuesdk.gift.bean.GiftInfo
import tv.athena.core.axis.Axis

class GiftGuideHolder : SimplePagingHolder() {
    /**
     * Adapter for the gift list of one message; it is inner so that its holders can call the outer
     * sendGift.
     */
    inner class SendGiftGuideAdapter(context: Context) : BaseRecycleAdapter<IMGiftInfo>(context) {

        /**
         * The user who receives every gift in this row; it is read at click time, so a null user
         * or a uid of 0 makes taps do nothing.
         */
        var user: User? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val view = LayoutInflater.from(context).inflate(2131427673, parent, false)
            return ViewHolder(view)
        }

        open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
            private val iconView: ImageView = itemView.findViewById(R.id.iv_gift_icon)
            private val diamondText: TextView = itemView.findViewById(R.id.tv_diamond)
            private val sendView: TextView = itemView.findViewById(R.id.tv_send)

            /**
             * Taken from the hosting activity, so all holders share one ViewModel; the cast throws
             * if the context is not a FragmentActivity.
             */
            private val viewModel: ChatBusinessViewModel =
                ViewModelProviders.of(context as FragmentActivity).get(ChatBusinessViewModel::class.java)

            override fun initializeData(position: Int) {
                // A null entry at this position leaves the recycled views as they were.
                val info = data[position] ?: return

                diamondText.typeface = FontCache.getTypeface("DINCond-Black.otf")
                diamondText.text = info.price.toString()
                GlideUtils.loadImage(iconView, info.icon)
                // The icon and the send label run the same guard chain: a missing uid, a propsId
                // the ViewModel cannot resolve, or a missing user service or profile each stop the
                // click before sendGift.
                iconView.noDoubleClickNetJudge {
                    val uid = user?.uid ?: 0L
                    if (uid == 0L) return@noDoubleClickNetJudge
                    val giftInfo = viewModel.getGiftInfo(info.propsId) ?: return@noDoubleClickNetJudge
                    val userInfo = Axis.getService(IUserService::class.java)?.getUserInfo(uid, null) ?: return@noDoubleClickNetJudge
                    // The position captured at bind time is passed on as guideIndex for the
                    // analytics event.
                    sendGift(this@SendGiftGuideAdapter, userInfo, giftInfo, uid, info, position)
                }
                sendView.noDoubleClickNetJudge {
                    val uid = user?.uid ?: 0L
                    if (uid == 0L) return@noDoubleClickNetJudge
                    val giftInfo = viewModel.getGiftInfo(info.propsId) ?: return@noDoubleClickNetJudge
                    val userInfo = Axis.getService(IUserService::class.java)?.getUserInfo(uid, null) ?: return@noDoubleClickNetJudge
                    sendGift(this@SendGiftGuideAdapter, userInfo, giftInfo, uid, info, position)
                }
            }

        }

    }

    override fun getLayoutId(): Int = 2131427672

    override fun bindData(item: PagingHolder, data: DifferData?, payload: List<Any?>?) {
        bindItem(item, data as MsgWithUser, payload)
    }

    override fun getViewType(): Int {
        return MsgType.GIFT_GUIDE.ordinal
    }

    fun bindItem(item: PagingHolder, data: MsgWithUser, payload: List<Any?>?) {
        val recyclerView = item.getView(R.id.rv_gift_guide) as RecyclerView
        // A new adapter and layout manager are made on every bind, so no adapter state carries
        // over between recycled message rows.
        val adapter = SendGiftGuideAdapter(recyclerView.context)
        // Horizontal row that does not scroll
        recyclerView.layoutManager = object : LinearLayoutManagerWrapper(recyclerView.context, RecyclerView.HORIZONTAL, false) {
            override fun canScrollHorizontally() = false
        }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        recyclerView.adapter = adapter

        item.setText(R.id.tv_send_gift_tips, data.msg.giftGuideInfo?.title)
        // If the message has no guide info, the title and the list both become null.
        adapter.user = data.user
        adapter.setData(data.msg.giftGuideInfo?.guideGiftList?.toMutableList())
    }

    private fun sendGift(
        sendGiftGuideAdapter: SendGiftGuideAdapter,
        info: VelsanorUser.UserInfo,
        giftInfo: GiftInfo,
        uid: Long,
        entity: IMGiftInfo,
        guideIndex: Int
    ) {
        val giftService = Axis.getService(IGiftUIService::class.java)
        // Only the result code in the callback is used; a code of 0 counts as success and any
        // other value counts as failure.
        giftService?.sendIMGift(sendGiftGuideAdapter.context, info, giftInfo, 1, false, true) { _, _, _, _, code ->
            if (code == 0) {
                // On success, a local Msg addressed to uid is built carrying an award count of 1
                // and the icon of the guide entry, then sent through IMDataRepository.
                val msg = Msg(uid).also {
                    it.giftInfo = IMGiftInfo().also {
                        it.autoAward = false
                        it.awardNum = 1
                        it.type = 2031
                        it.icon = entity.icon
                    }
                }
                IMDataRepository.sendMsg(msg)
            }
            // Sent for both outcomes, with "1" when the code is 0 and "2" otherwise, plus the row
            // position and the entry's price; for example, a failed send from the second card
            // reports "2", "1" and that price.
            Axis.getService(IHiido::class.java)?.sendEvent("20603", "0032", if (code == 0) "1" else "2", guideIndex.toString(), entity.price.toString())
        }
    }

}
