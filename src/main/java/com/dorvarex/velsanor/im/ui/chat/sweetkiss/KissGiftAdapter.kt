/*
 * Lists kiss props, one row per prop, showing its icon, currency icon, name, sweet-value hint,
 * price and lock hint. A tap on a row's kiss button goes to mOnItemClickWithMessageIdListener from
 * the base adapter. The adapter-wide kissHer flag picks the button label for every row. It is read
 * at bind time, so a change reaches only rows bound after it. The lock state comes from isLock,
 * where only 0 means unlocked.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder

class KissGiftAdapter(context: Context?) :
    BaseRecycleAdapter<FindYouMission.KissPropInfo>(context) {

    /**
     * True selects the "亲她" (kiss her) label and false selects "亲他" (kiss him). Each ViewHolder
     * reads it when it binds.
     */
    var kissHer: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(2131427687, parent, false)
        return ViewHolder(view)
    }

    open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val giftImage: ImageView = itemView.findViewById(R.id.iv_gift)
        private val currencyImage: ImageView = itemView.findViewById(R.id.iv_currency)
        private val giftName: TextView = itemView.findViewById(R.id.tv_gift_name)
        private val sweetValueText: TextView = itemView.findViewById(R.id.tv_gift_sweet_value)
        private val priceText: TextView = itemView.findViewById(R.id.tv_gift_price)
        private val priceLayout: LinearLayout = itemView.findViewById(R.id.ll_gift_price)
        private val kissButton: TextView = itemView.findViewById(R.id.tv_kiss)
        private val lockText: TextView = itemView.findViewById(R.id.tv_lock)

        /**
         * Binding is skipped when the entry at the position is null. Every view is set on each
         * bind, so a recycled row shows no leftovers from the item it showed before.
         */
        override fun initializeData(position: Int) {
            val item = data[position]
            item?.let {
                GlideUtils.loadImage(giftImage, it.propIcon)
                GlideUtils.loadImage(currencyImage, it.currencyIcon)
                giftName.text = it.propName
                sweetValueText.text = it.toast
                priceText.text = it.propValue.toString()
                lockText.text = it.lockConditionToast
                kissButton.text = if (kissHer) "亲她" else " 亲他"
                // The listener gets the tapped view and the item that sits at the bound position
                // when the click happens, since data is read again at that moment.
                kissButton.setOnClickListener {
                    mOnItemClickWithMessageIdListener?.onItemClickWithMessageId(it, data[position])
                }

                // 设置格式属性
                kissButton.isEnabled = it.isLock == 0
                // Only isLock == 0 counts as unlocked. Any other value, such as 1, disables the
                // button, halves the gift image's opacity, switches the name to the muted colour
                // and shows the lock hint.
                giftImage.alpha = if (it.isLock == 0) 1f else 0.5f
                giftName.setTextColor(Color.parseColor(if (it.isLock == 0) "#632832" else "#A48080"))
                lockText.visibility = if (it.isLock == 0) View.GONE else View.VISIBLE
            }
        }
    }
}
