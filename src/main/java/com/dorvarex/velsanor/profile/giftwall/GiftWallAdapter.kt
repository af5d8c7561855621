/*
 * Binds the gift wall's two row kinds: type 1 title rows and type 2 gift cells, each from its own
 * layout. convert casts each entity by its view type, so title rows must be GiftWallTitleItem and
 * gift cells GiftWallGiftItem.
 */
package com.dorvarex.velsanor.profile.giftwall

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aivacom.tcduiai.R
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dorvarex.velsanor.framework.glide.GlideUtils
import com.dorvarex.velsanor.framework.util.FontCache
import com.yy.mobile.framework.revenuesdk.gift.bean.ReceiveGiftAmountInfo

class GiftWallAdapter(data: MutableList<MultiItemEntity>?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(data) {

    // item type 1: title item, item type 2: gift item
    init {
        // These numbers must match what GiftWallTitleItem and GiftWallGiftItem return from
        // getItemType.
        addItemType(1, R.layout.layout_gift_wall_title)
        addItemType(2, R.layout.layout_gift_wall_gift)
    }

    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        // A null entity binds nothing and leaves the recycled view as it was.
        entity ?: return

        when (helper.itemViewType) {
            1 -> bindSpace(helper, (entity as GiftWallTitleItem).space)
            2 -> bindGift(helper, (entity as GiftWallGiftItem).giftInfo)
            else -> {
            }
        }
    }

    /**
     * A zero count dims the cell to half opacity; any other count shows its number in the cached
     * font at full opacity. Both branches set alpha because recycled views keep the last value.
     */
    private fun bindGift(holder: BaseViewHolder, info: ReceiveGiftAmountInfo?) {
        info ?: return

        GlideUtils.loadImage(holder.getView(R.id.iv_gift), info.iconUrl)
        holder.setText(R.id.tv_gift_name, info.propName)

        if (0 == info.count) {
            holder.setGone(R.id.tv_gift_num, false)
            holder.itemView.alpha = 0.5f
        } else {
            holder.getView<TextView>(R.id.tv_gift_num).typeface =
                FontCache.getTypeface("DINCond-Black.otf")
            holder.setGone(R.id.tv_gift_num, true)
            holder.setText(R.id.tv_gift_num, info.count.toString())
            holder.itemView.alpha = 1.0f
        }
    }

    /**
     * INVISIBLE hides the lit section's title row but keeps its space in the grid.
     */
    private fun bindSpace(holder: BaseViewHolder, isSpace: Boolean) {
        holder.itemView.visibility = if (isSpace) View.INVISIBLE else View.VISIBLE
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Passes title type 1 so GridSpanHelper can apply its span rule to title rows in the
        // four-column grid.
        GridSpanHelper.setFullSpanType(recyclerView, this, 1)
    }

}
