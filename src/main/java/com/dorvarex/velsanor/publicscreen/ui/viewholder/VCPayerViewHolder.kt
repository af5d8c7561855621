/*
 * Renders one link-mic room charge entry as a reusable row that shows either a message with an
 * inline action button or a message above a pay list. The owner builds the row with create,
 * attaches a link-state listener or a screen callback through the chaining setters, then calls
 * bind for each entry. bind picks the mode from whether the entry's info map holds button_text.
 */
package com.dorvarex.velsanor.publicscreen.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.aivacom.tcduiai.R
import com.dorvarex.velsanor.components.publicscreen.RoomPublicScreenComponent
import com.dorvarex.velsanor.framework.util.ScreenUtil2
import com.dorvarex.velsanor.framework.util.ViewUtils
import com.dorvarex.velsanor.publicscreen.ui.PublicScreenView
import com.dorvarex.velsanor.video.videochat.i.IVCPayListCallback
import com.yy.mobile.framework.revenuesdk.payapi.bean.ProductInfo
import com.yy.simpleui.util.SpannableUtil

import kotlinx.android.synthetic.main.public_screen_item_vc_link_pays.view.*

import tv.athena.live.api.chatroom.ChatExtendInfo

/**
 * 连麦房扣费消息ViewHolder
 */
class VCPayerViewHolder(itemView: View, private val context: Context) : RecyclerView.ViewHolder(itemView) {

    private var callback: PublicScreenView.Callback? = null

    /**
     * Takes precedence over callback for every click set up in bind; callback is used only while
     * this is null.
     */
    private var payListener: RoomPublicScreenComponent.Companion.LinkStateCallback? = null

    fun setPayListener(listener: RoomPublicScreenComponent.Companion.LinkStateCallback?): VCPayerViewHolder? {
        payListener = listener
        return this
    }

    fun setCallback(callback: PublicScreenView.Callback?): VCPayerViewHolder {
        this.callback = callback
        return this
    }

    /**
     * The tag goes on this holder's own view, while text, visibility and listeners are applied to
     * holder.itemView.
     */
    fun bind(holder: RecyclerView.ViewHolder, item: ChatExtendInfo) {
        itemView.tag = item


        if (item.mInfoMap.containsKey("button_text")) {
            holder.itemView.vc_pay_list.visibility = View.GONE
            // The message is drawn white and the button text is appended with a red-to-orange
            // gradient background span in the same text view, so a tap anywhere on the line fires
            // the click below.
            holder.itemView.tv_message.text = SpannableUtil.newInstance()
                .append(item.message, Color.parseColor("#FFFFFF"))
                .append(
                    item.mInfoMap.get("button_text"),
                    GradientBackgroundSpan(
                        Color.parseColor("#FF5746"),
                        Color.parseColor("#FF7333"),
                        Color.WHITE,
                        ScreenUtil2.dpToPx(13),
                        ScreenUtil2.dpToPx(9)
                    )
                )
                .build()

            holder.itemView.tv_message.setOnClickListener {
                if (payListener != null) {
                    payListener?.onReset()
                } else if (callback != null) {
                    callback?.click1v1PayButton()
                }
            }

        } else {
            holder.itemView.vc_pay_list.visibility = View.VISIBLE
            // Rows are recycled, so the click listener that the button branch may have left on
            // this view has to be cleared.
            holder.itemView.tv_message.setOnClickListener(null)
            holder.itemView.tv_message.text = item.message
            // The value is 2 when the listener's isEnabledDefault reports true, and 0 otherwise.
            val showPayList: Int = if (ViewUtils.isTrue(payListener?.isEnabledDefault())) {
                2
            } else {
                0
            }

            holder.itemView.vc_pay_list.initPayListView(
                showPayList,
                2,
                -1,
                object : IVCPayListCallback {
                    override fun click1v1PayItem(info: ProductInfo) {
                        if (payListener != null) {
                            payListener?.onProductSelected(info)
                        } else if (callback != null) {
                            callback?.click1v1PayItem(info)
                        }
                    }
                })
        }
    }

    companion object {
        /**
         * Inflates the layout without a parent; a null context ends in an exception rather than a
         * holder.
         */
        fun create(context: Context?): VCPayerViewHolder {
            return VCPayerViewHolder(
                View.inflate(
                    context,
                    R.layout.public_screen_item_vc_link_pays,
                    null
                ), context!!
            )
        }
    }
}
