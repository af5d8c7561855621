/*
 * Binds each chosen-song entry to a list row, and what a row shows depends on its position and on
 * the entry's canOperate flag. Row 0 shows the playing marker with gradient text and never offers
 * actions. Later rows offer delete, and move-to-top from position 2 on, only when canOperate is
 * true. Both action clicks go to the chose-song component through KtvModule with the entry's
 * musicId. The top dialog also gets orderTopLimit, which updateOrderTopLimit can change at any
 * time.
 */
package com.dorvarex.velsanor.ktv.adapter

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.aivacom.tcduiai.R
import com.findyou.proto.nano.KtvPlayCenter
import com.dorvarex.velsanor.ktv.KtvModule
import com.dorvarex.velsanor.ktv.utils.AppContext
import com.dorvarex.velsanor.ktv.utils.GlideUtils
import net.fennerel.lib.BaseItemBinder
import net.fennerel.lib.ItemViewHolder

/**
 * @Description: 已点歌曲列表
 */
class AlreadyChoseSongBinder : BaseItemBinder<KtvPlayCenter.ChoseMusicInfo, AlreadyChoseSongBinder.ViewHolder>() {

    /**
     * Starts at 10 and is read when the top button is clicked, not when the row is bound, so a
     * later updateOrderTopLimit reaches rows that are already on screen.
     */
    private var orderTopLimit = 10

    override fun bindViewHolder(holder: ViewHolder, data: KtvPlayCenter.ChoseMusicInfo, position: Int) {
        // The number shown is one-based, so position 0 displays "1".
        holder.orderNumView.text = "${position + 1}"
        // Every branch sets the visibility of each view it touches, so a recycled holder never
        // keeps the visibility left by earlier data.
        if (position == 0) {
            holder.playConductView.visibility = View.VISIBLE
            applyGradientText(holder.playConductView)
            holder.orderTopView.visibility = View.GONE
            holder.deleteView.visibility = View.GONE
        } else {
            holder.playConductView.visibility = View.GONE
            if (data.canOperate) {
                // Position 1 already sits right after the playing row, so its top button stays
                // hidden and only delete is offered.
                if (position != 1) {
                    holder.orderTopView.visibility = View.VISIBLE
                } else {
                    holder.orderTopView.visibility = View.GONE
                }
                holder.deleteView.visibility = View.VISIBLE
                // Rebinding replaces this listener, so a click always uses the musicId from the
                // latest bind.
                holder.orderTopView.setOnClickListener {
                    KtvModule.getKtvChoseSongComponent {
                        it.showMusicOrderTopDialog(orderTopLimit, data.musicId)
                    }
                }
                holder.deleteView.setOnClickListener {
                    KtvModule.getKtvChoseSongComponent {
                        it.showDeleteChoseMusicDialog(data.musicId)
                    }
                }
            } else {
                // When canOperate is false, the listeners left by an earlier bind stay attached
                // but cannot be reached, because both views are GONE.
                holder.orderTopView.visibility = View.GONE
                holder.deleteView.visibility = View.GONE
            }
        }
        // The avatar, name and cost are filled in for every row, whatever branch ran above.
        GlideUtils.loadImage(holder.headPortraitView, data.orderInfo.headPortraitUrl)
        holder.musicNameView.text = data.musicName
        holder.costView.text = data.orderInfo.costDesc
    }

    override fun accepts(anyData: Any): Boolean {
        // Matches the exact class only, so subclass instances are not accepted.
        return anyData::class == KtvPlayCenter.ChoseMusicInfo::class
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder<out KtvPlayCenter.ChoseMusicInfo> {
        val itemView = inflateItemView(parent, R.layout.core_ktv_item_already_chose_song)
        return ViewHolder(itemView)
    }

    private fun applyGradientText(view: TextView) {
        val paint = view.paint
        // The width is estimated rather than measured. For example, 14px text with 4 characters
        // gives a 56px gradient span.
        val width = paint.textSize * view.text.length
        val startColor = AppContext.getColor(R.color.core_ktv_ff_ec_6f)
        val endColor = AppContext.getColor(R.color.core_ktv_ff_75_36)

        // CLAMP holds the end colour past the estimated width, so longer rendered text stays one
        // colour at its tail.
        val shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
        view.paint.shader = shader
        view.invalidate()
    }

    fun updateOrderTopLimit(limit: Int) {
        orderTopLimit = limit
    }

    class ViewHolder(itemView: View) : ItemViewHolder<KtvPlayCenter.ChoseMusicInfo>(itemView) {
        val orderNumView: TextView = itemView.findViewById(R.id.tv_musicOrderNum)
        val musicNameView: TextView = itemView.findViewById(R.id.tv_musicName)
        val playConductView: TextView = itemView.findViewById(R.id.tv_playSongConduct)
        val costView: TextView = itemView.findViewById(R.id.tv_musicCost)
        val orderTopView: TextView = itemView.findViewById(R.id.tv_orderTop)
        val deleteView: TextView = itemView.findViewById(R.id.tv_delete)
        val headPortraitView: ImageView = itemView.findViewById(R.id.ci_headPortrait)
    }
}
