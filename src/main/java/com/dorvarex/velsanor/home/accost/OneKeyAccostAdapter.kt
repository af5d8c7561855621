/*
 * Binds OneKeyAccostInfo entries into list rows through BaseQuickAdapter. Each row shows an
 * avatar, a nickname and an age badge styled by gender. Two selection states exist: item.isSelect
 * is stored per entry and toggled by tapping the select view, while the adapter-wide selectedUid
 * highlights the row background whose uid matches it. Taps on the row background are forwarded as
 * child clicks.
 */
package com.dorvarex.velsanor.home.accost

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.DontProguardClass
import com.dorvarex.velsanor.framework.widget.image.CircleImageView

class OneKeyAccostAdapter : BaseQuickAdapter<OneKeyAccostInfo, OneKeyAccostAdapter.ViewHolder>(R.layout.aivachatui_portrait_view_item_one_key_accost) {

    /**
     * Rows only read this value when they are bound, so a change shows once those rows are
     * rebound.
     */
    var selectedUid = 0L

    override fun convert(helper: ViewHolder, info: OneKeyAccostInfo?) {
        helper.updateData(info)
    }

    @DontProguardClass
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        fun updateData(item: OneKeyAccostInfo?) {
            if (item == null) {
                return
            }

            GlideUtils.loadImageWithPlaceholder(itemView.findViewById<CircleImageView>(R.id.civ_avatar), item.info.avatarUrl, R.drawable.aivachatui_hall_default_loading)
            itemView.findViewById<TextView>(R.id.tv_nickname).text = item.info.nickName
            itemView.findViewById<View>(R.id.view_select).isSelected = item.isSelect
            itemView.findViewById<RelativeLayout>(R.id.rl_bg).isSelected = selectedUid == item.info?.uid
            itemView.findViewById<TextView>(R.id.tv_age_sex).text = item.info.age.toString()
            // A gender of 0 picks the man background and icon; any other value picks the woman
            // ones.
            itemView.findViewById<TextView>(R.id.tv_age_sex).setBackgroundResource(if (item.info.gender == 0) R.drawable.aivachatui_shape_btn_radius_50_man else R.drawable.aivachatui_shape_btn_radius_50_woman)
            itemView.findViewById<TextView>(R.id.tv_age_sex).setCompoundDrawablesRelativeWithIntrinsicBounds(if (item.info.gender == 0) R.drawable.aivachatui_ic_common_man else R.drawable.aivachatui_ic_common_woman,0,0,0)
            // The toggle writes to the item itself, so the choice survives rebinding and recycling
            // of this row.
            itemView.findViewById<View>(R.id.view_select).setOnClickListener {
                item.isSelect = !item.isSelect
                itemView.findViewById<View>(R.id.view_select).isSelected = item.isSelect
            }
            // Registers rl_bg so its clicks reach the adapter's child-click listener.
            addOnClickListener(R.id.rl_bg)
        }

    }

}
