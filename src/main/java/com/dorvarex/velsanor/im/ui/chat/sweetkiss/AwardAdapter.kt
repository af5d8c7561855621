/*
 * Shows a list of kiss-lottery gifts, one row per item, with the gift's icon loaded through
 * GlideUtils and its name. onCreateViewHolder inflates the row layout and wraps it in ViewHolder.
 * The holder's initializeData then reads the item at the given position from the base adapter's
 * data list and binds it.
 */
package com.dorvarex.velsanor.im.ui.chat.sweetkiss

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.velsanor.proto.nano.FindYouMission
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.widget.adapters.BaseRecycleAdapter
import com.dorvarex.velsanor.framework.widget.adapters.BaseViewHolder

class AwardAdapter(context: Context?) :
    BaseRecycleAdapter<FindYouMission.KissLotteryGift>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(2131427686, parent, false)
        return ViewHolder(view)
    }

    open inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        private val awardImage: ImageView = itemView.findViewById(R.id.iv_award)
        private val awardText: TextView = itemView.findViewById(R.id.tv_award)

        /**
         * A null entry at the position skips binding, so the views keep whatever a recycled row
         * showed last.
         */
        override fun initializeData(position: Int) {
            val item = data[position]
            item?.let {
                GlideUtils.loadImage(awardImage, it.giftIcon)
                awardText.text = it.giftName
            }
        }
    }
}
